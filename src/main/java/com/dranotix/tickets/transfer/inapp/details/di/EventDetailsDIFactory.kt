/*
 * Builds the object graph for the event details screen from one activity and one request queue,
 * and hands the wiring to an EventDetailsScreen. Kotlin runs property initializers top to bottom,
 * so each value can use the ones declared above it. The accept-ticket path shares the cache with
 * the public cache property.
 */
package com.dranotix.tickets.transfer.inapp.details.di

import androidx.lifecycle.ViewModelProvider
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.transfer.inapp.acceptticket.data.AcceptTicketRepositoryImpl
import com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors.AcceptTicket
import com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors.SubscribeAcceptTicket
import com.dranotix.tickets.transfer.inapp.acceptticket.domain.repository.AcceptTicketRepository
import com.dranotix.tickets.transfer.inapp.acceptticket.remote.AcceptTicketApiImpl
import com.dranotix.tickets.transfer.inapp.common.cache.InvitesCacheImpl
import com.dranotix.tickets.transfer.inapp.common.data.cache.InvitesCache
import com.dranotix.tickets.transfer.inapp.details.TransferInAppDetailsActivity
import com.dranotix.tickets.transfer.inapp.details.data.remote.EventDetailsRemote
import com.dranotix.tickets.transfer.inapp.details.data.repository.EventDetailsRepositoryImpl
import com.dranotix.tickets.transfer.inapp.details.domain.repository.EventDetailsRepository
import com.dranotix.tickets.transfer.inapp.details.presentation.EventDetailsViewModel
import com.dranotix.tickets.transfer.inapp.details.presentation.EventDetailsViewModelProviderFactory
import com.dranotix.tickets.transfer.inapp.details.remote.EventDetailsApi
import com.dranotix.tickets.transfer.inapp.details.ui.EventDetailsScreen
import com.dranotix.tickets.transfer.inapp.details.ui.interactions.EventDetailsFlowActions
import com.dranotix.tickets.transfer.inapp.details.ui.interactions.EventDetailsFlowActionsImpl
import com.dranotix.tickets.transfer.inapp.details.ui.interactions.EventDetailsUIActions
import com.dranotix.tickets.transfer.inapp.details.ui.interactions.EventDetailsUIActionsImpl

class EventDetailsDIFactory(activity: TransferInAppDetailsActivity, requestQueue: TmxNetworkRequestQueue) {

    /**
     * The remote and the accept-ticket API both use the same activity and request queue passed to
     * the constructor.
     */
    val remote: EventDetailsRemote = EventDetailsApi(activity, requestQueue)
    val cache: InvitesCache = InvitesCacheImpl()
    val repository: EventDetailsRepository = EventDetailsRepositoryImpl(remote)
    val uiActions: EventDetailsUIActions = EventDetailsUIActionsImpl(activity)

    private val flowActions: EventDetailsFlowActions = EventDetailsFlowActionsImpl(activity)
    /**
     * This gets the same InvitesCache instance exposed as cache, so entries written through either
     * path are seen by both.
     */
    private val acceptTicketRepository: AcceptTicketRepository = AcceptTicketRepositoryImpl(AcceptTicketApiImpl(activity, requestQueue), cache)
    /**
     * AcceptTicket and SubscribeAcceptTicket wrap one repository, so any state it keeps is common
     * to both.
     */
    private val acceptTicket = AcceptTicket(acceptTicketRepository)
    private val subscribeAcceptTicket = SubscribeAcceptTicket(acceptTicketRepository)

    /**
     * This must stay below the private properties it reads, or it would see them before they are
     * assigned. ViewModelProvider keyed on the activity returns a stored EventDetailsViewModel if
     * one already exists and calls the factory only when none does.
     */
    val screenController: EventDetailsScreen =
        EventDetailsScreen(
            activity,
            ViewModelProvider(activity, EventDetailsViewModelProviderFactory(acceptTicket, subscribeAcceptTicket)).get(EventDetailsViewModel::class.java),
            uiActions,
            flowActions
        )

}
