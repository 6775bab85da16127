/*
 * Holds an application Context and a DiscoveryDataSource, with no behavior defined.
 */
package market.data

import android.content.Context
import discovery.DiscoveryDataSource

class MarketDataSource(
    private val applicationContext: Context,
    private val marketDomainMapper: DiscoveryDataSource,
)
