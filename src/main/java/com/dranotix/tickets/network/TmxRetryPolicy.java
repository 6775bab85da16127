/*
 * Retries a failed Volley request after refreshing expired access tokens. The policy allows one
 * retry with a 30-second timeout. When a retry is still allowed and the failure is a 401 or an
 * AuthFailureError, it starts a TokenManager refresh for each backend (host, Archtics) whose token
 * header the request carried and whose stored token is non-empty. A shared listener puts each new
 * token into the map from request.getHeaders() and decrements pendingRefreshCount. Only when that
 * count reaches zero is the same request added to TmxNetworkRequestQueue again. Invite-loading
 * requests, and transfer or resell-info failures carrying server error 32 or 33, get no refresh.
 */
package com.dranotix.tickets.network;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.dranotix.tickets.common.ErrorResponse;
import com.dranotix.tickets.login.SimpleLoginListener;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.TokenManager;
import com.dranotix.tickets.util.Log;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class TmxRetryPolicy extends DefaultRetryPolicy {
    private static final String TAG = "TmxRetryPolicy";
    private Context context;
    private TmxNetworkRequest request;
    private TmxNetworkRequestQueue queue;
    private AtomicInteger pendingRefreshCount = new AtomicInteger();

    TmxRetryPolicy(Context context, TmxNetworkRequest request) {
        // 30-second initial timeout, one retry, and a backoff multiplier of 0. DefaultRetryPolicy
        // adds timeout times multiplier on each retry, here 30000 * 0 = 0, so the timeout stays at
        // 30 seconds.
        super(30000, 1, 0);
        this.context = context;
        this.request = request;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        // super.retry counts the attempt and throws the error once no attempt remains. With one
        // retry allowed, the first call returns and the second throws, so the refresh logic below
        // only runs on a call that still has an attempt left.
        super.retry(error);

        // && binds tighter than ||, so the branch runs for a response with status 401, or for any
        // AuthFailureError whether or not it has a response.
        if (error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED
                || error instanceof AuthFailureError) {
            // "Load invitations" requests are not retried
            if (request.getTag() == RequestTag.LOAD_INVITES) {
                return;
            }

            // Skip refreshing when getting transfer/resell info failed due to error 32,33
            if ((request.getTag() == RequestTag.GET_TRANSFER_INFO || request.getTag() == RequestTag.GET_RESELL_INFO)
                    && error.getCause() != null && error.getCause().getMessage() != null) {
                // The cause's message is parsed as the server's JSON error body. If any listed
                // error has code 32 or 33, the method returns without refreshing, so the error is
                // not retried through a refresh.
                ErrorResponse errorResponse = ErrorResponse.errorFromJson(error.getCause().getMessage());
                if (errorResponse != null && errorResponse.errors != null) {
                    for (ErrorResponse.Error errorDetail : errorResponse.errors) {
                        if (errorDetail.errorCode.doubleValue() == 32.0 || errorDetail.errorCode.doubleValue() == 33.0) {
                            Log.e(TAG, "it seems posting or transfer is disabled on server. We should not retry, so skip retrying. Error:" + errorDetail.description);
                            return;
                        }
                    }
                }
            }

            if (context == null) {
                Log.e(TAG, "Activity context is null.");
                return;
            }

            Log.d(TAG, "Retry policy::" + " error 401 detected -> refresh token and retry");

            // These headers decide which backends get refreshed. A backend qualifies only when its
            // token header is present here and a non-empty token is stored for it. getHeaders may
            // throw AuthFailureError, which propagates as the VolleyError this method declares.
            final Map<String, String> headers = request.getHeaders();

            TokenManager tokenManager = TokenManager.getInstance(context);

            // One listener serves both refreshes. onLoginFailed only logs and does not touch the
            // counter, so the request is re-queued only when every refresh started for it
            // succeeds.
            SimpleLoginListener refreshAccessTokenListener = new SimpleLoginListener() {
                @Override
                public void onLoginSuccessful(TMLoginApi.BackendName backendName, String accessToken) {
                    Log.d(TmxRetryPolicy.getTag(), "RetryPolicy::" + " refresh token SUCCEED, repeateing failed request");

                    Map<String, String> headers;
                    try {
                        headers = request.getHeaders();
                    } catch (AuthFailureError e) {
                        Log.e(TmxRetryPolicy.getTag(), "Failed to get headers from request. Error : " + e.getLocalizedMessage());
                        headers = new HashMap<>();
                    }

                    if (context == null) {
                        Log.e(TmxRetryPolicy.getTag(), "Activity context is null.");
                        return;
                    }

                    TokenManager tokenManager = TokenManager.getInstance(context);
                    if (TMLoginApi.BackendName.ARCHTICS == backendName) {
                        headers.put("Access-Token-Archtics", tokenManager.getAccessToken(TMLoginApi.BackendName.ARCHTICS));
                    } else if (TMLoginApi.BackendName.HOST == backendName) {
                        headers.put("Access-Token-Host", tokenManager.getAccessToken(TMLoginApi.BackendName.HOST));
                    }
                    // resend the failed request once all pending token refreshes have completed
                    if (pendingRefreshCount.decrementAndGet() == 0) {
                        // The queue singleton is fetched on first use and then kept in the field.
                        if (queue == null) queue = TmxNetworkRequestQueue.getInstance(context);
                        queue.addNewRequest(request);
                    }
                }

                @Override
                public void onLoginFailed(TMLoginApi.BackendName backendName, String error) {
                    Log.d(TmxRetryPolicy.getTag(), String.format("Failed to refresh access token for %s", backendName.toString()));
                }
            };

            Log.d(TAG, "Retry policy::" + " Sending RefreshToken request");
            if (headers.containsKey("Access-Token-Host") && !TextUtils.isEmpty(TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.HOST))) {
                // The counter is raised before each refresh starts, so each decrement in the
                // listener has a matching increment. With both headers present it reaches 2, and
                // the request is resent after the second success.
                pendingRefreshCount.getAndIncrement();
                tokenManager.refreshAccessToken(TMLoginApi.BackendName.HOST, refreshAccessTokenListener);
            }
            if (headers.containsKey("Access-Token-Archtics") && !TextUtils.isEmpty(TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.ARCHTICS))) {
                pendingRefreshCount.getAndIncrement();
                tokenManager.refreshAccessToken(TMLoginApi.BackendName.ARCHTICS, refreshAccessTokenListener);
            }
        }
    }

    /**
     * Gives the anonymous listener the same log tag the policy uses.
     */
    static String getTag() {
        return TAG;
    }
}
