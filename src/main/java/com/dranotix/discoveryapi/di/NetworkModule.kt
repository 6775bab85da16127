/*
 * Builds the Koin wiring for the Discovery API client inside the TMDiscoveryAPI scope, so each
 * scope instance gets its own chain. MarketDomainProvider and ApiKey feed a
 * DiscoveryUrlInterceptor, which goes into an OkHttp client, then into Retrofit, which creates the
 * three service interfaces. Named qualifiers tie each step to the previous one. Scoped definitions
 * are created lazily once per scope, so the base URL is fixed when that scope first builds
 * Retrofit.
 */
package com.dranotix.discoveryapi.di

import app.discovery2.ApiKey
import app.discovery2.DiscoveryUrlInterceptor
import app.discovery2.MarketDomainProvider
import com.belravel.nba.warriors.R
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.google.firebase.FirebaseApp
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.repository.DiscoveryAttractionService
import com.dranotix.discoveryapi.repository.DiscoveryEventService
import com.dranotix.discoveryapi.repository.DiscoveryVenueService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val networkModule = module {

    scope<TMDiscoveryAPI> {

        // MarketDomainProvider, scoped
        scoped<MarketDomainProvider> { MarketDomainProvider() }

        // ApiKey placeholder
        scoped<ApiKey> { ApiKey("") }

        // ApiKeyInterceptor, scoped
        scoped(named("discovery")) {
            // Both arguments are resolved by type from this scope's definitions above.
            DiscoveryUrlInterceptor(apikeyProvider = get(), endPointProvider = get())
        }

        // API OkHttp client, scoped
        scoped(named("discoveryOkHttpClient")) {
            // The qualifier is required because the interceptor is registered only under
            // named("discovery"), so an unqualified lookup would not match it.
            provideOkHttpClient(get<DiscoveryUrlInterceptor>(named("discovery")))
        }

        // Retrofit, scoped
        scoped(named("discoveryRetrofit")) {
            // The unqualified get() supplies the scoped MarketDomainProvider that decides the base
            // URL.
            provideRetrofit(get(named("discoveryOkHttpClient")), get())
        }

        // Services, scoped
        scoped<DiscoveryEventService> { createEventService(retrofit = get(named("discoveryRetrofit"))) }
        scoped<DiscoveryAttractionService> { createAttractionService(retrofit = get(named("discoveryRetrofit")))  }
        scoped<DiscoveryVenueService> { createVenueService(retrofit = get(named("discoveryRetrofit"))) }
    }

}

/**
 * Every request this client sends passes through the given interceptor.
 */
fun provideOkHttpClient(apiKeyInterceptor: DiscoveryUrlInterceptor): OkHttpClient {
    val loggingInterceptor = HttpLoggingInterceptor()
    loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

    return OkHttpClient.Builder()
        .addInterceptor(apiKeyInterceptor)
        .build()
}

fun provideRetrofit(client: OkHttpClient,
                    marketDomainProvider: MarketDomainProvider): Retrofit {
    return buildRetrofit(client,marketDomainProvider)
}

private fun buildRetrofit(client: OkHttpClient,
                          marketDomainProvider: MarketDomainProvider
): Retrofit {
    return Retrofit.Builder()
        .baseUrl(
            if (marketDomainProvider.currentMarket == TMMarketDomain.US) {
                FirebaseApp.getInstance().applicationContext.getString(R.string.tickets_discovery_base_url)
            } else {
                "https://${marketDomainProvider.getBaseApiDomain()}/"
            }
        )
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

/**
 * Retrofit.create returns a proxy that implements the interface's declared calls on this Retrofit
 * instance.
 */
fun createEventService(retrofit: Retrofit): DiscoveryEventService {
    return buildEventService(retrofit)
}

fun createAttractionService(retrofit: Retrofit): DiscoveryAttractionService {
    return buildAttractionService(retrofit)
}

fun createVenueService(retrofit: Retrofit): DiscoveryVenueService {
    return buildVenueService(retrofit)
}

private fun buildEventService(retrofit: Retrofit): DiscoveryEventService = retrofit.create(
    DiscoveryEventService::class.java)

private fun buildAttractionService(retrofit: Retrofit): DiscoveryAttractionService = retrofit.create(
    DiscoveryAttractionService::class.java)

private fun buildVenueService(retrofit: Retrofit): DiscoveryVenueService = retrofit.create(
    DiscoveryVenueService::class.java)
