package discovery

/** The discovery data source the purchase SDK registers; the market data source holds it. */
class DiscoveryDataSource
