/*
 * Declares Koin factories for the event-details and cookie-saving use cases, so each injection
 * builds a new instance with dependencies pulled from the container. Dispatchers are fetched by
 * qualifier, so they resolve only if a module that registers those names, such as the scope
 * module, is loaded.
 */
package com.dranotix.purchase.internal.usecase.di

import com.dranotix.discoveryapi.repository.DiscoveryEventService
import com.dranotix.discoveryapi.usecase.event.GetEventDetailsUseCase
import com.dranotix.purchase.internal.usecase.cookie.SaveCheckoutCookieUseCase
import com.dranotix.purchase.internal.usecase.cookie.SaveMFACookieUseCase
import app.checkout.links.CheckoutLinks
import app.mapping.EventMapper
import cookies.CookieRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

private val useCaseModule: Module = module {
    factory {
        // Event lookups run on the IO dispatcher.
        GetEventDetailsUseCase(
            get<DiscoveryEventService>(),
            get<EventMapper>(),
            get<CoroutineDispatcher>(named("IODispatchers"))
        )
    }

    factory {
        // Cookie saving gets the main dispatcher, not IO.
        SaveCheckoutCookieUseCase(
            get<CookieRepository>(),
            get<CoroutineDispatcher>(named("MainDispatchers"))
        )
    }

    factory {
        SaveMFACookieUseCase(
            get<CookieRepository>(),
            get<CoroutineDispatcher>(named("MainDispatchers"))
        )
    }

    factory { CheckoutLinks() }
}

internal fun getUseCaseModule() = useCaseModule
