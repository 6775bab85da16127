/*
 * Builds one EventTicket that represents an event's voided orders. It flags the ticket as voided,
 * copies the resale setting and collects the order ids.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListModel

class VoidTicketMapper {

    fun map(
            hostVoidedOrders: List<TmxEventTicketsResponseBody.HostVoidedOrder>?,
            eventInfo: TmxEventListModel.EventInfo
    ): TmxEventTicketsResponseBody.EventTicket {
        return TmxEventTicketsResponseBody.EventTicket().apply {
            isVoidedOrder = true
            mThirdPartyResale = eventInfo.mThirdPartyResale
            if (hostVoidedOrders != null) {
                // Collecting into a set drops duplicates while keeping first-seen order, and a
                // null id becomes an empty string. For example, [A, null, A, null] gives [A, ""].
                voidedOrderIds = hostVoidedOrders.mapTo(mutableSetOf()) {
                    it.mOrderId ?: ""
                }.toList()
            }
        }
    }

}
