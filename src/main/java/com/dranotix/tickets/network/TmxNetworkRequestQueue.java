/*
 * Owns one process-wide Volley queue, counts every request it dispatches, and separately tracks
 * requests whose tag marks them as ticket info loads. addNewRequest enqueues and records each
 * request. Volley then calls onRequestFinished, registered in the constructor, which decrements
 * the count and, when the last tracked request finishes without being cancelled, tells the
 * listener with cancelled false. cancelTicketInfoRequests instead notifies with cancelled true,
 * drops the tracked list and cancels those tags on the queue. Every method that touches the list
 * or listener is synchronized on the instance.
 */
package com.dranotix.tickets.network;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.dranotix.tickets.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Singleton wrapper around a Volley {@link RequestQueue} that also tracks
 * pending ticket info requests.
 */
public final class TmxNetworkRequestQueue implements RequestQueue.RequestFinishedListener<String> {
    public interface TicketInfoRequestsListener {
        void onTicketInfoRequestsFinished(boolean cancelled);
    }

    private static final String logTag = "TmxNetworkRequestQueue";
    private static TmxNetworkRequestQueue instance;
    private final RequestQueue volleyQueue;
    @Nullable
    private TicketInfoRequestsListener ticketInfoListener;
    /**
     * Tracked ticket info requests; an empty list means no batch is in flight.
     */
    private final List<TmxNetworkRequest> ticketInfoRequests;
    //Thread safe
    private AtomicInteger requestCount = new AtomicInteger();

    private TmxNetworkRequestQueue(Context context) {
        volleyQueue = TmxNetworkUtil.initializeRequestQueue(context);
        // Registers this object so finished requests reach onRequestFinished.
        volleyQueue.addRequestFinishedListener(this);
        ticketInfoRequests = new ArrayList<>();
    }

    /**
     * Returns the singleton instance of {@link TmxNetworkRequestQueue} class.
     *
     * @param context {@link Context} to be used for retrieving application context.
     * @return singleton instance of {@link TmxNetworkRequestQueue}
     */
    public synchronized static TmxNetworkRequestQueue getInstance(Context context) {
        // Created lazily; the first caller's context builds the queue, and contexts passed later
        // are ignored.
        if (null == instance) {
            instance = new TmxNetworkRequestQueue(context);
        }
        return instance;
    }

    /**
     * Adds a {@link Request} to the dispatch queue.
     *
     * @param request {@code Request} to dispatch.
     */
    public synchronized void addNewRequest(Request<String> request) {
        volleyQueue.add(request);
        // Counted for every request type, tracked or not, so getNumberOfRequests covers the whole
        // queue.
        requestCount.incrementAndGet();
        if (request instanceof TmxNetworkRequest) {
            TmxNetworkRequest tmxNetworkRequest = (TmxNetworkRequest) request;
            // Untagged requests return here, because switching on a null enum value would throw.
            if (tmxNetworkRequest.getTag() == null) {
                return;
            }
            Log.d(logTag, "Added " + tmxNetworkRequest.getTag() + ": " + tmxNetworkRequest);
            // Only the four ticket info tags are tracked; every other tag is just logged.
            switch (tmxNetworkRequest.getTag()) {
                case GET_EVENT_ORDER:
                case GET_TRANSFER_INFO:
                case GET_RESELL_INFO:
                case POST_DELIVERY_TICKETS:
                    ticketInfoRequests.add(tmxNetworkRequest);
                    Log.d(logTag, "Ticket info requests = " + ticketInfoRequests.size());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Cancels request queue of api requests according to defined Tag.
     */
    public synchronized void cancelTicketInfoRequests() {
        Log.d(logTag, "Cancel ticket info requests");
        // With nothing tracked, nothing is cancelled and the listener is not called.
        if(!ticketInfoRequests.isEmpty()){
            if (ticketInfoListener != null) {
                // The listener hears cancelled true before the list is cleared; with the list
                // empty, the cancelled requests' later finish callbacks skip the tracking logic
                // and cannot fire a second notification.
                ticketInfoListener.onTicketInfoRequestsFinished(true);
            }
            ticketInfoRequests.clear();
            Log.d(logTag, "Ticket info requests = " + ticketInfoRequests.size());

            // Cancels by tag across the whole queue, so any request carrying one of these tags is
            // cancelled, tracked or not.
            volleyQueue.cancelAll(RequestTag.GET_EVENT_ORDER);
            volleyQueue.cancelAll(RequestTag.GET_TRANSFER_INFO);
            volleyQueue.cancelAll(RequestTag.GET_RESELL_INFO);
            volleyQueue.cancelAll(RequestTag.POST_DELIVERY_TICKETS);
        }
    }

    @Override
    public synchronized void onRequestFinished(Request<String> request) {
        Log.d(logTag, "Finished " + request.getTag() + ": " + request);
        requestCount.decrementAndGet();
        // Example: with tracked requests A and B, A finishing leaves one entry and no callback,
        // then B finishing empties the list and the listener gets cancelled false; an untracked
        // request finishing meanwhile matches nothing in remove and changes nothing.
        if(!ticketInfoRequests.isEmpty()){
            if (!request.isCanceled()) {
                ticketInfoRequests.remove(request);
                Log.d(logTag, "Ticket info requests = " + ticketInfoRequests.size());
                if(ticketInfoListener != null && ticketInfoRequests.isEmpty()) {
                    ticketInfoListener.onTicketInfoRequestsFinished(false);
                }
            }
        }
    }

    /**
     * The listener stays attached after notifications until it is removed here or replaced.
     */
    public synchronized void removeTicketsInfoListener() {
        Log.d(logTag, "Remove tickets info listener");
        ticketInfoListener = null;
    }

    public synchronized void setTicketInfoListener(TicketInfoRequestsListener listener) {
        Log.d(logTag, "Set ticket info listener");
        ticketInfoListener = listener;
    }

    @VisibleForTesting
    public int getNumberOfRequests() {
        return requestCount.get();
    }
}
