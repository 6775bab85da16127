/*
 * Chain link that returns false, ending routing, for URIs whose host contains the CCP assets
 * domain. Other URIs go on to the default handler.
 */
package app.deeplink

import java.net.URI

class VfAppNotSupportedUrlHandler : ChainedUriHandler() {
    override fun handleUrl(uri: URI): Boolean {
        return if (isCcpHost(uri)) {
            // CCP URLs are reported as not handled
            false
        } else {
            nextHandler()?.handleUrl(uri) ?: false
        }
    }

    private fun isCcpHost(uri: URI): Boolean {
        return uri.host.contains("ccp.tixhub-assets.example")
    }
}
