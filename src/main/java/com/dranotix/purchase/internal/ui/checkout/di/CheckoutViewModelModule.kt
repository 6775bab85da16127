/*
 * Koin module for the checkout screen. It binds CartTimerDelegate to a new CartTimerDelegateImpl
 * per request, and builds CheckoutViewModel from dependencies resolved by get().
 */
package com.dranotix.purchase.internal.ui.checkout.di

import com.dranotix.purchase.internal.ui.checkout.CartTimerDelegateImpl
import com.dranotix.purchase.internal.ui.checkout.CheckoutViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import timer.CartTimerDelegate

val checkoutViewModelModule = module {
    factory<CartTimerDelegate> { CartTimerDelegateImpl() }

    // Each get() here needs a matching definition in a loaded module, or creating the view model
    // fails at runtime.
    viewModel {
        CheckoutViewModel(
            saveCheckoutCookieUseCase = get(),
            updateCheckoutUrlUseCase = get(),
            timeDuration = get(),
            progressBarTimer = get(),
            checkoutJavaScriptInterface = get(),
            tmPurchaseOrderMapper = get(),
            orderDataMapper = get(),
            subtitleDateFormatter = get(),
            cartTimerDelegate = get(),
            checkoutUALCommerceEventMapper = get(),
            googleAnalyticsTracker = get()
        )
    }
}
