/*
 * Parses the details response with Gson into the event list's TmEvent, then maps that to
 * EventDetailsDataModel. The image URL and venue name are read through safe calls, so a missing
 * image or venue gives null. The date is formatted through DateUtil.getFormattedDate with the
 * given context.
 */
package com.dranotix.tickets.transfer.inapp.details.remote

import android.content.Context
import com.google.gson.Gson
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.dranotix.tickets.transfer.inapp.details.data.model.EventDetailsDataModel
import com.dranotix.tickets.util.DateUtil

/** The event details endpoint answers with one event in the form of the event list's events. */
internal fun eventDetailsFromJson(json: String): TmxEventListResponseBody.TmEvent =
    Gson().fromJson(json, TmxEventListResponseBody.TmEvent::class.java)

/**
 * ticketCount is filled from ticketCountForInAppTransfer; each of the other counts comes from the
 * field of the same name.
 */
internal fun TmxEventListResponseBody.TmEvent.mapToData(context: Context) = EventDetailsDataModel(
    eventName = eventName,
    eventImageLink = eventImage?.eventImageUrl,
    streamingEvent = isStreamingEvent,
    ticketCount = ticketCountForInAppTransfer,
    transferCount = transferCount,
    transferCompleteCount = transferCompleteCount,
    transferSentCount = transferSentCount,
    resaleCount = resaleCount,
    resaleSoldCount = resaleSoldCount,
    eventDate = DateUtil.getFormattedDate(context, eventDate),
    eventVenue = venue?.mName
)
