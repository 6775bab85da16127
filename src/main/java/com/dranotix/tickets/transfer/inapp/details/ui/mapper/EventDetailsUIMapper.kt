package com.dranotix.tickets.transfer.inapp.details.ui.mapper

import com.dranotix.tickets.transfer.inapp.details.domain.model.EventDetails
import com.dranotix.tickets.transfer.inapp.details.ui.model.EventDetailUIModel

/** The details of an invite's event, with the invite that they belong to. */
fun EventDetails.mapToUI(eventId: String, inviteId: String, senderName: String) = EventDetailUIModel(
    eventId = eventId,
    inviteId = inviteId,
    senderName = senderName,
    eventName = eventName,
    eventImageLink = eventImageLink,
    streamingEvent = streamingEvent,
    ticketCount = ticketCount,
    transferCount = transferCount,
    transferCompleteCount = transferCompleteCount,
    resaleCount = resaleCount,
    resaleSoldCount = resaleSoldCount,
    eventDate = eventDate,
    eventVenue = eventVenue
)
