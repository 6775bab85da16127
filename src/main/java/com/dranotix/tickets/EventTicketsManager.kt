/*
 * Fetches the tickets of one event order over the network and hands them to a caller-supplied
 * listener. getOrderTickets stores the listener, then queues a GET request built by
 * createEventTicketsRequest. The Volley callbacks route to handleResponse or handleError, and both
 * report through the stored listener. The access token is read once at construction and controls
 * both the request's host mode and its auth headers. Because the listener is a single field, a
 * second call made before the first one answers replaces the listener for both responses.
 */
package com.dranotix.tickets

import android.content.Context
import android.text.TextUtils
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.dranotix.tickets.entry.PresenceEntry
import com.dranotix.tickets.event_tickets.PSDKEventTicket
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.eventlist.GetTicketsUrlBuilder
import com.dranotix.tickets.eventlist.PSDKEvent
import com.dranotix.tickets.eventlist.convertToPSDKEventTicket
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.network.RequestTag
import com.dranotix.tickets.network.TmxNetworkRequest
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.CommonUtils

/**
 * Class for getting an Event Ticket from the server
 */
class EventTicketsManager(val mContext: Context) {
    /**
     * Captured once when the manager is created, so later token changes are not seen by this
     * instance's requests. An empty value turns off host mode and both token headers.
     */
    private val accessToken: String =
        TokenManager.getInstance(mContext).getAccessToken(TMLoginApi.BackendName.HOST)
    private val requestQueue: TmxNetworkRequestQueue = TmxNetworkRequestQueue.getInstance(mContext)
    /**
     * The callbacks read this field, so it must be assigned before any request goes out;
     * getOrderTickets does that before queueing.
     */
    private lateinit var eventTicketsListener: EventTicketsListener

    /**
     * Get Order Tickets request
     *
     * @param mEventInfo  [PSDKEvent]
     * @param orderId     The order whose tickets are requested
     * @param eventTicketsListener The listener for the Event tickets to handle success or failure
     */
    fun getOrderTickets(
        mEventInfo: PSDKEvent,
        orderId: String,
        eventTicketsListener: EventTicketsListener
    ) {
        this.eventTicketsListener = eventTicketsListener
        requestQueue.addNewRequest(createEventTicketsRequest(mEventInfo, orderId))
    }

    /**
     * Handles and parse the response
     *
     * @param response String
     */
    private fun handleResponse(response: String, orderId: String) {
        // An empty body is reported as a failure.
        if (TextUtils.isEmpty(response)) {
            eventTicketsListener.onEventTicketsFailure("Empty event tickets response")
            return
        }
        val psdkEventTickets = mutableListOf<PSDKEventTicket>()
        // fromJson can yield null, and a null body falls through to the outer failure branch
        // below.
        val ticketsResponseBody = TmxEventTicketsResponseBody.fromJson(response)
        ticketsResponseBody?.apply {
            // The secure-entry clock is synced only when a rotating entry ticket is present, and
            // this happens before the listener is told of success.
            if (hasRotatingEntryTicket()) {
                CommonUtils.getSecureEntryClock(mContext).sync()
            }
            // A body with no tickets list is reported as a failure. An empty list still succeeds
            // with an empty result, and tickets are converted in response order.
            tickets?.apply {
                forEach { psdkEventTickets.add(it.convertToPSDKEventTicket()) }
                eventTicketsListener.onEventTicketsSuccess(psdkEventTickets)
            } ?: eventTicketsListener.onEventTicketsFailure("Invalid event tickets response")
        } ?: eventTicketsListener.onEventTicketsFailure("Invalid event tickets response")
    }

    /**
     * Forwards the error's message to the listener as is, which may be null.
     */
    private fun handleError(error: VolleyError, orderId: String) {
        eventTicketsListener.onEventTicketsFailure(error.message)
    }

    /**
     * Returns the Event Tickets request
     *
     * @param mEventInfo [PSDKEvent]
     * @param orderId    The order whose tickets are requested
     * @return Returns the Event Tickets request
     */
    private fun createEventTicketsRequest(
        mEventInfo: PSDKEvent,
        orderId: String
    ): TmxNetworkRequest {
        // Builds the URL from the event's host ids, host orders and tap id. It also adds the
        // barcode-version, NFC-support and host-environment flags, which are read fresh on every
        // request.
        val url = GetTicketsUrlBuilder.buildCompleteEventTicketsUrl(
            true,
            mEventInfo.mHostEventId,
            mEventInfo.mHostOrders,
            mEventInfo.tapEventId,
            mEventInfo.isSeriesChild,
            orderId,
            null,
            ConfigManager.getInstance(mContext).mBarcodeV2Enabled,
            PresenceEntry.shared.isNfcSupported(mContext),
            ConfigManager.getInstance(mContext).hostEnvironment
        )
        // An anonymous subclass lets headers be added when the request is sent, and both callbacks
        // carry orderId into the handlers.
        val eventTicketsRequest = object : TmxNetworkRequest(
            mContext,
            Request.Method.GET,
            url,
            "",
            Response.Listener<String> { response -> handleResponse(response, orderId) },
            Response.ErrorListener { error -> handleError(error, orderId) }
        ) {
            override fun getHeaders(): Map<String, String>? {
                // Starts from the parent's headers, or from a new map when there are none, so any
                // headers the parent sets are kept.
                var localHeaders: MutableMap<String, String>? = super.getHeaders()
                if (localHeaders == null) {
                    localHeaders = HashMap()
                }
                // Both token headers depend on a token being present. In the TEST environment only
                // Access-Token-Host is sent, and the Bearer Authorization header is skipped.
                if (!TextUtils.isEmpty(accessToken)) {
                    localHeaders["Access-Token-Host"] = accessToken
                    if (TmxGlobalConstants.getEnvironment() != TicketsSDKSingleton.SDKEnvironment.TEST) {
                        val authHeader = String.format("Bearer %s", accessToken)
                        localHeaders["Authorization"] = authHeader
                    }
                }
                return localHeaders
            }
        }
        // Host mode follows the same token-presence check as the header logic above.
        eventTicketsRequest.enableHostRequest(!TextUtils.isEmpty(accessToken))
        eventTicketsRequest.setTag(RequestTag.GET_EVENT_ORDER)
        return eventTicketsRequest
    }
}
