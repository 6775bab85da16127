package app.model

/**
 * The user's reverse-geocoded location: address parts and coordinates, any of which may be
 * missing.
 */
data class GeoCode(
    val address: String?,
    val area: String?,
    val country: String?,
    val state: String?,
    val lat: String?,
    val lon: String?
)
