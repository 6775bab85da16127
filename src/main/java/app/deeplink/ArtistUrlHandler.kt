/*
 * Link in the URI handler chain that ends routing for artist paths by returning false without
 * passing the URI on. Every other URI goes to the next handler.
 */
package app.deeplink

import com.dranotix.discoveryapi.models.DiscoveryEvent
import checkout.CheckoutUiListener
import java.net.URI

class ArtistUrlHandler : ChainedUriHandler() {
    private var discoveryEvent: DiscoveryEvent? = null
    private var eventPageListener: CheckoutUiListener? = null

    override fun handleUrl(uri: URI): Boolean {
        return if (isArtistUrl(uri)) {
            // Artist URLs are reported as not handled
            false
        } else {
            nextHandler()?.handleUrl(uri) ?: false
        }
    }

    /**
     * Called from UrlRouter.setEventData, which hands the same values to the venue matcher.
     */
    fun setEventData(discoveryEvent: DiscoveryEvent?, eventPageListener: CheckoutUiListener?) {
        this.discoveryEvent = discoveryEvent
        this.eventPageListener = eventPageListener
    }

    private fun isArtistUrl(uri: URI): Boolean {
        // Substring test on the path only. For example, /artist/123 matches, as does any path
        // containing that text anywhere; the host is ignored.
        return uri.path.contains("artist")
    }
}
