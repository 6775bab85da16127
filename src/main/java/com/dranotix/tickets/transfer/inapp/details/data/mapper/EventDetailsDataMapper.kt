/*
 * Copies each field of the data model into the domain EventDetails without change. The arguments
 * are positional, so both constructors must keep the same parameter order.
 */
package com.dranotix.tickets.transfer.inapp.details.data.mapper

import com.dranotix.tickets.transfer.inapp.details.data.model.EventDetailsDataModel
import com.dranotix.tickets.transfer.inapp.details.domain.model.EventDetails

internal fun EventDetailsDataModel.mapToDomain() = EventDetails(
    eventName, eventImageLink, streamingEvent, ticketCount, transferCount, transferCompleteCount,
    transferSentCount, resaleCount, resaleSoldCount, eventDate, eventVenue
)
