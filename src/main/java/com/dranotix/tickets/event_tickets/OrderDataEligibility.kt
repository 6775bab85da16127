package com.dranotix.tickets.event_tickets

/**
 * The orders with the tickets that can be sent (transfer status "AVAILABLE", as the seat selection
 * filters them); orders left with no ticket are dropped.
 */
fun List<OrderData>.filterByTransferElegible(): ArrayList<OrderData> =
    filterTickets { it.mTransferStatus.equals("AVAILABLE", ignoreCase = true) }

/** The orders with the tickets that can be posted for resale (posting status "AVAILABLE"). */
fun List<OrderData>.filterByResaleElegible(): ArrayList<OrderData> =
    filterTickets { it.mPostingStatus.equals("AVAILABLE", ignoreCase = true) }

private fun List<OrderData>.filterTickets(
    keep: (TmxEventTicketsResponseBody.EventTicket) -> Boolean
): ArrayList<OrderData> = mapNotNullTo(ArrayList()) { orderData ->
    orderData.tickets.filter(keep).takeIf { it.isNotEmpty() }?.let { orderData.copy(tickets = it) }
}
