/*
 * Reads locale inputs from Android: the domain locale string that ConfigManager holds for this
 * context, and the device's ordered locale list from the current resource configuration.
 */
package com.dranotix.tickets.util.locale

import android.content.Context
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import com.dranotix.tickets.login.ConfigManager

class LocaleResourcesProviderImpl(private val context: Context) :
    LocaleResourcesProvider {

    override fun getApigeeCurrentLocale(): String = ConfigManager.getInstance(context).locale

    override fun getDevicePreferredLocales(): LocaleListCompat =
        ConfigurationCompat.getLocales(context.resources.configuration)
}
