package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket

/**
 * Splits out the tickets that can still be posted for resale and those that can still be sent
 * (status "AVAILABLE", as the seat selection reads it).
 */
class AvailablePostingTransferMapper {
    fun getAvailablePostingTransferTickets(tickets: List<EventTicket>): TicketsFetcher.PostingTransferTickets =
        TicketsFetcher.PostingTransferTickets(
            postingTickets = tickets.filter { it.mPostingStatus.equals("AVAILABLE", ignoreCase = true) },
            transferTickets = tickets.filter { it.mTransferStatus.equals("AVAILABLE", ignoreCase = true) }
        )
}
