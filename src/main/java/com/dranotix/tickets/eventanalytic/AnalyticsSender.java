/*
 * Posts one JSON analytics batch with Volley to the base URL plus the config path plus /analytics,
 * and reports the outcome to a SendCallback. A missing API key fails at once through onError.
 * Environments other than Production and Preprod return without sending and without calling either
 * callback. The key goes into the x-api-key header when Volley asks for the request headers, so
 * the key current at that moment is used.
 */
package com.dranotix.tickets.eventanalytic;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dranotix.tickets.TmxGlobalConstants;
import com.dranotix.tickets.network.TmxNetworkRequest;
import com.dranotix.tickets.network.TmxNetworkRequestQueue;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.util.Log;

import java.util.HashMap;
import java.util.Map;

class AnalyticsSender {
    private static final String TAG = "b";
    private final Context context;
    private String apiKey = null;

    AnalyticsSender(Context context) {
        this.context = context;
    }


    void send(final String json, final SendCallback callback) {
        Log.d(TAG, "ANALYTICS:" + json);

        if (this.apiKey == null) {
            callback.onError();
            return;
        }

        if (!TmxGlobalConstants.getEnvironment().equals(TicketsSDKSingleton.SDKEnvironment.Production) && !TmxGlobalConstants.getEnvironment().equals(TicketsSDKSingleton.SDKEnvironment.Preprod)) {
            return;
        }

        Request<String> r = new TmxNetworkRequest(context, Request.Method.POST, getUrl(), json,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(getTag(), "Sending Analytics success:" + response);
                        callback.onSuccess();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        String responseBody = "";
                        if (error.networkResponse != null) {
                            // Decodes the error body with the platform default charset. With no
                            // network response, the logged body stays empty.
                            responseBody = new String(error.networkResponse.data);
                        }
                        Log.e(getTag(), "Sending Analytics FAILED:" + responseBody);
                        callback.onError();

                    }
                }, true) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Starts from the parent request's headers, or a new map if it returns none, and
                // then adds the key.
                Map<String, String> headers = super.getHeaders();
                if (headers == null) {
                    headers = new HashMap<>();
                }
                headers.put("x-api-key", AnalyticsSender.this.apiKey);
                return headers;
            }
        };
        // 30000 ms timeout, up to 3 retries, and backoff multiplier 0, so each of up to 4 attempts
        // keeps the 30000 ms timeout.
        r.setRetryPolicy(new DefaultRetryPolicy(30000, 3, 0f));
        TmxNetworkRequestQueue.getInstance(context).addNewRequest(r);
    }

    static String getTag() {
        return TAG;
    }

    private String getUrl() {
        return TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/analytics";
    }

    String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * send can call onError synchronously, before any request is made, when no key is set.
     */
    interface SendCallback {
        void onError();
        void onSuccess();
    }
}
