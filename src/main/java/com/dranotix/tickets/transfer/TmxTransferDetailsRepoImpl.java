/*
 * Builds and queues a GET request for the Archtics details of one transfer, reporting success and
 * failure to the caller's listener through the response and error wrappers. Access tokens are read
 * from TokenManager once, in the constructor. The two login states are read again on each call to
 * getTransferDetailsArchtics. Each request is tagged RequestTag.GET_TRANSFER_INFO before it is
 * added to the shared queue.
 */
package com.dranotix.tickets.transfer;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.TokenManager;
import com.dranotix.tickets.network.RequestTag;
import com.dranotix.tickets.network.TmxNetworkRequest;
import com.dranotix.tickets.network.TmxNetworkRequestListener;
import com.dranotix.tickets.network.TmxNetworkRequestQueue;
import com.dranotix.tickets.network.TmxNetworkResponseErrorListener;
import com.dranotix.tickets.network.TmxNetworkResponseListener;
import com.dranotix.tickets.util.TransferUrlUtils;

import java.util.HashMap;
import java.util.Map;

public class TmxTransferDetailsRepoImpl implements
        TmxTransferDetailsRepo {

    private Context context;
    private TmxNetworkRequestQueue requestQueue;

    /**
     * Both tokens are snapshots taken at construction, so a token refreshed later is not seen by
     * this instance; create a new repo to pick it up.
     */
    private String hostAccessToken;
    private String archticsAccessToken;

    public TmxTransferDetailsRepoImpl(Context context) {
        this.context = context;
        requestQueue = TmxNetworkRequestQueue.getInstance(context);

        hostAccessToken = TokenManager.getInstance(this.context)
                .getAccessToken(TMLoginApi.BackendName.HOST);
        archticsAccessToken = TokenManager.getInstance(this.context)
                .getAccessToken(TMLoginApi.BackendName.ARCHTICS);
    }

    private String getArchticsAccessToken() {
        return archticsAccessToken;
    }

    @Override
    public void getTransferDetailsArchtics(String transferId, TmxNetworkRequestListener listener) {
        String url = TransferUrlUtils.createArchticsTransferDetailsUrl(transferId);

        // The empty string is the request body of this GET.
        TmxNetworkRequest request = new TmxNetworkRequest(context, Request.Method.GET,
                url, "", new TmxNetworkResponseListener(listener),
                new TmxNetworkResponseErrorListener(listener)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The base headers may be null, so a fresh map is used in that case before the
                // Archtics token is added.
                Map<String, String> headers = super.getHeaders();

                if (headers == null) {
                    headers = new HashMap<>();
                }

                // The Access-Token-Archtics header is added only when the stored token is non-null
                // and non-empty; otherwise the request goes out with the base headers alone.
                if (!TextUtils.isEmpty(getArchticsAccessToken())) {
                    headers.put("Access-Token-Archtics",
                            getArchticsAccessToken());
                }
                return headers;
            }
        };
        // Login state is queried at call time, unlike the tokens, so these flags reflect the
        // session when the request is built.
        request.enableHostRequest(TMLoginApi.getInstance(context)
                .isLoggedIn(TMLoginApi.BackendName.HOST));
        request.enableArchticsRequest(TMLoginApi.getInstance(context)
                .isLoggedIn(TMLoginApi.BackendName.ARCHTICS));
        request.setTag(RequestTag.GET_TRANSFER_INFO);

        requestQueue.addNewRequest(request);
    }
}
