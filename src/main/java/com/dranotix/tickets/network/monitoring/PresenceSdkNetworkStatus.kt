/*
 * Holds one mutable connected flag, shared by reference among the monitoring classes.
 */
package com.dranotix.tickets.network.monitoring

data class PresenceSdkNetworkStatus(
    var isConnected: Boolean,
)
