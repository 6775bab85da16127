/*
 * Gson model of an events page: _embedded events plus page metadata.
 */
package app.discovery.model

import com.google.gson.annotations.SerializedName

data class DiscoveryEventsContainerResponse(
    @SerializedName("_embedded") val eventsEmbedded: EventsEmbedded,
    @SerializedName("page") val pagination: PageInfo,
)
