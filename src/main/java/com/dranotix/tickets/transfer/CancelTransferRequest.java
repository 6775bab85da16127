/*
 * Sends a DELETE request that cancels one ticket transfer and routes the result to a
 * TmxCancelTransferListener. The constructor caches the host and Archtics access tokens, which the
 * request headers fall back to once release has cleared the context. onResponse and onError are
 * reached through the network response listeners wrapped around this object.
 */
package com.dranotix.tickets.transfer;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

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
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.TransferUrlUtils;

import java.util.HashMap;
import java.util.Map;

class CancelTransferRequest implements TmxNetworkRequestListener {

    private static final String TAG = "a";
    @Nullable
    private TmxCancelTransferListener mListener;
    private TmxNetworkRequestQueue mRequestQueue;
    private Context mContext;
    private String mHostToken;
    private String mArchticsToken;
    private String mTransferId = "";

    CancelTransferRequest(Context context) {
        mContext = context;
        mRequestQueue = TmxNetworkRequestQueue.getInstance(context);
        // Tokens read here are the fallback in getHeaders after release sets mContext to null.
        mHostToken = TokenManager.getInstance(mContext).getAccessToken(TMLoginApi.BackendName.HOST);
        mArchticsToken = TokenManager.getInstance(mContext).getAccessToken(TMLoginApi.BackendName.ARCHTICS);

    }

    void cancelTransfer(String transferId, String orderId, final boolean isHost, final boolean isStreamingTransfer) {
        // Stored before validation so onResponse can report which transfer the reply belongs to;
        // an id that is then rejected is still recorded.
        mTransferId = transferId;
        Log.d("Ticket", "Calling cancel ticket api.");
        // Both ids are needed to build the URL; if either is null or empty, no request is queued
        // and the listener is never called.
        if (TextUtils.isEmpty(transferId) || TextUtils.isEmpty(orderId)) {
            Log.e(TAG, "Transfer id is missing.");
            return;
        }
        String url = TransferUrlUtils.getCancelTransferUrl(transferId, orderId, isStreamingTransfer);
        Log.d("Url", "Cancel -> " + url);

        TmxNetworkRequest request = new TmxNetworkRequest(
                mContext,
                Request.Method.DELETE,
                url,
                "",
                new TmxNetworkResponseListener(this),
                new TmxNetworkResponseErrorListener(this)) {

            // Headers are built when the queue sends the request, so a live context yields the
            // current token, which may have been refreshed since construction. Host cancels carry
            // only the host token header and all others only the Archtics header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = super.getHeaders();
                if (headers == null)
                    headers = new HashMap<>();

                if (isHost) {
                    if (mContext != null)
                        headers.put("Access-Token-Host", TokenManager.getInstance(mContext).getAccessToken(TMLoginApi.BackendName.HOST));
                    else {
                        headers.put("Access-Token-Host", mHostToken);
                    }
                }
                else {
                    if (mContext != null)
                        headers.put("Access-Token-Archtics", TokenManager.getInstance(mContext).getAccessToken(TMLoginApi.BackendName.ARCHTICS));
                    else {
                        headers.put("Access-Token-Archtics", mArchticsToken);
                    }
                }
                return headers;
            }
        };

        // Exactly one backend flag is enabled, matching the token header chosen in getHeaders.
        request.enableHostRequest(isHost);
        request.enableArchticsRequest(!isHost);
        request.setTag(RequestTag.CANCEL_TRANSFER);
        mRequestQueue.addNewRequest(request);
    }

    void release() {
        mRequestQueue = null;
        mContext = null;
    }

    @Override
    public void onError(int httpStatusCode, String reason) {
        if (mListener != null) {
            mListener.onTransferCancelError(httpStatusCode, reason);
        }
    }

    @Override
    public void onResponse(String response) {
        Log.d("Ticket", "TmxCancelTransferModel.onResponse()");
        if (mListener != null) {
            // The body is parsed only when a listener is set.
            TmxCancelTransferResponseBody transferResponse = TmxCancelTransferResponseBody.fromJson(response);
            mListener.onTransferCancelResponse(transferResponse, mTransferId);
        } else {
            Log.d("Ticket", "cannot call mListener.onTransferCancelResponse()");
        }
    }

    void setListener(TmxCancelTransferListener listener) {
        // A null argument is ignored, so the current listener is kept.
        if (listener != null)
            mListener = listener;
    }
}
