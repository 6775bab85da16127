/*
 * Holds a ticket's section as one non-null string.
 */
package com.dranotix.tickets.event_tickets

data class TicketDetailsHostUSCAWithGA(
    val section: String,
)
