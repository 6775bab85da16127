package com.dranotix.tickets.event_tickets

/** Shows the voided orders of a response as a ticket of their own. */
interface VoidedOrderAdder {
    fun setupTicketAsVoidedOrderIfNeeded(eventTickets: TmxEventTicketsResponseBody)
}
