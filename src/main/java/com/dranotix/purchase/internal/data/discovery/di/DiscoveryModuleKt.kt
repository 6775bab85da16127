package com.dranotix.purchase.internal.data.discovery.di

import com.dranotix.discoveryapi.TMDiscoveryAPI
import discovery.DiscoveryDataSource
import market.data.MarketDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val discoveryModule = module {
    // Market data source
    single<MarketDataSource> {
        // The second argument is resolved from Koin, so a loaded module must declare it.
        MarketDataSource(androidContext(), get())
    }

    // Discovery data source
    single<DiscoveryDataSource> {
        DiscoveryDataSource()
    }

    // API key and market domain are passed in as definition parameters
    single<TMDiscoveryAPI> {
        // Being a single, only the parameters passed on the first resolution build the client;
        // later parameters are ignored.
        TMDiscoveryAPI.Builder()
            .setApiKey(it.get())
            .setMarket(it.get())
            .build()
    }
}
