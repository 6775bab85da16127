package com.dranotix.tickets.event_tickets

/** Copies the encoded order ids of fetched tickets onto the event's orders that lack one. */
interface EncodedOrderSetter {
    fun setEncodedOrderIdToHostOrderIfNeeded(eventTickets: TmxEventTicketsResponseBody)
}
