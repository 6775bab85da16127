/*
 * Wraps an optional order and its event tickets, converts them into the delegate's OrderInfo and
 * Ticket models, and carries them across Android parcels. The parcel format is written by
 * writeToParcel and read back by CREATOR.createFromParcel. Both must keep the same field order: a
 * presence flag, then the order if present, then the ticket count, then each ticket. Tickets
 * travel as Java-serialized objects, while the order uses its own Parcelable creator.
 */
package com.dranotix.tickets.event_tickets

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.tickets.TicketsModuleDelegate
import java.util.Locale

data class OrderData(
        val order: Order?,
        val tickets: List<TmxEventTicketsResponseBody.EventTicket>) : Parcelable {

    /**
     * When order is null, orderId and displayOrderId become empty strings, but encodedOrderId and
     * latLng stay null.
     */
    fun toOrderInfo(): TicketsModuleDelegate.OrderInfo =
            TicketsModuleDelegate.OrderInfo(orderId = order?.orderId ?: "",
                    displayOrderId = order?.displayOrderId ?: "",
                    encodedOrderId = order?.encodedOrderId,
                    latLng = order?.latLng)

    /**
     * Produces one delegate Ticket per EventTicket, in list order, so an empty tickets list yields
     * an empty list. A Delivery object is always built, because delivery uses plain let rather
     * than ?.let. A null delivery therefore gives a Delivery whose fields are null and whose
     * source is UNKNOWN.
     */
    fun toPresenceTickets(): List<TicketsModuleDelegate.Ticket> {
        return tickets.map { ti ->
            TicketsModuleDelegate.Ticket(
                    id = ti.mTicketId,
                    eventId = ti.mEventId,
                    discoEventId = ti.discoEventId,
                    eventName = ti.mEventName,
                    eventCode = ti.mEventCode,
                    refOrderId = ti.mRefOrderId,
                    ticketType = ti.mTicketType,
                    ticketDescription = ti.ticketDescription,
                    hostTicket = ti.isHostTicket,
                    streamingEvent = ti.mStreamingEvent,
                    thirdPartyResale = ti.mThirdPartyResale,
                    ticketLines = ti.mTicketLines,
                    terms = ti.mTerms,
                    hostBranding = ti.mHostBranding,
                    text = ti.vipText,
                    color = ti.vipColor,
                    entryGate = ti.mEntryGate,
                    sectionLabel = ti.mSectionLabel,
                    rowLabel = ti.mRowLabel,
                    seatLabel = ti.mSeatLabel,
                    seatType = ti.mSeatType,
                    thirdPartySeatFrom = ti.mThirdPartySeatFrom,
                    thirdPartySeatThru = ti.mThirdPartySeatThru,
                    delivery = ti.delivery.let { d ->
                        TicketsModuleDelegate.Delivery(thirdPartyStatus = d?.mThirdPartyStatus,
                                source = d?.mType?.let { tp ->
                                    try {
                                        // The raw type is upper-cased with Locale.ROOT, so "abc"
                                        // is looked up as the constant ABC whatever the device
                                        // locale.
                                        TicketsModuleDelegate.DeliverySource.valueOf(tp.toUpperCase(Locale.ROOT))
                                    } catch (e: IllegalArgumentException) {
                                        // valueOf throws for names with no matching constant, so
                                        // unrecognised types fall back to UNKNOWN. A null type
                                        // also falls back, through the elvis below.
                                        TicketsModuleDelegate.DeliverySource.UNKNOWN
                                    }
                                } ?: TicketsModuleDelegate.DeliverySource.UNKNOWN,
                                deliveryDate = d?.deliveryDate,
                                segmentType = d?.segmentType,
                                descriptionLine1 = d?.descriptionLine1,
                                descriptionLine2 = d?.descriptionLine2,
                                descriptionLine3 = d?.descriptionLine3,
                                displayMessage = d?.displayMessage)
                    },
                    deliveryServiceType = ti.mDeliveryServiceType,
                    renderStatus = ti.mRenderStatus,
                    transferStatus = ti.mTransferStatus,
                    postingStatus = ti.mPostingStatus,
                    orderId = ti.mOrderId,
                    ordersApiVip = ti.mOrdersApi,
                    orderStatus = ti.mOrderStatus,
                    purchaseDate = ti.mPurchaseDate,
                    ticketFees = ti.mTicketPriceBreakdown?.map { fee ->
                        TicketsModuleDelegate.TicketFee(description = fee.description,
                                feeType = fee.type,
                                amount = fee.amount,
                                currency = fee.currency)
                    },
                    ticketPrice = ti.ticketPrice.toDouble()
            )
        }
    }

    /**
     * Writes 0 for a missing order, or 1 followed by the order's own fields. It then writes the
     * ticket count and that many serialized tickets.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (order == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The order's fields sit inline after the flag, so the reader must call Order.CREATOR
            // directly instead of readParcelable.
            order.writeToParcel(parcel, flags)
        }
        parcel.writeInt(tickets.size)
        tickets.forEach {
            // Each ticket is written with Java serialization, so EventTicket must be Serializable
            // or writing fails.
            parcel.writeSerializable(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderData> {
        override fun createFromParcel(parcel: Parcel): OrderData {
            // Reads the presence flag written first. Any nonzero value is treated as present.
            val order = if (parcel.readInt() == 0) null else Order.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            // Capacity is preset from the count read just before. That count tells how many
            // serialized tickets follow.
            val tickets = ArrayList<TmxEventTicketsResponseBody.EventTicket>(size)
            (0 until size).forEach { _ ->  tickets.add(parcel.readSerializable() as TmxEventTicketsResponseBody.EventTicket) }
            return OrderData(order, tickets)
        }

        /**
         * Array of nulls, as the Parcelable.Creator contract expects for newArray.
         */
        override fun newArray(size: Int): Array<OrderData?> {
            return arrayOfNulls(size)
        }
    }
}
