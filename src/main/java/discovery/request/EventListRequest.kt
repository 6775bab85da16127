package discovery.request

import discovery.params.TMDiscoveryParams

/** An event search: the query filters and the market they run in. */
class EventListRequest(
    val params: Map<String, String>,
    val market: TMDiscoveryParams
)
