/*
 * Drives one poll page. It turns the stored answer for this page into per-option vote counts,
 * whole-number percentages and an answered flag. It gates an enabled state on submitting and
 * loading, or on player playback when the poll has a video. It runs a pausable countdown ticker
 * only while the page is enabled, visible and not covered by the video layer or pager hint. For
 * polls with video it also restarts a playback session and prefetches the play card video under
 * this view model's tag, and it cancels that prefetch when the view model is cleared.
 */
package com.torsano.ui.pager.pages

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.torsano.engagement.PollProgressUpdateAction
import com.torsano.playback.PlaybackState
import com.torsano.ui.pager.StoryViewModel
import app.constants.Constants
import app.flow.factory.PollData
import app.flow.factory.StorytellerDataSource
import app.player.StorytellerPlayerImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.analytics2.PlaybackSession
import app.player.PlayerControllerBase
import app.preload.PreFetchTag
import app.preload.VideoPreloadService
import app.preload.VideoPreloadServiceImpl
import ticker.PausableTicker

open class PollViewModel(
    dataSource: StorytellerDataSource,
    storyViewModel: StoryViewModel,
    storyId: String,
    pageId: String,
    scope: Constants,
    val playbackMode: String,
    storytellerPlayer: PlayerControllerBase,
    internal val videoPreloadService: VideoPreloadService
) : BasePageViewModel(
    dataSource = dataSource,
    storyViewModel = storyViewModel,
    storyId = storyId,
    pageId = pageId,
    scope = scope,
    storytellerPlayer = storytellerPlayer
), PreFetchTag {

    val poll = page.engagementData.poll
    val options = poll.options

    val pollStateFlow = (dataStore.pollData[pageId] ?: PollData.EMPTY)
        .answerId
    /**
     * Each option's stored vote count gets one extra vote if it matches the saved answer. With
     * A=3, B=5 and answer B, this gives {A=3, B=6}; with no answer, the counts are unchanged.
     */
    val votesFlow = pollStateFlow
        .map { answerId -> options.associate { it.id to it.voteCount + if (it.id == answerId) 1 else 0 } }
        .filterNotNull()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Vote counts are first put in option order, with 0 for an id missing from the map, then
     * turned into truncated integer percentages. Counts [1, 2] give a total of 3 and the result
     * [33, 66], so the percentages need not add up to 100.
     */
    val resultsFlow = votesFlow
        .map { votes -> options.map { option -> votes?.get(option.id) ?: 0 } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
        .map { counts ->
            val total = counts.sum()
            // A zero total yields 0 for every option instead of dividing by zero.
            counts.map { count -> if (total == 0) 0 else count * 100 / total }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /**
     * Becomes true as soon as any answer id is stored for this page.
     */
    val hasAnsweredFlow = pollStateFlow.map { answerId ->
        answerId != null
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val selectedAnswerFlow: MutableStateFlow<String?> = MutableStateFlow(null)

    /** The answers' option images, in answer order, once the page has loaded them. */
    val optionImages: MutableStateFlow<List<Bitmap?>> = MutableStateFlow(emptyList())

    /**
     * Only a poll with a video URI gets a playback session and a play card prefetch. The prefetch
     * is tagged with this view model, so onCleared can cancel it.
     */
    init {
        if (poll.videoUri != null) {
            PlaybackSession(
                player,
                storytellerPlayer,
                story,
                storyIndex,
                page,
                viewModelScope
            ).apply { restart() }

            viewModelScope.launch {
                videoPreloadService.cacheVideo(page.playCardUri.toString(), this@PollViewModel)
            }
        }

        // Each time the page becomes visible again, it is reported to the data source as shown
        // again.
        visibleState.onEach { isVisible ->
            if (isVisible) {
                dataSource.onPageShown(story, page)
            }
        }.launchIn(viewModelScope)
    }

    val lastAnswerFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    val isLoadingFlow = MutableStateFlow(false)
    val submittingFlow = MutableStateFlow(false)

    /**
     * Assigned in the second init block below, because it depends on submittingFlow and
     * isLoadingFlow, which are declared above it.
     */
    final override val enabledFlow: StateFlow<Boolean>
    val shouldAutoAdvanceFlow: StateFlow<Boolean>
    val countdownTimer: PausableTicker

    init {
        // Without video, the page is enabled only while submitting is true and loading is false.
        var enabledSource: Flow<Boolean> = combine(submittingFlow, isLoadingFlow) { submitting, loading ->
            submitting && !loading
        }
        // an active poll follows the player instead of the answer state
        if (poll.videoUri != null) {
            // The cast requires the player to be a StorytellerPlayerImpl, otherwise it throws
            // ClassCastException. Only the Started playback state counts as enabled.
            enabledSource = (storytellerPlayer as StorytellerPlayerImpl).playbackStateFlow
                .map { state -> state == PlaybackState.Started }
        }
        // Collected eagerly, so the value is false until the first emission.
        enabledFlow = enabledSource.stateIn(viewModelScope, SharingStarted.Eagerly, false)

        val isShownFlow = combine(enabledFlow, visibleState) { enabled, isVisible ->
            enabled && isVisible
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

        // The countdown runs only while the page is enabled and visible, and neither the video
        // layer nor the pager hint is showing.
        val shouldProgressTimer = combine(
            isShownFlow, storyViewModel.showVideoLayer, storyViewModel.showPagerHint
        ) { shown, showVideo, showHint ->
            shown && !showVideo && !showHint
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

        // Uses the same condition as the timer. Every true emission marks the page as read, as
        // done below.
        shouldAutoAdvanceFlow = combine(
            isShownFlow, storyViewModel.showVideoLayer, storyViewModel.showPagerHint
        ) { shown, showVideo, showHint ->
            shown && !showVideo && !showHint
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

        // Any pager state emission clears the loading flag.
        pagerState.onEach {
            isLoadingFlow.value = false
        }.launchIn(viewModelScope)

        if (poll.videoUri != null) {
            page.playCardUri
        }

        // Page duration is in seconds and the ticker takes milliseconds, so 15 becomes 15000.
        countdownTimer = PausableTicker(viewModelScope)
            .apply {
                setDuration(page.duration * 1000L)

                setListener(PollProgressUpdateAction(storyViewModel, this, this@PollViewModel, pageId))
            }

        // The ticker is paused whenever the progress condition turns false, and resumed when it
        // turns true.
        shouldProgressTimer.onEach {
            countdownTimer.setPaused(!it)
        }.launchIn(viewModelScope)

        // Mirrors the stored answer into lastAnswerFlow, including back to null.
        pollStateFlow.onEach { answerId ->
            lastAnswerFlow.value = answerId
        }.launchIn(viewModelScope)

        shouldAutoAdvanceFlow.onEach { shouldAdvance ->
            if (shouldAdvance) {
                dataStore.markPageAsRead(storyId, pageId)
            }
        }.launchIn(viewModelScope)

        // If the page is hidden while the player is playing, submitting is reset. For a poll
        // without video, that also drops enabledFlow to false.
        combine(visibleState, (storytellerPlayer as StorytellerPlayerImpl).playingFlow) { visible, isPlaying ->
            if (!visible && isPlaying) {
                submittingFlow.value = false
            }
        }
            .launchIn(viewModelScope)

        // Any page change request sends the story back to this page's start, keeping the current
        // playback mode.
        pageFlow.pageChangeRequestFlow.onEach {
            storyViewModel.skipToStartPage(
                pageId = pageId,
                playbackMode = playbackMode
            )
        }.launchIn(viewModelScope)

    }

    companion object

    /**
     * The cast requires the service to be a VideoPreloadServiceImpl. The prefetch started in init
     * is cancelled by this view model's tag.
     */
    final override fun onCleared() {
        super.onCleared()
        (videoPreloadService as VideoPreloadServiceImpl).cancelPreFetch(this)
    }

}
