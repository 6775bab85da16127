/*
 * Immutable value describing one garage shown as a map marker, with its price, availability and
 * selection.
 */
package app.viewmodel

data class GarageMarker(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val price: Int,
    val distance: String,
    val isAvailable: Boolean,
    val isSelected: Boolean
)
