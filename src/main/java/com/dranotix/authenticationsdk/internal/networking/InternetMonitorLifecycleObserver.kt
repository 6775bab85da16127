/*
 * Ties a connectivity callback to a lifecycle: the callback is registered for the default network
 * on each resume and unregistered on each pause, so it only hears network changes while the owner
 * is resumed.
 */
package com.dranotix.authenticationsdk.internal.networking

import android.net.ConnectivityManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import logging.Logger2

internal class InternetMonitorLifecycleObserver(
  private val connectivityManager: ConnectivityManager,
  private val networkCallback: ConnectivityManager.NetworkCallback
) : DefaultLifecycleObserver {

  override fun onPause(owner: LifecycleOwner) {
    super.onPause(owner)
    Logger2.i("onPause $owner")
    connectivityManager.unregisterNetworkCallback(networkCallback)
  }

  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
    Logger2.i("onResume $owner")
    connectivityManager.registerDefaultNetworkCallback(networkCallback)
  }
}
