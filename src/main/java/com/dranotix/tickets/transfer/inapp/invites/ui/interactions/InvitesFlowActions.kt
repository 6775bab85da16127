package com.dranotix.tickets.transfer.inapp.invites.ui.interactions

import com.dranotix.tickets.transfer.inapp.details.ui.model.EventDetailUIModel

/** Navigation that the invites section asks of the event list. */
interface InvitesFlowActions {
    fun goToDetailsScreen(event: EventDetailUIModel)
    fun loadEvents()
    fun loadEventsSkipCache()
}
