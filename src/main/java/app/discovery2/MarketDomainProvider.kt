/*
 * Maps the mutable current market, US by default, to the host for discovery API calls and to a
 * site domain. Both getters read currentMarket on every call, so changing it affects later
 * requests without rebuilding the provider.
 */
package app.discovery2

import com.belravel.nba.warriors.R
import com.dranotix.discoveryapi.enums.MarketDomain
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.google.firebase.FirebaseApp
import okhttp3.HttpUrl.Companion.toHttpUrl

class MarketDomainProvider(var currentMarket: TMMarketDomain = TMMarketDomain.US) {
    /**
     * DiscoveryUrlInterceptor calls this for each request to replace the request's host.
     */
    fun getBaseApiDomain(): String {
        return when (currentMarket) {
            // US, the app's market, takes its host from the app's settings; the other markets map
            // to the constant with the same name.
            TMMarketDomain.US -> FirebaseApp.getInstance().applicationContext.getString(R.string.tickets_discovery_base_url).toHttpUrl().host
            TMMarketDomain.CA -> MarketDomain.CA.discoveryBaseApiDomain
            TMMarketDomain.MX -> MarketDomain.MX.discoveryBaseApiDomain
            TMMarketDomain.UK -> MarketDomain.UK.discoveryBaseApiDomain
            TMMarketDomain.IE -> MarketDomain.IE.discoveryBaseApiDomain
            TMMarketDomain.AU -> MarketDomain.AU.discoveryBaseApiDomain
            TMMarketDomain.NZ -> MarketDomain.NZ.discoveryBaseApiDomain
        }
    }

    fun getDomain(): String {
        return when (currentMarket) {
            // US maps to the NA constant, the only market here whose constant has a different
            // name.
            TMMarketDomain.US -> MarketDomain.NA.domain
            TMMarketDomain.CA -> MarketDomain.CA.domain
            TMMarketDomain.MX -> MarketDomain.MX.domain
            TMMarketDomain.UK -> MarketDomain.UK.domain
            TMMarketDomain.IE -> MarketDomain.IE.domain
            TMMarketDomain.AU -> MarketDomain.AU.domain
            TMMarketDomain.NZ -> MarketDomain.NZ.domain
        }
    }
}
