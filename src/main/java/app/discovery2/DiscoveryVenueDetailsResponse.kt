/*
 * Describes one venue as Gson parses it from a discovery API response, with nested types for
 * source, markets, DMAs, general rules and box office details. Almost every field is nullable, so
 * any part missing from the JSON stays null, while the non-null fields fall back to false or 0.0.
 * Where JSON keys differ from property names, @SerializedName maps one to the other.
 */
package app.discovery2

import app.discovery.model.DiscoveryImageResponse
import app.discovery.model.DiscoveryReferencesResponse
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor that Gson can call,
 * which keeps these defaults for keys absent from the JSON.
 */
data class DiscoveryVenueDetailsResponse(
    val id: String? = null,
    val name: String? = null,
    val type: String? = null,
    val url: String? = null,
    val locale: String? = null,
    val postalCode: String? = null,
    val timezone: String? = null,
    val parkingDetail: String? = null,
    val active: Boolean = false,
    val test: Boolean = false,
    val source: Source? = null,
    val distance: Double = 0.0,
    val units: String? = null,
    val city: City? = null,
    val state: State? = null,
    val country: Country? = null,
    val location: Location? = null,
    val address: Address? = null,
    val markets: List<Market>? = null,
    val dmas: List<Dma>? = null,
    val generalInfo: GeneralInfo? = null,
    val references: DiscoveryReferencesResponse? = null,
    @SerializedName("discoverable") val isDiscoverable: Boolean = false,
    @SerializedName("accessibleSeatingDetail") val accessibleSeatingDetail: String? = null,
    @SerializedName("boxOfficeInfo") val boxOfficeInfo: BoxOfficeInfo? = null,
    @SerializedName("images") val imageList: List<DiscoveryImageResponse>? = null
) {
    data class Source(
        val id: String? = null, val name: String? = null
    )

    data class Market(
        val id: String? = null
    )

    data class Dma(
        val id: String? = null
    )

    data class GeneralInfo(
        val generalRule: String? = null, val childRule: String? = null
    )

    /**
     * Maps the JSON keys ending in Detail onto boxOffice-prefixed properties.
     */
    data class BoxOfficeInfo(
        @SerializedName("openHoursDetail") val boxOfficeHours: String? = null,
        @SerializedName("phoneNumberDetail") val boxOfficePhoneNumber: String? = null,
        @SerializedName("acceptedPaymentDetail") val boxOfficePaymentDetails: String? = null,
        @SerializedName("willCallDetail") val boxOfficeWillCallDetails: String? = null
    )
}
