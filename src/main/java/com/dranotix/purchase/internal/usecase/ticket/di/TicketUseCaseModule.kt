/*
 * Koin module wiring URL handlers, a router built from them, a checkout resolver and purchase URL
 * builders; every binding is a factory, so each request builds a fresh object graph with no shared
 * state.
 */
package com.dranotix.purchase.internal.usecase.ticket.di

import app.deeplink.ArtistUrlHandler
import app.deeplink.CheckoutUrlHandler
import app.deeplink.CheckoutUrlResolver
import app.deeplink.DefaultUrlHandler
import app.deeplink.EventDetailsUrlHandler
import app.deeplink.StreamUrlHandler
import app.deeplink.MicroSiteUrlHandler
import app.deeplink.QueueUrlHandler
import app.deeplink.UrlRouter
import app.deeplink.VenueLinkMatcher
import app.deeplink.VfAppNotSupportedUrlHandler
import org.koin.dsl.module
import purchase.url.LocaleAwarePurchaseUrlBuilder
import purchase.url.PurchaseUrlBuilder

val ticketUseCaseModule = module {

    // Both arguments are resolved by parameter type; if no loaded module defines them, Koin throws
    // when this is first requested.
    factory { CheckoutUrlResolver(get(), get()) }

    factory { ArtistUrlHandler() }
    factory { CheckoutUrlHandler() }
    factory { DefaultUrlHandler() }
    factory { EventDetailsUrlHandler() }
    factory { StreamUrlHandler() }
    factory { MicroSiteUrlHandler() }
    factory { QueueUrlHandler() }
    factory { VenueLinkMatcher() }
    factory { VfAppNotSupportedUrlHandler() }

    factory {
        // Arguments are positional, so this order must match UrlRouter's constructor; each handler
        // comes from its factory above.
        UrlRouter(
            get<ArtistUrlHandler>(),
            get<CheckoutUrlHandler>(),
            get<DefaultUrlHandler>(),
            get<EventDetailsUrlHandler>(),
            get<StreamUrlHandler>(),
            get<MicroSiteUrlHandler>(),
            get<QueueUrlHandler>(),
            get<VenueLinkMatcher>(),
            get<VfAppNotSupportedUrlHandler>()
        )
    }

    factory { PurchaseUrlBuilder(get()) }
    factory { LocaleAwarePurchaseUrlBuilder(get()) }
}
