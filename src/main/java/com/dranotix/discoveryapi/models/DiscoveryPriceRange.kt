/*
 * Parcels a typed price range with optional bounds and currency. The writer and the CREATOR-backed
 * reader share one field order, and each nullable Double is prefixed by a 0/1 presence flag, so
 * the two sides must stay in step.
 */
package com.dranotix.discoveryapi.models

import android.os.Parcel
import android.os.Parcelable

data class DiscoveryPriceRange(
    val type: String?,
    val minimum: Double?,
    val maximum: Double?,
    val currency: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(type)
            if (minimum == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A minimum of 25.5 is written as int 1 then double 25.5, while a missing minimum
                // is written as just 0.
                writeDouble(minimum)
            }
            if (maximum == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(maximum)
            }
            writeString(currency)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryPriceRange> = PriceRangeCreator()
    }

    class PriceRangeCreator : Parcelable.Creator<DiscoveryPriceRange> {
        override fun createFromParcel(parcel: Parcel): DiscoveryPriceRange = DiscoveryPriceRange(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<DiscoveryPriceRange?> = arrayOfNulls(size)
    }
}
