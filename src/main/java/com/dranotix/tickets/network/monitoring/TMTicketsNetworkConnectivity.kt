/*
 * Process-wide holder that builds one status object, one callback and one connectivity manager,
 * and hands the same manager to every caller. The status starts as connected, so the manager
 * reports true until something changes the flag.
 */
package com.dranotix.tickets.network.monitoring

import android.content.Context
import android.net.NetworkRequest

object TMTicketsNetworkConnectivity {
    private val networkStatus = PresenceSdkNetworkStatus(true)
    private val networkCallback = PresenceSdkNetworkCallback(networkStatus)
    private val networkRequest: NetworkRequest = NetworkRequest.Builder().build()
    private val connectivityManager =
        PresenceSdkConnectivityManager(networkStatus, networkCallback, networkRequest)

    /**
     * Each call makes a new observer, but every observer wraps the same manager and callback.
     */
    fun getNetworkMonitoringLifeCycleObserver(context: Context): NetworkMonitoringLifecycleObserver {
        val networkMonitoringLifecycleObserver =
            NetworkMonitoringLifecycleObserver(context, connectivityManager)
        return networkMonitoringLifecycleObserver
    }

    fun getConnectivityManager() = connectivityManager

}
