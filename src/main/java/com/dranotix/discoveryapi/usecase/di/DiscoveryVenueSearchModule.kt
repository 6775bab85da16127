/*
 * Binds the venue search and venue details use cases, a VenueSearchQueryMapper, and a
 * VenueApiRepository that combines both use cases into the same TMDiscoveryAPI Koin scope; each
 * get() resolves by type when first requested.
 */
package com.dranotix.discoveryapi.usecase.di

import app.discovery2.VenueApiRepository
import app.mapping.VenueSearchQueryMapper
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.usecase.venue.GetVenueDetailsUseCase
import com.dranotix.discoveryapi.usecase.venuesearch.GetVenueSearchUseCase
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val discoveryVenueServiceModule = module {
    scope<TMDiscoveryAPI> {
        scoped {
            VenueSearchQueryMapper()
        }

        // The search use case receives the query mapper declared above and runs on the
        // "IODispatchers" binding.
        scoped<GetVenueSearchUseCase> {
            GetVenueSearchUseCase(
                eventRepository = get(),
                venueMapper = get(),
                venueSearchQueryMapper = get(),
                coroutineDispatcher = get(named("IODispatchers"))
            )
        }

        // Unlike search, details resolves its dispatcher through the "MainDispatchers" qualifier.
        scoped<GetVenueDetailsUseCase> {
            GetVenueDetailsUseCase(
                venueRepository = get(),
                venueMapper = get(),
                coroutineDispatcher = get(named("MainDispatchers"))
            )
        }

        scoped {
            VenueApiRepository(
                getVenueSearchUseCase = get(),
                getVenueDetailsUseCase = get(),
                apiEndPointProvider = get()
            )
        }
    }
}
