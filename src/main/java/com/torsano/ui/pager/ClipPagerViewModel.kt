package com.torsano.ui.pager

import kotlinx.coroutines.flow.onEach
import analytics.ClipsAnalyticsTracker
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.torsano.pager.ClipEventCollector
import com.torsano.pager.ClipFlowProvider
import com.torsano.pager.ClipItemLoader
import com.torsano.pager.ClipPagerDelayedLoader
import com.torsano.pager.ClipPositionCombiner
import com.torsano.pager.ClipStateCombiner
import com.torsano.pager.ClipStateFilter
import com.torsano.pager.IsLoadingCombiner
import com.torsano.pager.LastClipStoreProvider
import com.torsano.pager.PagerContentProvider
import com.torsano.pager.PagerItemsProvider
import com.torsano.ui.EmitValueCoroutine
import app.inject.BaseViewModel
import common.LastClipStore
import common.LastClipStoreImpl
import core.SourceScope
import di.ScopeContainer
import events.EventsService
import app.di2.ClipPagerScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.torsano.domain.entities.clips.Clip
import model.ClipDefaults
import pager.ClipPagerRef
import player.ClipListFlow
import app.pager.PageSettling
import player.SelectedClipFlow
import services.ClipsService
import services.PlaybackService

/**
 * Pager state for a ClipPagerScope: the clip list, the selected clip and position, loading state
 * and events. Its resumed flag follows the lifecycle it observes.
 */
class ClipPagerViewModel(
    internal val scopeContainer: ScopeContainer,
    internal val clipsAnalyticsTracker: ClipsAnalyticsTracker,
    private val screenEventsFlow: EventsService,
    private val ioScope: CoroutineScope
) : BaseViewModel(), LifecycleObserver {
    private val sourceScope: SourceScope

    private val lastClipStore: LastClipStore by lazy(LastClipStoreProvider(this))
    val pagerItems by lazy(PagerItemsProvider(this))
    val pagerContentState by lazy(PagerContentProvider(this))

    val clipsState: StateFlow<List<Clip>>
    val playerVisible: StateFlow<Boolean>
    private val clipsService: ClipsService
    internal val clipPagerRef: ClipPagerRef
    private val playbackService: PlaybackService
    val selectedClip: StateFlow<Clip>

    /**
     * Initializers run in declaration order. The flows assigned here must exist before the later
     * properties that read them are built.
     */
    init {
        // scopeContainer must be a ClipPagerScope. Anything else throws ClassCastException on
        // construction.
        val clipPagerScope = scopeContainer as ClipPagerScope
        sourceScope = clipPagerScope.sourceScope

        // Clips
        clipsState = ClipListFlow(pagerContentState)
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

        playerVisible = clipPagerScope.playerRepository.playerVisible
        clipsService = clipPagerScope.clipsService
        clipPagerRef = clipPagerScope.clipPagerRef
        playbackService = clipPagerScope.playbackService

        // Selected clip
        selectedClip = clipPagerScope.clipRepository.currentClip
            .stateIn(viewModelScope, SharingStarted.Eagerly, ClipDefaults.emptyClip())
    }

    private val selectedClipState = SelectedClipFlow(selectedClip, this)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Live loading state for the pager
    val isPagerLoading = combine(clipsState, selectedClip, IsLoadingCombiner(null)).stateIn(
        viewModelScope, SharingStarted.Eagerly,
        false
    )

    // Selected position
    val clipsPager = combine(
        selectedClip,
        pagerItems,
        ClipPositionCombiner(null)
    ).stateIn(viewModelScope, SharingStarted.Eagerly, -1)

    private val readyState = MutableStateFlow(true)
    val isReady = readyState.asStateFlow()

    // Pager state
    private val pagerState = filter(
        combine(pagerItems, pagerContentState, ClipStateCombiner(this, null)),
        ClipStateFilter(null)
    ).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        PageSettling
    )

    internal val isResumed = MutableStateFlow(false)
    val isInteracting = MutableStateFlow(false)

    private val clipLoader by lazy(ClipFlowProvider(this))

    /**
     * There is no replay, and 8192 slots with DROP_OLDEST mean emit never suspends. Once full, the
     * oldest pending event is discarded.
     */
    private val bufferedEvents = MutableSharedFlow<Any>(0, 8192, BufferOverflow.DROP_OLDEST)

    /**
     * Runs after every property above is initialized, so the collectors see complete flows.
     */
    init {
        collectScreenEvents()
        observeSelection()
    }

    /**
     * Holds only the latest undelivered event and has no replay, so a subscriber that arrives late
     * misses earlier events.
     */
    private val mutableEvents = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    val events = mutableEvents.asSharedFlow()

    fun collectScreenEvents() {
        screenEventsFlow.eventFlow.onEach(ClipEventCollector(this, null))
            .launchIn(viewModelScope)
    }

    override fun onCleared() {
        // viewModelScope is already cancelled during onCleared, so this work runs on ioScope
        // instead.
        ioScope.launch(block = ClipPagerDelayedLoader(this, null))
        super.onCleared()
        // A blank selected clip stores an empty id rather than its own id.
        val lastId = if (selectedClip.value.isBlank) "" else selectedClip.value.id
        val store = lastClipStore as LastClipStoreImpl
        // Runs on the store's own scope, because viewModelScope can no longer launch here.
        store.scope.launch(block = EmitValueCoroutine(store, lastId, null))
    }

    fun observeSelection() {
        selectedClip.onEach(ClipItemLoader(this, null))
            .launchIn(viewModelScope)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // isResumed is true only between ON_RESUME and ON_PAUSE of the observed lifecycle.
        isResumed.value = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        isResumed.value = false
    }

    companion object
}
