/*
 * Turns ConnectivityManager network callbacks into the shared isConnected flag of
 * PresenceSdkNetworkStatus.
 */
package com.dranotix.tickets.network.monitoring

import android.net.ConnectivityManager
import android.net.Network

/** Keeps [networkStatus] in step with the default network's availability. */
class PresenceSdkNetworkCallback(
    private val networkStatus: PresenceSdkNetworkStatus
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        networkStatus.isConnected = true
    }

    /**
     * Any loss clears the flag, and only a later onAvailable sets it again.
     */
    override fun onLost(network: Network) {
        networkStatus.isConnected = false
    }
}
