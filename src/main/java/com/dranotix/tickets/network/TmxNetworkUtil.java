/*
 * Provides networking helpers: an asynchronous reachability probe that reports to a callback on
 * the UI thread, and construction of the Volley request queue with a custom socket factory and a
 * default fallback. It also offers a connectivity check that tests can force to false.
 */
package com.dranotix.tickets.network;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.VisibleForTesting;
import androidx.core.util.Consumer;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.dranotix.tickets.entry.http.TLSSocketFactory;
import com.dranotix.tickets.network.monitoring.TMTicketsNetworkConnectivity;
import com.dranotix.tickets.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

public class TmxNetworkUtil {

    private static final String logTag = "TmxNetworkUtil";
    private static boolean networkDisabled = false;

    /**
     * Runs on a background thread: a socket connect to a fixed address within a 1500 ms timeout
     * counts as connected; with a null activity the connected path throws NullPointerException,
     * which is caught, and the null check then skips notifying, so the callback is never called.
     */
    private static void checkConnection(Activity activity, Consumer<Boolean> callback) {
        try {
            Socket sock = new Socket();
            SocketAddress socketAddress = new InetSocketAddress("8.8.8.8", 53);
            sock.connect(socketAddress, 1500);
            sock.close();
            activity.runOnUiThread(() -> notifyConnected(callback));

        } catch (IOException | NullPointerException e) {
            if(activity != null) {
                activity.runOnUiThread(() -> notifyDisconnected(callback));
            }
        }
    }

    public static void hasInternetConnection(Activity activity, Consumer<Boolean> callback){
        // Each call starts a new thread, and the callback runs later on the activity's UI thread.
        new Thread(() -> checkConnection(activity, callback)).start();
    }

    private static void notifyConnected(Consumer<Boolean> callback) {
        callback.accept(true);
    }

    private static void notifyDisconnected(Consumer<Boolean> callback) {
        callback.accept(false);
    }

    public static final RequestQueue initializeRequestQueue(Context context) {
        // If the socket factory cannot be created, the failure is logged and the queue is built
        // with Volley's default network stack instead; both paths use the application context.
        TLSSocketFactory tlsSocketFactory = null;
        try {
            tlsSocketFactory = new TLSSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            Log.d(logTag, "Exception = " + e.getMessage());
        } catch (KeyManagementException e) {
            Log.d(logTag, "Exception = " + e.getMessage());
        }

        RequestQueue volleyQueue = null;
        if (tlsSocketFactory != null) {
            // A null URL rewriter leaves request URLs unchanged.
            HurlStack hurlStack = new HurlStack(null, tlsSocketFactory);
            volleyQueue = Volley.newRequestQueue(context.getApplicationContext(), hurlStack);
        } else {
            Log.d(logTag, "Failed to enable TLS 1.2 protocol");
            volleyQueue = Volley.newRequestQueue(context.getApplicationContext());
        }

        return volleyQueue;
    }

    @VisibleForTesting
    public static void testDisableNetwork(boolean flag) {
        networkDisabled = flag;
    }

    private static boolean isNetworkDisabled() {
        return networkDisabled;
    }

    public static boolean isDeviceConnected() {
        // The test flag overrides real connectivity, so tests can simulate being offline.
        if (isNetworkDisabled()) {
            return false;
        }

        return TMTicketsNetworkConnectivity.INSTANCE
                .getConnectivityManager()
                .isConnectedToNetwork();
    }
}
