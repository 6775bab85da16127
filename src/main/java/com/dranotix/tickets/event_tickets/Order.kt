/*
 * Holds one order's ids and optional location and writes them to an Android Parcel by hand.
 * writeToParcel and Creator.createFromParcel must keep exactly the same field order.
 */
package com.dranotix.tickets.event_tickets

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.tickets.TicketsModuleDelegate

data class Order(
    val orderId: String?,
    val displayOrderId: String?,
    val encodedOrderId: String?,
    val legacyOrderId: String?,
    val latLng: TicketsModuleDelegate.LatLng?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(orderId)
        writeString(displayOrderId)
        writeString(encodedOrderId)
        writeString(legacyOrderId)
        // A 0 or 1 flag comes before the location so the reader knows whether LatLng data follows.
        if (latLng == null) {
            writeInt(0)
        } else {
            writeInt(1)
            latLng.writeToParcel(out, flags)
        }
        // Makes the with block evaluate to Unit, which matches writeToParcel's return type.
        Unit
    }

    class Creator : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order = Order(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                TicketsModuleDelegate.LatLng.CREATOR.createFromParcel(parcel)
            }
        )

        override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = Creator()
    }
}
