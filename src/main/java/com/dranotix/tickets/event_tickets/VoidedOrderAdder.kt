package com.dranotix.tickets.event_tickets

/** Shows the voided orders of a response as a ticket of their own. */
internal interface VoidedOrderAdder {
    fun setupTicketAsVoidedOrderIfNeeded(eventTickets: TmxEventTicketsResponseBody)
}
