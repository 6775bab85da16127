/*
 * Describes a named date span with start and end strings, a to-be-determined flag, a link and a
 * description, and gives it value equality and a Parcel form. The write and read sides use the
 * same field order. The nullable flag is encoded as a presence int followed by its value.
 */
package com.dranotix.discoveryapi.models

import android.os.Parcel
import android.os.Parcelable

class DiscoveryDateRange(
    private val name: String?,
    private val startDate: String?,
    private val endDate: String?,
    private val dateTBD: Boolean?,
    private val url: String?,
    private val description: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * All six fields must match; the dates are compared as plain strings, not parsed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DiscoveryDateRange) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (startDate != other.startDate) {
            return false
        }
        if (endDate != other.endDate) {
            return false
        }
        if (dateTBD != other.dateTBD) {
            return false
        }
        if (url != other.url) {
            return false
        }
        if (description != other.description) {
            return false
        }
        return true
    }

    /**
     * Uses the same six fields as equals, chained by 31 with nulls counted as 0.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = result * 31 + (startDate?.hashCode() ?: 0)
        result = result * 31 + (endDate?.hashCode() ?: 0)
        result = result * 31 + (dateTBD?.hashCode() ?: 0)
        result = result * 31 + (url?.hashCode() ?: 0)
        result = result * 31 + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DiscoveryDateRange(name=$name, startDate=$startDate, endDate=$endDate, dateTBD=$dateTBD, url=$url" +
            ", description=$description)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(startDate)
        dest.writeString(endDate)
        // A null flag is the single 0; otherwise a 1 is written first and the value follows.
        dest.writeInt(if (dateTBD == null) { 0 } else {
            dest.writeInt(1)
            if (dateTBD) 1 else 0
        })
        dest.writeString(url)
        dest.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<DiscoveryDateRange> {
        /**
         * Arguments run left to right, so the flag's presence int is read after the three strings
         * and its value only when that int is non-zero, both before url and description.
         */
        override fun createFromParcel(parcel: Parcel) = DiscoveryDateRange(parcel.readString(), parcel.readString(),
            parcel.readString(), if (parcel.readInt() == 0) { null } else { parcel.readInt() != 0 }, parcel.readString(),
            parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<DiscoveryDateRange?>(size)
    }
}
