package com.dranotix.tickets.transfer.inapp.details.ui.interactions

/** Navigation of the invite details screen. */
interface EventDetailsFlowActions {
    fun onTicketAccepted()
}
