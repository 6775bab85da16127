/*
 * Chain link that returns false, ending routing, for URIs whose host belongs to the listed
 * domains. All other URIs move on to the next handler.
 */
package app.deeplink

import java.net.URI

class MicroSiteUrlHandler : ChainedUriHandler() {
    override fun handleUrl(uri: URI): Boolean {
        return if (isMicroSiteUrl(uri)) {
            // Micro site URLs are reported as not handled
            false
        } else {
            nextHandler()?.handleUrl(uri) ?: false
        }
    }

    /**
     * The domain list overlaps CheckoutUrlHandler's main and test hosts. Because checkout runs
     * earlier in the chain, only non-checkout URLs on these hosts reach this check. Every later
     * handler then never sees them.
     */
    fun isMicroSiteUrl(uri: URI): Boolean {
        val host: String = uri.host
        return isHostOrSubdomain(host, "tixhub.example") ||
            isHostOrSubdomain(host, "tixhub-ca.example") ||
            isHostOrSubdomain(host, "gighall-ca.example") ||
            isHostOrSubdomain(host, "gighall.example") ||
            isHostOrSubdomain(host, "tixhub-net.example") ||
            isHostOrSubdomain(host, "gighall-net.example") ||
            host.contains("tixhubtest") ||
            isHostOrSubdomain(host, "ccp.tixhub-assets.example") ||
            isHostOrSubdomain(host, "americanexpress.com")
    }

    private fun isHostOrSubdomain(host: String, domain: String): Boolean {
        return host.equals(domain, ignoreCase = true) ||
            host.endsWith(".$domain", ignoreCase = true)
    }
}
