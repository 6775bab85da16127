package com.dranotix.tickets.util.locale

import java.util.Locale

/** The locales a web domain supports and the ones the user prefers, in the device's order. */
interface LocaleDelegate {
    fun loadSupportedWebLocales(locale: String): List<Locale>

    fun loadUsersPreferredLocales(): List<Locale>
}
