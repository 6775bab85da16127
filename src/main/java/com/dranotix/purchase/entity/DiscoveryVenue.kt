package com.dranotix.purchase.entity

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.discoveryapi.models.DiscoveryImageMetadata

data class DiscoveryVenue(
    val discoveryID: String,
    val hostID: String?,
    /**Name of the venue.*/
    val name: String?,
    val isActive: Boolean?,
    val isDiscoverable: Boolean?,
    /**If this venue is a test venue, this returns as true, otherwise false.*/
    val isTestVenue: Boolean?,
    /**Address line 1 of the venue.*/
    val addressLine1: String?,
    /**Address line 2 of the venue.*/
    val addressLine2: String?,
    /**The city name for the venue.*/
    val city: String?,
    /**The state or province code. */
    val stateCode: String?,
    /**The postal code/ZIP of the venue.*/
    val postalCode: String?,
    /**The country code for the venue.*/
    val countryCode: String?,
    /**The country name for the venue.*/
    val countryName: String?,
    /**Latitude coordinate for the geographical location of the venue.*/
    val latitude: String?,
    /**Longitude coordinate for the geographical location of the venue.*/
    val longitude: String?,
    /**The time zone ID for the venue.*/
    val timeZone: String?,
    val distance: Double?,
    /**Venue type code.*/
    val type: String?,
    /**Market IDs of the venue.*/
    val marketList: List<String>?,
    /**Designated Market Area (DMA) IDs of the venue.*/
    val dmaList: List<String>?,
    /**General rules for the venue.*/
    val generalRules: String?,
    /**General rules for children at the venue.*/
    val childRules: String?,
    /**Parking details at the venue.*/
    val parkingDetails: String?,
    /**Accessible seating details for the venue.*/
    val accessibleSeatingDetails: String?,
    /**Box office hours at the venue.*/
    val boxOfficeHours: String?,
    /**Box office phone number of the venue.*/
    val boxOfficePhoneNumber: String?,
    /**Accepted payment details at the venue.*/
    val boxOfficePaymentDetails: String?,
    /**Details on picking up will-call tickets.*/
    val boxOfficeWillCallDetails: String?,
    /**Image data.*/
    val imageMetadataArray: List<DiscoveryImageMetadata>?
) : Parcelable {

    /**
     * The write order mirrors constructor order and must match createFromParcel field for field.
     * One missed or extra write shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(discoveryID)
            writeString(hostID)
            writeString(name)
            // Each nullable Boolean takes two ints: a presence flag, then 1 for true or 0 for
            // false. Null writes only the flag.
            if (isActive != null) {
                writeInt(1)
                writeInt(if (isActive) 1 else 0)
            } else {
                writeInt(0)
            }
            if (isDiscoverable != null) {
                writeInt(1)
                writeInt(if (isDiscoverable) 1 else 0)
            } else {
                writeInt(0)
            }
            if (isTestVenue != null) {
                writeInt(1)
                writeInt(if (isTestVenue) 1 else 0)
            } else {
                writeInt(0)
            }
            writeString(addressLine1)
            writeString(addressLine2)
            writeString(city)
            writeString(stateCode)
            writeString(postalCode)
            writeString(countryCode)
            writeString(countryName)
            writeString(latitude)
            writeString(longitude)
            writeString(timeZone)
            // This uses the same presence-flag scheme as the Booleans, so a null distance is not
            // read back as 0.0.
            if (distance != null) {
                writeInt(1)
                writeDouble(distance)
            } else {
                writeInt(0)
            }
            writeString(type)
            // A null list comes back as null through writeStringList and createStringArrayList.
            writeStringList(marketList)
            writeStringList(dmaList)
            writeString(generalRules)
            writeString(childRules)
            writeString(parkingDetails)
            writeString(accessibleSeatingDetails)
            writeString(boxOfficeHours)
            writeString(boxOfficePhoneNumber)
            writeString(boxOfficePaymentDetails)
            writeString(boxOfficeWillCallDetails)

            // Elements are written inline without class names, so the reader must use
            // DiscoveryImageMetadata's CREATOR. An empty list writes flag 1 and size 0, and comes
            // back empty, not null.
            if (imageMetadataArray != null) {
                writeInt(1)
                writeInt(imageMetadataArray.size)
                imageMetadataArray.forEach { it.writeToParcel(out, flags) }
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class DiscoveryVenueCreator : Parcelable.Creator<DiscoveryVenue> {
        override fun createFromParcel(source: Parcel) = source.run {
            DiscoveryVenue(
                readString()!!, readString(), readString(), if (readInt() != 0) readInt() != 0 else null,
                if (readInt() != 0) readInt() != 0 else null,
                if (readInt() != 0) readInt() != 0 else null,
                readString(), readString(), readString(), readString(), readString(), readString(),
                readString(), readString(), readString(), readString(), if (readInt() != 0) readDouble() else null,
                readString(), createStringArrayList(), createStringArrayList(), readString(),
                readString(), readString(), readString(), readString(), readString(), readString(), readString(),
                if (readInt() != 0) {
                    // This is the size written after the presence flag. Each element is then read
                    // in order from the same Parcel.
                    val length = readInt()
                    mutableListOf<DiscoveryImageMetadata>().apply { repeat(length) { add(DiscoveryImageMetadata.CREATOR.createFromParcel(this@run)) } }
                } else null
            )
        }

        override fun newArray(size: Int): Array<DiscoveryVenue?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryVenue> = DiscoveryVenueCreator()
    }
}
