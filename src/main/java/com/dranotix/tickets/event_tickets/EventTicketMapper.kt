/*
 * Copies event-level details onto each ticket of an event and recounts the event's resale and
 * transfer totals from the tickets' statuses. map zeroes the counts first, then fills each ticket
 * and lets the two status helpers add to the totals, so calling it again on the same event gives
 * the same counts instead of doubling them.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListModel

class EventTicketMapper(){

    private fun mapPostingStatus(eventInfo: TmxEventListModel.EventInfo, ticket: TmxEventTicketsResponseBody.EventTicket) {
        when(ticket.mPostingStatus) {
            "POSTED", "PENDING POSTED" -> {
                ticket.mResaleListedCount = 1
                // mResaleCount covers listed and sold tickets together; for three tickets POSTED,
                // SOLD and SOLD it ends at 3 and mResaleSoldCount at 2.
                eventInfo.mResaleCount++
            }
            "SOLD" -> {
                ticket.mResaleSoldCount = 1
                eventInfo.mResaleSoldCount++
                eventInfo.mResaleCount++// should we display sold in resale count?
            }
        }
    }

    private fun mapTransferStatus(eventInfo: TmxEventListModel.EventInfo, ticket: TmxEventTicketsResponseBody.EventTicket) {
        when(ticket.mTransferStatus) {
            "TRANSFER PENDING" -> {
                // A pending transfer adds the ticket's own sent count rather than 1, so a ticket
                // with mTransferSentCount 2 raises both mTransferCount and mTransferSentCount by
                // 2.
                eventInfo.mTransferCount += ticket.mTransferSentCount
                eventInfo.mTransferSentCount += ticket.mTransferSentCount
            }
            "TRANSFER COMPLETE" -> {
                ticket.mTransferClaimedCount = 1
                eventInfo.mTransferCompleteCount++
                eventInfo.mTransferCount++
            }
        }
    }

    private fun resetCounts(eventInfo: TmxEventListModel.EventInfo) {
        eventInfo.mResaleCount = 0
        eventInfo.mResaleSoldCount = 0
        eventInfo.mTransferCount = 0
        eventInfo.mTransferCompleteCount = 0
        eventInfo.mTransferSentCount = 0
    }

    fun map(tickets: List<TmxEventTicketsResponseBody.EventTicket>,
            eventInfo: TmxEventListModel.EventInfo,
            eventDescription: String) {
        resetCounts(eventInfo)
        tickets.forEach { ticket ->
            ticket.mEventId = eventInfo.mEventId
            // A null or blank ticket name is replaced by the event's name; the other fields are
            // overwritten unconditionally.
            ticket.mEventName = if ((ticket.mEventName ?: "").isBlank()) eventInfo.mEventName else ticket.mEventName
            ticket.mEventDescription = eventDescription
            ticket.mEventImageLink = eventInfo.mEventImageLink
            ticket.mIsPastEvent = eventInfo.mIsPastEvent
            ticket.mArtistId = eventInfo.mArtistId
            ticket.mArtistName = eventInfo.mArtistName
            ticket.mEventDate = eventInfo.mEventDate
            ticket.mVenue = eventInfo.mEventVenue
            ticket.mVenueDetails = eventInfo.mEventVenueDetails
            ticket.mIsF2FExchangeEnabled = eventInfo.mF2FExchangeEnabled
            ticket.mStreamingEvent = eventInfo.mStreamingEvent
            ticket.mPromoterBranding = eventInfo.mPromoterBranding
            ticket.mUseTmtt = eventInfo.mUseTmtt

            mapPostingStatus(eventInfo, ticket)
            mapTransferStatus(eventInfo, ticket)
        }
    }
}
