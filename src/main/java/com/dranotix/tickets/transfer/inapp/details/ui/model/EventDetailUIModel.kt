/*
 * Holds the invite and event data shown on the transfer details screen. It is Serializable, so it
 * can be written with Java serialization, for example into Bundle extras.
 */
package com.dranotix.tickets.transfer.inapp.details.ui.model

import java.io.Serializable

data class EventDetailUIModel(
    val eventId: String,
    val inviteId: String,
    val senderName: String,
    val eventName: String?,
    val eventImageLink: String?,
    val streamingEvent: Boolean,
    val ticketCount: Int,
    val transferCount: Int,
    val transferCompleteCount: Int,
    val resaleCount: Int,
    val resaleSoldCount: Int,
    val eventDate: String?,
    val eventVenue: String?
) : Serializable
