/*
 * Holds one event's details, which GetEventDetails returns as its success data.
 */
package com.dranotix.tickets.transfer.inapp.details.domain.model

/**
 * Name, image link and venue may be null, but the date may not. The counts are plain Ints with no
 * range checks.
 */
data class EventDetails(
    val eventName: String?,
    val eventImageLink: String?,
    val streamingEvent: Boolean,
    val ticketCount: Int,
    val transferCount: Int,
    val transferCompleteCount: Int,
    val transferSentCount: Int,
    val resaleCount: Int,
    val resaleSoldCount: Int,
    val eventDate: String,
    val eventVenue: String?
)
