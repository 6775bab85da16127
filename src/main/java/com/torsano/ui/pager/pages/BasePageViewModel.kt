/*
 * Holds the state of one story page in a pager and turns lifecycle, pager and story signals into
 * boolean StateFlows. The constructor looks up the story and page in the data source's model and
 * falls back to empty values when either is missing. The flows build on each other in declaration
 * order: resumed and the story state feed resumedState, which feeds combinedState together with
 * pagerState and the gesture flag. onResume and onPaused set resumed and replace a per-resume job.
 * startTicker polls the shared player and passes position fractions to trackAdProgress, which logs
 * ad quartile events and fires tracking pixels.
 */
package com.torsano.ui.pager.pages

import app.analytics2.TrackingPixelReporter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.stories.CategoryFinder
import com.torsano.domain.entities.UserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.engagement.EngineProviderLambda
import com.torsano.engagement.FlagAndNotLambda
import com.torsano.engagement.FlagCombiner3
import com.torsano.engagement.FlowCombineLambda
import com.torsano.engagement.PageResumedAction
import com.torsano.engagement.PlaybackStateSuspendLambda
import com.torsano.engagement.RefreshPageStateAction
import com.torsano.engagement.ResetProgressSuspendLambda
import com.torsano.engagement.ViewModelServiceLambda
import com.torsano.ui.pager.StoryViewModel
import app.constants.Constants
import app.flow.factory.StoryData
import app.flow.factory.StorytellerDataSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.player.StorytellerPlayerImpl
import app.pager2.pageDuration
import pageflows.PageEventFlow
import pageflows.PageStateFlow
import pageflows.PagerResumedFlow
import app.player.PlayerControllerBase
import app.search.toQueryString

/**
 * As a LifecycleObserver, onResume and onPaused run on ON_RESUME and ON_PAUSE of any lifecycle it
 * is added to; every coroutine it starts runs in viewModelScope and ends when that scope is
 * cancelled.
 */
abstract class BasePageViewModel(
    val dataSource: StorytellerDataSource,
    val storyViewModel: StoryViewModel,
    val storyId: String,
    val pageId: String,
    val scope: Constants,
    val storytellerPlayer: PlayerControllerBase,
) : ViewModel(), LifecycleObserver {

    /**
     * Starts as a Job with nothing launched in it, so onResume and onPaused can cancel it before
     * the first resume.
     */
    var job: Job = Job()

    /**
     * Last fraction passed to trackAdProgress; starting at 0 lets the first crossing of 0.25
     * count.
     */
    var progress = 0f
    /**
     * Exposed through loadingStateFlow in this class; onResume sets it back to false.
     */
    val loading = MutableStateFlow(false)
    /**
     * Built from EngineProviderLambda on the first read of player, not at construction.
     */
    private val lazyPlayer by lazy(EngineProviderLambda(this))

    /**
     * Created on first use, which is the first quartile crossing in trackAdProgress.
     */
    private val analyticsTracker by lazy(ViewModelServiceLambda(this))

    val dataStore = dataSource.storiesDataModel
    internal val pageFlow = dataSource.storiesNavigator

    /**
     * An unknown storyId falls back to the story in StoryData.EMPTY rather than failing.
     */
    val story =
        (dataStore.storiesData[storyId] ?: StoryData.EMPTY).story
    /**
     * Is -1 when the stories list has no story with this id.
     */
    val storyIndex = dataStore.stories.value.indexOfFirst { it.id == storyId }

    init {
        story.pages.indexOfFirst { it.id == pageId }
    }

    /**
     * Falls back to Page.EMPTY when the story has no page with this id, for example when the story
     * itself fell back to the empty one.
     */
    val page = story.getPage(pageId) ?: Page.EMPTY

    val resumed = MutableStateFlow(false)

    val player get() = lazyPlayer


    /**
     * The lambdas below read this value as paused: visibleState is true only while it is false.
     */
    private val isVisible = storyViewModel.getStoryState()

    /**
     * ImageViewModel overrides this to return its own flow instead of loading.
     */
    open val loadingStateFlow: StateFlow<Boolean> get() = loading

    /** Whether the page's own content (its video or its answers) can be used now. */
    open val enabledFlow: StateFlow<Boolean> = MutableStateFlow(false)

    /**
     * With SharingStarted.Eagerly, collection starts at construction, so value is valid before any
     * collector and reads false until the first combined emission.
     */
    private val resumedState = combine(
        resumed, isVisible
    ) { isResumed, paused -> FlagAndNotLambda()(isResumed, paused) }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false
    )

    /**
     * The lambdas below read this value as whether this is the current page.
     */
    val pagerState = PageStateFlow(dataStore.currentPageFlow(), this).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false
    )

    /**
     * Arguments reach FlagCombiner3 in this order: resumedState, pagerState, the gesture flag.
     */
    val combinedState = combine(
        resumedState,
        pagerState,
        storyViewModel.storyPagerViewModel.isGestureActive
    ) { isResumed, isCurrent, gesture -> FlagCombiner3()(isResumed, isCurrent, gesture) }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Not passed through stateIn, so each collector runs its own combine over these five flows.
     */
    val uiState = combine(
        PageEventFlow(storyViewModel.pageEvents(), this),
        storyViewModel.getDismissingState(),
        storyViewModel.getStoryState(), storyViewModel.storyPagerViewModel.isGestureActive,
        combinedState,
        PlaybackStateSuspendLambda()
    )
    /**
     * True while this is the active page and the story is not paused. Starts as true, unlike the
     * other derived states, which start as false.
     */
    val visibleState = combine(
        pagerState, isVisible
    ) { isCurrent, paused -> isCurrent && !paused }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        true
    )

    private val lazyCache = lazy(FlowCombineLambda(this))

    /**
     * Init blocks and property initializers run in source order, so this block must stay below
     * visibleState or it would read it before it is set.
     */
    init {
        visibleState.onEach(
            ResetProgressSuspendLambda(this)
        ).launchIn(viewModelScope)
    }

    // Reports each ad quartile once, when the progress first crosses its threshold.
    fun trackAdProgress(progress: Float) {
        // Non-ad pages return here without storing progress.
        if (!page.isAd) return
        // Computed once per call and shared by every event logged in this call.
        val videoDuration: Long? = page.pageDuration(storytellerPlayer.durationSeconds)
        // Each threshold compares the stored and new fraction; going from 0.2 to 0.55 in one call
        // logs the first quarter and then the midpoint. If progress falls below a threshold and
        // crosses it again, that event is logged again.
        if (this.progress < 0.25f && progress >= 0.25f) {
            val tracker = analyticsTracker
            // The cast throws ClassCastException if the service is not a TrackingPixelReporter;
            // after it, tracker is treated as one.
            tracker as TrackingPixelReporter
            tracker.logActivity(
                UserActivity(
                    type = UserActivity.EventType.AD_PAGE_FIRST_QUARTER,
                    contentLength = videoDuration,
                    searchTerm = dataSource.searchInput?.searchQuery,
                    searchSort = dataSource.searchInput?.filterSettings?.sortOrder?.serializedValue,
                    searchFilter = dataSource.searchInput?.filterSettings?.toQueryString(),
                    pageType = page.type.label,
                    pageHasAction = page.hasAction,
                    pageActionText = page.swipeUpText,
                    pageActionUrl = page.swipeUpUrl,
                    storyTitle = story.titles.internal,
                    categories = story.categoryNames,
                    adId = story.adId,
                    adPlacement = story.adPlacement.label,
                    currentCategory = CategoryFinder.findCategory(
                        story,
                        dataSource.categories.toList()
                    ),
                )
            )
            // Fired after the activity is logged, using the page's own pixel list.
            tracker.fireTrackingPixel(
                UserActivity.EventType.AD_PAGE_FIRST_QUARTER,
                page.trackingPixels
            )
        }
        if (this.progress < 0.50f && progress >= 0.50f) {
            val tracker = analyticsTracker
            tracker as TrackingPixelReporter
            tracker.logActivity(
                UserActivity(
                    type = UserActivity.EventType.AD_PAGE_MID,
                    contentLength = videoDuration,
                    searchTerm = dataSource.searchInput?.searchQuery,
                    searchSort = dataSource.searchInput?.filterSettings?.sortOrder?.serializedValue,
                    searchFilter = dataSource.searchInput?.filterSettings?.toQueryString(),
                    pageType = page.type.label,
                    pageHasAction = page.hasAction,
                    pageActionText = page.swipeUpText,
                    pageActionUrl = page.swipeUpUrl,
                    storyTitle = story.titles.internal,
                    categories = story.categoryNames,
                    adId = story.adId,
                    adPlacement = story.adPlacement.label,
                    currentCategory = CategoryFinder.findCategory(
                        story,
                        dataSource.categories.toList()
                    ),
                )
            )
            tracker.fireTrackingPixel(
                UserActivity.EventType.AD_PAGE_MID,
                page.trackingPixels
            )
        }
        if (this.progress < 0.75f && progress >= 0.75f) {
            val tracker = analyticsTracker
            tracker as TrackingPixelReporter
            tracker.logActivity(
                UserActivity(
                    type = UserActivity.EventType.AD_PAGE_THIRD,
                    contentLength = videoDuration,
                    searchTerm = dataSource.searchInput?.searchQuery,
                    searchSort = dataSource.searchInput?.filterSettings?.sortOrder?.serializedValue,
                    searchFilter = dataSource.searchInput?.filterSettings?.toQueryString(),
                    pageType = page.type.label,
                    pageHasAction = page.hasAction,
                    pageActionText = page.swipeUpText,
                    pageActionUrl = page.swipeUpUrl,
                    storyTitle = story.titles.internal,
                    categories = story.categoryNames,
                    adId = story.adId,
                    adPlacement = story.adPlacement.label,
                    currentCategory = CategoryFinder.findCategory(
                        story,
                        dataSource.categories.toList()
                    ),
                )
            )
            tracker.fireTrackingPixel(
                UserActivity.EventType.AD_PAGE_THIRD,
                page.trackingPixels
            )
        }
        // Completion needs a fraction of at least 1, which the ticker gives only when position
        // reaches duration, for example 15000 of 15000.
        if (this.progress < 1 && progress >= 1) {
            val tracker = analyticsTracker
            tracker as TrackingPixelReporter
            tracker.logActivity(
                UserActivity(
                    type = UserActivity.EventType.AD_PAGE_COMPLETE,
                    contentLength = videoDuration,
                    searchTerm = dataSource.searchInput?.searchQuery,
                    searchSort = dataSource.searchInput?.filterSettings?.sortOrder?.serializedValue,
                    searchFilter = dataSource.searchInput?.filterSettings?.toQueryString(),
                    pageType = page.type.label,
                    pageHasAction = page.hasAction,
                    pageActionText = page.swipeUpText,
                    pageActionUrl = page.swipeUpUrl,
                    storyTitle = story.titles.internal,
                    categories = story.categoryNames,
                    adId = story.adId,
                    adPlacement = story.adPlacement.label,
                    currentCategory = CategoryFinder.findCategory(
                        story,
                        dataSource.categories.toList()
                    ),
                )
            )
            tracker.fireTrackingPixel(
                UserActivity.EventType.AD_PAGE_COMPLETE,
                page.trackingPixels
            )
        }
        // Stored last, so every threshold check above compares against the value from the previous
        // call.
        this.progress = progress
    }

    /**
     * Kept after stopTicker; a later startTicker cancels it again before launching a new loop.
     */
    private var tickerJob: Job? = null

    /**
     * While the page is shown, follows the shared player's position when it plays this page's
     * media: the story's page progress and the ad quartiles move with it.
     */
    fun startTicker() {
        // Cancelling first keeps at most one polling loop per view model.
        tickerJob?.cancel()
        tickerJob = viewModelScope.launch {
            while (isActive) {
                // Cast on each pass; a player of any other type throws here and ends the loop.
                val player = storytellerPlayer as StorytellerPlayerImpl
                val exoPlayer = player.exoPlayer
                val duration = exoPlayer?.duration ?: 0L
                // Skips passes while the player is loading other media or has no known positive
                // duration, which also keeps the division below from dividing by zero.
                if (exoPlayer != null && player.currentId == pageId && duration > 0) {
                    val position = exoPlayer.currentPosition
                    storyViewModel.onPageProgress(this@BasePageViewModel, pageId, position, duration)
                    // A position of 3000 in a duration of 12000 gives 0.25 and logs the first
                    // quartile.
                    trackAdProgress(position.toFloat() / duration)
                }
                // Polls about 50 times a second until the job is cancelled.
                delay(20)
            }
        }
    }

    fun stopTicker() {
        tickerJob?.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Set first, so resumedState and combinedState can update before the new job starts.
        resumed.value = true
        // Cancelling the previous job keeps one PageResumedAction at a time.
        job.cancel()
        loading.value = false
        job = viewModelScope.launch(
            block = PageResumedAction(this)
        )
        // This branch depends on whether the pager is already resumed. Only when it is is the
        // current page recorded directly.
        if (!storyViewModel.storyPagerViewModel.pagerResumed.value) {
            // take(1) ends this collection after the first emission; each resume while the pager
            // is not resumed launches another such one-shot collector.
            PagerResumedFlow(storyViewModel.storyPagerViewModel.pagerResumed).take(1)
                .onEach(
                    RefreshPageStateAction(this)
                ).launchIn(viewModelScope)
        } else {
            dataStore.changeActivePage(page)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPaused() {
        // Cancels the resume job before resumed turns false, which feeds resumedState and
        // combinedState.
        job.cancel()
        resumed.value = false
    }
}
