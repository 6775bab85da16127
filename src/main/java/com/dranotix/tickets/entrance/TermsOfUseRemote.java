/*
 * Issues the terms-of-use HTTP calls on the shared request queue and reports each outcome as a
 * TermsOfUseResult holding response text and an error string. fetchTermsOfUse GETs the given URL.
 * acceptTermsOfUse POSTs to an accept URL that carries the version as a query parameter, adding
 * the Archtics access token header when one is stored. Callers tell success from failure by
 * whether error is null.
 */
package com.dranotix.tickets.entrance;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.util.Consumer;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.dranotix.tickets.TmxGlobalConstants;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.TokenManager;
import com.dranotix.tickets.network.RequestTag;
import com.dranotix.tickets.network.TmxNetworkRequest;
import com.dranotix.tickets.network.TmxNetworkRequestListener;
import com.dranotix.tickets.network.TmxNetworkRequestQueue;
import com.dranotix.tickets.network.TmxNetworkResponseErrorListener;
import com.dranotix.tickets.network.TmxNetworkResponseListener;
import com.dranotix.tickets.util.Log;

import java.util.HashMap;
import java.util.Map;

class TermsOfUseRemote {
    private static final String TAG = "a";
    private Context context;
    private TmxNetworkRequestQueue requestQueue;

    TermsOfUseRemote(Context context, TmxNetworkRequestQueue requestQueue) {
        this.context = context;
        this.requestQueue = requestQueue;
    }

    void fetchTermsOfUse(String url, final Consumer<TermsOfUseResult> callback) {
        TmxNetworkRequestListener listener = new TmxNetworkRequestListener() {

            @Override
            public void onResponse(String response) {
                // On success the whole body becomes the text and the error is null.
                callback.accept(new TermsOfUseResult(response,null));
            }

            @Override
            public void onError(int statusCode, String responseString) {
                Log.e(TAG, responseString);
                // On failure the text is "" and the error is the raw body, which may be null; the
                // interactor's parsing depends on this shape.
                callback.accept(new TermsOfUseResult("",responseString));
            }
        };

        TmxNetworkRequest request = new TmxNetworkRequest(context, Request.Method.GET, url, "", true, true,
                new TmxNetworkResponseListener(listener),
                new TmxNetworkResponseErrorListener(listener));
        request.setTag(RequestTag.GET_TERMS_OF_USE);
        requestQueue.addNewRequest(request);
    }

    private String buildTermsUrl(String version) {
        // Uri.Builder encodes the version; for example, version "2" yields the base and config
        // parts followed by "/member/account/termsOfUse/accept?version=2".
        Uri.Builder builder = Uri.parse(TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/member/account/termsOfUse/accept").buildUpon();
        builder.appendQueryParameter("version", version);

        Uri uri = builder.build();
        return uri.toString();
    }

    void acceptTermsOfUse(String version, final Consumer<TermsOfUseResult> callback) {
        TmxNetworkRequestListener listener = new TmxNetworkRequestListener() {

            @Override
            public void onResponse(String response) {
                // The accept response body is ignored, and reaching onResponse alone counts as
                // success.
                callback.accept(new TermsOfUseResult("",null));

            }

            @Override
            public void onError(int statusCode, String responseString) {
                // A null body is replaced so the error stays non-null. The caller treats a null
                // error as success, so without this a failure would look like acceptance.
                String error = (responseString == null) ? "Unknown error" : responseString;
                Log.e(TAG, error);
                callback.accept(new TermsOfUseResult("",error));

            }
        };

        TmxNetworkRequest request = new TmxNetworkRequest(context, Request.Method.POST, buildTermsUrl(version), "", true, true,
                new TmxNetworkResponseListener(listener),
                new TmxNetworkResponseErrorListener(listener)){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // The parent may return no headers, so a new map gives the token a place to go.
                Map<String,String> params = super.getHeaders();
                if (params == null) {
                    params = new HashMap<String,String>();
                }

                // Without a login API instance, the request goes out with only the parent's
                // headers.
                TMLoginApi loginAPI = TMLoginApi.getInstance(TermsOfUseRemote.this.context);
                if (loginAPI == null) {
                    Log.d(TAG, "Failed to create login api instance.");
                    return params;
                }
                // The header is added only when a non-empty Archtics token is stored.
                String backendToken = TokenManager.getInstance(TermsOfUseRemote.this.context).getAccessToken(TMLoginApi.BackendName.ARCHTICS);
                if (! TextUtils.isEmpty(backendToken)) {
                    params.put("Access-Token-Archtics", backendToken);
                }
                return params;
            }
        };

        request.setTag(RequestTag.ACCEPT_TERMS_OF_USE);
        requestQueue.addNewRequest(request);
    }

    static class TermsOfUseResult {
        private final String text;
        private final String error;
        TermsOfUseResult(String text, String error) {
            this.text = text;
            this.error = error;
        }
        public String getError() {
            return error;
        }
        public String getText() {
            return text;
        }
    }
}
