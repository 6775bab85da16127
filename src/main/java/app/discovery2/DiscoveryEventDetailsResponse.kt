/*
 * Models one event's details as Gson reads them from JSON. Nested classes mirror nested JSON
 * objects. @SerializedName maps JSON keys such as "dates", "publicVisibility" and "_embedded" onto
 * properties with other names. Almost every field is nullable with a null default.
 */
package app.discovery2

import app.discovery.model.DiscoveryAttractionDetailsResponse
import app.discovery.model.DiscoveryClassificationResponse
import app.discovery.model.DiscoveryImageResponse
import app.discovery.model.DiscoveryReferencesResponse
import com.google.gson.annotations.SerializedName

/**
 * The test flag defaults to false rather than null. The Boolean? flags such as isActive, isVisible
 * and isDiscoverable can hold null as well as true or false.
 */
data class DiscoveryEventDetailsResponse(
    val id: String? = null,
    val classifications: List<DiscoveryClassificationResponse>? = null,
    @SerializedName("dates") val eventDatesResponse: EventDatesResponse? = null,
    val images: List<DiscoveryImageResponse>? = null,
    val info: String? = null,
    val locale: String? = null,
    val name: String? = null,
    val pleaseNote: String? = null,
    val priceRanges: List<PriceRangeResponse>? = null,
    val promoter: PromoterResponse? = null,
    val sales: SalesResponse? = null,
    val test: Boolean = false,
    val onSaleStatusCode: String? = null,
    val type: String? = null,
    val url: String? = null,

    @SerializedName("active") val isActive: Boolean? = null,
    @SerializedName("isPubliclyVisible") val isVisible: Boolean? = null,
    @SerializedName("discoverable") val isDiscoverable: Boolean? = null,
    @SerializedName("domain") val domain: String? = null,
    @SerializedName("distance") val distance: Double? = null,

    @SerializedName("source") val source: Source? = null,
    @SerializedName("extensions") val eventExtensions: DiscoveryEventExtensions? = null,
    @SerializedName("references") val references: DiscoveryReferencesResponse? = null,
    @SerializedName("publicVisibility") val visibilityDateRange: PublicSalesResponse? = null,
    @SerializedName("_embedded") val embeddedContainer: DiscoveryEmbeddedContainer? = null
) {
    /**
     * Names the source of the event, with an optional id.
     */
    data class Source (
        val name: String? = null,
        val id : String? =null
    )

    /**
     * The JSON key "ticketmaster" fills discoveryTicketMasterExtension, the only extension
     * modelled here.
     */
    data class DiscoveryEventExtensions(
        @SerializedName("ticketmaster") val discoveryTicketMasterExtension: DiscoveryTicketMasterExtension? = null
    )

    /**
     * Groups display and host settings, where the JSON key "host" feeds hostSettings.
     */
    data class DiscoveryTicketMasterExtension (
        @SerializedName("displaySettings") val displaySettings: DisplaySettings? = null,
        @SerializedName("host") val hostSettings: HostSettings? = null
    )

    /**
     * Reads "softLanding" into isResaleSoftLanding, which defaults to false.
     */
    data class DisplaySettings (
        @SerializedName("softLanding") val isResaleSoftLanding: Boolean = false
    )

    /**
     * The offsets default to 0 and seriesMaster to false, unlike the nullable eventType.
     */
    data class HostSettings (
        val ticketsReadyOffset: Int =0,
        val ticketsReadyOffsetMobileOverride: Int =0,
        val seriesMaster: Boolean =false,
        val eventType: String? = null
    )

    /**
     * Holds the venue and attraction lists found under "_embedded", and either list may be null.
     */
    data class DiscoveryEmbeddedContainer(
        @SerializedName("venues") val discoveryVenueItemList: List<DiscoveryVenueDetailsResponse>? = null,
        @SerializedName("attractions") val discoveryAttractionItemList: List<DiscoveryAttractionDetailsResponse>? = null
    )
}
