/*
 * Maps a market domain to a site domain string: UK and IE share the UK string, and every other
 * market gets the US string.
 */
package ticketmaster.domain.util

import com.dranotix.discoveryapi.enums.TMMarketDomain

object MarketDomainMapper {

  fun toSiteDomain(marketDomain: TMMarketDomain): String {
    return when (marketDomain) {
      TMMarketDomain.UK, TMMarketDomain.IE -> "ticketmaster-uk"
      else -> "ticketmaster-us"
    }
  }
}
