package com.dranotix.tickets.event_tickets

/** Keeps the orders the user picked in the order selector. */
interface SelectOrdersRepository {
    fun getOrders(): List<OrderData>
    fun saveOrders(orders: List<OrderData>)
}
