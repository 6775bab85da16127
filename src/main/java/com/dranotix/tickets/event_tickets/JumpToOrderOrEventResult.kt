/*
 * Pairs a result type with its string payload.
 */
package com.dranotix.tickets.event_tickets

internal data class JumpToOrderOrEventResult(
    val resultType: JumpToOrderOrEventResultType,
    val result: String,
)
