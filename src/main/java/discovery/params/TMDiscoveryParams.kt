/*
 * Read-only holder of discovery query settings; being a data class gives it value equality, copy
 * and destructuring.
 */
package discovery.params

import com.dranotix.discoveryapi.enums.TMMarketDomain

data
class TMDiscoveryParams(
    val discoveryMarket: TMMarketDomain,
    val discoveryDomain: String,
    val discoveryExtension: String,
    val discoveryVisibility: String,
    val discoveryView: String
)
