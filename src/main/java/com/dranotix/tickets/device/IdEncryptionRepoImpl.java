/*
 * Works out which identifier the caller should use for this device: an encrypted id fetched from
 * the server, or the raw device id as a fallback. getDeviceId stores the callback and either falls
 * back at once or calls requestDeviceId. requestDeviceId skips the network for the UK host
 * environment or the es-MX locale, and otherwise queues a POST. The response handler reads
 * "encryptedId" from that POST, and the error handler falls back. The handlers read the shared
 * callback field, so a second getDeviceId call made before the first request answers redirects
 * both results to the newer callback.
 */
package com.dranotix.tickets.device;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.dranotix.tickets.TmxGlobalConstants;
import com.dranotix.tickets.common.NetworkExtKt;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.network.TmxNetworkRequestQueue;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.LocaleHelper;
import com.dranotix.tickets.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public class IdEncryptionRepoImpl implements IdEncryptionRepo {

    /**
     * Each request ends in exactly one of these two calls.
     */
    public interface Callback {
        void onDeviceIdRetrieved(String encryptedId);
        void onFallbackToDeviceId(String deviceId);
    }

    private static final String TAG = "IdEncryptionRepoImpl";

    private Context context;
    private String deviceId;
    private TmxNetworkRequestQueue requestQueue;
    /**
     * Set by getDeviceId before any path that reads it, so it must not be read by the handlers
     * before that call.
     */
    private Callback callback;

    public IdEncryptionRepoImpl(Context context, String deviceId, TmxNetworkRequestQueue requestQueue,
                                Executor executor) {
        this.context = context;
        this.deviceId = deviceId;
        this.requestQueue = requestQueue;
    }

    /**
     * Ends either in an immediate fallback or in a queued request whose outcome arrives later
     * through handleResponse or handleError.
     */
    private void requestDeviceId(String deviceId) {
        // The raw id is returned without a request when the host environment is UK or the
        // configured locale is es-MX, compared case-insensitively.
        if (ConfigManager.getInstance(context).getHostEnvironment() ==
                TicketsSDKSingleton.HostEnvironment.UK
                || ConfigManager.getInstance(context).getLocale().equalsIgnoreCase("es-MX")) {
            callback.onFallbackToDeviceId(deviceId);
            return;
        }
        //Check for UK users and also about locale
        String URL = TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG
                + "/device/encryption/id";
        // The request body is the empty string; the device id, API key and client details travel
        // only in the headers built below.
        JsonRequest<String> jsonRequest =
                new JsonRequest<String>(Request.Method.POST, URL, "",
                        this::handleResponse, this::handleError) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("x-tmx-device-id", deviceId);
                        headers.put("Content-Type", "application/json");
                        headers.put("Accept", "application/vnd.amgr.v1.2+json");
                        headers.put("Accept-Language", LocaleHelper.getAcceptLanguageHeader());
                        headers.put("X-Tmx-Client-SDK", "Android v" + CommonUtils.getPsdkVersionString());
                        headers.put("X-API-Key",
                                ConfigManager.getInstance(context).getConsumerApiKey());
                        NetworkExtKt.appendUserAgent(headers, context);
                        return headers;
                    }

                    @Override
                    protected Response<String> parseNetworkResponse(NetworkResponse response) {
                        // Errors returned here are delivered to handleError, which falls back to
                        // the raw device id.
                        if (response == null) {
                            return Response.error(new VolleyError("Empty response"));
                        }
                        // Only status 200 counts as success, so any other status, including other
                        // 2xx codes, ends in the fallback.
                        if (response.statusCode != 200) {
                            return Response.error(new NetworkError(response));
                        }
                        String jsonString = null;
                        try {
                            // The body is decoded with the charset named in the response headers,
                            // or Volley's default when none is named.
                            jsonString = new String(response.data,
                                    HttpHeaderParser.parseCharset(response.headers));
                            return Response.success(jsonString,
                                    HttpHeaderParser.parseCacheHeaders(response));
                        } catch (UnsupportedEncodingException e) {
                            return Response.error(new ParseError(e));
                        }
                    }
                };

        requestQueue.addNewRequest(jsonRequest);
    }

    /**
     * Receives the decoded body of a 200 response; a body that is null, not a JSON object, or
     * lacks "encryptedId" ends in the fallback.
     */
    private void handleResponse(String response) {
        Log.d(TAG, "onResponse() called with: response = [" + response + "]");
        if (response != null) {
            String encryptedId = null;

            // convert response retrieved to a JSONObject.
            try {
                JSONObject jsonObject = new JSONObject(response);
                // For example, a body of {"encryptedId":"abc"} passes "abc" to
                // onDeviceIdRetrieved; {"id":"abc"} throws here and falls back instead.
                encryptedId = jsonObject.getString("encryptedId");

            } catch (JSONException e) {
                callback.onFallbackToDeviceId(deviceId);
                return;
            }
            //Call on complete
            callback.onDeviceIdRetrieved(encryptedId);
        } else {
            callback.onFallbackToDeviceId(deviceId);
        }
    }

    /**
     * The status code is logged only when the error carries a network response, but the fallback
     * happens in every case.
     */
    private void handleError(VolleyError error) {
        if (error != null && error.networkResponse != null) {
            Log.d(TAG, "onError() called with: statusCode = [" + error.networkResponse.statusCode
                    + "], error = [" + error + "]");
        }
        callback.onFallbackToDeviceId(deviceId);
    }

    @Override
    public void getDeviceId(boolean shouldEncryptId, @NonNull Callback callback) {
        // Stored before branching because the asynchronous handlers read the field rather than
        // this parameter.
        this.callback = callback;
        if(!shouldEncryptId) {
            callback.onFallbackToDeviceId(deviceId);
        } else {
            requestDeviceId(deviceId);
        }
    }
}
