/*
 * Koin module supplying a fresh Timestamps per injection and one shared GoogleAnalyticsTracker.
 */
package com.dranotix.purchase.internal.util

import com.dranotix.analytics.google.GoogleAnalyticsTracker
import org.koin.dsl.module
import result.Timestamps

val utilDI = module {
    factory { Timestamps() }
    single { GoogleAnalyticsTracker() }
}
