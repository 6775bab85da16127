package com.dranotix.tickets

/** The host app's hook that hears about the events and orders the tickets screens load. */
interface TicketsOrderDelegate {
    fun didUpdateEvents(events: List<Event>)
    fun didUpdateTickets(eventOrders: EventOrders?)
}
