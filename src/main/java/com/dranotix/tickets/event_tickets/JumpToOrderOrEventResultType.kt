package com.dranotix.tickets.event_tickets

/** How a jump to an order or event ended. */
internal enum class JumpToOrderOrEventResultType {
    SUCCESS,
    EMPTY_ID,
    NOT_FOUND,
    NETWORK_ERROR
}
