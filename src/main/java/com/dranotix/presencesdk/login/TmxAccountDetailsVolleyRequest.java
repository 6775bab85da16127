/*
 * Builds the Volley GET request for the signed-in member's account details and provides the
 * listeners that handle its outcome. newInstance fixes the URL, and its getHeaders override reads
 * the current access token and member id only when Volley asks for headers, adding a different
 * header set for ARCHTICS and for HOST. The response listener parses the JSON, stores that
 * backend's member info in a local file, reports through the optional CompletionCallback and tells
 * UserInfoManager the login succeeded. The error listener reports failure to both. Each listener
 * takes its backend from its own constructor argument, separate from the configuration used to
 * build the request.
 */
package com.dranotix.presencesdk.login;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dranotix.tickets.TmxGlobalConstants;
import com.dranotix.tickets.datastore.TmxObjectDataStorage;
import com.dranotix.tickets.login.CompletionCallback;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.TmxAccountDetailsResponseBody;
import com.dranotix.tickets.login.TokenManager;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.login.config.TMLoginConfiguration;
import com.dranotix.tickets.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates a volley request for the users' account details from member service
 */
public class TmxAccountDetailsVolleyRequest {

    /**
     * Generate a StringRequest for UWD request
     *
     * @param listener - for response
     * @param errorListener - for errors
     * @return a volley StringRequest
     */
    public static StringRequest newInstance(final Context context, final TMLoginConfiguration config, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        Log.d("FederatedLoginAPI", "account details for host requested (TmxAccountDetailsVolleyRequest)");
        return new StringRequest(Request.Method.GET, getAccountDetailsUrl(config.getUwdApiKey()), listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Headers are built when Volley sends the request, so the token and member id are
                // read at send time rather than when the request is created.
                final TokenManager tokenManager = TokenManager.getInstance(context);
                final Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Accept", "application/vnd.amgr.v1.2+json");
                headers.put("Accept-Language", "en-us");

                // The UWD key is sent for every backend; the backend-specific headers are added
                // below, and a backend that is neither case adds none.
                headers.put("X-SSL-CERT-UID", config.getUwdApiKey());
                if(config.getBackendName() == TMLoginApi.BackendName.ARCHTICS) {
                    headers.put("Access-Token-Archtics", tokenManager.getAccessToken(config.getBackendName()));
                    headers.put("Client-Id", config.getConsumerKey());
                    headers.put("Member-Id", UserInfoManager.getInstance(context).getMemberId());
                    headers.put("Api-Key-Archtics", config.getArchticsApiKey());
                }
                else if (config.getBackendName() == TMLoginApi.BackendName.HOST){
                    headers.put("Access-Token-Host", tokenManager.getAccessToken(config.getBackendName()));
                    headers.put("Api-Key-Uwd", config.getUwdApiKey());
                    headers.put("Session-Id-Host",TmxGlobalConstants.SESSION_ID_HOST_VALUE);
                }
                return headers;
            }
        };
    }

    private static String getAccountDetailsUrl(String apiKey) {
        return String.format("%s%s", "https://uapi.dranotix.com", "/tmx/v1/member/account/details.json");
    }

    /**
     * Callers may pass no callback, in which case the result is dropped.
     */
    private static void onCompleted(CompletionCallback completionCallback, boolean result, String description) {
        if (completionCallback != null) {
            completionCallback.onCompletion(result, description);
        }
    }

    /**
     * Turns a failed account-details request into a false completion plus a login-failed
     * notification.
     */
    public static class TmxMemberVolleyErrorListener implements Response.ErrorListener {

        private static final String TAG = "TmxAccountDetailsVolleyRequest$TmxMemberVolleyErrorListener";
        Context mContext;
        CompletionCallback mCompletion;
        TMLoginApi.BackendName mBackendName;

        public TmxMemberVolleyErrorListener(Context context, TMLoginApi.BackendName backendToUse, CompletionCallback completion) {
            mContext = context;
            mBackendName = backendToUse;
            mCompletion = completion;
        }

        @Override
        public void onErrorResponse(VolleyError error) {

            // A null error is reported as a failure and returns before notifyLoginFailed, so
            // UserInfoManager is not told.
            if (error == null) {
                onCompleted(mCompletion, false, "Empty error message");
                return;
            }

            TMLoginApi.getInstance(mContext);

            NetworkResponse networkResponse = error.networkResponse;

            if (networkResponse != null && networkResponse.data != null) {
                // The server's error body is preferred as the description; it is decoded with the
                // platform default charset, which is UTF-8 on Android.
                String accountDetailsError = new String(networkResponse.data);
                Log.d(TAG, accountDetailsError);
                onCompleted(mCompletion, false, accountDetailsError);
            } else {
                // With no response body, the error's own string form becomes the description.
                onCompleted(mCompletion, false, error.toString());
            }

            //Notify login failure
            UserInfoManager userInfoManager = UserInfoManager.getInstance(mContext);
            // Runs after the callback; networkResponse may be null here when the error carried
            // none.
            userInfoManager.notifyLoginFailed(mBackendName, networkResponse);

        }
    }

    /**
     * Parses a successful response, stores the member info for this backend and reports success or
     * failure.
     */
    public static class TmxMemberVolleyResponseListener implements Response.Listener<String> {

        private static final String TAG = "TmxAccountDetailsVolleyRequest$TmxMemberVolleyResponseListener";

        Context mContext;
        TMLoginApi.BackendName mBackendName;
        CompletionCallback mCompletion;

        public TmxMemberVolleyResponseListener(Context context, TMLoginApi.BackendName backendToUse, CompletionCallback completion) {

            mContext = context;
            mBackendName = backendToUse;
            mCompletion = completion;
        }

        @Override
        public void onResponse(String response) {
            Log.d("FederatedLoginAPI", "account details host RESPONSE (TmxAccountDetailsVolleyRequest):" + response);

            // A null or empty response fails without notifying UserInfoManager.
            if(TextUtils.isEmpty(response)) {
                onCompleted(mCompletion, false, "Empty Response");
                return;
            }

            // A null body is treated as a deserialization failure.
            TmxAccountDetailsResponseBody body = TmxAccountDetailsResponseBody.fromJson(response);
            if (body == null) {
                Log.d(TAG, "failed to deserialize json object");
                onCompleted(mCompletion, false, "Failed to deserialize member object");
                return;
            }

            UserInfoManager.MemberInfo memberInfo;
            if (TMLoginApi.BackendName.ARCHTICS == mBackendName) {
                TmxAccountDetailsResponseBody.TmxArchticsMemberInfo archticsMemberInfo = body.getArchticsMemberInfo();
                if (archticsMemberInfo == null) {
                    Log.d(TAG, "Null or empty archtics member info response.");
                    onCompleted(mCompletion, false, "Null or empty archtics member info response");
                    return;
                }
                Log.d(TAG, "ArchticsMemberID is set to:" + archticsMemberInfo.mArchticsLocalId);
                // The member id is set before the file write, so later requests carry it in their
                // Member-Id header even if storing fails.
                UserInfoManager.getInstance(mContext).setMemberId(archticsMemberInfo.mArchticsLocalId);
                // A storage failure reports false to the callback, yet the login is still
                // announced as successful below.
                if (!new TmxObjectDataStorage<>(mContext).storeLatestDataToLocalFile(archticsMemberInfo, "archtics_member_info.ser")) {
                    Log.d(TAG, "Failed to serialize archtics member info object.");
                    onCompleted(mCompletion, false, "Failed to serialize archtics member info object");
                } else {
                    onCompleted(mCompletion, true, "");
                }

                // Runs whatever the storage result was.
                memberInfo = new UserInfoManager.MemberInfo(archticsMemberInfo);
                UserInfoManager.getInstance(mContext).notifyLoginSuccessful(mBackendName, memberInfo);
            }
            else if (TMLoginApi.BackendName.HOST == mBackendName) {
                TmxAccountDetailsResponseBody.TmxHostMemberInfo hostMemberInfo = body.getHostMemberInfo();
                if (hostMemberInfo == null) {
                    Log.d(TAG, "Null or empty host member info response.");

                    onCompleted(mCompletion, false, "Null or empty host member info response");
                    return;
                }
                // Same flow as the ARCHTICS branch, without setting a member id.
                if (!new TmxObjectDataStorage<>(mContext).storeLatestDataToLocalFile(hostMemberInfo, "host_member_info.ser")) {
                    Log.d(TAG, "Failed to serialize host member info object.");
                    onCompleted(mCompletion, false, "Failed to serialize host member info object");
                } else {
                    onCompleted(mCompletion, true, "");
                }
                memberInfo = new UserInfoManager.MemberInfo(hostMemberInfo);
                UserInfoManager.getInstance(mContext).notifyLoginSuccessful(mBackendName, memberInfo);
            }
        }
    }
}
