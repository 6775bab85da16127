/*
 * Builds a configured client for the discovery API. A Builder collects an API key and a market,
 * and the client copies both at construction. The init block then resolves the key and market
 * services from this object's own Koin scope and writes the values into them. Other services
 * resolve only when first read.
 */
package com.dranotix.discoveryapi

import com.dranotix.discoveryapi.enums.TMMarketDomain
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.createScope
import org.koin.core.scope.Scope
import org.koin.mp.KoinPlatformTools
import app.discovery2.ApiKey
import app.discovery2.AttractionRepository
import app.discovery2.EventDetailsFetcher
import app.discovery2.MarketDomainProvider
import app.discovery2.VenueApiRepository

@OptIn(KoinInternalApi::class)
class TMDiscoveryAPI internal constructor(private val builder: Builder) : DiscoveryApiComponent {

    /**
     * Created on first access, which is the first dependency lookup in init, so every instance
     * gets its own scope tied to itself.
     */
    override val scope: Scope by lazy { createScope(this) }

    /**
     * Scope creation and every lookup below go through whatever Koin instance this provider
     * returns for this object.
     */
    override fun getKoin(): Koin = DiscoveryApiComponent.ApiProvider.provideDiscoveryApi(this)

    /**
     * Initializers and init run in textual order, so these two must stay above init or it would
     * read them before they are set.
     */
    private val apiKey: String = builder.getApiKey()
    private val market: TMMarketDomain = builder.getMarket()

    // Each dependency is resolved lazily from this component's scope, or from the root scope otherwise
    private val discoveryService: ApiKey by lazy(KoinPlatformTools.defaultLazyMode()) {
        (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope).get(ApiKey::class, null, null)
    }
    private val configService: MarketDomainProvider by lazy(KoinPlatformTools.defaultLazyMode()) {
        (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope).get(MarketDomainProvider::class, null, null)
    }
    private val attractionRepository: AttractionRepository by lazy(KoinPlatformTools.defaultLazyMode()) {
        (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope).get(AttractionRepository::class, null, null)
    }
    private val venueRepository: VenueApiRepository by lazy(KoinPlatformTools.defaultLazyMode()) {
        (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope).get(VenueApiRepository::class, null, null)
    }
    /**
     * Unlike the two services used in init, this is resolved only on the first
     * getMarketServiceValue call.
     */
    private val marketService: EventDetailsFetcher by lazy(KoinPlatformTools.defaultLazyMode()) {
        (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope).get(EventDetailsFetcher::class, null, null)
    }

    /**
     * Reading these forces the scope and both services to resolve during construction.
     */
    init {
        discoveryService.setApiKey(apiKey)
        configService.currentMarket = market
    }

    fun getMarketServiceValue(): EventDetailsFetcher {
        return marketService
    }

    /**
     * Defaults are an empty key and the US market until the setters replace them.
     */
    class Builder {
        private var apiKey: String = ""
        private var market: TMMarketDomain = TMMarketDomain.US

        fun setApiKey(apiKey: String): Builder {
            this.apiKey = apiKey
            return this
        }

        /**
         * Each call creates a new client with its own scope, and that client reads the key and
         * market as they are at this moment.
         */
        fun build(): TMDiscoveryAPI {
            return TMDiscoveryAPI(builder = this)
        }

        fun getApiKey(): String {
            return apiKey
        }

        fun getMarket(): TMMarketDomain {
            return market
        }

        fun setMarket(market: TMMarketDomain): Builder {
            this.market = market
            return this
        }
    }
}
