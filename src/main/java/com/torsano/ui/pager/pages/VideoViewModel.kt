/*
 * Plays one video page. It restarts a playback session and prefetches the play card video when
 * created. It plays the player while the page is visible and not covered by the video layer or
 * pager hint; otherwise it pauses, rewinds to the default position and stops the ticker.
 * Visibility selects or clears the page's video URI, and on the current page a load wait joins any
 * job stored for that URI while loadingFlow is true. enabledFlow follows the player's playing
 * state while the page is visible, and the prefetch is cancelled when the view model is cleared.
 */
package com.torsano.ui.pager.pages

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.torsano.ui.pager.StoryViewModel
import app.constants.Constants
import app.flow.factory.StorytellerDataSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.inject.ImagePreloader
import app.player.StorytellerPlayerImpl
import com.torsano.logging.LoggingService
import app.analytics2.PlaybackSession
import app.player.PlayerControllerBase
import app.preload.PreFetchTag
import app.preload.VideoPreloadServiceImpl
import java.util.LinkedHashMap

class VideoViewModel(
    dataSource: StorytellerDataSource,
    storyViewModel: StoryViewModel,
    storyId: String,
    pageId: String,
    scope: Constants,
    internal val loadingManager: ImagePreloader,
    storytellerPlayer: PlayerControllerBase,
    private val loggingService: LoggingService
) : BasePageViewModel(
    dataSource = dataSource,
    storyViewModel = storyViewModel,
    storyId = storyId,
    pageId = pageId,
    scope = scope,
    storytellerPlayer = storytellerPlayer
), PreFetchTag {

    /**
     * Runs before the properties below are initialized, so the playback session restarts before
     * any flow is collected.
     */
    init {
        PlaybackSession(
            player,
            storytellerPlayer,
            story,
            storyIndex,
            page,
            viewModelScope
        ).apply { restart() }
    }


    /**
     * Only updated while the page is visible. A hidden page keeps its last value.
     */
    override val enabledFlow = MutableStateFlow(false)
    val visibleFlow = MutableStateFlow(false)
    val loadingFlow = MutableStateFlow(false)
    /** Whether the end card covers the video; a restart of the video hides it. */
    val endCardVisible = MutableStateFlow(false)
    /** Whether the page's video plays muted; a restarted player keeps it. */
    val mutedFlow = MutableStateFlow(false)
    /**
     * The page is ready only while it is visible and neither the video layer nor the pager hint is
     * showing.
     */
    private val readyFlow = combine(
        visibleState, storyViewModel.showVideoLayer, storyViewModel.showPagerHint
    ) { isVisible, showVideoLayer, showPagerHint ->
        isVisible && !showVideoLayer && !showPagerHint
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val videoFlow = MutableStateFlow<Uri?>(null)

    /**
     * Holds the current load wait. It is cancelled on every pager state emission, so at most one
     * wait runs at a time.
     */
    private var loadJob: Job? = null

    /**
     * Keyed by video URI; an entry is removed once its job has been joined.
     */
    private val cacheMap = LinkedHashMap<Uri?, Job>()

    init {
        viewModelScope.launch {
            loadingManager.videoPreloadService.cacheVideo(page.playCardUri.toString(), this@VideoViewModel)
        }

        // Logs every readiness change under the Storyteller tag.
        readyFlow.onEach { isReady ->
            loggingService.log("$pageId: isReady: $isReady", "Storyteller")
            if (isReady) {
                startTicker()
                loggingService.log("$pageId: playing", "Storyteller")
                (storytellerPlayer as StorytellerPlayerImpl).exoPlayer?.play()
            } else {
                loggingService.log("$pageId: not playing", "Storyteller")
                // When not ready, the player is paused and rewound, so the next time the page is
                // shown playback starts from the default position.
                PlayerControllerBase.pauseVideo(storytellerPlayer)
                loggingService.log("$pageId: seekToStart", "Storyteller")
                (storytellerPlayer as StorytellerPlayerImpl).exoPlayer?.seekToDefaultPosition()
                stopTicker()
            }
        }
            .launchIn(viewModelScope)

        visibleState.onEach { isVisible ->
            // A shown page selects its video for playback. Hiding the page clears the video, so a
            // later load wait has nothing to join.
            videoFlow.value = if (isVisible) Uri.parse(page.uri) else null
        }
            .launchIn(viewModelScope)

        pagerState.onEach { state ->
            loadJob?.cancel()
            // Only the current page waits for its cached job. Other pages just clear loading.
            if (state) {
                loadJob = viewModelScope.launch {
                    // With no video selected, for example when the page is hidden, the wait ends
                    // without touching loadingFlow.
                    val videoUrl = videoFlow.value ?: return@launch
                    loadingFlow.value = true
                    // If no job is stored for the URI, nothing is joined and loadingFlow goes from
                    // true straight back to false.
                    cacheMap[videoUrl]?.join()
                    loadingFlow.value = false
                    cacheMap.remove(videoUrl)
                }
            } else {
                loadingFlow.value = false
            }
        }.launchIn(viewModelScope)

        // The cast requires a StorytellerPlayerImpl. While hidden, enabledFlow is left unchanged.
        combine(visibleState, (storytellerPlayer as StorytellerPlayerImpl).playingFlow) { isVisible, isPlaying ->
            if (isVisible) {
                enabledFlow.value = isPlaying
            }
        }
            .launchIn(viewModelScope)

        visibleState.onEach { isVisible ->
            visibleFlow.value = isVisible
        }
            .launchIn(viewModelScope)
    }

    /** The play card image has loaded: the page's loaded flag is set. */
    fun playCardLoadingDone() {
        loading.value = true
    }

    companion object

    /**
     * The cast requires the preload service to be a VideoPreloadServiceImpl. This cancels the
     * prefetch started in init under this view model's tag.
     */
    final override fun onCleared() {
        super.onCleared()
        (loadingManager.videoPreloadService as VideoPreloadServiceImpl).cancelPreFetch(this)
    }

}
