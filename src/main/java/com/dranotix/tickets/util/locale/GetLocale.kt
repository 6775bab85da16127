package com.dranotix.tickets.util.locale

import java.util.Locale

class GetLocale(
    private val resourcesProvider: LocaleResourcesProvider,
    private val delegate: LocaleDelegate
) {

    /**
     *  Checks user preferred locales against the supported locales of the current domain
     *  according to the following criteria:
     *      - First, check if the user's current locale (language and country) is supported by the current domain and return it.
     *      - Second, check if any of the user's preferred locales shares its language with a locale of the current domain, in order of importance.
     *      - Third, it does not find any supported and in the user's preferred list, returns the locale that the API says
     *                is the main one of the domain
     *
     *  NOTE EXAMPLE: for US domain:
     *      - User has in their preferred locales: [en-GB, es-US, ar-EG],
     *        then the locale to be displayed is en-US (The first supported locale sharing the language of the first preferred one)
     *
     *  @return Domain-supported locale to display
     */
    fun determineValidLocale(): Locale {
        val supportedLocales = delegate.loadSupportedWebLocales(resourcesProvider.getApigeeCurrentLocale())
        // The domain's main locale, returned when nothing matches. first() needs a non-empty list,
        // and every list LocaleDelegateImpl returns has at least one entry.
        val currentLocale = supportedLocales.first()

        val preferredLocales = delegate.loadUsersPreferredLocales()
        // When the device lists no locales, FALLBACK_LOCALE stands in for the user's locale.
        val userCurrentLocale: Locale = preferredLocales.firstOrNull() ?: FALLBACK_LOCALE

        // The exact match checks only the top device locale. Locale lowercases the language and
        // uppercases the country, so a device en-CA matches Locale("en", "ca").
        for (preferredLocale in supportedLocales) {
            if (userCurrentLocale.language == preferredLocale.language &&
                userCurrentLocale.country == preferredLocale.country
            ) {
                return preferredLocale
            }
        }

        // The outer loop keeps the user's priority and the inner loop the domain's. On the US
        // domain, [en-GB, es-US] gives en-US.
        for (uLocale in preferredLocales) {
            supportedLocales.forEach { cLocale ->
                if (uLocale.language == cLocale.language) {
                    // forEach is inline, so this returns from determineValidLocale, not just from
                    // the lambda.
                    return cLocale
                }
            }
        }

        return currentLocale
    }
}
