/*
 * Derives the pager's UI state from the scope component it is given. The first init casts
 * scopeContainer to EndpointComponent, takes the repository, and turns the repository's selection
 * and the content provider into eagerly shared StateFlows. Later properties combine those flows
 * into the loading flag, the selected index and the pager state. The second init then starts
 * collectors for screen events and selection changes. Initialisers run in declaration order, so
 * every flow must be declared after the init block that assigns its inputs. On clearing, work
 * moves to ioScope and the last selected id is emitted.
 */
package com.torsano.ui.pager

import kotlinx.coroutines.flow.onEach
import app.analytics2.ClipAnalyticsTracker
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import app.clips4.ClipsSelector
import app.clips4.LoadClipsUseCase
import app.constants.Constants
import app.di2.EndpointComponent
import app.flow.factory.Endpoint
import app.inject.ClipsSessionProvider
import app.inject.EventChannel
import app.inject.OnPagerCleared
import app.pager.PagerBase
import app.player.StorytellerPlayerImpl
import app.pager.PagerEvent
import app.repository.ClipsRepositoryApi
import com.torsano.pager.ClipEventCollector
import com.torsano.pager.ClipItemLoader
import com.torsano.pager.ClipListCombiner
import com.torsano.pager.ClipPagerDelayedLoader
import com.torsano.pager.ClipPagerRepositoryLambda
import com.torsano.pager.PagerContentProvider
import com.torsano.pager.PagerItemsProvider
import app.inject.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.torsano.domain.entities.clips.Clip
import app.pager.PageSettling

class ClipPagerViewModel(
    internal val scopeContainer: Constants,
    internal val clipsAnalyticsTracker: ClipAnalyticsTracker,
    private val screenEventsFlow: MutableSharedFlow<PagerEvent>,
    private val ioScope: CoroutineScope
) : BaseViewModel(), LifecycleObserver {
    internal val sourceScope: Endpoint

    private val lastClipStore: ClipsSessionProvider by lazy(ClipPagerRepositoryLambda(this))
    val pagerItems by lazy(PagerItemsProvider(this))
    val pagerContentState by lazy(PagerContentProvider(this))

    /**
     * Assigned in the first init from pagerContentState. SharingStarted.Eagerly starts collection
     * at once, and the flow starts as an empty list.
     */
    val clipsState: StateFlow<List<Clip>>
    // The pager's player shows until something covers it.
    val playerVisible: MutableStateFlow<Boolean> = MutableStateFlow(true)
    // The host (an embedding screen) turns playback off and on through this.
    val shouldPlayFlow: MutableStateFlow<Boolean> get() = playerVisible
    internal val clipPagerRef: ClipsSelector
    val selectedClip: StateFlow<Clip>
    internal val loadClipsUseCase: LoadClipsUseCase by lazy { (scopeContainer as EndpointComponent).getClipPlayback() }
    /**
     * A getter, so each access asks the component again instead of caching the result.
     */
    internal val selectClipUseCase get() = (scopeContainer as EndpointComponent).getSelectClipUseCase()

    init {
        // scopeContainer must be the scope's component. Anything else throws ClassCastException on
        // construction.
        val clipPagerScope = scopeContainer as EndpointComponent
        sourceScope = clipPagerScope.getContext()

        // Clips
        clipsState = pagerContentState.map { it.clips }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

        // The pipeline must yield a ClipsRepositoryApi, or construction throws ClassCastException.
        val clipsRepository = clipPagerScope.pipeline.get() as ClipsRepositoryApi
        clipPagerRef = ClipsSelector(clipsRepository)

        // Selected clip
        selectedClip = clipsRepository.inMemory().getSelectedClipState().map { it ?: Clip.EMPTY }
            .stateIn(viewModelScope, SharingStarted.Eagerly, Clip.EMPTY)
    }

    // Live loading state for the pager: no clips yet, or none selected
    val isPagerLoading = combine(clipsState, selectedClip) { clips, selected -> clips.isEmpty() || selected == Clip.EMPTY }.stateIn(
        viewModelScope, SharingStarted.Eagerly,
        false
    )

    // Selected position
    val clipsPager = combine(
        selectedClip,
        pagerItems
    ) { selected, items -> items.indexOfFirst { it.id == selected.id } }.stateIn(viewModelScope, SharingStarted.Eagerly, -1)
    val currentIndex: StateFlow<Int> get() = clipsPager
    val clipFlow: StateFlow<Clip> get() = selectedClip

    // Whether the shared player is playing.
    val isPlayingFlow: StateFlow<Boolean>
        get() = ((scopeContainer as EndpointComponent).module.playerProvider.get() as StorytellerPlayerImpl).playingFlow

    /**
     * Starts as true, and nothing here sets it to another value.
     */
    private val readyState = MutableStateFlow(true)
    val isReady = readyState.asStateFlow()

    // Pager state
    private val pagerState: StateFlow<PagerBase> = combine(pagerItems, pagerContentState) { clips, feed ->
        ClipListCombiner(this).combine(clips, feed)
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        PageSettling.instance
    )

    internal val isResumed = MutableStateFlow(false)
    val isInteracting = MutableStateFlow(false)

    /**
     * No replay and a buffer of 8192; when full, the oldest event is dropped instead of suspending
     * the emitter.
     */
    private val bufferedEvents = MutableSharedFlow<Any>(0, 8192, BufferOverflow.DROP_OLDEST)

    /**
     * Runs after every flow above is assigned, which both collectors depend on.
     */
    init {
        collectScreenEvents()
        observeSelection()
    }

    /**
     * Keeps at most one undelivered event, and a newer one replaces it. With no replay, an event
     * emitted while nobody collects is lost.
     */
    private val mutableEvents = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    val events: MutableSharedFlow<Any> get() = mutableEvents

    fun collectScreenEvents() {
        screenEventsFlow.onEach(ClipEventCollector(this))
            .launchIn(viewModelScope)
    }

    // The clip fragments' gestures go to the pager's screen events.
    fun onGesture(event: PagerEvent) {
        // tryEmit does not suspend, so gesture callbacks can call it directly. Its Boolean result
        // is ignored.
        screenEventsFlow.tryEmit(event)
    }

    override fun onCleared() {
        // Launched on ioScope before super.onCleared, because viewModelScope is cancelled when the
        // model is cleared, while ioScope is separate.
        ioScope.launch(block = ClipPagerDelayedLoader(this))
        super.onCleared()
        // A blank id such as "  " is sent as "".
        val lastId = if (selectedClip.value.id.isBlank()) "" else selectedClip.value.id
        // tryEmit, because viewModelScope can no longer launch here.
        (lastClipStore as EventChannel).events.tryEmit(OnPagerCleared(lastId))
    }

    fun observeSelection() {
        // selectedClip is a StateFlow, so ClipItemLoader first receives the current value, which
        // is Clip.EMPTY at start, and then each distinct change.
        selectedClip.onEach(ClipItemLoader(this))
            .launchIn(viewModelScope)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Only updated while this model is registered as a lifecycle observer; isResumed stays
        // false otherwise.
        isResumed.value = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        isResumed.value = false
    }

    companion object
}
