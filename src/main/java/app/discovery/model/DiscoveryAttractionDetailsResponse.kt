/*
 * Gson model of one attraction; the JSON key discoverable fills isDiscoverable, and Gson can leave
 * non-null fields null when keys are absent.
 */
package app.discovery.model

import com.google.gson.annotations.SerializedName

data class DiscoveryAttractionDetailsResponse(
    val id: String,
    val name: String,
    val type: String,
    val url: String,
    val locale: String,
    val references: DiscoveryReferencesResponse,
    val classifications: List<DiscoveryClassificationResponse>,
    val images: List<DiscoveryImageResponse>,
    val active: Boolean,
    val test: Boolean,
    @SerializedName("discoverable") val isDiscoverable: Boolean,
    val legacyId: String?,
    val legacyIdUS: String?,
    val legacyIdUK: String?,
)
