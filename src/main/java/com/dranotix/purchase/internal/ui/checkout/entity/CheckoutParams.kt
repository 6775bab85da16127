/*
 * Packs the checkout URL, access token and discovery event into a Parcel, and rebuilds them
 * through the nested creator.
 */
package com.dranotix.purchase.internal.ui.checkout.entity

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.discoveryapi.models.DiscoveryEvent

data class CheckoutParams(
    val checkoutUrl: String,
    val accessToken: String,
    val discoveryEvent: DiscoveryEvent
) : Parcelable {

    /**
     * Returns zero because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(checkoutUrl)
        out.writeString(accessToken)
        out.writeParcelable(discoveryEvent, flag)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android's Parcel looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutParams> = CheckoutParamsCreator()
    }

    class CheckoutParamsCreator : Parcelable.Creator<CheckoutParams> {
        override fun createFromParcel(parcel: Parcel): CheckoutParams {
            // Reads the fields in the same order writeToParcel writes them; a null value throws
            // NullPointerException through the !! assertions.
            return CheckoutParams(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<DiscoveryEvent>(CheckoutParams::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<CheckoutParams?> {
            return arrayOfNulls(size)
        }
    }

}
