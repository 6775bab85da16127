/*
 * Builds the purchase code's dependency graph as a standalone Koin application that combines
 * domain, data, use-case, view-model, web-view and utility modules. It uses koinApplication rather
 * than startKoin, so it is not registered as the global Koin context, and dependencies must be
 * resolved through this instance.
 */
package com.dranotix.purchase.internal

import com.dranotix.purchase.internal.data.cookie.di.cookieDataModule
import com.dranotix.purchase.internal.data.discovery.di.discoveryModule
import com.dranotix.purchase.internal.data.domain.di.domainModule
import com.dranotix.purchase.internal.data.event.di.eventDataModules
import com.dranotix.purchase.internal.ui.checkout.di.getCheckoutJavaScriptInterfaceModule
import com.dranotix.purchase.internal.ui.checkout.di.checkoutMapperModule
import com.dranotix.purchase.internal.ui.checkout.di.checkoutViewModelModule
import com.dranotix.purchase.internal.ui.ticket.di.purchaseViewModelModule
import com.dranotix.purchase.internal.ui.ticket.di.ticketListenerModule
import com.dranotix.purchase.internal.ui.ticket.di.tmAuthenticationModule
import com.dranotix.purchase.internal.ui.webview.di.webViewModule
import com.dranotix.purchase.internal.usecase.di.getScopeModule
import com.dranotix.purchase.internal.usecase.di.getUseCaseModule
import com.dranotix.purchase.internal.usecase.ticket.di.ticketUseCaseModule
import com.dranotix.purchase.internal.util.utilDI
import org.koin.dsl.koinApplication

/**
 * As a Kotlin object, this is initialized once, on first access, so every caller shares the same
 * Koin application.
 */
internal object MarketPlaceDI {
    val koinApplication = koinApplication {
        // The three get...Module() factory functions are called only once, here, when the object
        // initializes.
        modules(
            domainModule,
            ticketUseCaseModule,
            purchaseViewModelModule,
            ticketListenerModule,
            discoveryModule,
            eventDataModules,
            getUseCaseModule(),
            getScopeModule(),
            cookieDataModule,
            checkoutViewModelModule,
            getCheckoutJavaScriptInterfaceModule(),
            utilDI,
            webViewModule,
            checkoutMapperModule,
            tmAuthenticationModule,
        )
    }
}
