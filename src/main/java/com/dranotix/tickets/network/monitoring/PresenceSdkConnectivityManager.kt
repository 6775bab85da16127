/*
 * Wraps the platform connectivity service to register and unregister one callback for the system
 * default network, and reports connectivity from a status object it reads but never writes.
 * Registering and unregistering must alternate, because the platform rejects registering a
 * callback that is already registered.
 */
package com.dranotix.tickets.network.monitoring

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest

class PresenceSdkConnectivityManager(
    private val networkStatus: PresenceSdkNetworkStatus,
    private val networkCallback: PresenceSdkNetworkCallback,
    private val networkRequest: NetworkRequest
) {

    fun registerNetworkCallback(context: Context) {
        val connectivity = getConnectivityService(context)
        connectivity.registerDefaultNetworkCallback(networkCallback)
    }

    private fun getConnectivityService(context: Context): ConnectivityManager {
        // The service is looked up again on every call rather than cached.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager
    }

    fun isConnectedToNetwork(): Boolean {
        return networkStatus.isConnected
    }

    fun unRegisterNetworkCallback(context: Context) {
        val connectivity = getConnectivityService(context)
        connectivity.unregisterNetworkCallback(networkCallback)
    }
}
