package com.dranotix.tickets.util.locale

import androidx.core.os.LocaleListCompat

/** Where the locale code comes from: the client configuration and the device settings. */
interface LocaleResourcesProvider {
    fun getApigeeCurrentLocale(): String
    fun getDevicePreferredLocales(): LocaleListCompat
}
