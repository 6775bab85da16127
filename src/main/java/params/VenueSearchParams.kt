package params

import app.discovery.model.DiscoveryVenueSearchCriteria
import com.dranotix.discoveryapi.enums.TMMarketDomain

/** A venue search: the criteria and the market whose venues are mapped. */
class VenueSearchParams(
    val request: DiscoveryVenueSearchCriteria,
    val tmMarketDomain: TMMarketDomain
)
