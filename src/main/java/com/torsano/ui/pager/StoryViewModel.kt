/*
 * Holds the state and actions of one story in the pager, looked up by id in the pager's shared
 * story data. The story's active page flow is combined with `storyState` and `dismissingState` to
 * derive its page-activity, swipe-up text, timestamp and event flows. Sharing and action taps read
 * the page that is current at call time and track it. `dismissingState` is set when a share starts
 * and is cleared on resume. Its lazy helpers are built only when a share or action first needs
 * them.
 */
package com.torsano.ui.pager

import app.analytics2.StoryViewTracker
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.settings.entities.ShareMethod
import com.torsano.pager.AdPageEventTracker
import com.torsano.pager.AndNotLambda
import com.torsano.pager.BooleanOrLambda
import com.torsano.pager.ShareContentCoroutine
import com.torsano.pager.StoryPageFilterSuspend
import com.torsano.pager.StoryPrefetchCoroutine
import com.torsano.pager.StoryViewModelLambda
import com.torsano.pager.SwipeUpTextProvider
import com.torsano.pager.ViewModelDependencyProvider
import com.torsano.pager.ViewModelProviderLambda
import com.torsano.remote.dtos.ActionTypeDto
import app.di2.EndpointComponent
import app.download.DownloadService
import app.inject.EventBus
import app.inject.EventBusApi
import app.inject.ImagePreloader
import app.inject.LinkOpener
import app.inject.UserSwipedUpToApp
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.torsano.logging.LoggingService
import app.pager.PageTimestampFlow
import app.pager.ThrottledFlow
import app.preload.PreFetchTag
import sharing.ShareHandler
import app.flow.factory.Endpoint
import app.flow.factory.StoryData

class StoryViewModel constructor(
    storyId: String,
    internal val storyPagerViewModel: StoryPagerViewModel,
    internal val playbackMode: PlaybackMode,
    internal val appComponent: EndpointComponent,
    internal val loadingManager: ImagePreloader,
    private val webLinkManager: LinkOpener,
    internal val downloadService: DownloadService,
    internal val loggingService: LoggingService
) : ViewModel(), LifecycleObserver, PreFetchTag {

    /**
     * Holds the running graphic share, so that a new graphic share cancels the previous one before
     * it starts.
     */
    private var shareJob: Job? = null

    /**
     * Each of these lazies is built from a provider given this view model, and only on its first
     * `.value`, which happens here in `shareStory` and `performAction`.
     */
    internal val storyViewTracker: Lazy<StoryViewTracker> = lazy(ViewModelProviderLambda(this))

    private val eventBusLazy: Lazy<EventBusApi> = lazy(StoryViewModelLambda(this))

    internal val shareHandler: Lazy<ShareHandler> = lazy(ViewModelDependencyProvider(this))

    /**
     * Read once at construction and passed to every in-app link open in `performAction`.
     */
    private val endpoint: Endpoint = appComponent.context

    private val storiesStateHolder = storyPagerViewModel.storyState
    internal val navigator = storyPagerViewModel.dataSource.storiesNavigator

    /**
     * Starts false and is combined with the active page in `pageActiveState`, `pageEventFlow` and
     * `observePageChanges`. `getStoryState` exposes it for writing.
     */
    private val storyState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val isLoadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * With no replay, one extra buffer slot and DROP_OLDEST, `tryEmit` never fails. A slow
     * collector sees only the latest signal, and emits made while nothing collects are lost.
     */
    private val eventFlow: MutableSharedFlow<Unit> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * If storyId has no entry in storiesData, the view model falls back to StoryData.EMPTY
     * rather than failing.
     */
    internal val storyData: StoryData = storiesStateHolder.storiesData[storyId] ?: StoryData.EMPTY

    /**
     * Eager sharing starts collecting in `viewModelScope` at construction. The value stays false
     * until both sources have emitted.
     */
    internal val pageActiveState: StateFlow<Boolean> =
        combine(ThrottledFlow(getCurrentPage()), storyState) { active, flag -> AndNotLambda(active as Boolean, flag)() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * A cold flow that is recomputed on every change of either source. Because `pageActiveState`
     * is a StateFlow, it emits as soon as the page flow has a value.
     */
    internal val pagerStoriesFlow: Flow<String?> = combine(
        pageActiveState,
        getCurrentPage(),
        { active, page -> SwipeUpTextProvider()(active, page) }
    )

    /** The current page's timestamp. */
    @Suppress("UNCHECKED_CAST")
    internal val timeFlow = PageTimestampFlow(getCurrentPage()) as Flow<String>

    /**
     * Set to true by `shareStory` and back to false by `onResume`.
     */
    internal val dismissingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    internal val pageEventFlow = getCurrentPage().combine(storyState) { page, flag -> StoryPageFilterSuspend(page, flag, this) }

    /**
     * Property initializers and init blocks run in declaration order, so the flows declared above
     * already exist when prefetch and page observation start.
     */
    init {
        // Runs in `viewModelScope`, so it is cancelled when the view model is cleared.
        viewModelScope.launch { StoryPrefetchCoroutine(this@StoryViewModel).invokeSuspend() }
        observePageChanges()
    }

    private val isAd = storyData.story.isAd

    fun observePageChanges() {
        // `drop(1)` discards the first combined value of the two state flows. As a result,
        // tracking does not start until `dismissingState` or `storyState` first changes; after
        // that, each page change also triggers it.
        combine(
            dismissingState.combine(storyState) { dismissing, flag -> BooleanOrLambda()(dismissing, flag) }.drop(1),
            getCurrentPage()
        ) { paused, page -> AdPageEventTracker(this).track(paused, page) }
            .launchIn(viewModelScope)
    }

    // When skipTracking is set the share was started from the action button, which is tracked already.
    fun shareStory(skipTracking: Boolean) {
        // A snapshot taken at call time, so page changes during the share do not affect it.
        val page = getCurrentPage().value

        if (!skipTracking) {
            val tracker = storyViewTracker.value
            tracker.trackShareInitiated(storyData.story, page)
        }
        // Set for every share method, including those that do nothing in the `when` below.
        dismissingState.value = true

        when (page.shareMethod) {
            ShareMethod.PUBLIC_LINK -> shareHandler.value.share(
                storyData.story,
                page,
                playbackMode
            )

            ShareMethod.GRAPHIC -> {
                // `PUBLIC_LINK` shares never touch `shareJob`; only graphic shares replace one
                // another.
                shareJob?.cancel()
                shareJob = viewModelScope.launch { ShareContentCoroutine(this@StoryViewModel, page)(this) }
            }

            else -> {}
        }
    }

    fun performAction() {
        val currentPage = getCurrentPage().value

        // A NONE action is not tracked, but it is still dispatched below by its ordinal.
        if (currentPage.actionType != ActionTypeDto.NONE) {
            storyViewTracker.value.trackActionButtonTapped(storyData.story, currentPage)
        }

        val link = currentPage.swipeUpUrl

        // Dispatches on the declaration order of ActionTypeDto.
        when (currentPage.actionType.ordinal) {
            0 -> webLinkManager.openLink(link, endpoint)

            // `FLAG_ACTIVITY_NEW_TASK` is needed because the activity is started from the link
            // opener's context rather than from an Activity. `Uri.parse` does not validate `link`.
            1 -> webLinkManager.context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )

            // `tryEmit` returns at once without suspending, and its result is ignored here.
            2 -> (eventBusLazy.value as EventBus).events.tryEmit(UserSwipedUpToApp(link, true))

            3 -> webLinkManager.openLinkInPlayStore(currentPage.playStoreBundleId)

            // Like any share, this also sets `dismissingState`.
            4 -> shareStory(true)

            else -> {}
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the image requests registered under this view model as its prefetch tag;
        // `viewModelScope` has already been cancelled by the base class.
        loadingManager.coilRequestWatcher.disposeFor(this)
    }

    /**
     * Returns the story data's own flow, so anything that writes to it changes the page for every
     * holder of that StoryData.
     */
    fun getCurrentPage(): MutableStateFlow<Page> {
        return storyData.activePage
    }

    // The active page's progress from 0 to 1, which the progress bar shows.
    val playbackProgress: MutableStateFlow<Float> = MutableStateFlow(0f)
    /**
     * These expose the same flow as `playbackProgress`, read-only.
     */
    val progressFlow: StateFlow<Float> get() = playbackProgress
    fun pageEvents(): Flow<Float> = playbackProgress

    // On a page change a poll or quiz page starts over: when it is the shown page, its progress
    // goes back to 0. The playback mode doesn't change that.
    fun skipToStartPage(pageId: String, playbackMode: String) {
        if (pageId == getCurrentPage().value.id) {
            playbackProgress.value = 0f
        }
    }

    // An answer's video plays over the page / the pager's gesture hint is shown; the page models
    // hold their timers and playback while either is true.
    val showVideoLayer = MutableStateFlow(false)
    val showPagerHint = MutableStateFlow(false)

    // Page view models report their timers here; only the active page moves the progress bar.
    fun onPageProgress(pageModel: ViewModel, pageId: String, progressMs: Long, duration: Long) {
        // For example, 1500 ms of a 6000 ms page gives 0.25. A zero or negative duration is
        // skipped, which avoids dividing by zero. The value is not clamped, so 7000 of 6000 gives
        // about 1.17.
        if (pageId == getCurrentPage().value.id && duration > 0) {
            playbackProgress.value = progressMs.toFloat() / duration
        }
    }

    /**
     * These return the mutable flows themselves, so callers can write to them.
     */
    fun getEventFlow(): MutableSharedFlow<Unit> {
        return eventFlow
    }

    fun getDataSource(): StoryPagerViewModel = storyPagerViewModel

    fun getStoryState(): MutableStateFlow<Boolean> = storyState

    fun getDismissingState(): MutableStateFlow<Boolean> = dismissingState

    /**
     * Runs on ON_RESUME of any lifecycle this observer is added to, and clears the flag that
     * `shareStory` sets.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        dismissingState.value = false
    }

    companion object
}
