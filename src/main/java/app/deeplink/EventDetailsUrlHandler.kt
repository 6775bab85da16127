/*
 * Chain link that returns false, ending routing, when the path contains "event" or
 * "distil_identify_cookie", or when the host contains the listed domain. Other URIs go on to the
 * next handler.
 */
package app.deeplink

import java.net.URI

class EventDetailsUrlHandler : ChainedUriHandler() {

    private fun isEventDetailsUrl(uri: URI): Boolean {
        // These are substring tests, so a path such as /events/9 also matches.
        return uri.path.contains("event") ||
            uri.path.contains("distil_identify_cookie") ||
            uri.host.contains("americanexpress.com")
    }

    override fun handleUrl(uri: URI): Boolean {
        return if (isEventDetailsUrl(uri)) {
            // Event details URLs are reported as not handled
            false
        } else {
            nextHandler()?.handleUrl(uri) ?: false
        }
    }
}
