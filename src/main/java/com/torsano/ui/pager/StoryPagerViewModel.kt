/*
 * Holds the pager's state between the data source and the activity. Stories from the data source's
 * state holder are filtered into a StateFlow that starts as two spacers, and a pager settling on a
 * page sets the active story. Close requests from back presses, gestures or the ends of the list
 * become StoryWithTitle items on finishRequests. Screen, data source and page events are collected
 * in viewModelScope from init, so they run for the view model's whole life. Clearing the view
 * model resets the interaction session, reports the closing story and refreshes clips on ioScope.
 */
package com.torsano.ui.pager

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager2.widget.ViewPager2
import androidx.lifecycle.viewModelScope
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.InteractionSession
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.pager.ProviderLambda
import com.torsano.pager.refreshClips
import com.torsano.pager.ServiceProvider
import com.torsano.pager.StoryPagerCancelJobAction
import com.torsano.pager.StoryPagerEventHandler
import com.torsano.pager.StoryPagerFlowProvider
import com.torsano.pager.StoryPagerServiceLambda
import com.torsano.pager.StoryPagerViewModelLambda
import com.torsano.pager.TrackerProviderLambda
import com.torsano.pager.ViewModelStarter
import app.inject.BaseViewModel
import app.inject.EventChannel
import app.inject.ClipsSessionProvider
import app.inject.OnPagerCleared
import kotlinx.coroutines.flow.Flow
import app.flow.factory.StoriesStateHolder
import app.flow.factory.StorytellerDataSource
import events.EventSource
import app.activity.InteractionService
import app.activity.InteractionServiceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.torsano.logging.LogUtils
import app.di2.EndpointComponent
import app.pager.ConfigurationHolder
import app.pager.FilteredFlow
import app.pager.PageDrag
import app.pager.StoryWithTitle
import kotlinx.coroutines.flow.filterIsInstance

open class StoryPagerViewModel(
    val dataSource: StorytellerDataSource,
    internal val scope: EndpointComponent,
    private val interactionService: InteractionService,
    private val screenEventsFlow: EventSource,
    val ioScope: CoroutineScope
) : BaseViewModel(), LifecycleObserver {

    /**
     * Shared with the data source; its currentStory and storiesData back currentStory and
     * currentPage here.
     */
    val storyState: StoriesStateHolder = dataSource.storiesDataModel
    var isDataReady: Boolean = false
    /**
     * A child scope whose Job has viewModelScope's job as parent, so it ends when the view model
     * is cleared. Cancelling it, however, leaves viewModelScope running.
     */
    val coroutineScope: CoroutineScope =
        CoroutineScope(
            viewModelScope.coroutineContext +
                kotlinx.coroutines.Job(viewModelScope.coroutineContext.job)
        )

    internal val lazyStoryProvider = lazy(ProviderLambda(this))
    val analyticsTracker: Lazy<ClipsSessionProvider> =
        lazy(StoryPagerServiceLambda(this))

    val lazyStoryList = lazy(TrackerProviderLambda(this))

    val lazyMetrics = lazy(ServiceProvider(this))
    val lazyStartStoryId: kotlin.Lazy<Any> =
        lazy(StoryPagerViewModelLambda(this))
    // The finish requests, which the activity acts on.
    internal val lazyPageList = lazy(StoryPagerFlowProvider(this))

    init {
        // ViewModelStarter runs each time the page event flow is collected, before its first item.
        storyState.pageEventFlow.onStart { ViewModelStarter(this@StoryPagerViewModel).invoke(this as FlowCollector<Any?>, null) }
            .launchIn(viewModelScope)
        // Each event from the data source's channel runs the cancel action; the event value itself
        // is not passed on.
        dataSource.eventChannel.onEach { StoryPagerCancelJobAction(this@StoryPagerViewModel)(Unit) }
            .launchIn(viewModelScope)
    }

    val isGestureActive: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isDismissingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * With no replay and an 8192-slot buffer that drops the oldest, tryEmit never fails. Requests
     * sent while nothing collects are lost.
     */
    val finishRequests: MutableSharedFlow<StoryWithTitle> = MutableSharedFlow(
        0,
        8192,
        BufferOverflow.DROP_OLDEST
    )
    internal val navigationEvents: MutableSharedFlow<Any?> = MutableSharedFlow(
        0,
        8192,
        BufferOverflow.DROP_OLDEST
    )
    private val navigationFlow: SharedFlow<Any?> = navigationEvents.asSharedFlow()
    // The pages' drag gestures, which the activity turns into drag-to-dismiss.
    internal val actions: Flow<PageDrag> get() = navigationFlow.filterIsInstance<PageDrag>()
    val configurationState: MutableStateFlow<ConfigurationHolder?> = MutableStateFlow(null)
    /**
     * Unlike the other shared flows, this keeps up to 8192 past events as replay, so a late
     * collector still receives them.
     */
    internal val pendingEvents: MutableSharedFlow<Any?> = MutableSharedFlow(
        8192,
        8192,
        BufferOverflow.DROP_OLDEST
    )
    /**
     * Assigned in the second init block below, after the properties declared above it.
     */
    val stories: StateFlow<List<Story>>
    var isFinishing: Boolean = false
    var pendingIndex = 0
    /**
     * Falls back to Story.EMPTY when no story is active, so callers never see null.
     */
    val currentStory: Story
        get() = storyState.currentStory.value ?: Story.EMPTY

    val currentPage: Page?
        get() {
            // Only the map reference is read under the lock on storyState, and the search runs
            // outside it. Returns null when no entry matches the current story id or that entry
            // has no active page.
            val map = synchronized(storyState) { storyState.storiesData }
            val storyData = map.values.firstOrNull { it.story.id == currentStory.id }
            return storyData?.activePage?.value
        }


    init {
        pendingEvents.asSharedFlow()
        val storiesFlow = storyState.stories
        @Suppress("UNCHECKED_CAST")
        val filteredStories = FilteredFlow(storiesFlow) as Flow<List<Story>>
        val started = SharingStarted.Eagerly
        val placeholders = arrayOf(Story.SPACER, Story.SPACER)
        stories =
            filteredStories.stateIn(viewModelScope, started, listOf(*placeholders))
        LogUtils.log(
            BaseViewModel.getSharedComponent(),
            "${javaClass.simpleName}: dataLoaded, stories = $stories, currentStory = ${currentStory.id}"
        )
        collectScreenEvents()
    }

    fun collectScreenEvents() {
        screenEventsFlow.events.onEach { StoryPagerEventHandler(this@StoryPagerViewModel).onEvent(it) }.launchIn(viewModelScope)
    }

    final override fun onCleared() {
        super.onCleared()
        (interactionService as InteractionServiceImpl).state.session = InteractionSession.EMPTY
        // Ads are reported with an empty id.
        val storyId = if (currentStory.isAd) "" else currentStory.id
        (analyticsTracker.value as EventChannel).events.tryEmit(OnPagerCleared(storyId))
        // viewModelScope is already cancelled when onCleared runs, so the refresh is launched on
        // ioScope instead.
        ioScope.launch { refreshClips() }
    }

    // The stories with a spacer at each end, as the pager shows them.
    val storiesWithSpacers: StateFlow<List<Story>> get() = stories

    // True while the pager is dragged or settling.
    val pagerFlag: MutableStateFlow<Boolean> get() = isGestureActive

    /**
     * Once the pager settles on a story, that story becomes the active one. The spacers at either
     * end are not stories.
     */
    fun handleBigBoiPageChanged(position: Int, state: Int, root: View) {
        // Only a settled pager counts, and a position outside the list returns with no change.
        // Example: with [SPACER, A, B, SPACER] and A current, settling on 2 makes B active, while
        // 0 or 3 changes nothing.
        if (state != ViewPager2.SCROLL_STATE_IDLE) return
        val story = stories.value.getOrNull(position) ?: return
        if (story != Story.SPACER && story != currentStory) {
            storyState.changeActiveStory(story, true)
        }
    }

    // Swiping onto the spacer before the first story or after the last one closes the pager.
    fun fireStoriesPrevious() {
        requestFinish(animate = true, endReason = ClosedReason.GESTURE_FIRST)
    }

    fun fireStoriesNext() {
        requestFinish(animate = true, endReason = ClosedReason.GESTURE_LAST)
    }

    /**
     * The stored reason is endReason's serializedValue when present, else closedReason; for
     * example, requestFinish(true, GESTURE) carries GESTURE's serialized value. storyIndex is
     * searched in storyState.stories, not in the stories flow above, and is -1 when the current
     * story is not found.
     */
    fun requestFinish(
        animate: Boolean,
        endReason: ClosedReason? = null,
        closedReason: String? = null
    ) {
        var value = closedReason
        if (endReason != null && (endReason.serializedValue ?: value) != null) {
            value = (endReason.serializedValue ?: value)
        }

        val s2 = javaClass.simpleName + ": onRequestFinish, storyIndex = ${storyState.stories.value.indexOfFirst { it == currentStory }}, storyId = ${currentStory.id}"
        BaseViewModel.getSharedComponent().log(
            s2,
            "Storyteller"
        )
        val storyIndex = storyState.stories.value.indexOfFirst { it == currentStory }
        val storyId = currentStory.id
        currentPage?.playCardUri
        finishRequests.tryEmit(
            StoryWithTitle(
                storyIndex,
                storyId,
                value
            )
        )
    }

    // True only between ON_RESUME and ON_PAUSE of the pager activity, which observes this.
    val pagerResumed = MutableStateFlow(false)

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        pagerResumed.value = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        pagerResumed.value = false
    }

    companion object
}
