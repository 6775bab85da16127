package com.dranotix.tickets.network;

import androidx.annotation.Nullable;

/**
 * Listener that receives both successful responses and errors of a request.
 */

public interface TmxNetworkRequestListener {
    void onResponse(@Nullable String response);
    /**
     * code is the HTTP status, or ERROR_EMPTY or ERROR_TIMEOUT from
     * TmxNetworkResponseErrorListener.
     */
    void onError(int code, @Nullable String response);
}
