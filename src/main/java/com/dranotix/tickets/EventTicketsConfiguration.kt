/*
 * Holds the event, order id and listener needed to request one order's tickets. Instances come
 * only from the nested Builder, whose setters return the builder for chaining and whose build
 * copies its three current values into a new configuration.
 */
package com.dranotix.tickets

import com.dranotix.tickets.eventlist.PSDKEvent

/**
 * Configuration to add to the request to SDK to retrieve the tickets of an event order.
 */
class EventTicketsConfiguration private constructor(var psdkEvent: PSDKEvent?,
                                                    var orderId: String?,
                                                    var eventTicketsListener: EventTicketsListener?) {

    data class Builder(var psdkEvent: PSDKEvent? = null,
                            var orderId: String? = null,
                            var eventTicketsListener: EventTicketsListener? = null) {
        /**
         * Fields that were never set stay null, because build passes them through without any
         * checks.
         */
        fun build() = EventTicketsConfiguration(psdkEvent, orderId, eventTicketsListener)

        fun eventTicketsListener(eventTicketsListener: EventTicketsListener) =
            apply { this.eventTicketsListener = eventTicketsListener }

        fun orderId(orderId: String) =
            apply { this.orderId = orderId }

        fun psdkEvent(psdkEvent: PSDKEvent) =
            apply { this.psdkEvent = psdkEvent }
    }
}
