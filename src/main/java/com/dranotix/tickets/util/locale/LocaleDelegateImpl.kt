/*
 * Supplies the two lists GetLocale compares: the hard-coded supported locales for the configured
 * domain string, and the device's preferred locales in the device's own order of preference.
 */
package com.dranotix.tickets.util.locale

import java.util.Locale

class LocaleDelegateImpl(
    private val resourcesProvider: LocaleResourcesProvider
) : LocaleDelegate {

    override fun loadSupportedWebLocales(locale: String): List<Locale> =
        when (locale.getWebLocale()) {

            WebLocaleType.US -> US_LOCALES
            WebLocaleType.UK -> UK_LOCALES
            WebLocaleType.IE -> IE_LOCALES
            WebLocaleType.AU -> AU_LOCALES
            WebLocaleType.NZ -> NZ_LOCALES
            WebLocaleType.MX -> MX_LOCALES
            WebLocaleType.FR -> FR_LOCALES
            else -> listOf(FALLBACK_LOCALE)
        }

    override fun loadUsersPreferredLocales(): List<Locale> {
        val localeList = ArrayList<Locale>()
        val deviceOrder = resourcesProvider.getDevicePreferredLocales()
        for (i in 0 until deviceOrder.size()) {
            // Null entries are skipped, so the result can be shorter than the device list or even
            // empty.
            deviceOrder[i]?.let { localeList.add(it) }
        }
        return localeList
    }
}
