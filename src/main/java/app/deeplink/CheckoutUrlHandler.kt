/*
 * First link of the URI handler chain. It decides whether a URI is a checkout page by testing its
 * host against several domain families together with checkout path markers, or against dedicated
 * checkout hosts alone. A match goes to the checkout callback and returns true. Anything else is
 * passed to the next handler.
 */
package app.deeplink

import java.net.URI

class CheckoutUrlHandler : ChainedUriHandler() {
    private var checkoutCallback: ((URI) -> Unit)? = null

    private fun isHostOrSubdomain(host: String, domain: String): Boolean {
        return host.equals(domain, ignoreCase = true) ||
            host.endsWith(".$domain", ignoreCase = true)
    }

    //Regional hosts
    private fun isRegionalHost(host: String): Boolean {
        return isHostOrSubdomain(host, "tixhub-uk.example") ||
            isHostOrSubdomain(host, "tixhub-ie.example") ||
            isHostOrSubdomain(host, "tixhub-au.example") ||
            isHostOrSubdomain(host, "tixhub-nz.example") ||
            isHostOrSubdomain(host, "tixhub-mx.example")
    }

    //primary hosts
    private fun isMainHost(host: String): Boolean {
        return isHostOrSubdomain(host, "tixhub.example") ||
            isHostOrSubdomain(host, "tixhub.example") ||
            isHostOrSubdomain(host, "tixhub-ca.example") ||
            isHostOrSubdomain(host, "gighall-ca.example") ||
            isHostOrSubdomain(host, "gighall.example") ||
            isHostOrSubdomain(host, "tixhub-net.example") ||
            isHostOrSubdomain(host, "gighall-net.example")
    }

    //other hosts
    private fun isTestHost(host: String): Boolean {
        // Unlike the suffix checks, the first test matches its text anywhere in the host.
        return host.contains("tixhubtest") ||
            isHostOrSubdomain(host, "ccp.tixhub-assets.example") ||
            isHostOrSubdomain(host, "americanexpress.com") ||
            isHostOrSubdomain(host, "us-east-1.tixhub-infra.example") ||
            isHostOrSubdomain(host, "us-east-1.pub-tixhub-infra.example") ||
            isHostOrSubdomain(host, "nonprod-tixhub-cloud.example")
    }

    //Identify the checkout url
    private fun isCheckoutUrl(url: String): Boolean {
        // The URL is re-parsed only to get its host. A URI without one, such as a mailto link, is
        // never a checkout URL.
        val host = URI(url).host ?: return false
        return (
            isCheckoutHost(url) &&
                (
                    url.contains("checkout/order") ||
                        url.contains("/checkout/reserve") ||
                        url.contains("checkout.tixhub.example")
                    )
            ) ||
            isHostOrSubdomain(host, "checkout.tixhub-ca.example") ||
            isHostOrSubdomain(host, "checkout.gighall.example") ||
            isHostOrSubdomain(host, "checkout.gighall-ca.example") ||
            host.contains("stage.checkout") ||
            host.contains("checkout.th-us.preprod.tixhub") ||
            isHostOrSubdomain(host, "checkout.nonprod9.us-east-1.tixhub-infra.example") ||
            isHostOrSubdomain(host, "checkout.nonprod-tixhub-cloud.example") ||
            host.contains("checkout.th-us.preprod") ||
            host.contains("checkout.gh-us.preprod")
    }

    private fun isCheckoutHost(url: String): Boolean {
        // A null host yields false before any domain list is checked.
        val host = URI(url).host
        return host != null && (
            isMainHost(host) ||
                isRegionalHost(host) ||
                isTestHost(host)
            )
    }

    override fun handleUrl(uri: URI): Boolean {
        // The URI is turned back into a string because the checkout tests work on text.
        return if (isCheckoutUrl(uri.toString())) {
            checkoutCallback?.invoke(uri)
            // True is returned even when no callback has been set, so the URI still stops here.
            true
        } else {
            nextHandler()?.handleUrl(uri) ?: false
        }
    }

    /**
     * Set by UrlRouter.setCallbacks. Until then a matching URI is consumed silently.
     */
    fun setCheckoutCallback(handleUrlForCheckout: (URI) -> Unit) {
        this.checkoutCallback = handleUrlForCheckout
    }
}
