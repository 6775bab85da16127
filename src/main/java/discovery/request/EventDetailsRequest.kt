package discovery.request

import discovery.params.TMDiscoveryParams

/**
 * A details lookup by id (event, venue or attraction) in one market; extra is handed on to the
 * mapper with the result.
 */
class EventDetailsRequest(
    val id: String,
    val market: TMDiscoveryParams,
    val extra: String?
)
