/*
 * Describes how a purchase web page is set up for one event: market domain, branding and toolbar
 * flags, extra URL parameters, internal testing keys and optional ids. As a Parcelable,
 * writeToParcel lays out the fixed fields first, then each map as a count followed by key/value
 * pairs, then four nullable strings. createFromParcel must read them back in that same order.
 */
package com.dranotix.purchase

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.discoveryapi.enums.TMMarketDomain

data class TMPurchaseWebsiteConfiguration(
    val eventId: String,
    val hostType: TMMarketDomain,
    val showNFLBranding: Boolean,
    val showResaleSoftLanding: Boolean,
    val showResaleMessageBanner: Boolean,
    val showInfoToolbarButton: Boolean,
    val showCalendarToolbarButton: Boolean,
    val showShareToolbarButton: Boolean,
    val additionalURLParameters: Map<String, String>,
    val internalTestingKeys: Map<String, String>,
    val attractionId: String?,
    val brandName: String?,
    val discreteId: String?,
    val cameFromCode: String?
) : Parcelable {

    /**
     * Convenience constructor for callers with no URL parameters or testing keys: every flag
     * defaults to false, the nullable ids default to null, and both maps are empty.
     */
    constructor(
        eventId: String,
        hostType: TMMarketDomain,
        showNFLBranding: Boolean = false,
        showResaleSoftLanding: Boolean = false,
        showResaleMessageBanner: Boolean = false,
        showInfoToolbarButton: Boolean = false,
        showCalendarToolbarButton: Boolean = false,
        showShareToolbarButton: Boolean = false,
        attractionId: String? = null,
        brandName: String? = null,
        discreteId: String? = null,
        cameFromCode: String? = null
    ) : this(
        eventId, hostType, showNFLBranding, showResaleSoftLanding, showResaleMessageBanner, showInfoToolbarButton,
        showCalendarToolbarButton, showShareToolbarButton, emptyMap(), emptyMap(),
        attractionId, brandName, discreteId, cameFromCode
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TMPurchaseWebsiteConfiguration> = TMPurchaseWebsiteConfigurationParcelCreator()
    }

    class TMPurchaseWebsiteConfigurationParcelCreator : Parcelable.Creator<TMPurchaseWebsiteConfiguration> {
        /**
         * Rebuilds the object by position. The local showMessageBanner holds the value written
         * from showResaleMessageBanner, so renaming it is harmless, but reordering any read shifts
         * every later field.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TMPurchaseWebsiteConfiguration {
            val eventId = parcel.readString()!!
            val hostType = TMMarketDomain.valueOf(parcel.readString()!!)
            val showNFLBranding = parcel.readInt() != 0
            val showResaleSoftLanding = parcel.readInt() != 0
            val showMessageBanner = parcel.readInt() != 0
            val showInfoToolbarButton = parcel.readInt() != 0
            val showCalendarToolbarButton = parcel.readInt() != 0
            val showShareToolbarButton = parcel.readInt() != 0

            // Each map arrives as its entry count followed by that many key/value string pairs. A
            // LinkedHashMap keeps the written order, and a count of 0 reads nothing.
            val numOfAdditionalURLParameters = parcel.readInt()
            val additionalURLParameters = LinkedHashMap<String?, String?>(numOfAdditionalURLParameters)
            for (i in 0 until numOfAdditionalURLParameters) {
                additionalURLParameters[parcel.readString()] = parcel.readString()
            }

            val numOfInternalTestingKeys = parcel.readInt()
            val internalTestingKeys = LinkedHashMap<String?, String?>(numOfInternalTestingKeys)
            for (i in 0 until numOfInternalTestingKeys) {
                internalTestingKeys[parcel.readString()] = parcel.readString()
            }

            // These may be null, since writeString accepts null and readString returns it
            // unchanged.
            val attractionId = parcel.readString()
            val brandName = parcel.readString()
            val discreteId = parcel.readString()
            val cameFromCode = parcel.readString()

            // The maps are built with nullable types and cast unchecked to Map<String, String> to
            // fit the primary constructor.
            return TMPurchaseWebsiteConfiguration(
                eventId, hostType, showNFLBranding, showResaleSoftLanding, showMessageBanner, showInfoToolbarButton,
                showCalendarToolbarButton, showShareToolbarButton,
                additionalURLParameters as Map<String, String>, internalTestingKeys as Map<String, String>,
                attractionId, brandName, discreteId, cameFromCode
            )
        }

        override fun newArray(size: Int): Array<TMPurchaseWebsiteConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes booleans as 1 or 0 and the enum by its name, matching the reads above field for
     * field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(eventId)
        out.writeString(hostType.name)
        out.writeInt(if (showNFLBranding) 1 else 0)
        out.writeInt(if (showResaleSoftLanding) 1 else 0)
        out.writeInt(if (showResaleMessageBanner) 1 else 0)
        out.writeInt(if (showInfoToolbarButton) 1 else 0)
        out.writeInt(if (showCalendarToolbarButton) 1 else 0)
        out.writeInt(if (showShareToolbarButton) 1 else 0)
        // For additionalURLParameters of {a=1, b=2} this writes 2, then a, 1, b, 2, while an empty
        // map writes only 0.
        out.writeInt(this.additionalURLParameters.count())
        this.additionalURLParameters.forEach() {
            out.writeString(it.key)
            out.writeString(it.value)
        }
        out.writeInt(this.internalTestingKeys.count())
        this.internalTestingKeys.forEach() {
            out.writeString(it.key)
            out.writeString(it.value)
        }
        out.writeString(attractionId)
        out.writeString(brandName)
        out.writeString(discreteId)
        out.writeString(cameFromCode)
    }
}
