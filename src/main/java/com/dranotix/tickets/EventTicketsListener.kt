/*
 * Callback pair for loading an order's tickets; the failure message may be null.
 */
package com.dranotix.tickets

import com.dranotix.tickets.event_tickets.PSDKEventTicket

/** Gets the result of TicketsSDKSingleton.getOrderTickets. */
interface EventTicketsListener {
    fun onEventTicketsSuccess(eventTickets: List<PSDKEventTicket>)
    fun onEventTicketsFailure(error: String?)
}
