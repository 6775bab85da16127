/*
 * Nullable per-market attraction IDs read from hyphenated US and UK reference keys.
 */
package app.discovery.model

import com.google.gson.annotations.SerializedName

data class DiscoveryReferencesResponse(
    @SerializedName("ticketmaster-us") val ticketmasterUSID: String?,
    @SerializedName("ticketmaster-uk") val ticketmasterUKID: String?,
)
