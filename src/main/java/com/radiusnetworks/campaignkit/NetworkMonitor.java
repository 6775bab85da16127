/*
 * Decides whether the network may be used now: online means an active, connected network whose
 * type is allowed. The cellular setting is copied from the Configuration once, at construction.
 */
package com.radiusnetworks.campaignkit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;

/**
 * Reports network status, honoring the cellular data setting.
 */
class NetworkMonitor {

    private final Context appContext;
    private final boolean allowCellData;

    NetworkMonitor(Context context, Configuration config) {
        // Keeps the application context rather than the caller's, so the monitor holds no
        // reference to a shorter-lived context.
        this.appContext = context.getApplicationContext();
        this.allowCellData = config.allowCellData;
    }

    public boolean isOffline() {
        return !isOnline();
    }

    public boolean isOnline() {
        final ConnectivityManager connectivityManager = (ConnectivityManager)
                appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        final NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        return (null != network) && network.isConnected() && isDataAllowed(network);
    }

    /**
     * Wi-Fi and Ethernet always pass; any other type, such as mobile, passes only when cellular
     * data is allowed.
     */
    private boolean isDataAllowed(@NonNull NetworkInfo network) {
        int type = network.getType();
        if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET) {
            return true;
        }
        return allowCellData;
    }
}
