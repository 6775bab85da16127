package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody.TmxPostingItem

/** Keeps the last fetched resale postings of an event on the device. */
internal interface PostingLocalRepository {
    suspend fun persistTickets(tickets: List<TmxPostingItem>, eventId: String)
}
