/*
 * Extends the base entity with a test flag, a locale and a list of classifications, and gives it
 * value semantics and its own Parcel format. The constructor hands the shared fields up to
 * DiscoveryAbstractEntity but keeps private copies here, and equals, hashCode, toString and
 * writeToParcel read only these copies. Its parcel layout inserts isTestAttraction, locale and
 * classificationList among the base fields, so a parcel written here must be read back with this
 * class's CREATOR; the base CREATOR expects a different sequence.
 */
package com.dranotix.discoveryapi.models

import android.os.Parcel
import android.os.Parcelable

class DiscoveryAttraction(
    private val discoveryID: String? = null,
    private val hostID: String? = null,
    private val name: String? = null,
    private val isActive: Boolean? = null,
    private val isDiscoverable: Boolean? = null,
    private val isTestAttraction: Boolean? = null,
    private val type: String? = null,
    private val locale: String? = null,
    private val prismicImage: String? = null,
    private val imageMetadataList: List<DiscoveryImageMetadata>? = null,
    private val classificationList: List<DiscoveryClassification>? = null,
    private val shareURL: String? = null
) : DiscoveryAbstractEntity(discoveryID, hostID, name, isActive, isDiscoverable, type, prismicImage, imageMetadataList,
    shareURL) {

    /**
     * Returns the hostID held by this subclass, the same value that was passed to the base
     * constructor.
     */
    fun getHostID(): String? {
        return hostID
    }

    /**
     * Compares all twelve constructor fields; lists are equal when they hold equal elements in the
     * same order, so DiscoveryImageMetadata and DiscoveryClassification equality decide the two
     * list checks.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DiscoveryAttraction) {
            return false
        }
        if (discoveryID != other.discoveryID) {
            return false
        }
        if (hostID != other.hostID) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (isActive != other.isActive) {
            return false
        }
        if (isDiscoverable != other.isDiscoverable) {
            return false
        }
        if (isTestAttraction != other.isTestAttraction) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (locale != other.locale) {
            return false
        }
        if (prismicImage != other.prismicImage) {
            return false
        }
        if (imageMetadataList != other.imageMetadataList) {
            return false
        }
        if (classificationList != other.classificationList) {
            return false
        }
        if (shareURL != other.shareURL) {
            return false
        }
        return true
    }

    /**
     * Folds the same twelve fields as equals with a multiply-by-31 chain, counting null as 0, so
     * equal objects hash alike; Int overflow wraps. For two fields with hashes 2 and 5 the chain
     * gives 2*31+5=67.
     */
    override fun hashCode(): Int {
        var result = discoveryID?.hashCode() ?: 0
        result = result * 31 + (hostID?.hashCode() ?: 0)
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + (isActive?.hashCode() ?: 0)
        result = result * 31 + (isDiscoverable?.hashCode() ?: 0)
        result = result * 31 + (isTestAttraction?.hashCode() ?: 0)
        result = result * 31 + (type?.hashCode() ?: 0)
        result = result * 31 + (locale?.hashCode() ?: 0)
        result = result * 31 + (prismicImage?.hashCode() ?: 0)
        result = result * 31 + (imageMetadataList?.hashCode() ?: 0)
        result = result * 31 + (classificationList?.hashCode() ?: 0)
        result = result * 31 + (shareURL?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DiscoveryAttraction(discoveryID=$discoveryID, hostID=$hostID, name=$name, isActive=$isActive" +
            ", isDiscoverable=$isDiscoverable, isTestAttraction=$isTestAttraction, type=$type, locale=$locale" +
            ", prismicImage=$prismicImage, imageMetadataList=$imageMetadataList" +
            ", classificationList=$classificationList, shareURL=$shareURL)"
    }

    /**
     * Writes every field itself rather than calling the base writeToParcel, so this sequence is
     * the whole format: three strings, three flagged booleans, type, locale, prismicImage, the two
     * flagged lists, then shareURL.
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
        // Same scheme as the other flags: null writes 0, true writes 1 then 1, false writes 1 then
        // 0.
        if (isTestAttraction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isTestAttraction) 1 else 0)
        }
        dest.writeString(type)
        dest.writeString(locale)
        dest.writeString(prismicImage)
        if (imageMetadataList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imageMetadataList.size)
            for (i in imageMetadataList) {
                dest.writeParcelable(i, flags)
            }
        }
        // Each classification goes through writeParcelable, which prefixes its class name;
        // readParcelable in the CREATOR expects that header.
        if (classificationList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(classificationList.size)
            for (i in classificationList) {
                dest.writeParcelable(i, flags)
            }
        }
        dest.writeString(shareURL)
    }

    companion object CREATOR : Parcelable.Creator<DiscoveryAttraction> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DiscoveryAttraction {
            // Reads mirror writeToParcel field for field; moving one read or write shifts every
            // later field.
            val discoveryID = parcel.readString()
            val hostID = parcel.readString()
            val name = parcel.readString()
            val isActive = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isDiscoverable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // A zero presence int yields null without reading a value; otherwise the next int is
            // the flag, with any non-zero value meaning true.
            val isTestAttraction = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val type = parcel.readString()
            val locale = parcel.readString()
            val prismicImage = parcel.readString()
            val imageMetadataList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val arr = ArrayList<DiscoveryImageMetadata?>(size)
                for (i in 0 until size) {
                    arr.add(parcel.readParcelable<DiscoveryImageMetadata>(DiscoveryAttraction::class.java.classLoader))
                }
                arr as List<DiscoveryImageMetadata>
            }
            // Read after imageMetadataList because it was written after it; this class's loader
            // resolves the DiscoveryClassification header of each element.
            val classificationList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val arr = ArrayList<DiscoveryClassification?>(size)
                for (i in 0 until size) {
                    arr.add(parcel.readParcelable<DiscoveryClassification>(DiscoveryAttraction::class.java.classLoader))
                }
                // Unchecked cast from a list of nullable elements, covered by the suppression on
                // this method.
                arr as List<DiscoveryClassification>
            }
            val shareURL = parcel.readString()
            return DiscoveryAttraction(
                discoveryID,
                hostID,
                name,
                isActive,
                isDiscoverable,
                isTestAttraction,
                type,
                locale,
                prismicImage,
                imageMetadataList,
                classificationList,
                shareURL
            )
        }

        /**
         * Supplies typed arrays for Parcel when it unflattens arrays of this class.
         */
        override fun newArray(size: Int) = arrayOfNulls<DiscoveryAttraction?>(size)
    }
}
