package listeners

import com.dranotix.discoveryapi.models.DiscoveryEvent

/** The host app's text put before the event link when the user shares an event. */
interface TicketWebsiteOptions {

    fun formatShareMessage(event: DiscoveryEvent): String
}
