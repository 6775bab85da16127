/*
 * When voidedOrders is non-empty, puts a single ticket built by voidMapper at the front of the
 * ticket list. A null or empty voidedOrders leaves the response unchanged.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListModel

internal class HostVoidedOrderAdder(
    val eventInfo: TmxEventListModel.EventInfo,
    private val voidMapper: VoidTicketMapper
) : VoidedOrderAdder {
    override fun setupTicketAsVoidedOrderIfNeeded(eventTickets: TmxEventTicketsResponseBody) {
        eventTickets.voidedOrders?.takeIf { it.isNotEmpty() }?.let { voidedOrders ->
            eventTickets.tickets?.add(0, voidMapper.map(voidedOrders, eventInfo))
                ?: run {
                    // Reached when tickets is null; the new list holds just the voided entry.
                    eventTickets.tickets = listOf(
                        voidMapper.map(voidedOrders, eventInfo)
                    )
                }
        }
    }
}
