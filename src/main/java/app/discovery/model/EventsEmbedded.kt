package app.discovery.model

import app.discovery2.DiscoveryEventDetailsResponse

/** The "_embedded" block of an event search: the events of the page. */
data class EventsEmbedded(
    val events: List<DiscoveryEventDetailsResponse>? = null
)
