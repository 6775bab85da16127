/*
 * Stores and reloads an order's tickets, keyed by event info, order id, member id and ticket type.
 * loadTickets may return null, and persistTickets reports its outcome as a Boolean.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.eventlist.TmxEventListModel

/** Keeps the last fetched tickets of an order on the device. */
interface TicketsLocalRepository {
    suspend fun loadTickets(
        eventInfo: TmxEventListModel.EventInfo,
        orderId: String,
        memberId: String,
        ticketType: String
    ): List<EventTicket>?

    suspend fun persistTickets(
        eventInfo: TmxEventListModel.EventInfo,
        tickets: List<EventTicket>,
        orderId: String,
        memberId: String,
        ticketType: String
    ): Boolean
}
