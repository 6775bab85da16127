/*
 * Optional venue search filters, all null by default; unlike the attraction criteria, it carries a
 * Location and country code but no classification IDs.
 */
package app.discovery.model

import app.discovery2.Location
import com.dranotix.discoveryapi.enums.TMMarketDomain

data class DiscoveryVenueSearchCriteria(
    val venueIDList: List<String>? = null,
    val keywordsFilter: String? = null,
    val location: Location? = null,
    val source: String? = null,
    val pageSize: Int? = null,
    val currentPage: Int? = null,
    val sortMethod: String? = null,
    val webDomain: TMMarketDomain? = null,
    val locale: String? = null,
    val countryCode: String? = null,
)
