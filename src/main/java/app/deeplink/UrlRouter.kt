/*
 * Wires the URI handlers into one fixed chain and routes each URI through it, starting at the
 * checkout handler. setCallbacks supplies the functions that matching handlers call. setEventData
 * passes event context to the artist handler and the venue matcher. chainHandlers links the
 * handlers, and routeUrl returns whether the chain reported the URI as handled.
 */
package app.deeplink

import com.dranotix.discoveryapi.models.DiscoveryEvent
import checkout.CheckoutUiListener
import java.net.URI

class UrlRouter(
    private val artistUrlHandler: ArtistUrlHandler,
    private val checkoutUrlHandler: CheckoutUrlHandler,
    private val defaultUrlHandler: DefaultUrlHandler,
    private val eventDetailsPageUrlHandler: EventDetailsUrlHandler,
    private val liveNationStreamUrlHandler: StreamUrlHandler,
    private val microSiteUrlHandler: MicroSiteUrlHandler,
    private val queueUrlHandler: QueueUrlHandler,
    private val venueUrlHandler: VenueLinkMatcher,
    private val vfAppNotSupportedUrlHandler: VfAppNotSupportedUrlHandler,
) {

    fun setEventData(discoveryEvent: DiscoveryEvent?, eventPageListener: CheckoutUiListener?) {
        artistUrlHandler.setEventData(
            discoveryEvent,
            eventPageListener,
        )
        venueUrlHandler.bind(
            discoveryEvent,
            eventPageListener,
        )
    }

    /**
     * Replaces the callbacks on the four handlers that invoke one. A handler whose callback was
     * never set still returns true on a match.
     */
    fun setCallbacks(
        handleUrlForCheckout: (URI) -> Unit,
        handleUrlForLiveNationStream: (URI) -> Unit,
        handleUrlForDefaultUseCase: (URI) -> Unit,
        handleUrlForQueue: (URI) -> Unit,
    ) {
        liveNationStreamUrlHandler.setStreamCallback(handleUrlForLiveNationStream)
        checkoutUrlHandler.setCheckoutCallback(handleUrlForCheckout)
        defaultUrlHandler.setDefaultCallback(handleUrlForDefaultUseCase)
        queueUrlHandler.setQueueCallback(handleUrlForQueue)
    }

    /**
     * Order matters: each handler passes on only URIs it does not match. A URI that matches the
     * checkout host rules is therefore taken by checkout even if it would also match a later link.
     * The default handler must stay last because it accepts everything.
     */
    fun chainHandlers() {
        // Chain the handlers
        checkoutUrlHandler.setNextHandler(queueUrlHandler)
        queueUrlHandler.setNextHandler(microSiteUrlHandler)
        microSiteUrlHandler.setNextHandler(artistUrlHandler)
        artistUrlHandler.setNextHandler(venueUrlHandler)
        venueUrlHandler.setNextHandler(liveNationStreamUrlHandler)
        liveNationStreamUrlHandler.setNextHandler(eventDetailsPageUrlHandler)
        eventDetailsPageUrlHandler.setNextHandler(vfAppNotSupportedUrlHandler)
        vfAppNotSupportedUrlHandler.setNextHandler(defaultUrlHandler)
    }

    /**
     * Starts at the checkout handler. It relies on chainHandlers having run first so that
     * non-checkout URIs can reach the later links.
     */
    fun routeUrl(uri: URI): Boolean {
        return checkoutUrlHandler.handleUrl(uri)
    }
}
