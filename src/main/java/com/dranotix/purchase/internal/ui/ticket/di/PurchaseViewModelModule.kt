/*
 * Declares the Koin definitions for the ticket purchase screen. The subtitle provider, the menu
 * delegate and its visibility mapper are plain factories, so each resolution gets a new instance.
 * PurchaseViewModel is assembled from resolved dependencies. Each get() runs only when the
 * definition is requested, so the order of declarations inside the module does not matter.
 */
package com.dranotix.purchase.internal.ui.ticket.di

import ticketmaster.event.subtitle.SubtitleProvider
import ticketmaster.event.subtitle.SubtitleViewModel
import com.dranotix.purchase.internal.ui.ticket.PurchaseViewModel
import com.dranotix.purchase.internal.ui.ticket.delegate.MenuDelegateImpl
import menu.TicketMenuDelegate
import mapper.MenuVisibilityMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val purchaseViewModelModule = module {
    factory<SubtitleProvider> { SubtitleViewModel() }
    factory<TicketMenuDelegate> { MenuDelegateImpl(menuVisibilityMapper = get()) }
    factory { MenuVisibilityMapper() }

    viewModel {
        // The two coroutine dispatchers are looked up by string qualifier, so a misspelled name
        // fails only when the view model is first created.
        PurchaseViewModel(
            getTicketSelectionUrlUseCase = get(),
            timeDuration = get(),
            progressBarTimer = get(),
            ticketJavaScriptInterface = get(),
            ticketUrlHandlers = get(),
            saveMFACookieUseCase = get(),
            subtitleDateFormatter = get(),
            menuDelegate = get(),
            ioCoroutineDispatcher = get(named("IODispatchers")),
            mainCoroutineDispatcher = get(named("MainDispatchers")),
            cookieManager = get(),
            googleAnalyticsTracker = get()
        )
    }
}
