/*
 * Parcels promoter details as three strings written and read in the same order. Parcel's string
 * methods carry null through, so absent fields come back as null.
 */
package com.dranotix.discoveryapi.models

import android.os.Parcel
import android.os.Parcelable

data class DiscoveryPromoter(
    val promoterId: String?,
    val name: String?,
    val description: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(promoterId)
        out.writeString(name)
        out.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryPromoter> = PromoterCreator()
    }

    class PromoterCreator : Parcelable.Creator<DiscoveryPromoter> {
        /**
         * Argument order must match writeToParcel, because the values are read positionally with
         * no field names.
         */
        override fun createFromParcel(parcel: Parcel) = DiscoveryPromoter(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<DiscoveryPromoter?> = arrayOfNulls(size)
    }
}
