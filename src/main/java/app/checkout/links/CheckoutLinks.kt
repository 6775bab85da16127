package app.checkout.links

import com.dranotix.discoveryapi.enums.TMMarketDomain
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class CheckoutLinks {
    /**
     * Returns the link with appview=1 added for markets other than US and CA, whose links stay as
     * given.
     */
    fun addAppView(checkoutUrl: String, tmMarketDomain: TMMarketDomain): String {
        // addQueryParameter appends, so a URL already carrying appview ends up with two such
        // parameters.
        return if (tmMarketDomain == TMMarketDomain.US || tmMarketDomain == TMMarketDomain.CA) {
            checkoutUrl
        } else {
            // An unparseable URL is returned unchanged
            checkoutUrl.toHttpUrlOrNull()?.newBuilder()
                ?.addQueryParameter("appview", "1")?.build()?.toString() ?: checkoutUrl
        }
    }
}
