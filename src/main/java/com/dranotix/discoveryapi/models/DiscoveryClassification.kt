/*
 * Holds the five tiers of a classification, segment through subType, plus a primary flag, and
 * gives them value equality and a Parcel form. Unlike the entity lists, each tier is written
 * inline through DiscoveryClassificationItem.writeToParcel after a presence int, with no class
 * header. For that reason createFromParcel reads each tier straight through
 * DiscoveryClassificationItem.createFromParcel instead of readParcelable.
 */
package com.dranotix.discoveryapi.models

import android.os.Parcel
import android.os.Parcelable

class DiscoveryClassification (
    private val segment: DiscoveryClassificationItem?,
    private val genre: DiscoveryClassificationItem?,
    private val subGenre: DiscoveryClassificationItem?,
    private val type: DiscoveryClassificationItem?,
    private val subType: DiscoveryClassificationItem?,
    private val isPrimary: Boolean?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Equality rests on DiscoveryClassificationItem.equals for the five tiers plus the isPrimary
     * flag; two instances with every field null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DiscoveryClassification) {
            return false
        }
        if (segment != other.segment) {
            return false
        }
        if (genre != other.genre) {
            return false
        }
        if (subGenre != other.subGenre) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (subType != other.subType) {
            return false
        }
        if (isPrimary != other.isPrimary) {
            return false
        }
        return true
    }

    /**
     * Matches equals field for field so equal instances share a hash; null fields count as 0, so
     * an instance with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = segment?.hashCode() ?: 0
        result = result * 31 + (genre?.hashCode() ?: 0)
        result = result * 31 + (subGenre?.hashCode() ?: 0)
        result = result * 31 + (type?.hashCode() ?: 0)
        result = result * 31 + (subType?.hashCode() ?: 0)
        result = result * 31 + (isPrimary?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DiscoveryClassification(segment=$segment, genre=$genre, subGenre=$subGenre, type=$type" +
            ", subType=$subType, isPrimary=$isPrimary)"
    }

    /**
     * Per tier: 0 for null, otherwise 1 followed by the item's two strings; isPrimary uses 1 then
     * its 0/1 value. A classification with only segment set writes 1, two strings, then five 0s.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (segment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            segment.writeToParcel(dest, flags)
        }
        if (genre == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            genre.writeToParcel(dest, flags)
        }
        if (subGenre == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            subGenre.writeToParcel(dest, flags)
        }
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            type.writeToParcel(dest, flags)
        }
        if (subType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            subType.writeToParcel(dest, flags)
        }
        if (isPrimary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPrimary) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DiscoveryClassification> {
        override fun createFromParcel(parcel: Parcel): DiscoveryClassification {
            // Kotlin evaluates arguments left to right, so the six reads run in write order; a
            // presence int of 0 skips the item read, which keeps the stream aligned for the next
            // tier.
            return DiscoveryClassification(
                if (parcel.readInt() == 0) null else DiscoveryClassificationItem.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DiscoveryClassificationItem.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DiscoveryClassificationItem.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DiscoveryClassificationItem.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DiscoveryClassificationItem.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Typed array factory that Parcel uses for arrays of this class.
         */
        override fun newArray(size: Int) = arrayOfNulls<DiscoveryClassification?>(size)
    }
}
