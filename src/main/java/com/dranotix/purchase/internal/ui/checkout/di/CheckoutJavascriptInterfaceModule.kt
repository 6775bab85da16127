/*
 * Koin module for the checkout web bridge and its analytics mappers. Every binding is a factory,
 * so each resolution builds a new instance. Constructor arguments are resolved by type from the
 * same container.
 */
package com.dranotix.purchase.internal.ui.checkout.di

import app.checkout.CheckoutJavaScriptInterface
import app.checkout.CheckoutJavaScriptInterfaceImpl
import app.checkout.CheckoutWebListenerImpl
import app.checkout.EventRegistry
import mapper.UalCommerceEventMapper
import app.analytics.mapper.UalPageViewMapper
import app.analytics.mapper.UalUserActionMapper
import org.koin.core.module.Module
import org.koin.dsl.module

private val checkoutJavaScriptInterfaceModule: Module = module {
    factory<CheckoutJavaScriptInterface> {
        CheckoutJavaScriptInterfaceImpl(listener = get())
    }

    factory<EventRegistry> {
        CheckoutWebListenerImpl(get(), get())
    }

    factory { UalUserActionMapper() }

    factory { UalPageViewMapper() }

    factory { UalCommerceEventMapper() }
}

/**
 * Returns the same module instance on every call so callers can load it into a container.
 */
fun getCheckoutJavaScriptInterfaceModule() = checkoutJavaScriptInterfaceModule
