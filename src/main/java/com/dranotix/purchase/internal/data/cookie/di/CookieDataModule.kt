package com.dranotix.purchase.internal.data.cookie.di

import android.webkit.CookieManager
import app.cookies.CookieLocalDataSource
import app.cookies.CookieSetter
import java.util.Calendar
import domain.DomainMapper
import org.koin.dsl.module
import cookies.CookieRepository
import cookies.DefaultCookieRepository

/**
 * Koin module that provides dependencies related to cookie data handling.
 *
 * This module registers:
 * - A singleton [Calendar] instance.
 * - A local data source [CookieLocalDataSource] built from the [CookieManager] and [Calendar].
 * - A repository [CookieRepository] that uses the local data source and a [DomainMapper].
 * - A singleton instance of [CookieManager].
 */
internal val cookieDataModule = module {

    /**
     * Provides a singleton instance of [Calendar].
     */
    single {
        // getInstance() fixes the current time once, and as a single every consumer shares this
        // same mutable instance.
        Calendar.getInstance()
    }

    /**
     * Provides a new instance of [CookieLocalDataSource].
     */
    factory<CookieLocalDataSource> {
        // A new CookieSetter per request, each given the shared CookieManager and Calendar.
        CookieSetter(
            cookieManager = get(),
            calendar = get()
        )
    }

    /**
     * Provides a new instance of [CookieRepository], built from the local data source
     * and a domain mapper.
     */
    factory<CookieRepository> {
        // DomainMapper isn't defined in this module, so another module in the same application
        // must supply it.
        DefaultCookieRepository(
            cookieLocalDataSource = get(),
            domainMapper = get()
        )
    }

    /**
     * Provides a singleton instance of the Android [CookieManager].
     */
    single {
        // Definitions resolve lazily, so declaring this after its consumers is fine.
        CookieManager.getInstance()
    }
}
