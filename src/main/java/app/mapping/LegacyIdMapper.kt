/*
 * Picks a venue's legacy ID from its discovery references. UK and IE markets prefer the UK ID and
 * every other market prefers the US ID, falling back to the other ID and then to an empty string.
 */
package app.mapping

import app.discovery.model.DiscoveryReferencesResponse
import com.dranotix.discoveryapi.enums.TMMarketDomain

class LegacyIdMapper {

    fun getLegacyId(currentMarket: TMMarketDomain, references: DiscoveryReferencesResponse?): String {
        return when (currentMarket) {
            TMMarketDomain.UK,
            TMMarketDomain.IE -> references?.ticketmasterUKID ?: references?.ticketmasterUSID ?: ""
            else -> references?.ticketmasterUSID ?: references?.ticketmasterUKID ?: ""
        }
    }
}
