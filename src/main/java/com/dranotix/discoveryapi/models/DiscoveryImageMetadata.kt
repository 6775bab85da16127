/*
 * Carries image metadata across Android Parcel boundaries. writeToParcel flattens the fields in a
 * fixed order, and the nested creator, exposed to the framework as CREATOR, reads them back in
 * that same order to rebuild an equal instance. Nullable numbers and the boolean are each written
 * as a 0/1 presence flag, followed by the value only when present, so writer and reader must
 * always change together.
 */
package com.dranotix.discoveryapi.models

import android.os.Parcel
import android.os.Parcelable

data class DiscoveryImageMetadata(
        val url: String?,
        val width: Int?,
        val height: Int?,
        val ratio: String?,
        val fallback: Boolean?,
        val domainList: MutableList<String>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        // For width 640 the parcel gets 1 then 640; for null it gets only 0, so no value slot is
        // consumed.
        if (width == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(width)
        }

        if (height == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(height)
        }
        out.writeString(ratio)
        if (fallback == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean has no direct write here, so true is stored as flag 1 then int 1, and
            // false as 1 then 0.
            out.writeInt(if (fallback) 1 else 0)
        }
        out.writeStringList(domainList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryImageMetadata> = ImageMetadataCreator()
    }

    class ImageMetadataCreator : Parcelable.Creator<DiscoveryImageMetadata> {
        override fun createFromParcel(parcel: Parcel): DiscoveryImageMetadata {
            return DiscoveryImageMetadata(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<DiscoveryImageMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
