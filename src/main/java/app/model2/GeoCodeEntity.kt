/*
 * Location record; every field, coordinates included, is a nullable string defaulting to null.
 */
package app.model2

data class GeoCodeEntity(
	val address: String? = null,
	val area: String? = null,
	val country: String? = null,
	val state: String? = null,
	val lat: String? = null,
	val lon: String? = null
)
