/*
 * Gson model of an attraction page: the attractions array inside the _embedded object, plus the
 * page block as PageInfo.
 */
package app.discovery.model

import com.google.gson.annotations.SerializedName

data class DiscoveryAttractionsContainerResponse(
    @SerializedName("_embedded") val attractionsEmbedded: DiscoveryAttracitionEmbeddedResponse,
    @SerializedName("page") val pagination: PageInfo,
) {
    data class DiscoveryAttracitionEmbeddedResponse(
        @SerializedName("attractions") val attractions: List<DiscoveryAttractionDetailsResponse>,
    )
}
