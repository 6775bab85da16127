/*
 * Fills in missing encoded order ids on the event's host orders, in place, from a tickets
 * response.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.HostOrder

/**
 * @suppress
 */
internal class HostEncodedOrderSetter(val eventInfo: TmxEventListModel.EventInfo): EncodedOrderSetter {

    override fun setEncodedOrderIdToHostOrderIfNeeded(eventTickets: TmxEventTicketsResponseBody) {
        // Only host orders lacking an encoded id change; a matching voided order's non-blank id
        // wins, else the first matching ticket's id, possibly null.
        eventInfo.mHostOrders?.filter { it.mEncodedOrderId.isNullOrBlank() }?.forEach { hostOrder ->
            val orderId = eventTickets.voidedOrders?.find { orderId -> orderId.mOrderId.matchesHostOrderId(hostOrder) }?.mEncodedOrderId
                ?.takeIf { it.isNotBlank() }
                ?: eventTickets.tickets?.find { it.mOrderId.matchesHostOrderId(hostOrder) }?.mEncodedOrderId
            // Mutates the shared eventInfo's host order directly.
            hostOrder.mEncodedOrderId = orderId
        }
    }

    /**
     * A null receiver matches no host order.
     */
    private fun String?.matchesHostOrderId(hostOrder: HostOrder): Boolean {
        return this != null && (this == hostOrder.mOrderId || this == hostOrder.mLegacyOrderId)
    }
}
