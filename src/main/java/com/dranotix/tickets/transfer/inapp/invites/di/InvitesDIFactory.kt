/*
 * Builds the whole object graph for the invites screen of one event list view. It creates the
 * invites API and cache, a repository over them, the invite interactors, an event details chain
 * and an accept-ticket chain, and then a view model and the screen controller. All wiring happens
 * in the init block, and each dependency is created before anything that takes it. The factory
 * also makes list view holders whose taps become view model events.
 */
package com.dranotix.tickets.transfer.inapp.invites.di

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dranotix.tickets.eventlist.TmxEventListView
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.transfer.inapp.acceptticket.data.AcceptTicketRepositoryImpl
import com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors.AcceptTicket
import com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors.SubscribeAcceptTicket
import com.dranotix.tickets.transfer.inapp.acceptticket.domain.repository.AcceptTicketRepository
import com.dranotix.tickets.transfer.inapp.acceptticket.remote.AcceptTicketApiImpl
import com.dranotix.tickets.transfer.inapp.common.cache.InvitesCacheImpl
import com.dranotix.tickets.transfer.inapp.common.data.cache.InvitesCache
import com.dranotix.tickets.transfer.inapp.details.data.remote.EventDetailsRemote
import com.dranotix.tickets.transfer.inapp.details.data.repository.EventDetailsRepositoryImpl
import com.dranotix.tickets.transfer.inapp.details.domain.interactors.GetEventDetails
import com.dranotix.tickets.transfer.inapp.details.domain.repository.EventDetailsRepository
import com.dranotix.tickets.transfer.inapp.details.remote.EventDetailsApi
import com.dranotix.tickets.transfer.inapp.invites.data.InvitesRepositoryImpl
import com.dranotix.tickets.transfer.inapp.invites.data.remote.InvitesRemote
import com.dranotix.tickets.transfer.inapp.invites.domain.interactors.AreInvitesBeingAccepted
import com.dranotix.tickets.transfer.inapp.invites.domain.interactors.GetInvites
import com.dranotix.tickets.transfer.inapp.invites.domain.interactors.RemoveInvite
import com.dranotix.tickets.transfer.inapp.invites.domain.repository.InvitesRepository
import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesViewModel
import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesViewModelProviderFactory
import com.dranotix.tickets.transfer.inapp.invites.remote.api.InvitesApi
import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesEvents
import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesScreen
import com.dranotix.tickets.transfer.inapp.invites.ui.interactions.InvitesFlowActions
import com.dranotix.tickets.transfer.inapp.invites.ui.interactions.InvitesFlowActionsImpl
import com.dranotix.tickets.transfer.inapp.invites.ui.interactions.InvitesUIActions
import com.dranotix.tickets.transfer.inapp.invites.ui.interactions.InvitesUIActionsImpl
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteItem
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteViewCallback
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InvitesViewHolder

/**
 * Each instance makes its own API and cache, so two factories for the same view do not share
 * cached invites, but they do share the view model store described below.
 */
internal class InvitesDIFactory(fragment: TmxEventListView, requestQueue: TmxNetworkRequestQueue) {

    private val uiActions: InvitesUIActions
    private val flowActions: InvitesFlowActions

    private val getInvitesInteractor: GetInvites
    private val removeInviteInteractor: RemoveInvite
    private val areInvitesBeingAcceptedInteractor: AreInvitesBeingAccepted

    private val eventDetailsRemote: EventDetailsRemote
    private val eventDetailsRepository: EventDetailsRepository
    private val getEventDetailsInteractor: GetEventDetails

    private val acceptTicketRepository: AcceptTicketRepository
    private val acceptTicketInteractor: AcceptTicket
    private val subscribeAcceptTicketInteractor: SubscribeAcceptTicket


    /**
     * These are public and assigned once in init, so callers can reach the data layer, the view
     * model and the controller directly.
     */
    val api: InvitesRemote
    val cache: InvitesCache
    val repository: InvitesRepository
    val viewModel: InvitesViewModel
    val screenController: InvitesScreen

    init {
        api = InvitesApi(fragment.requireContext(), requestQueue)
        // This one cache instance is passed to both the invites repository and the accept-ticket
        // repository, so both read and write the same cached invite state.
        cache = InvitesCacheImpl()
        repository = InvitesRepositoryImpl(
            api,
            cache
        )
        uiActions = InvitesUIActionsImpl(fragment)
        flowActions = InvitesFlowActionsImpl(fragment)
        // GetInvites also receives the ConfigManager instance obtained from the view's context.
        getInvitesInteractor =
            GetInvites(
                repository,
                ConfigManager.getInstance(fragment.requireContext())
            )
        removeInviteInteractor = RemoveInvite(
            repository
        )
        areInvitesBeingAcceptedInteractor =
            AreInvitesBeingAccepted(repository)

        // Event details use their own API and repository over the shared request queue and do not
        // touch the invites cache.
        eventDetailsRemote = EventDetailsApi(fragment.requireContext(), requestQueue)
        eventDetailsRepository = EventDetailsRepositoryImpl(eventDetailsRemote)
        getEventDetailsInteractor = GetEventDetails(eventDetailsRepository)

        // The same cache as the invites repository is passed in here, which ties accepting a
        // ticket to the invite list state.
        acceptTicketRepository = AcceptTicketRepositoryImpl(
            AcceptTicketApiImpl(
                fragment.requireContext(),
                requestQueue
            ),
            cache
        )
        acceptTicketInteractor =
            AcceptTicket(
                acceptTicketRepository
            )
        subscribeAcceptTicketInteractor =
            SubscribeAcceptTicket(
                acceptTicketRepository
            )

        // ViewModelProvider uses this factory only when the view's store has no InvitesViewModel
        // yet. Otherwise it returns the existing one, which holds the interactors of whichever
        // factory created it.
        val factory =
            InvitesViewModelProviderFactory(
                getInvitesInteractor,
                removeInviteInteractor,
                areInvitesBeingAcceptedInteractor,
                getEventDetailsInteractor,
                acceptTicketInteractor,
                subscribeAcceptTicketInteractor
            )
        viewModel = ViewModelProvider(fragment, factory).get(InvitesViewModel::class.java)
        // Built last because it needs the finished view model together with both action handlers.
        screenController =
            InvitesScreen(
                fragment.viewLifecycleOwner,
                viewModel,
                uiActions,
                flowActions
            )
    }

    /**
     * Each holder gets a callback that turns taps into view model events, so holders never call
     * interactors directly. The getters build a new lambda on every read, and each lambda captures
     * only the view model.
     */
    fun newViewHolder(v: View): InvitesViewHolder {
        return InvitesViewHolder(v, object : InviteViewCallback {

            override val onDetails: ((InviteItem) -> Unit)
                get() = { item ->
                    viewModel.dispatch(InvitesEvents.ViewInviteDetails(item.eventId, item.inviteId, item.senderName))
                }

            override val onAccept: ((InviteItem) -> Unit)
                get() = { item -> viewModel.dispatch(InvitesEvents.AcceptInvite(item.inviteId)) }
        })
    }


}
