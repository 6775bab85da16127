/*
 * Pairs a required Event with its orders, where the list may be null.
 */
package com.dranotix.tickets

data class EventOrders(
    val event: Event,
    val orders: List<TicketsModuleDelegate.Order>?
)
