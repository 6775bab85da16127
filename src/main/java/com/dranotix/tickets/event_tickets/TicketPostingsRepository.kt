package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody
import com.dranotix.tickets.util.Either

/** Fetches the resale postings of an event. */
interface TicketPostingsRepository {
    suspend fun fetchPostingTickets(eventId: String?): Either<String, List<TmxPostingDetailsResponseBody.TmxPostingItem>?>
}
