package com.dranotix.purchase.internal.ui.checkout.di

import app.checkout.CheckoutJavaScriptInterface
import app.checkout.CheckoutJavaScriptInterfaceImpl
import app.checkout.CheckoutWebListenerImpl
import app.checkout.EventRegistry
import tracking.UalCommerceEventMapper
import tracking.UalPageViewMapper
import tracking.UalUserActionMapper
import org.koin.core.module.Module
import org.koin.dsl.module

private val checkoutJavaScriptInterfaceModule: Module = module {
    // Each factory builds a new instance on every get().
    factory<CheckoutJavaScriptInterface> {
        CheckoutJavaScriptInterfaceImpl(eventRegistry = get())
    }

    factory<EventRegistry> {
        // Koin fills both get() calls by matching the constructor's parameter types.
        CheckoutWebListenerImpl(get(), get())
    }

    factory { UalUserActionMapper() }

    factory { UalPageViewMapper() }

    factory { UalCommerceEventMapper() }
}

fun getCheckoutJavaScriptInterfaceModule() = checkoutJavaScriptInterfaceModule
