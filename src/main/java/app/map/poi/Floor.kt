/*
 * Pairs a floor's z-index with the name shown for that floor.
 */
package app.map.poi

data class Floor(
    val zIndex: Int,
    val floorName: String
)
