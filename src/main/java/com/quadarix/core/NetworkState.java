package com.quadarix.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.Nullable;

/** Whether the device is online and the app allows the SDK to download. */
final class NetworkState {
    private static volatile boolean downloadAllowed = true;

    private NetworkState() {
    }

    /** Online and allowed to download; a null context uses the SDK's. */
    @SuppressWarnings("deprecation")
    static boolean isNetworkAvailable(@Nullable Context context) {
        if (!downloadAllowed) return false;
        Context ctx = context != null ? context : QuadaRix.getContextSafe();
        if (ctx == null) return false;
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    static void setDownloadAllowed(boolean allowed) {
        downloadAllowed = allowed;
    }

    static boolean isDownloadAllowed() {
        return downloadAllowed;
    }
}
