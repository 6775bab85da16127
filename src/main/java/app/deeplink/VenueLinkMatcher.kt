/*
 * Link handler in a chain. For a URI with "venue" anywhere in its path, matched case-sensitively,
 * the result is always false. For other URIs it is the next handler's answer, or false when there
 * is no next handler. bind only stores an event and a listener.
 */
package app.deeplink

import checkout.CheckoutUiListener
import com.dranotix.discoveryapi.models.DiscoveryEvent
import java.net.URI
import java.net.URISyntaxException

class VenueLinkMatcher: ChainedUriHandler() {
    private var event: DiscoveryEvent? = null
    private var listener: CheckoutUiListener? = null

    // Venue links are not handled here; anything else goes on to the next handler
    @Throws(URISyntaxException::class)
    override fun handleUrl(uri: URI): Boolean {
        return (!isVenueUri(uri) && nextHandler()?.handleUrl(uri) == true)
    }

    fun bind(event: DiscoveryEvent?, listener: CheckoutUiListener?) {
        this.event = event
        this.listener = listener
    }

    private fun isVenueUri(uri: URI): Boolean {
        val path: String = uri.path
        return path.contains("venue")
    }
}
