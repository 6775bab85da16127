/*
 * Top-level Gson shape of a venue search page, with the venue list under the "_embedded" key and
 * paging data under "page".
 */
package app.discovery2

import app.discovery.model.PageInfo
import com.google.gson.annotations.SerializedName

data class DiscoveryVenuesContainerResponse(
    @SerializedName("_embedded") val venuesEmbedded: DiscoveryVenueEmbeddedResponse? = null,
    @SerializedName("page") val pagination: PageInfo? = null,
) {
    /**
     * Wraps the "venues" array, which stays null when the array is absent.
     */
    data class DiscoveryVenueEmbeddedResponse(
        @SerializedName("venues") val venues: List<DiscoveryVenueDetailsResponse>? = null
    )
}
