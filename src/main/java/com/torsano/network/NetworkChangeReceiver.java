/*
 * Broadcast receiver that ignores the intent's contents and instead asks the monitor's
 * ConnectivityManager for the active network. It then reports the result through
 * ConnectivityMonitor.updateConnected on every broadcast, even when nothing changed.
 */
package com.torsano.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import connectivity.ConnectivityMonitor;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    public final ConnectivityMonitor connectivityListener;

    public NetworkChangeReceiver(ConnectivityMonitor connectivityMonitor) {
        connectivityListener = connectivityMonitor;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        ConnectivityMonitor connectivityMonitor = connectivityListener;
        // getActiveNetworkInfo returns null when no network is active, and that case is reported
        // as not connected.
        NetworkInfo activeNetworkInfo = connectivityMonitor.connectivityManager.getActiveNetworkInfo();
        boolean z = false;
        if (activeNetworkInfo != null) {
            z = activeNetworkInfo.isConnected();
        }
        connectivityMonitor.updateConnected(z);
    }
}
