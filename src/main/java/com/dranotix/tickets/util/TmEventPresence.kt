/*
 * Converts a ticket-list event into the Event model by passing its fields positionally, so their
 * order must match the Event constructor's parameters. The manage URL comes from ticketManagement
 * and is null when ticketManagement is null, while the whole ticketManagement object is also
 * passed last.
 */
package com.dranotix.tickets.util

import com.dranotix.tickets.Event
import com.dranotix.tickets.eventlist.TmxEventListResponseBody

internal fun TmxEventListResponseBody.TmEvent.toPresenceEvent(): com.dranotix.tickets.Event =
    Event(
        eventId,
        tapEventId,
        hostEventId,
        eventName,
        mEventImage,
        ticketManagement?.manageUrl,
        mArchticsEventCode,
        eventStatus,
        mColor,
        eventDate,
        isPastEvent,
        isHostEvent,
        isSeriesChild,
        isStreamingEvent,
        isSportXREvent,
        mPromoterBranding,
        mHealthCheck,
        mVenue,
        mAttraction,
        hostOrders,
        eventOrderIds,
        mTicketCount,
        isF2FExchangeEnabled,
        ticketManagement
    )
