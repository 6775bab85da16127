/*
 * Pairs a classification id with a display name, compares and hashes both fields, and parcels them
 * as two strings in a fixed order.
 */
package com.dranotix.discoveryapi.models

import android.os.Parcel
import android.os.Parcelable

class DiscoveryClassificationItem(
    private val classificationId: String?,
    private val name: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DiscoveryClassificationItem) {
            return false
        }
        if (classificationId != other.classificationId) {
            return false
        }
        if (name != other.name) {
            return false
        }
        return true
    }

    /**
     * With field hashes a and b the result is a*31+b; a null adds 0, so an item with both fields
     * null hashes to 0.
     */
    override fun hashCode(): Int {
        val result = classificationId?.hashCode() ?: 0
        return result * 31 + (name?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "DiscoveryClassificationItem(classificationId=$classificationId, name=$name)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(classificationId)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<DiscoveryClassificationItem> {
        /**
         * Arguments evaluate left to right, so classificationId is read before name, matching
         * writeToParcel; DiscoveryClassification calls this directly after its own presence int.
         */
        override fun createFromParcel(parcel: Parcel) = DiscoveryClassificationItem(parcel.readString(), parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<DiscoveryClassificationItem?>(size)
    }
}
