/*
 * Binds the two event use cases, and an EventDetailsFetcher that wraps them, into a Koin scope
 * tied to TMDiscoveryAPI, resolving each argument by type.
 */
package com.dranotix.discoveryapi.usecase.di

import app.discovery2.EventDetailsFetcher
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.usecase.event.GetEventDetailsUseCase
import com.dranotix.discoveryapi.usecase.event.GetEventListUseCase
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val discoveryEventUseCaseModule = module {

    // Scoped definitions give one shared instance per open TMDiscoveryAPI scope.
    scope<TMDiscoveryAPI> {

        scoped<GetEventDetailsUseCase> {
            GetEventDetailsUseCase(
                eventRepository = get(),
                eventMapper = get(),
                coroutineDispatcher = get(named("IODispatchers"))
            )
        }

        // This is declared before GetEventListUseCase, which is fine: Koin builds definitions
        // lazily at first lookup, not in declaration order.
        scoped {
            EventDetailsFetcher(
                getEventDetailsUseCase = get(),
                getEventListUseCase = get(),
                apiEndPointProvider = get()
            )
        }

        scoped<GetEventListUseCase> {
            GetEventListUseCase(
                eventRepository = get(),
                eventListMapper = get(),
                coroutineDispatcher = get(named("MainDispatchers"))
            )
        }
    }
}
