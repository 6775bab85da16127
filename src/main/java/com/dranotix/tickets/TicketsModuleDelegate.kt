/*
 * Defines the callbacks a host implements and the plain data types passed to it.
 * getCustomModulesLiveData receives an Order and returns LiveData, so the host can change the
 * module list over time. Button presses come back through userDidPressActionButton with the ticket
 * id, the label and the EventOrders. The nested types form a tree: an Order holds OrderInfo and
 * Tickets, and each Ticket holds a Delivery with a DeliverySource and optional TicketFees. Only
 * LatLng is Parcelable.
 */
package com.dranotix.tickets

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import com.dranotix.tickets.event_tickets.TicketsSDKModule
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

/**
 * The host app's hook into the tickets screen: it supplies extra modules for an order and hears
 * about presses on their action buttons. The screen shows no extra modules while none is set.
 */
interface TicketsModuleDelegate {

    fun getCustomModulesLiveData(order: Order): LiveData<List<TicketsSDKModule>>

    /**
     * order may be null, so an implementation cannot count on having the order when a button is
     * pressed.
     */
    fun userDidPressActionButton(ticketId: String?, buttonLabel: String?, order: EventOrders?)

    /** An event's order as the host app sees it. */
    data class Order(
        val eventId: String?,
        val venueId: String?,
        val orderInfo: OrderInfo,
        val tickets: List<Ticket>
    )

    /**
     * orderId and displayOrderId are required; the encoded id and the location may be absent.
     */
    data class OrderInfo(
        val orderId: String,
        val displayOrderId: String,
        val encodedOrderId: String?,
        val latLng: LatLng?
    )

    data class LatLng(val latitude: Float, val longitude: Float) : Parcelable {

        override fun describeContents() = 0

        // Written as two floats, latitude first; createFromParcel reads them back in the same
        // order, so both must change together.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeFloat(latitude)
            out.writeFloat(longitude)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LatLng> = object : Parcelable.Creator<LatLng> {
                override fun createFromParcel(parcel: Parcel) = LatLng(parcel.readFloat(), parcel.readFloat())
                override fun newArray(size: Int): Array<LatLng?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Most fields are nullable; only the four Booleans, delivery and ticketPrice always carry a
     * value.
     */
    data class Ticket(
        val id: String?,
        val eventId: String?,
        val discoEventId: String?,
        val eventName: String?,
        val eventCode: String?,
        val refOrderId: String?,
        val ticketType: String?,
        val ticketDescription: String?,
        val hostTicket: Boolean,
        val streamingEvent: Boolean,
        val thirdPartyResale: Boolean,
        val ticketLines: List<String>?,
        val terms: String?,
        val hostBranding: TmxEventTicketsResponseBody.HostBranding?,
        val text: String?,
        val color: String?,
        val entryGate: String?,
        val sectionLabel: String?,
        val rowLabel: String?,
        val seatLabel: String?,
        val seatType: String?,
        val thirdPartySeatFrom: String?,
        val thirdPartySeatThru: String?,
        val delivery: Delivery,
        val deliveryServiceType: String?,
        val renderStatus: String?,
        val transferStatus: String?,
        val postingStatus: String?,
        val orderId: String?,
        val ordersApiVip: Boolean,
        val orderStatus: String?,
        val purchaseDate: String?,
        val ticketFees: List<TicketFee>?,
        val ticketPrice: Double
    )

    data class Delivery(
        val thirdPartyStatus: String?,
        val source: DeliverySource,
        val deliveryDate: String?,
        val segmentType: String?,
        val descriptionLine1: String?,
        val descriptionLine2: String?,
        val descriptionLine3: String?,
        val displayMessage: String?
    )

    /** The delivery types the host tells apart; any other type is UNKNOWN. */
    enum class DeliverySource {
        MOBILE,
        MOBILE_TRANSFER,
        UPS,
        FLASH,
        WILLCALL,
        UNKNOWN
    }

    /**
     * amount is a plain Double; its currency is given separately and may be null.
     */
    data class TicketFee(
        val description: String?,
        val feeType: String?,
        val amount: Double,
        val currency: String?
    )
}
