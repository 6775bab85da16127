package requests

import com.dranotix.discoveryapi.enums.TMMarketDomain

/** An MFA cookie to store: the market whose domain receives it and its value. */
class MfaCookieRequest(
    val domain: TMMarketDomain,
    val value: String
)
