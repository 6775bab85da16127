package params

import app.discovery.model.DiscoveryAttractionSearchCriteria
import com.dranotix.discoveryapi.enums.TMMarketDomain

/** An attraction search: the criteria and the market whose attractions are mapped. */
class AttractionSearchParams(
    val queryParams: DiscoveryAttractionSearchCriteria,
    val market: TMMarketDomain
)
