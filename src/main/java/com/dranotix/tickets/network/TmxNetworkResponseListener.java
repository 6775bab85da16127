/*
 * Adapts a Volley string success callback to TmxNetworkRequestListener.onResponse, passing the
 * response through unchanged and doing nothing if the listener is null.
 */
package com.dranotix.tickets.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Response;

public class TmxNetworkResponseListener implements Response.Listener<String> {
    TmxNetworkRequestListener listener;

    public TmxNetworkResponseListener(@NonNull TmxNetworkRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(@Nullable String response) {
        if (null !=listener) {
            listener.onResponse(response);
        }
    }
}
