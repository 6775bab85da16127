package com.dranotix.discoveryapi

import com.dranotix.discoveryapi.di.networkModule
import com.dranotix.discoveryapi.di.scopeModule
import com.dranotix.discoveryapi.di.useCaseMapperModule
import com.dranotix.discoveryapi.usecase.di.discoveryEventUseCaseModule
import com.dranotix.discoveryapi.usecase.di.discoveryVenueServiceModule
import com.dranotix.discoveryapi.usecase.di.module
import koin.dsl.b

object DiscoveryApiDI {

    /**
     * Runs when DiscoveryApiDI is first accessed, so these modules load once per process. The
     * private setter keeps reassignment inside this object.
     */
    var koinApplication = b.a {
        f(
            scopeModule,
            networkModule,
            useCaseMapperModule,
            discoveryVenueServiceModule,
            discoveryEventUseCaseModule,
            module
        )
    }
        private set
}
