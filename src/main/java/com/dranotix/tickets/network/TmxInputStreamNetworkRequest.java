package com.dranotix.tickets.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

/**
 * A request for retrieving a raw byte array response body at a given URL.
 */
public final class TmxInputStreamNetworkRequest extends Request<byte[]> {
    private final Response.Listener<byte[]> listener;
    private static final String simpleName = TmxInputStreamNetworkRequest.class.getSimpleName();
    private Map<String, String> params;
    public Map<String, String> responseHeaders;

    /**
     * Creates a new request.
     *
     * @param method        the HTTP method to use
     * @param url           URL to fetch the data at
     * @param listener      Listener to receive the byte array response
     * @param errorListener Error listener
     * @param params        Map of parameters to pass if has post body
     */
    public TmxInputStreamNetworkRequest(int method, @NonNull String url, @NonNull Response.Listener<byte[]> listener,
                                        @NonNull Response.ErrorListener errorListener, @Nullable HashMap<String, String> params) {
        super(method, url, errorListener);
        // Responses are not stored in Volley's cache, so every call goes to the network.
        setShouldCache(false);
        this.listener = listener;
        this.params = params;
    }
    
    @Nullable
    @Override
    protected VolleyError parseNetworkError(@Nullable VolleyError volleyError) {
        if (volleyError != null && volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
            // The cause carries the raw error body in the platform default charset. initCause
            // succeeds only once per Throwable.
            volleyError.initCause(new VolleyError(new String(volleyError.networkResponse.data)));
        }
        return volleyError;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // Holds the headers of the last parsed response. It is written on Volley's worker thread
        // and replaced by each new response.
        responseHeaders= response.headers;
        return Response.success(
                response.data,
                HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(byte[] response) {
        listener.onResponse(response);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // May be null when no post body was given; Volley then sends no form body.
        return params;
    }
}
