/*
 * Chooses which builder makes the checkout URL from the configuration's market.
 */
package app.deeplink

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import purchase.url.LocaleAwarePurchaseUrlBuilder
import purchase.url.PurchaseUrlBuilder

class CheckoutUrlResolver(
    private val ccpUrl: PurchaseUrlBuilder,
    private val iccpUrl: LocaleAwarePurchaseUrlBuilder,
) {
    fun buildCheckoutUrl(
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
        hostID: String?,
    ): String {
        // Only the US and CA markets use ccpUrl. Every other market, for example a European one,
        // goes to the locale-aware iccpUrl. Both receive the same configuration and hostID.
        return if (tmPurchaseWebsiteConfiguration.hostType == TMMarketDomain.US ||
            tmPurchaseWebsiteConfiguration.hostType == TMMarketDomain.CA
        ) {
            ccpUrl.buildUri(tmPurchaseWebsiteConfiguration, hostID).toString()
        } else {
            iccpUrl.buildUri(tmPurchaseWebsiteConfiguration, hostID).toString()
        }
    }
}
