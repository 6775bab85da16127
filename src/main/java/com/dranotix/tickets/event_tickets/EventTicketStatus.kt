package com.dranotix.tickets.event_tickets

/** What has happened to a ticket (see getStatus in EventTicketsSorter). */
enum class EventTicketStatus {
    REGULAR,
    UPSELL,
    SENT,
    LISTED,
    CLAIMED,
    SOLD,
    VOIDED,
    CANCELED
}
