/*
 * Builds the Volley request that refreshes identity tokens and provides the listeners that handle
 * its outcome. newInstance creates a GET to the refresh path that carries the refresh token in a
 * header. TmxLoginVolleyResponseListener parses a success into tokens, saves them and requests
 * user info. TmxLoginVolleyErrorListener reads the error body and either opens the relogin dialog
 * for an expired refresh grant or reports the login as failed. Both listeners are bound to a
 * context and backend name when constructed.
 */
package com.dranotix.presencesdk.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.dranotix.presencesdk.PresenceSDK;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.TokenManager;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.network.TmxNetworkUtil;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.Log;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * An helper class with methods for creating volley requests.
 */

class TmxSocialLoginVolleyRequest {

    /**
     * Tag for debugs
     */
    private static final String TAG = TmxSocialLoginVolleyRequest.class.getSimpleName();

    /**
     * Social login internal request header value
     */
    private static final String HEADER_ACCEPT_VALUE = "application/json";

    /**
     * Social login internal refresh request header key
     */
    private static final String HEADER_SORTC = "SORTC";

    /**
     * Social login internal refresh url path
     */
    private static final String SOCIAL_LOGIN_REFRESH_TOKEN_URL_PATH = "v1/me/refresh";

    static StringRequest newInstance(
            final String refreshToken,
            Response.Listener<String> responseListener,
            Response.ErrorListener errorListener) {

        // The refresh path is appended to the identity base address with no separator added here.
        String url = CommonUtils.getUrlWithoutParameters("https://identity.eventpass.example/") +
                SOCIAL_LOGIN_REFRESH_TOKEN_URL_PATH;
        return new StringRequest(Request.Method.GET, url, responseListener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", HEADER_ACCEPT_VALUE);
                headers.put(HEADER_SORTC, refreshToken);
                return headers;
            }
        };
    }

    /**
     * Gson model of the refresh error body; the error listener reads only statusCode from it.
     */
    static class TmxRefreshTokenExpirationResponseBody {

        /**
         * Text searched for in the raw error body to recognise an expired refresh grant.
         */
        static final String REFRESH_EXPIRATION_ERROR_MESSAGE_SIMPLE = "invalid_grant";

        @SerializedName("errorId")
        String errorId ;

        @SerializedName("statusCode")
        int statusCode;

        @SerializedName("serviceName")
        String serviceName;

        @SerializedName("type")
        String type;

        @SerializedName("message")
        String message;

        static TmxRefreshTokenExpirationResponseBody fromJson(@NonNull String jsonStr) {

            Gson gson = new GsonBuilder().create();
            return gson.fromJson(jsonStr, TmxRefreshTokenExpirationResponseBody.class);
        }
    }

    static class TmxLoginVolleyErrorListener implements Response.ErrorListener {
        private static final String TAG = "TmxSocialLoginVolleyRequest$TmxLoginVolleyErrorListener";
        Context mContext;
        TMLoginApi.BackendName mBackendName;

        TmxLoginVolleyErrorListener(Context context, TMLoginApi.BackendName backendName) {
            mContext = context;
            mBackendName = backendName;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // A null error is dropped without any notification.
            if (error == null){
                return;
            }

            if (error.networkResponse != null && error.networkResponse.data != null) {
                // The body text is attached as the error's cause, so it travels with the
                // VolleyError.
                error.initCause(new VolleyError(new String(error.networkResponse.data)));
                Log.d(TAG, "oAuth server error: " + new String(error.networkResponse.data));
            }
            // This is null when there is no response or no data. That case and an empty body are
            // both reported as a plain login failure.
            final String errorJsonStr = error.networkResponse != null && error.networkResponse.data != null
                    ? new String(error.networkResponse.data) : null;

            if(TextUtils.isEmpty(errorJsonStr)) {
                Log.e(TAG,"Received an empty error message");
                UserInfoManager.getInstance(mContext).notifyLoginFailed(mBackendName, error.networkResponse);
                return;
            }
            TmxRefreshTokenExpirationResponseBody body = null;
            try {
                // A parse failure is only logged; body stays null, so the failure branch below is
                // taken.
                body = TmxRefreshTokenExpirationResponseBody.fromJson(errorJsonStr);
            }
            catch (Exception ex){
                Log.e(TAG,"Error parsing JSON error from Social login response body:" + errorJsonStr);
            }

            Log.e("FederatedLoginAPI","HOST token refresh FAILS, check for relogin! " + errorJsonStr);


            // A relogin needs both a parsed status of 400 and the invalid_grant text in the body.
            // A 400 with any other error, or a 401, goes to notifyLoginFailed instead.
            if ( body != null && HttpURLConnection.HTTP_BAD_REQUEST == body.statusCode &&
                    errorJsonStr.contains(TmxRefreshTokenExpirationResponseBody.REFRESH_EXPIRATION_ERROR_MESSAGE_SIMPLE)) {
                // The relogin dialog is shown on the SDK's main view with the backend and the
                // SDK's current state.
                PresenceSDK
                        .getPresenceSDK(mContext)
                        .getMainView()
                        .showReloginDialog(
                                mBackendName,
                                PresenceSDK.getPresenceSDK(mContext).getSdkState());

            } else {
                UserInfoManager.getInstance(mContext).notifyLoginFailed(mBackendName, error.networkResponse);
            }
        }
    }

    /**
     * Handles a successful refresh for the backend given at construction.
     */
    static class TmxLoginVolleyResponseListener implements Response.Listener<String> {

        private static final String TAG = "TmxSocialLoginVolleyRequest$TmxLoginVolleyResponseListener";
        Context mContext;
        TMLoginApi.BackendName mBackendName;
        RequestQueue mRequestQueue;

        TmxLoginVolleyResponseListener(Context context, TMLoginApi.BackendName backendName) {
            mContext = context;
            mBackendName = backendName;
            mRequestQueue =  TmxNetworkUtil.initializeRequestQueue(mContext);
        }

        @Override
        public void onResponse(String response) {
            // An empty response is logged and dropped, leaving the stored tokens unchanged and no
            // one notified; a null parse result below is handled the same way.
            if (TextUtils.isEmpty(response)) {
                Log.e(TAG, "oAuth server response is empty");
                return;
            }

            TmxSocialLoginRefreshResponseBody refreshTokenResponseBody =
                    TmxSocialLoginRefreshResponseBody.fromJson(response);
            if (refreshTokenResponseBody == null) {
                Log.d(TAG, "oAuth tokens response is null.");
                return;
            }
            final ConfigManager configManager = ConfigManager.getInstance(mContext);
            // Unlike the web login, tokens are stored under this listener's backend with the
            // configured client id. The expiry is half the lifetime: expires 7200 gives now plus
            // 3,600,000 ms.
            TokenManager.getInstance(mContext).writeAuthorizationTokens(
                    mBackendName,
                    refreshTokenResponseBody.getAccessToken(),
                    refreshTokenResponseBody.getRefershToken(),
                    System.currentTimeMillis() + refreshTokenResponseBody.getExpiresIn() * 1000 / 2,
                    configManager.getClientId(mBackendName));

            // get user info
            UserInfoManager.getInstance(mContext).requestUserInfo(mBackendName,
                    true);
        }
    }
}
