/*
 * Routes three event streams, from the story repository, the interaction repository and the pager
 * activity, to handlers, and implements those handler interfaces itself by forwarding each call to
 * an injected handler. bind stores the view and starts one collection of the merged streams, so
 * events reach the handlers only after bind runs. Each new collection cancels the previous one.
 * bindViewFrom reuses another controller's view only if this one has never been bound.
 */
package com.torsano.ui.list.delegate

import com.torsano.ui.list.StorytellerClipsView
import kotlinx.coroutines.CoroutineScope
import app.inject.EventBusApi as InteractionRepoDelegate
import app.inject.BaseHolder as InteractionRepoEvent
import app.inject.PagerActivityEvent
import app.inject.ClipsSessionProvider as PagerActivityEventDelegate
import app.inject.FeedEvents as StoryRepoDelegate
import app.inject.Reporter as StoryRepoEvent
import app.inject.ContentNotFoundNotifier
import app.inject.EventBus
import kotlinx.coroutines.flow.Flow
import handlers.ClipEventHandling
import handlers.ClipPagerEventHandling
import handlers.InteractionEventHandling
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/**
 * Casts the delegate to ContentNotFoundNotifier to reach its events; the flow's element type is
 * cast without a runtime check, hence the suppression.
 */
@Suppress("UNCHECKED_CAST")
private val StoryRepoDelegate.eventFlow get() = (this as ContentNotFoundNotifier).events as Flow<StoryRepoEvent>

/**
 * Reaches the events through EventBus in the same way; a delegate of another type throws
 * ClassCastException when this getter runs.
 */
@Suppress("UNCHECKED_CAST")
private val InteractionRepoDelegate.eventFlow get() = (this as EventBus).events as Flow<InteractionRepoEvent>

private val PagerActivityEventDelegate.eventFlow get() = events

class ClipDelegateController @Inject constructor(
    private val storyRepoDelegate: StoryRepoDelegate,
    private val interactionRepoDelegate: InteractionRepoDelegate,
    private val storyPagerActivityDelegate: PagerActivityEventDelegate,
    private val clipPagerEventHandler: ClipPagerEventHandling,
    private val clipEventHandling: ClipEventHandling,
    private val interactionEventHandler: InteractionEventHandling,
    private val coroutineScope: CoroutineScope,
) : ClipPagerEventHandling, ClipEventHandling, InteractionEventHandling {

    // Replacing the running collection cancels the previous one
    private var job: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }

    private var clipsView: StorytellerClipsView? = null

    /**
     * Merges the raw streams with no handlers attached; every read builds a new merged flow, and
     * collecting it dispatches nothing.
     */
    val eventFlow
        get() = merge(
            storyRepoDelegate.eventFlow,
            interactionRepoDelegate.eventFlow,
            storyPagerActivityDelegate.eventFlow
        )

    /**
     * A null view is still accepted: collection starts and handlers receive null as their view.
     */
    fun bind(view: StorytellerClipsView?) {
        clipsView = view

        val eventFlow = merge(
            storyRepoDelegate.eventFlow.onEach { event ->
                handleEvent(event, view)
            },
            interactionRepoDelegate.eventFlow.onEach { event ->
                handleInteractionEvent(event)
            },
            storyPagerActivityDelegate.eventFlow.onEach { event ->
                handlePlayerEvent(event, view)
            }
        )

        // Uses the view's lifecycle scope when there is a view, otherwise the injected scope; the
        // job setter cancels any earlier collection.
        job = eventFlow.launchIn(view?.lifecycleScope ?: coroutineScope)
    }

    override fun handleEvent(event: StoryRepoEvent, clipsView: StorytellerClipsView?) {
        clipEventHandling.handleEvent(event, clipsView)
    }

    override fun handlePlayerEvent(event: PagerActivityEvent, clipsView: StorytellerClipsView?) {
        clipPagerEventHandler.handlePlayerEvent(event, clipsView)
    }

    override fun handleInteractionEvent(event: InteractionRepoEvent) {
        interactionEventHandler.handleInteractionEvent(event)
    }

    /**
     * job is never set back to null, so once any bind has run this call does nothing.
     */
    fun bindViewFrom(delegate: ClipDelegateController) {
        if (job == null) {
            bind(delegate.clipsView)
        }
    }
}
