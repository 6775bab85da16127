/*
 * Wires the locale classes by hand: one resources provider built from the Context is shared by the
 * delegate and GetLocale, so construction has to follow that order.
 */
package com.dranotix.tickets.util.locale

import android.content.Context

class LocaleDependencies(context: Context) {

    private val resourcesProvider: LocaleResourcesProvider
    private val delegate: LocaleDelegate

    @Suppress("PropertyName")
    val getLocale: GetLocale

    init {
        resourcesProvider = LocaleResourcesProviderImpl(context)
        delegate = LocaleDelegateImpl(resourcesProvider)
        getLocale = GetLocale(resourcesProvider, delegate)
    }
}
