/*
 * Moves a price range between Android Parcels: writeToParcel writes type, minimum, maximum and
 * currency in that order, and the creator's createFromParcel must read them back in exactly that
 * order.
 */
package com.dranotix.purchase.entity

import android.os.Parcel
import android.os.Parcelable

data class DiscoveryPriceRange(
    val type: String?,
    val minimum: Double?,
    val maximum: Double?,
    val currency: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(type)
            // Parcel has no nullable double, so a 1 or 0 flag comes first; with minimum null only
            // 0 is written, and the reader then skips readDouble.
            if (minimum != null) {
                writeInt(1)
                writeDouble(minimum)
            } else {
                writeInt(0)
            }
            if (maximum != null) {
                writeInt(1)
                writeDouble(maximum)
            } else {
                writeInt(0)
            }
            writeString(currency)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class DiscoveryPriceRangeCreator : Parcelable.Creator<DiscoveryPriceRange> {
        override fun createFromParcel(source: Parcel) = source.run {
            DiscoveryPriceRange(
                readString(),
                if (readInt() != 0) readDouble() else null,
                if (readInt() != 0) readDouble() else null,
                readString()
            )
        }

        override fun newArray(size: Int): Array<DiscoveryPriceRange?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryPriceRange> = DiscoveryPriceRangeCreator()
    }
}
