/*
 * Starts a transfer cancellation for a cancel-transfer view. It records analytics, then hands the
 * ids to a CancelTransferRequest it creates from the view's activity. Results reach whatever
 * listener is passed to setListener, and onDestroy drops the request so later cancel calls do
 * nothing.
 */
package com.dranotix.tickets.transfer;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi;

class CancelTransferPresenter {
    @Nullable
    private CancelTransferRequest cancelRequest;
    @Nullable
    private TmxCancelTransferView view;

    private int transferQuantity;


    CancelTransferPresenter(@NonNull TmxCancelTransferView view, Bundle extras) {
        this.view = view;
        cancelRequest = new CancelTransferRequest(view.getActivity());
        if(extras!=null){
            // getInt returns 0 when the key is missing, so the analytics count is 0 for an absent
            // quantity.
            transferQuantity = extras.getInt("transfer_quantity");
        }
    }

    void cancelTransfer(String transferId, String orderNumber, boolean isHost, boolean isStreamingTransfer) {
        if (view == null) {
            return;
        }

        // Both analytics events are sent before the network call, so they fire even if the request
        // later fails.
        view.sendTransferCancelledAnalytics();

        Context context = null;
        if (view != null)
            context = view.getContext();

        if (context != null && context.getApplicationContext() != null)
            TmxProxyAnalyticsApi.getInstance(context).trackTransferCancel(transferQuantity);

        if (cancelRequest != null) {
            cancelRequest.cancelTransfer(transferId, orderNumber, isHost, isStreamingTransfer);
        }
    }

    void onDestroy() {
        if (cancelRequest != null) {
            cancelRequest.release();
            cancelRequest = null;
        }
    }

    void detachView() {
        view = null;
        setListener(null);
    }

    void setListener(TmxCancelTransferListener listener) {
        if (cancelRequest != null) {
            cancelRequest.setListener(listener);
        }
    }
}
