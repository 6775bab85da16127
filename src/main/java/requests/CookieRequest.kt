package requests

import com.dranotix.discoveryapi.enums.TMMarketDomain

/** A checkout cookie to store: the market whose domain receives it and its value. */
class CookieRequest(
    val domain: TMMarketDomain,
    val value: String
)
