/*
 * Builds one standalone Koin application, kept here rather than started globally, that loads the
 * scope, network, mapper and the venue, event and attraction use-case modules.
 */
package com.dranotix.discoveryapi

import com.dranotix.discoveryapi.di.networkModule
import com.dranotix.discoveryapi.di.getScopeModule
import com.dranotix.discoveryapi.di.useCaseMapperModule
import com.dranotix.discoveryapi.usecase.di.discoveryEventUseCaseModule
import com.dranotix.discoveryapi.usecase.di.discoveryVenueServiceModule
import com.dranotix.discoveryapi.usecase.di.discoveryAttractionUseCasesModule
import org.koin.dsl.koinApplication

object DiscoveryApiDI {

    var koinApplication = koinApplication {
        modules(
            getScopeModule(),
            networkModule,
            useCaseMapperModule,
            discoveryVenueServiceModule,
            discoveryEventUseCaseModule,
            discoveryAttractionUseCasesModule
        )
    }
        /**
         * The private setter lets callers read this application but never replace it.
         */
        private set
}
