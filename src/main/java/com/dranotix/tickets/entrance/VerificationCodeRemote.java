/*
 * Sends the account-link verification calls: resendVerificationCode GETs the given URL, and
 * submitVerificationCode POSTs the code to it as a JSON body. Both attach the stored Archtics
 * access token as the "Access-Token-Archtics" header when one exists. Each reports a
 * VerificationResult with a success flag and, on failure, the raw error body. Requests are tagged
 * by kind and added to the shared queue, and outcomes arrive only through the callback.
 */
package com.dranotix.tickets.entrance;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.TokenManager;
import com.dranotix.tickets.network.RequestTag;
import com.dranotix.tickets.network.TmxNetworkRequest;
import com.dranotix.tickets.network.TmxNetworkRequestListener;
import com.dranotix.tickets.network.TmxNetworkRequestQueue;
import com.dranotix.tickets.network.TmxNetworkResponseErrorListener;
import com.dranotix.tickets.network.TmxNetworkResponseListener;
import com.dranotix.tickets.util.Log;

import java.util.Map;

class VerificationCodeRemote {
    private static final String TAG = "h";
    private Context context;
    private TmxNetworkRequestQueue requestQueue;

    public VerificationCodeRemote(Context context, TmxNetworkRequestQueue requestQueue) {
        this.context = context;
        this.requestQueue = requestQueue;
    }

    // Resend verification code
    void resendVerificationCode(String url, final Consumer<VerificationResult> callback) {
        // Success ignores the response body. Failure carries the raw body, possibly null, for the
        // interactor to parse.
        TmxNetworkRequestListener listener = new TmxNetworkRequestListener() {

            @Override
            public void onResponse(@Nullable String response) {
                callback.accept(new VerificationResult(true, null));
            }

            @Override
            public void onError(int statusCode, @Nullable String responseString) {
                // The callback runs before logging, and the log falls back to a fixed message when
                // the body is null.
                callback.accept(new VerificationResult(false, responseString));
                Log.e(getTag(), (responseString == null) ? "error during resending verification code" : responseString);
            }
        };

        TmxNetworkRequest request = new TmxNetworkRequest(context, Request.Method.GET, url, "",
                new TmxNetworkResponseListener(listener), new TmxNetworkResponseErrorListener(listener)) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // To add "Access-Token-Archtics" header when hitting Archtics API.
                Map<String, String> params = super.getHeaders();
                // The token is looked up each time the headers are built, not when the request is
                // created.
                String backendToken = getAccessToken2();
                if (!TextUtils.isEmpty(backendToken)) {
                    params.put("Access-Token-Archtics", backendToken);
                }
                return params;
            }
        };

        request.setTag(RequestTag.RESEND_VERIFICATION_CODE);
        requestQueue.addNewRequest(request);
    }

    // Submit verification code
    void submitVerificationCode(String url, String verificationCode, final Consumer<VerificationResult> callback) {
        TmxNetworkRequestListener listener = new TmxNetworkRequestListener() {

            @Override
            public void onResponse(@Nullable String response) {
                callback.accept(new VerificationResult(true, null));
            }

            @Override
            public void onError(int statusCode, @Nullable String responseString) {
                callback.accept(new VerificationResult(false, responseString));
                Log.e(getTag(), (responseString == null) ? "error during submitting verification code" : responseString);
            }
        };

        // The body is a JSON object with one property; for example, code "123456" becomes
        // {"validation_code":"123456"}.
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("validation_code", verificationCode);
        String body = new Gson().toJson(jsonBody);
        TmxNetworkRequest request = new TmxNetworkRequest(context, Request.Method.POST, url, body,
                new TmxNetworkResponseListener(listener), new TmxNetworkResponseErrorListener(listener)) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // To add "Access-Token-Archtics" header when hitting Archtics API.
                Map<String, String> params = super.getHeaders();
                // As with resend, the header is skipped when the stored token is null or empty.
                String backendToken = getAccessToken2();
                if (!TextUtils.isEmpty(backendToken)) {
                    params.put("Access-Token-Archtics", backendToken);
                }
                return params;
            }
        };

        request.setTag(RequestTag.SUBMIT_VERIFICATION_CODE);
        requestQueue.addNewRequest(request);
    }

    /**
     * This is static so the anonymous listeners can log under the class tag.
     */
    static String getTag() {
        return TAG;
    }

    /**
     * Reads the Archtics-backend token from TokenManager; callers leave out the header when it is
     * null or empty.
     */
    private String getAccessToken2() {
        TokenManager tokenManager = TokenManager.getInstance(context);
        return tokenManager.getAccessToken(TMLoginApi.BackendName.ARCHTICS);
    }

    /**
     * This outcome is immutable. The two with-methods return new objects that keep the success
     * flag and replace only the error.
     */
    static class VerificationResult {
        private final boolean success;
        private final String error;

        VerificationResult(boolean success, String error) {
            this.success = success;
            this.error = error;
        }

        String getError() {
            return error;
        }

        boolean isSuccess() {
            return success;
        }

        /**
         * The interactor uses this to swap a raw JSON body for a readable description or marker.
         */
        VerificationResult withError(String error) {
            return new VerificationResult(success, error);
        }

        VerificationResult withErrorCleared() {
            return new VerificationResult(success, null);
        }
    }
}
