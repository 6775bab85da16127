/*
 * Pulls the embedded events out of a container response and maps each one with EventMapper for the
 * given market domain.
 */
package app.mapping

import app.discovery.model.DiscoveryEventsContainerResponse
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryEvent

class EventListMapper(
    private val eventMapper: EventMapper
) {
    fun mapEvents(
        tmMarketDomain: TMMarketDomain,
        eventsContainer: DiscoveryEventsContainerResponse?
    ): List<DiscoveryEvent> {
        // A null container, embedded block or event list yields an empty list rather than null.
        return eventsContainer?.eventsEmbedded?.events?.map { eventMapper.mapEvent(tmMarketDomain, it) }
            ?: emptyList()
    }
}
