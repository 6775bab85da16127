package com.dranotix.tickets.eventlist

import com.dranotix.tickets.event_tickets.PSDKEventTicket
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

/**
 * An event of the list as the SDK hands it to the host app (TicketsSDKSingleton.getEvents), and
 * takes it back to fetch the tickets of one of its orders (getOrderTickets).
 */
data class PSDKEvent(
    val mEventId: String?,
    val mEventName: String?,
    val mHostEventId: String?,
    val mHostOrders: List<TmxEventListResponseBody.HostOrder>?,
    val tapEventId: String?,
    val isSeriesChild: Boolean
)

fun TmxEventListResponseBody.TmEvent.convertToPSDKEvent(): PSDKEvent =
    PSDKEvent(eventId, mName, mHostEventId, mHostOrders, tapEventId, isSeriesChild)

fun TmxEventTicketsResponseBody.EventTicket.convertToPSDKEventTicket(): PSDKEventTicket =
    PSDKEventTicket(
        mEventId,
        mEventCode,
        mEventName,
        mTicketId,
        mTicketType,
        mSeatLabel,
        mSectionLabel,
        mRowLabel,
        mOrderId,
        mOrderStatus,
        delivery,
        mDeliveryServiceType,
        mTransferStatus,
        mPurchaseDate ?: "",
        mOrderPurchaseDate ?: "",
        mPrintStatus ?: "",
        mPrintEligibility ?: "",
        mOrderSource ?: "",
        eventCPRStatus
    )
