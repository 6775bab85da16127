/*
 * Holds one venue's descriptive, address, box-office and image data as immutable nullable
 * properties, and forwards nine of them to the DiscoveryAbstractEntity constructor. Value
 * equality, hashing and the string form are all built from this class's own properties. The same
 * values can travel through an Android Parcel: writeToParcel writes them in constructor order, and
 * CREATOR.createFromParcel reads them back in that exact order to rebuild an equal instance. Any
 * field added, removed or reordered must change the constructor, writeToParcel and
 * createFromParcel together, or later reads will land on the wrong bytes.
 */
package com.dranotix.discoveryapi.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Every constructor parameter defaults to null, so callers can pass only the fields they know by
 * name. Coordinates are kept as strings, while distance alone is a Double.
 */
class DiscoveryVenue(
        val discoveryId: String? = null,
        val hostId: String? = null,
        val name: String? = null,
        val active: Boolean? = null,
        val discoverable: Boolean? = null,
        val testVenue: Boolean? = null,
        val addressLine1: String? = null,
        val addressLine2: String? = null,
        val city: String? = null,
        val stateCode: String? = null,
        val postalCode: String? = null,
        val countryCode: String? = null,
        val countryName: String? = null,
        val latitude: String? = null,
        val longitude: String? = null,
        val timeZone: String? = null,
        val distance: Double? = null,
        val type: String? = null,
        val marketList: List<String>? = null,
        val dmaList: List<String>? = null,
        val generalRules: String? = null,
        val childRules: String? = null,
        val parkingDetails: String? = null,
        val accessibleSeatingDetails: String? = null,
        val boxOfficeHours: String? = null,
        val boxOfficePhoneNumber: String? = null,
        val boxOfficePaymentDetails: String? = null,
        val boxOfficeWillCallDetails: String? = null,
        val prismicImage: String? = null,
        val imageMetadataList: List<DiscoveryImageMetadata>? = null,
        val shareURL: String? = null
): DiscoveryAbstractEntity(discoveryId, hostId, name, active, discoverable, type, prismicImage, imageMetadataList, shareURL) {
    /**
     * Two venues are equal only if every one of their properties matches, checked one after
     * another until the first difference. Lists compare element by element through their own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscoveryVenue) return false
        // The chain returns false at the first differing property, and shareURL decides the result
        // only when all earlier properties match.
        return if (discoveryId != other.discoveryId) false else if (hostId != other.hostId) false else if (name != other.name) false else if (active != other.active) false else if (discoverable != other.discoverable) false else if (testVenue != other.testVenue) false else if (addressLine1 != other.addressLine1) false else if (addressLine2 != other.addressLine2) false else if (city != other.city) false else if (stateCode != other.stateCode) false else if (postalCode != other.postalCode) false else if (countryCode != other.countryCode) false else if (countryName != other.countryName) false else if (latitude != other.latitude) false else if (longitude != other.longitude) false else if (timeZone != other.timeZone) false else if (distance != other.distance) false else if (type != other.type) false else if (marketList != other.marketList) false else if (dmaList != other.dmaList) false else if (generalRules != other.generalRules) false else if (childRules != other.childRules) false else if (parkingDetails != other.parkingDetails) false else if (accessibleSeatingDetails != other.accessibleSeatingDetails) false else if (boxOfficeHours != other.boxOfficeHours) false else if (boxOfficePhoneNumber != other.boxOfficePhoneNumber) false else if (boxOfficePaymentDetails != other.boxOfficePaymentDetails) false else if (boxOfficeWillCallDetails != other.boxOfficeWillCallDetails) false else if (prismicImage != other.prismicImage) false else if (imageMetadataList != other.imageMetadataList) false else shareURL == other.shareURL
    }

    /**
     * Hashes the same properties that equals compares, so equal venues get equal hashes.
     */
    override fun hashCode(): Int {
        // A null property adds 0, so a venue whose properties are all null hashes to 0. With only
        // discoveryId hashing to h and hostId hashing to k, the result after two steps is 31*h +
        // k.
        var result = discoveryId?.hashCode() ?: 0
        result = 31 * result + (hostId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (active?.hashCode() ?: 0)
        result = 31 * result + (discoverable?.hashCode() ?: 0)
        result = 31 * result + (testVenue?.hashCode() ?: 0)
        result = 31 * result + (addressLine1?.hashCode() ?: 0)
        result = 31 * result + (addressLine2?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (stateCode?.hashCode() ?: 0)
        result = 31 * result + (postalCode?.hashCode() ?: 0)
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + (countryName?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (timeZone?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (marketList?.hashCode() ?: 0)
        result = 31 * result + (dmaList?.hashCode() ?: 0)
        result = 31 * result + (generalRules?.hashCode() ?: 0)
        result = 31 * result + (childRules?.hashCode() ?: 0)
        result = 31 * result + (parkingDetails?.hashCode() ?: 0)
        result = 31 * result + (accessibleSeatingDetails?.hashCode() ?: 0)
        result = 31 * result + (boxOfficeHours?.hashCode() ?: 0)
        result = 31 * result + (boxOfficePhoneNumber?.hashCode() ?: 0)
        result = 31 * result + (boxOfficePaymentDetails?.hashCode() ?: 0)
        result = 31 * result + (boxOfficeWillCallDetails?.hashCode() ?: 0)
        result = 31 * result + (prismicImage?.hashCode() ?: 0)
        result = 31 * result + (imageMetadataList?.hashCode() ?: 0)
        result = 31 * result + (shareURL?.hashCode() ?: 0)
        return result
    }

    /**
     * Some keys in this text differ from the property names, such as discoveryID, hostID and
     * isActive. Text that parses this output must use these keys, not the property names.
     */
    override fun toString(): String {
        return "DiscoveryVenue(discoveryID=$discoveryId, hostID=$hostId, name=$name, isActive=$active, isDiscoverable=$discoverable, isTestVenue=$testVenue, addressLine1=$addressLine1, addressLine2=$addressLine2, city=$city, stateCode=$stateCode, postalCode=$postalCode, countryCode=$countryCode, countryName=$countryName, latitude=$latitude, longitude=$longitude, timeZone=$timeZone, distance=$distance, type=$type, marketList=$marketList, dmaList=$dmaList, generalRules=$generalRules, childRules=$childRules, parkingDetails=$parkingDetails, accessibleSeatingDetails=$accessibleSeatingDetails, boxOfficeHours=$boxOfficeHours, boxOfficePhoneNumber=$boxOfficePhoneNumber, boxOfficePaymentDetails=$boxOfficePaymentDetails, boxOfficeWillCallDetails=$boxOfficeWillCallDetails, prismicImage=$prismicImage, imageMetadataList=$imageMetadataList, shareURL=$shareURL)"
    }

    /**
     * Writes the same values, in the same order, that createFromParcel reads; the flags argument
     * is passed only to the nested image metadata writes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(discoveryId)
        out.writeString(hostId)
        out.writeString(name)
        // Nullable values are written as a presence flag followed by the value
        val active = this.active
        if (active == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Nullable Booleans take one or two ints: null writes 0, false writes 1 then 0, and
            // true writes 1 then 1.
            out.writeInt(if (active) 1 else 0)
        }
        val discoverable = this.discoverable
        if (discoverable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (discoverable) 1 else 0)
        }
        val testVenue = this.testVenue
        if (testVenue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (testVenue) 1 else 0)
        }
        out.writeString(addressLine1)
        out.writeString(addressLine2)
        out.writeString(city)
        out.writeString(stateCode)
        out.writeString(postalCode)
        out.writeString(countryCode)
        out.writeString(countryName)
        out.writeString(latitude)
        out.writeString(longitude)
        out.writeString(timeZone)
        // Distance follows the same presence-flag pattern, but its value is written as a double
        // rather than an int.
        val distance = this.distance
        if (distance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(distance)
        }
        out.writeString(type)
        // Android's writeStringList records a null list with its own marker, which
        // createStringArrayList turns back into null, so these lists need no separate flag.
        out.writeStringList(marketList)
        out.writeStringList(dmaList)
        out.writeString(generalRules)
        out.writeString(childRules)
        out.writeString(parkingDetails)
        out.writeString(accessibleSeatingDetails)
        out.writeString(boxOfficeHours)
        out.writeString(boxOfficePhoneNumber)
        out.writeString(boxOfficePaymentDetails)
        out.writeString(boxOfficeWillCallDetails)
        out.writeString(prismicImage)
        // The list is written as a presence flag, then the element count, then each element. An
        // empty list writes 1 then 0 and comes back as an empty list, not as null.
        val imageMetadataList = this.imageMetadataList
        if (imageMetadataList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(imageMetadataList.size)
            for (imageMetadata in imageMetadataList) {
                out.writeParcelable(imageMetadata, flags)
            }
        }
        // shareURL must stay the last value written, because it is the last constructor argument
        // read back.
        out.writeString(shareURL)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryVenue> = object : Parcelable.Creator<DiscoveryVenue> {
            // Kotlin evaluates arguments left to right, so these positional reads consume the
            // Parcel in the same order that writeToParcel filled it. Each argument sits in the
            // constructor slot for the property written at that position.
            override fun createFromParcel(`in`: Parcel): DiscoveryVenue {
                return DiscoveryVenue(
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                        if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                        if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() == 0) null else `in`.readDouble(),
                        `in`.readString(),
                        `in`.createStringArrayList(),
                        `in`.createStringArrayList(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() != 0) {
                            (0 until `in`.readInt()).mapTo(mutableListOf()) {
                                // The element count is read once when the range is built, and then
                                // that many elements are read. The class loader of DiscoveryVenue
                                // is passed so the nested type can be resolved, and !! throws if
                                // an element reads back as null.
                                `in`.readParcelable<DiscoveryImageMetadata>(DiscoveryVenue::class.java.getClassLoader())!!
                            }
                        } else {
                            // A zero flag means the list was null when written, and no count or
                            // elements follow it in the Parcel.
                            null
                        },
                        `in`.readString())
            }

            // Returns an array of the requested size with every slot null, ready for the framework
            // to fill.
            override fun newArray(size: Int): Array<DiscoveryVenue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
