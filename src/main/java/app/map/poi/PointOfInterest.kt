/*
 * Holds one map point of interest as a value: display texts as string resources, coordinates,
 * building and floor placement, categories, location ids and an optional icon.
 */
package app.map.poi

import android.graphics.Bitmap
import app.ui.StringResource

data class PointOfInterest(
    val id: String,
    val type: StringResource?,
    val title: StringResource,
    val subtitle: StringResource?,
    val description: StringResource?,
    val latitude: Double,
    val longitude: Double,
    val building: String?,
    val floor: Int,
    val floorName: String?,
    val categories: List<String>,
    val isIndoor: Boolean,
    val squareLocationId: String,
    val locationId: String,
    val icon: Bitmap?
)
