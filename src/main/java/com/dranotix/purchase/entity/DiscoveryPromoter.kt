/*
 * Parcels a promoter's id, name and description as three nullable strings; createFromParcel reads
 * them back in the order writeToParcel writes them, so reordering either side silently swaps
 * fields.
 */
package com.dranotix.purchase.entity

import android.os.Parcel
import android.os.Parcelable

data class DiscoveryPromoter(
    val promoterId: String?,
    val name: String?,
    val description: String?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(promoterId)
            writeString(name)
            writeString(description)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class DiscoveryPromoterCreator : Parcelable.Creator<DiscoveryPromoter> {
        override fun createFromParcel(source: Parcel) = source.run {
            DiscoveryPromoter(
                readString(),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<DiscoveryPromoter?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryPromoter> = DiscoveryPromoterCreator()
    }

}
