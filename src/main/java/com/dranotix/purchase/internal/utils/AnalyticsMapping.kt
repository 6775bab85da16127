/*
 * Turns the internal event and order models into the public Event and Order objects passed to host
 * listeners.
 */
package com.dranotix.purchase.internal.utils

import com.dranotix.purchase.Event
import com.dranotix.purchase.Order
import com.dranotix.voltron.datamodel.event.DiscoveryEventDetailsData
import order.OrderData

/**
 * venueName comes from the first venue only; a null or empty venue list gives null.
 */
internal fun getEventForAnalytics(event: DiscoveryEventDetailsData) = Event(
    discoveryID = event.id(),
    legacyID = event.legacyId(),
    name = event.name(),
    venueName = event.venueDataList()?.firstOrNull()?.name()
)

internal fun getOrderForAnalytics(orderData: OrderData) = Order(
    id = orderData.orderID,
    ticketQuantity = orderData.ticketQuantity,
    grandTotal = orderData.grandTotal,
    currencyCode = orderData.currencyCode
)
