package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody.TmxTransferDetailItem

/** Keeps the last fetched transfer details of an event on the device. */
internal interface TransferLocalRepository {
    suspend fun persistTickets(tickets: List<TmxTransferDetailItem>, eventId: String)
}
