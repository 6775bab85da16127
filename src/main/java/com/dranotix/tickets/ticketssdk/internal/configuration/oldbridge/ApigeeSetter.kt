/*
 * Declares a single setter that receives an Apigee configuration bundled with a client name and
 * consumer key.
 */
package com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge

import com.dranotix.authenticationsdk.TMApigeeConfig

internal interface ApigeeSetter {
    class ApigeeConfigurationData(val configuration: TMApigeeConfig, val clientName: String, val consumerKey: String)

    fun setConfiguration(apigeeConfigurationData: ApigeeConfigurationData)
}
