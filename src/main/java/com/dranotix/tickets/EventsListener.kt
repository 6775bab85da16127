package com.dranotix.tickets

import com.dranotix.tickets.eventlist.PSDKEvent

/** Gets the result of TicketsSDKSingleton.getEvents. */
interface EventsListener {
    fun onEventsSuccess(events: List<PSDKEvent>)
    fun onEventsFailure(error: String?)
}
