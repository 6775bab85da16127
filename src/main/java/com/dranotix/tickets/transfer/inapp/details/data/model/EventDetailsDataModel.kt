/*
 * Holds the raw event fields, with ticket, transfer and resale counts, before mapping; name, image
 * link and venue may be null.
 */
package com.dranotix.tickets.transfer.inapp.details.data.model

data class EventDetailsDataModel(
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
