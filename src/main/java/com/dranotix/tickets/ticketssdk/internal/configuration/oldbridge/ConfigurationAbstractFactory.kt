/*
 * Picks the object that receives the SDK's Apigee configuration. The only subclass,
 * OldConfigurationFactory, returns a setter that answers every context with
 * ConfigManager.getInstance(context).
 */
package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import android.content.Context
import com.dranotix.tickets.login.ConfigManager

internal abstract class ConfigurationAbstractFactory {
    abstract fun createConfigurationFactory(): ConfigurationSetter

    /** The old bridge: the configuration goes to the process-wide ConfigManager. */
    class OldConfigurationFactory : ConfigurationAbstractFactory() {
        override fun createConfigurationFactory(): ConfigurationSetter = object : ConfigurationSetter {
            override fun getConfigurator(context: Context): ApigeeSetter = ConfigManager.getInstance(context)
        }
    }
}
