package domain

import com.dranotix.discoveryapi.enums.MarketDomain
import com.dranotix.discoveryapi.enums.TMMarketDomain

/** Maps a market to the host name of its site (US is served by the NA site). */
class DomainMapper {

    fun toHost(marketDomain: TMMarketDomain): String {
        val site = if (marketDomain == TMMarketDomain.US) MarketDomain.NA else MarketDomain.valueOf(marketDomain.name)
        return site.domain.removePrefix("https://")
    }

    /** The host that the market's cookies are stored under. */
    fun map(marketDomain: TMMarketDomain): String = toHost(marketDomain)
}
