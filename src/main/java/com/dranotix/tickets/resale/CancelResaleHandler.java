/*
 * Cancels one resale posting with an HTTP DELETE and reports progress to an optional listener. The
 * constructor restores the ticket from a stored ticket list whose key arrives in the bundle.
 * deleteResale() builds the URL from that ticket and sends the request through the shared queue.
 * The request's token header depends on whether the ticket is a host ticket. Results come back
 * through onResponse or onError, and a successful delete also sends analytics. A listener must be
 * set before deleteResale() to receive any callbacks, and clearState() cuts the handler off from
 * its listener, context and session.
 */
package com.dranotix.tickets.resale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;
import com.dranotix.tickets.eventanalytic.AnalyticsApi;
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi;
import com.dranotix.tickets.eventanalytic.UserAnalyticsActions;
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.TokenManager;
import com.dranotix.tickets.network.RequestTag;
import com.dranotix.tickets.network.TmxNetworkRequest;
import com.dranotix.tickets.network.TmxNetworkRequestListener;
import com.dranotix.tickets.network.TmxNetworkRequestQueue;
import com.dranotix.tickets.network.TmxNetworkResponseErrorListener;
import com.dranotix.tickets.network.TmxNetworkResponseListener;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.PresenceSdkFileUtils;
import com.dranotix.tickets.util.ResaleUrlUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper class for dealing with canceling resale.
 */
class CancelResaleHandler implements TmxNetworkRequestListener {
    private static final String TAG = "a";

    /**
     * Set to null by clearState(), after which header building falls back to the session and proxy
     * analytics is skipped.
     */
    private Context context;
    private CancelResaleSession session;
    /**
     * Optional; every callback is guarded by a null check, so with no listener a delete still runs
     * but reports nothing and sends no analytics.
     */
    private TmxCancelResaleListener listener;

    private TmxNetworkRequestQueue requestQueue;

    /**
     * Never null once the constructor returns; it falls back to an empty ticket when none is
     * restored.
     */
    private EventTicket eventTicket;

    CancelResaleHandler(final Context context, final CancelResaleSession session, @Nullable final Bundle bundle) {
        this.context = context;
        this.session = session;

        this.requestQueue = TmxNetworkRequestQueue.getInstance(context);

        if (bundle != null) {
            // The bundle does not hold the ticket itself, only the key under which the ticket list
            // was stored.
            final String tmxCancelResaleBundleKey = bundle.getString(CancelResaleSession.TMX_CANCEL_RESALE_BUNDLE_KEY);

            List<EventTicket> cancelledTickets = PresenceSdkFileUtils.retrieveTicketList(this.context, tmxCancelResaleBundleKey);

            // Only the first ticket is cancelled. For example, a stored list of three tickets
            // yields the ticket at index 0, and the other two are ignored.
            if (!cancelledTickets.isEmpty()) {
                eventTicket = cancelledTickets.get(0);
            }
        }

        if (eventTicket == null) {
            // If the cancelled ticket is not found, make sure its assigned to a new empty object.
            eventTicket = new EventTicket();
        }
    }

    /**
     * A response that arrives after this call finds no listener, so it reports nothing and sends
     * no analytics.
     */
    void clearState() {
        Log.d(TAG, "clearState() called");

        this.listener = null;
        this.context = null;
        this.session = null;
    }

    void deleteResale() {
        Log.d(TAG, "deleteResale() called");

        // Fires before the request is built or queued, so the listener hears of the start even if
        // sending later fails.
        if (listener != null) {
            this.listener.onResaleDeleteStarted();
        }

        String sendUrl = ResaleUrlUtils.getCancelPostingsUrl(this.eventTicket);

        // The DELETE carries an empty body, and both result listeners wrap this handler, so the
        // outcome lands in onResponse or onError below.
        TmxNetworkRequest cancelResaleRequest = new TmxNetworkRequest(this.context, Request.Method.DELETE, sendUrl, "", new TmxNetworkResponseListener(this), new TmxNetworkResponseErrorListener(this)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Starts from the base request's headers and adds one access-token header,
                // choosing it when the queue asks for headers rather than when the request is
                // built.
                Map<String, String> headers = super.getHeaders();
                if (headers == null) {
                    headers = new HashMap<>();
                }

                // A host ticket sends the host token; any other ticket sends the Archtics token.
                if (CancelResaleHandler.this.eventTicket.mIsHostTicket) {
                    // The TokenManager token is preferred. The token the session read from its
                    // bundle is used only when context is null, and no header is added when both
                    // context and session are null.
                    if (CancelResaleHandler.this.context != null) {
                        headers.put("Access-Token-Host", TokenManager.getInstance(CancelResaleHandler.this.context).getAccessToken(TMLoginApi.BackendName.HOST));
                    } else if (CancelResaleHandler.this.session != null) {
                        headers.put("Access-Token-Host", CancelResaleHandler.this.session.getHostAccessToken());
                    }
                } else {
                    if (CancelResaleHandler.this.context != null) {
                        headers.put("Access-Token-Archtics", TokenManager.getInstance(CancelResaleHandler.this.context).getAccessToken(TMLoginApi.BackendName.ARCHTICS));
                    } else if (CancelResaleHandler.this.session != null) {
                        headers.put("Access-Token-Archtics", CancelResaleHandler.this.session.getArchticsAccessToken());
                    }
                }

                return headers;
            }
        };
        // Exactly one backend is enabled, and it is the same one the header branch chose, because
        // both read the same flag.
        cancelResaleRequest.enableHostRequest(eventTicket.mIsHostTicket);
        cancelResaleRequest.enableArchticsRequest(!eventTicket.mIsHostTicket);
        cancelResaleRequest.setTag(RequestTag.CANCEL_RESELL);
        this.requestQueue.addNewRequest(cancelResaleRequest);
    }

    void setListener(final TmxCancelResaleListener tmxCancelResaleListener) {
        Log.d(TAG, "setListener() called with: tmxCancelResaleListener = [" + tmxCancelResaleListener + "]");

        this.listener = tmxCancelResaleListener;
    }

    /**
     * Puts the posting and event details under the analytics action-data names and sends a
     * resale-cancelled action through the user analytics delegate. While a context is still held,
     * it also reports the listed count and posting id to the proxy analytics API.
     */
    private void sendResaleCancelAnalyticsEvent() {
        Log.d(TAG, "sendResaleCancelAnalyticsEvent() called");

        Intent contextIntent = new Intent();
        final Bundle bundle = new Bundle();

        if (eventTicket == null) {
            return;
        }

        bundle.putString(UserAnalyticsActions.ActionData.CANCEL_RESALE_POSTING_ID.getActionDataName(), eventTicket.mPostingId);
        bundle.putString(UserAnalyticsActions.ActionData.EVENT_ID.getActionDataName(), eventTicket.mEventId);
        bundle.putString(UserAnalyticsActions.ActionData.EVENT_NAME.getActionDataName(), eventTicket.mEventName);
        bundle.putString(UserAnalyticsActions.ActionData.EVENT_IMAGE_URL.getActionDataName(), eventTicket.mEventImageLink);
        bundle.putString(UserAnalyticsActions.ActionData.EVENT_DATE.getActionDataName(), eventTicket.mEventDescription);
        bundle.putString(UserAnalyticsActions.ActionData.EVENT_ARTIST_ID.getActionDataName(), eventTicket.mArtistId);
        bundle.putString(UserAnalyticsActions.ActionData.EVENT_ARTIST_NAME.getActionDataName(), eventTicket.mArtistName);

        contextIntent.putExtras(bundle);

        UserAnalyticsDelegate userAnalyticsDelegate = UserAnalyticsDelegate.INSTANCE;

        userAnalyticsDelegate
                .getHandler()
                .sendAnalyticsEvent
                        (new UserAnalyticsDelegate.AnalyticsData(UserAnalyticsActions.Action.ACTION_RESALECANCELLED.getActionName(), bundle));

        // Skipped after clearState(), because context is null by then.
        if (context != null) {
            if (context.getApplicationContext() != null) {
                AnalyticsApi analyticsImpl = TmxProxyAnalyticsApi.getInstance(context);
                analyticsImpl.trackPostingCancelled(eventTicket.mResaleListedCount, eventTicket.mPostingId);
            }
        }
    }

    /**
     * The listener only learns that the delete failed; the error code and description are only
     * logged.
     */
    @Override
    public void onError(final int errorCode, final String description) {
        Log.d(TAG, "onError() called with: statusCode = [" + errorCode + "], error = [" + description + "]");

        if (this.listener != null) {
            this.listener.onResaleDeleteFailed();
        }
    }

    /**
     * The response body is only logged. Success is reported with the ticket's posting id, and
     * analytics is sent only after the listener has been told.
     */
    @Override
    public void onResponse(final String response) {
        Log.d(TAG, "onResponse() called with: response = [" + response + "]");

        if (this.listener != null) {
            this.listener.onResaleDeleteSuccess(this.eventTicket.mPostingId);

            sendResaleCancelAnalyticsEvent();
        }
    }
}
