/*
 * Carries a discovered entity's identifiers, flags, image metadata and share link, and flattens
 * them into an Android Parcel and back. writeToParcel and CREATOR.createFromParcel must stay in
 * lockstep, because a Parcel stores no field names and each field is found only by its place in
 * the sequence. Nullable booleans and the list each get a leading presence int, and list elements
 * go through writeParcelable so each one carries its own class header.
 */
package com.dranotix.discoveryapi.models

import android.os.Parcel
import android.os.Parcelable

open class DiscoveryAbstractEntity(
    private val discoveryID: String? = null,
    private val hostID: String? = null,
    private val name: String? = null,
    private val isActive: Boolean? = null,
    private val isDiscoverable: Boolean? = null,
    private val type: String? = null,
    private val prismicImage: String? = null,
    private val imageMetadataList: List<DiscoveryImageMetadata>? = null,
    private val shareURL: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Layout: three strings, two flagged booleans, two strings, the flagged list, then shareURL;
     * for example isActive=false writes 1 then 0, while a null isActive writes a lone 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(discoveryID)
        dest.writeString(hostID)
        dest.writeString(name)
        if (isActive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isActive) 1 else 0)
        }
        if (isDiscoverable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDiscoverable) 1 else 0)
        }
        dest.writeString(type)
        dest.writeString(prismicImage)
        if (imageMetadataList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count comes before the elements so the reader can size its loop; an empty list
            // writes 1 then 0 and reads back as an empty list, not null.
            dest.writeInt(imageMetadataList.size)
            for (i in imageMetadataList) {
                dest.writeParcelable(i, flags)
            }
        }
        dest.writeString(shareURL)
    }

    companion object CREATOR : Parcelable.Creator<DiscoveryAbstractEntity> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DiscoveryAbstractEntity {
            val discoveryID = parcel.readString()
            val hostID = parcel.readString()
            val name = parcel.readString()
            // The presence int is read first and the value read only runs when it was non-zero, so
            // a null consumes one int and a set flag consumes two.
            val isActive = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isDiscoverable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val type = parcel.readString()
            val prismicImage = parcel.readString()
            val imageMetadataList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val arr = ArrayList<DiscoveryImageMetadata?>(size)
                for (i in 0 until size) {
                    // The class loader resolves the class name that writeParcelable stored ahead
                    // of each element.
                    arr.add(parcel.readParcelable<DiscoveryImageMetadata>(DiscoveryAbstractEntity::class.java.classLoader))
                }
                // The cast is unchecked at runtime, which the suppression on this method covers.
                arr as List<DiscoveryImageMetadata>
            }
            val shareURL = parcel.readString()
            return DiscoveryAbstractEntity(discoveryID, hostID, name, isActive, isDiscoverable, type, prismicImage,
                imageMetadataList, shareURL)
        }

        override fun newArray(size: Int) = arrayOfNulls<DiscoveryAbstractEntity?>(size)
    }
}
