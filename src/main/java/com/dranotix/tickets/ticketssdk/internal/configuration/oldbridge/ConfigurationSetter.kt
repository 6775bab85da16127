package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import android.content.Context

/** Gives the object that takes the Apigee configuration. */
internal interface ConfigurationSetter {
    fun getConfigurator(context: Context): ApigeeSetter
}
