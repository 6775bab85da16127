/*
 * Runs a one-shot ticket prefetch for a list of events and writes the results into several local
 * serialized caches. startPrefetch indexes the events into static lookup maps, builds the request
 * URL and queues a Volley GET. onResponse writes the raw body to a file and enqueues
 * TicketsCacheService, which reads the file back and calls processTicketsResponse. That method
 * saves each ticket, transfer and posting into per-event or per-order files, drops voided orders
 * and re-requests failed entries up to five times. It then sets the shared status, stores the full
 * ticket list, broadcasts locally and reports analytics. All shared state is static, so
 * startPrefetch must run before any response is processed.
 */
package com.dranotix.tickets.eventlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.dranotix.tickets.TmxConstants;
import com.dranotix.tickets.TmxGlobalConstants;
import com.dranotix.tickets.customui.ErrorBannerHelper;
import com.dranotix.tickets.datastore.TmxListDataStorage;
import com.dranotix.tickets.datastore.TmxObjectDataStorage;
import com.dranotix.tickets.entry.PresenceEntry;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.HostVoidedOrder;
import com.dranotix.tickets.eventanalytic.AnalyticsConstants;
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.HostOrder;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.TmEvent;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.TokenManager;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.network.RequestTag;
import com.dranotix.tickets.network.TmxNetworkRequest;
import com.dranotix.tickets.network.TmxNetworkRequestListener;
import com.dranotix.tickets.network.TmxNetworkResponseErrorListener;
import com.dranotix.tickets.network.TmxNetworkResponseListener;
import com.dranotix.tickets.network.TmxNetworkUtil;
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody.TmxPostingItem;
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody.TmxPostingItem.Ticket;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody.TmxTransferDetailItem;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.PresenceSdkFileUtils;
import com.dranotix.tickets.util.TMTicketsBrandingColor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class TmxTicketsPrefetcher implements TmxNetworkRequestListener {

    public static final String TAG = TmxTicketsPrefetcher.class.getSimpleName();
    /**
     * Values of the static status field: startPrefetch sets PROGRESS, and processTicketsResponse
     * sets SUCCESS or PARTLY once it stops retrying.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_PROGRESS = 1;
    public static final int STATUS_PARTLY = 2; // some tickets were fetched, but the retry limit was exceeded
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_SUCCESS = 4;

    private String requestUrl = null;
    private boolean prefetchInProgress = false;

    /**
     * Counts the retry requests sent for failed entries in the current prefetch; startPrefetch
     * resets it to 0 and processTicketsResponse stops retrying once it passes 4.
     */
    private static int retryCount;
    private RequestQueue requestQueue;

    private static String memberId;
    /**
     * Tokens are copied here by createAllTicketsRequest2 and read later, when Volley asks the
     * request for its headers, so every request built afterwards overwrites what queued requests
     * will send.
     */
    private static String hostAccessToken = "";
    private static String archticsAccessToken = "";


    /**
     * In-memory list of every ticket received during the current prefetch. startPrefetch creates
     * it, addTicketToCache2 appends to it and removeVoidedTickets removes from it, so it is null
     * until the first startPrefetch.
     */
    private static List<EventTicket> tickets;
    /**
     * Filled by indexEventsByOrder from host orders: each host order ID points to the event that
     * holds it. Later events with the same order ID overwrite earlier ones.
     */
    private static HashMap<String, ShortEvent> eventsByOrderId = new HashMap<>();
    private static HashMap<String, ShortEvent> eventsByLegacyOrderId = new HashMap<>();
    private static HashMap<String, ShortEvent> eventsByArchticsEventId = new HashMap<>();
    /**
     * The two maps are inverses over host orders: legacy order ID to order ID, and order ID to
     * legacy order ID.
     */
    private static HashMap<String, String> orderIdByTapOrderId = new HashMap<>();
    private static HashMap<String, String> tapOrderIdByOrderId = new HashMap<>();
    /**
     * Every indexed event in input order, host and Archtics alike; findEventsByOrder scans it
     * instead of using a map.
     */
    private static ArrayList<ShortEvent> events = new ArrayList<>();


    /**
     * Set by onResponse when it enqueues the cache service and cleared only in the service's
     * onDestroy. Responses that arrive while it is set are skipped entirely.
     */
    private static boolean cacheServiceRunning = false;
    @SuppressLint("StaticFieldLeak")
    private static TmxTicketsPrefetcher instance;
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    /**
     * Shared by all callers through getStatus; it stays STATUS_NONE until the first startPrefetch.
     */
    private static int status = STATUS_NONE;

    /**
     * Keeps only the application context, which lives as long as the process, so the static field
     * does not hold an activity.
     */
    private TmxTicketsPrefetcher(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Find the archtics event for a given event ID type.
     *
     * @param archticsEventId the archtics type event ID
     * @return the archtics event, if not found it returns null.
     */
    public static ShortEvent findEventByEventId(String archticsEventId) {
        if (archticsEventId==null) return null;
        // Only Archtics (non-host) events are in this map, and only those indexed by the most
        // recent startPrefetch.
        ShortEvent result = eventsByArchticsEventId.get(archticsEventId);
        if (result == null) {
            Log.e(TAG,"findEventByEventId(" + archticsEventId + ") - not found");
        }
        return result;
    }

    /**
     * Find the event for a given order ID type.
     *
     * @param orderId the order ID type
     * @return the event.
     */
    public static ShortEvent findEventByOrder(String orderId) {
        if (orderId==null) return null;
        ShortEvent result = eventsByOrderId.get(orderId);
        if (result==null) {
            Log.e(TAG,"findEventByOrder(" + orderId + ") - not found");
        }
        return result;
    }

    /**
     * Scans every indexed event's host orders and returns an empty list when nothing matches. An
     * event is added once per matching order, so an event with two orders carrying the same ID
     * appears twice.
     */
    public static List<ShortEvent> findEventsByOrder(String refOrderId) {
        if (refOrderId==null) return null;
        List<ShortEvent> results = new ArrayList<>();
        for (ShortEvent shortEvent : events) {
            if (shortEvent.getHostOrders()==null) continue;
            for (TmxEventListResponseBody.HostOrder hostOrder: shortEvent.getHostOrders()) {
                if (hostOrder.mOrderId.equals(refOrderId)) {
                    results.add(shortEvent);
                }
            }
        }
        return results;
    }

    /**
     * Find the order ID type associated with the given order tap ID.
     *
     * @param tapOrderId the order tap id
     * @return the order ID or empty.
     */
    public static String findOrderIdByOrderTapId(String tapOrderId) {

        if (TextUtils.isEmpty(tapOrderId)) {
            return "";
        }
        // The tap order ID is the legacy order ID stored by indexEventsByOrder, so this maps
        // legacy ID to order ID.
        String result = orderIdByTapOrderId.get(tapOrderId);
        if (result==null) {
            Log.e(TAG,"findOrderIdByOrderTapId(" + tapOrderId + ") - not found");
            return "";
        }
        return result;
    }

    /**
     * Find the order tap id ID for a given order ID.
     *
     * @param orderId the order ID
     * @return the order tap id or empty.
     */
    public static String findTapOrderIdByOrderId(String orderId) {

        if (TextUtils.isEmpty(orderId)) {
            Log.e(TAG, "refNewId is null or empty.");
            return "";
        }
        // Reverse of the lookup above: order ID to legacy order ID, with an empty string for
        // unknown or empty input.
        String result = tapOrderIdByOrderId.get(orderId);
        if (result==null) {
            Log.e(TAG,"findTapOrderIdByOrderId(" + orderId + ") - not found");
            return "";
        }

        return result;
    }


    /**
     * The context passed on later calls is ignored; the first call fixes appContext for the
     * process.
     */
    public synchronized static TmxTicketsPrefetcher getInstance(Context context) {
        if (instance==null) {
            instance = new TmxTicketsPrefetcher(context);
        }

        return instance;
    }

    /**
     * Adds the ticket's posting data to the local cache file.
     * @param ticket : either Host or Archtics ticket from Tickets API response
     */
    private void addPostingToCache(EventTicket ticket) {
        Log.d(TAG, "addTicketPostingToCache() called with: ticket = [" + ticket + "]");

        // Archtics tickets keep an empty ref order ID, so the null check below only skips host
        // tickets without mRefOrderId.
        String refOrderId = "";
        if (ticket.mIsHostTicket) {
            refOrderId = ticket.mRefOrderId;
        }

        if (refOrderId == null) {
            Log.e(TAG, "storing ticket cache. ref order ID is null, this ticket won't be cached");
            return;
        }

        String eventIdFilter = null;
        if (ticket.mIsHostTicket) {
            ShortEvent shortEvent = TmxTicketsPrefetcher.findEventByOrder(refOrderId);
            if (shortEvent != null) {
                eventIdFilter = shortEvent.getEventId();
            }
        } else {
            eventIdFilter = ticket.mEventId;
        }

        if (eventIdFilter == null) {           // we still don't have event id (order) within file
            return;
        }

        // For example, a host ticket whose order maps to event E1 writes to
        // E1_host_postingdetails.ser, and an Archtics ticket for event A7 writes to
        // A7_archtics_postingdetails.ser.
        String fileName = String.format(
                "%s_%s%s",
                eventIdFilter,
                ticket.mIsHostTicket ? "host_postingdetails" : "archtics_postingdetails",
                ".ser");

        TmxListDataStorage<TmxPostingItem> storage =
                new TmxListDataStorage<>(appContext, TmxPostingItem.class);
        List<TmxPostingItem> list = storage.getLatestKnownDataFromLocalFile(fileName);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
        }

        boolean postingFound = false;
        TmxPostingItem postingToWrite = ticket.mPosting;

        // A stored posting matches on a case-insensitive posting ID. Within it, a seat counts as
        // present only when section, row and seat labels are all non-empty and match
        // case-insensitively; otherwise the ticket's seat is appended as POSTED.
        for (TmxPostingItem item : list) {
            if (postingToWrite != null && postingToWrite.getPostingId() != null
                    && postingToWrite.getPostingId().equalsIgnoreCase(item.getPostingId())) {
                postingFound = true;
                if (item.getTickets() == null) {
                    break;
                }

                boolean seatFound = false;
                List<Ticket> tickets = item.getTickets();
                if (tickets != null) {
                    for (Ticket seat : tickets) {
                        if (seat != null && !TextUtils.isEmpty(seat.sectionLabel)
                                && seat.sectionLabel.equalsIgnoreCase(ticket.mSectionLabel)
                                && !TextUtils.isEmpty(seat.rowLabel)
                                && seat.rowLabel.equalsIgnoreCase(ticket.mRowLabel)
                                && !TextUtils.isEmpty(seat.seatLabel)
                                && seat.seatLabel.equalsIgnoreCase(ticket.mSeatLabel)) {
                            seatFound = true;
                            break;
                        }
                    }
                }

                if (!seatFound) {
                    Ticket newTicket = new Ticket();
                    newTicket.sectionLabel = ticket.mSectionLabel;
                    newTicket.rowLabel = ticket.mRowLabel;
                    newTicket.seatLabel = ticket.mSeatLabel;
                    newTicket.postingStatus = "POSTED";

                    item.getTickets().add(newTicket);
                }
                break;
            }
        }

        // A new posting is stored with this ticket's seat appended to its own ticket list. If that
        // list is null, the posting is stored without adding the seat.
        if (!postingFound) {
            if (postingToWrite != null) {
                if (postingToWrite.getTickets() != null) {
                    Ticket newTicket = new Ticket();
                    newTicket.sectionLabel = ticket.mSectionLabel;
                    newTicket.rowLabel = ticket.mRowLabel;
                    newTicket.seatLabel = ticket.mSeatLabel;
                    newTicket.postingStatus = "POSTED";

                    postingToWrite.getTickets().add(newTicket);
                }
            }

            list.add(postingToWrite);
        }

        if (!storage.storeLatestDataToLocalFile(list, fileName)) {
            Log.d(TAG, "Failed to write the mPosting details cached file during update.");
        }
    }


    /**
     * Builds the GET request for the given URL with a header set that depends on which backend
     * tokens exist. Returns null when no login API is available, and callers then skip queueing.
     */
    private TmxNetworkRequest createAllTicketsRequest2(String fullUrl) {
        Log.d(TAG, "createAllTicketsRequest() called with: fullUrl = [" + fullUrl + "]");
        TMLoginApi tmLoginApi = TMLoginApi.getInstance(appContext);

        if (tmLoginApi == null) {
            Log.e(TAG, "Failed to get oAuth tokens.");
            return null;
        }

        // Fresh tokens are read on every call, including retries, so each request is built with
        // the current tokens.
        hostAccessToken = TokenManager.getInstance(appContext).getAccessToken(TMLoginApi.BackendName.HOST);
        archticsAccessToken = TokenManager.getInstance(appContext).getAccessToken(TMLoginApi.BackendName.ARCHTICS);

        TmxNetworkRequest allTicketsRequest = new TmxNetworkRequest(appContext,
                Request.Method.GET,
                fullUrl,
                "",
                new TmxNetworkResponseListener(this),
                new TmxNetworkResponseErrorListener(this)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = super.getHeaders();

                if (headers == null) {
                    headers = new HashMap<>();
                }

                if (appContext == null) {
                    Log.e(TAG, "context is null.");
                    return null;
                }

                if (!TextUtils.isEmpty(hostAccessToken)) {
                    // The Bearer Authorization header is left out in the TEST environment, but
                    // Access-Token-Host is still sent.
                    if (!TmxGlobalConstants.getEnvironment().equals(TicketsSDKSingleton.SDKEnvironment.TEST)) {
                        headers.put("Authorization",
                                String.format("Bearer %s", hostAccessToken));
                    }
                    headers.put("Access-Token-Host", hostAccessToken);
                }

                if (!TextUtils.isEmpty(archticsAccessToken)) {
                    headers.put("Access-Token-Archtics", archticsAccessToken);
                    headers.put("x-tmx-branding-color",
                            TMTicketsBrandingColor.getHexBrandingColor(appContext));
                }

                if (memberId != null) {
                    if (headers.containsKey("Member-Id")) {
                        headers.remove("Member-Id");
                    }

                    headers.put("Member-Id", memberId);
                }

                String globalUserId = UserInfoManager.getInstance(appContext).getGlobalUserId();
                if (globalUserId != null) {
                    headers.put("X-Tmx-Global-User-Id", globalUserId);

                }

                return headers;
            }
        };

        // The host or Archtics part of the request is enabled only when the matching token is
        // non-empty.
        allTicketsRequest.enableHostRequest(!TextUtils.isEmpty(hostAccessToken));
        allTicketsRequest.enableArchticsRequest(!TextUtils.isEmpty(archticsAccessToken));

        allTicketsRequest.setTag(RequestTag.GET_ALL_TICKETS);

        return allTicketsRequest;
    }


    /**
     * Gives every event in the cached event list the same current timestamp and writes the list
     * back. It does nothing when no event list file exists.
     */
    private void saveLastUpdate() {
        // Stamp the cached events with the current time
        Log.d("ErrorBanners", "Save last update(Prefetch)");

        long currentTimeMillis = System.currentTimeMillis();
        TmxListDataStorage<TmEvent> eventListStorage =
                new TmxListDataStorage<>(appContext, TmEvent.class);

        List<TmEvent> eventsLocal = eventListStorage.getLatestKnownDataFromLocalFile(TmxConstants.Events.EVENTLIST_SER_FILENAME);
        if (eventsLocal == null) {
            return;
        }
        for (TmEvent event : eventsLocal) {
            event.setLastUpdate(currentTimeMillis);
        }

        if (!eventListStorage.storeLatestDataToLocalFile(eventsLocal, TmxConstants.Events.EVENTLIST_SER_FILENAME)) {
            Log.e(TAG, "Failed to update ticket count in a local file.");
        }
    }

    /**
     * Rebuilds all static lookup maps and the event list from scratch, so lookups reflect only the
     * events of the latest prefetch.
     */
    private void indexEventsByOrder(List<TmEvent> events) {
        Log.d(TAG, "makeOrdersHash() called with: events = [" + events + "]");

        if (!TmxTicketsPrefetcher.eventsByOrderId.isEmpty()) {
            TmxTicketsPrefetcher.eventsByOrderId.clear();
        }
        if (!TmxTicketsPrefetcher.eventsByLegacyOrderId.isEmpty()) {
            TmxTicketsPrefetcher.eventsByLegacyOrderId.clear();
        }
        if (!TmxTicketsPrefetcher.eventsByArchticsEventId.isEmpty()) {
            TmxTicketsPrefetcher.eventsByArchticsEventId.clear();
        }
        if (!TmxTicketsPrefetcher.orderIdByTapOrderId.isEmpty()) {
            TmxTicketsPrefetcher.orderIdByTapOrderId.clear();
        }
        if (!TmxTicketsPrefetcher.tapOrderIdByOrderId.isEmpty()) {
            TmxTicketsPrefetcher.tapOrderIdByOrderId.clear();
        }
        if (!TmxTicketsPrefetcher.events.isEmpty()) {
            TmxTicketsPrefetcher.events.clear();
        }

        // For example, a host event with order O1 and legacy ID L1 adds O1→event, L1→event, L1→O1
        // and O1→L1, while an Archtics event adds only its Archtics event ID.
        for (TmEvent event : events) {
            ShortEvent shortEvent = new ShortEvent(event);
            TmxTicketsPrefetcher.events.add(shortEvent);
            if (event.isHostEvent()) {
                List<HostOrder> tmHostOrders = event.getHostOrders();
                if (tmHostOrders != null) {
                    for (HostOrder hostOrder : tmHostOrders) {
                        TmxTicketsPrefetcher.eventsByOrderId.put(hostOrder.mOrderId, shortEvent);
                        TmxTicketsPrefetcher.eventsByLegacyOrderId.put(hostOrder.mLegacyOrderId, shortEvent);
                        TmxTicketsPrefetcher.orderIdByTapOrderId.put(hostOrder.mLegacyOrderId, hostOrder.mOrderId);
                        TmxTicketsPrefetcher.tapOrderIdByOrderId.put(hostOrder.mOrderId, hostOrder.mLegacyOrderId);
                    }
                }
            } else {
                TmxTicketsPrefetcher.eventsByArchticsEventId.put(event.mArchticsEventId, shortEvent);
            }
        }

    }

    /**
     * Parses the response and caches its content, then either queues a retry and returns, or
     * finishes the prefetch. The retry's response comes back through onResponse and the cache
     * service into this same method.
     */
    private void processTicketsResponse(String response) {
        Log.d(TAG, "processTicketsFromServer() called with: response = [" + response + "]");

        if (TextUtils.isEmpty(response)) {
            return;
        }

        TmxEventTicketsResponseBody ticketsResponse = TmxEventTicketsResponseBody.fromJson(response);

        if (ticketsResponse == null) {
            return;
        }

        List<EventTicket> eventTickets = ticketsResponse.getTickets();

        if (eventTickets != null && !eventTickets.isEmpty()) {
            // Each ticket is cached first and added to the in-memory list, then its transfer and
            // posting details are cached when present. Tickets whose event cannot be found in the
            // index are not cached.
            for (EventTicket ticket : eventTickets) {

                addTicketToCache2(ticket);

                if (ticket.mTransfer != null) {
                    addTransferToCache(ticket);
                }

                if (ticket.mPosting != null) {
                    addPostingToCache(ticket);
                }
            }
        }

        // Voided orders are handled after all tickets are added, so tickets from this same
        // response that belong to a voided order are removed again.
        List<TmxEventTicketsResponseBody.HostVoidedOrder> voidedOrders = ticketsResponse.getVoidedOrders();
        if (voidedOrders!=null && voidedOrders.size()>0) {
            removeVoidedTickets(voidedOrders);
        }

        // Request the failed entries again, a limited number of times
        if (ticketsResponse.getFailed() != null && GetTicketsUrlBuilder.countRepeatEntry(ticketsResponse.getFailed()) != 0) {
            // Retries are sent while retryCount is 0 to 4, which allows five retries. After the
            // fifth, retryCount is 5, and a response that still has failures falls through to
            // STATUS_PARTLY.
            if (TmxTicketsPrefetcher.retryCount <= 4) {
                TmxTicketsPrefetcher.retryCount++;
                String retryUrl = GetTicketsUrlBuilder.buildGetAllTicketsUrlFromFailedThin(ticketsResponse.getFailed());

                if (TextUtils.isEmpty(retryUrl)) {
                    return;
                }

                Log.d(TAG, "RETRY PrefetchTickets Request:" + retryUrl);

                TmxNetworkRequest allTicketsRequest = createAllTicketsRequest2(retryUrl);

                if (allTicketsRequest == null) {
                    return;
                }

                if (requestQueue == null) {
                    requestQueue = TmxNetworkUtil.initializeRequestQueue(appContext);
                }

                requestQueue.add(allTicketsRequest);
                return;
            }
        }

        // Once five retries have been sent the result is PARTLY if the last response still
        // contained failed entries.
        if (TmxTicketsPrefetcher.retryCount > 4 && ticketsResponse.getFailed() != null
                && GetTicketsUrlBuilder.countRepeatEntry(ticketsResponse.getFailed()) != 0) {
            Log.e(TAG, "Prefetch number of Retry attempts exceeded!");
            // PARTLY skips saveLastUpdate, so the event list keeps its previous timestamp.
            status = STATUS_PARTLY;
        } else {
            status = STATUS_SUCCESS;

            Log.d(TAG, "Prefetch completed tickets cached:" +
                    (tickets == null ? "None" : tickets.size()));

            saveLastUpdate();
        }

        ErrorBannerHelper.logLastUpdate(appContext, "prefetch_last_updated");

        // LocalBroadCast : prefetcher completed and name of the file saved
        Intent prefetchIntent = new Intent();
        prefetchIntent.setAction("com.dranotix.presencesdk.alleventsupdate");
        Bundle e1Bundle = new Bundle();

        // The whole in-memory ticket list is written to a fixed file name, and that name is passed
        // in the broadcast so receivers can load it.
        PresenceSdkFileUtils.storeTicketList(appContext,
                TmxTicketsPrefetcher.tickets,
                "presence_sdk_tickets_for_barcode_view.ser");
        e1Bundle.putString("event_tickets",
                "presence_sdk_tickets_for_barcode_view.ser");

        prefetchIntent.putExtras(e1Bundle);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(prefetchIntent);

        sendAnalytics2(tickets);
    }

    /**
     * Counts distinct events per backend, distinct orders, VIP, posted, sold, claimed and
     * transferred tickets from the in-memory list and sends them as account details.
     */
    private static void sendAnalytics2(List<EventTicket> tickets) {
        Log.d(TAG, "sendAnalytics() called with: tickets = [" + tickets + "]");

        if (tickets == null) {
            return;
        }

        AnalyticsConstants.AccountDetails accountDetails = new AnalyticsConstants.AccountDetails();

        Set<String> archticsEventIds = new HashSet<>();
        Set<String> hostEventIds = new HashSet<>();
        Set<String> thridPartyEventIds = new HashSet<>();
        Set<String> orderIds = new HashSet<>();

        for (EventTicket eventTicket : tickets) {
            // Third-party resale wins over the host flag, so each ticket lands in exactly one of
            // the three event-ID sets.
            if (eventTicket.mThirdPartyResale) {
                thridPartyEventIds.add(eventTicket.mEventId);
                orderIds.add(eventTicket.mOrderId);
            }else if (eventTicket.mIsHostTicket){
                hostEventIds.add(eventTicket.mEventId);
                orderIds.add(eventTicket.mOrderId);
            }else{
                archticsEventIds.add(eventTicket.mEventId);
                // Archtics tickets add their event ID to the order set, so each Archtics event
                // counts as one order.
                orderIds.add(eventTicket.mEventId);
            }

            if ("VIP".equalsIgnoreCase(eventTicket.mTicketType)) {
                accountDetails.vipTicketCount += 1;
            }

            // SOLD adds to both sold and posted, while POSTED and PENDING POSTED add only to
            // posted.
            if (eventTicket.mPostingStatus != null) {
                if (eventTicket.mPostingStatus.equalsIgnoreCase("SOLD")) {
                    accountDetails.soldTicketCount += 1;
                    accountDetails.postedTicketCount += 1;
                } else if (eventTicket.mPostingStatus.equalsIgnoreCase("POSTED")
                        || eventTicket.mPostingStatus.equalsIgnoreCase("PENDING POSTED")) {
                    accountDetails.postedTicketCount += 1;
                }
            }

            if (eventTicket.mTransferStatus != null) {
                if (eventTicket.mTransferStatus.equalsIgnoreCase("TRANSFER COMPLETE")) {
                    accountDetails.claimedTicketCount += 1;
                } else if (eventTicket.mTransferStatus.equalsIgnoreCase("TRANSFER PENDING")){
                    accountDetails.transferredTicketCount += 1;
                }
            }
        }

        // Example: two host tickets for event H1 on order O1 plus one Archtics ticket for event A1
        // give eventCount 2, orderCount 2 and ticketCount 3.
        accountDetails.eventCount = archticsEventIds.size() + hostEventIds.size() + thridPartyEventIds.size();
        accountDetails.thirdPartyEventCount = thridPartyEventIds.size();
        accountDetails.archticsEventCount = archticsEventIds.size();
        accountDetails.hostEventCount = hostEventIds.size();
        accountDetails.ticketCount = tickets.size();
        accountDetails.orderCount = orderIds.size();

        TmxProxyAnalyticsApi.getInstance(appContext).trackAccountDetails(accountDetails);
    }

    /**
     * Writes the raw response string to prefetch_tickets.ser, the same name onResponse hands to
     * the cache service, which reads it back.
     */
    private void storeResponse(String response) {
        Log.d(TAG, "serializeAndWriteToFileWithResponseObject() called with: response = [" + response + "]");
        TmxObjectDataStorage<String> writeNGetSerializedData =
                new TmxObjectDataStorage<>(appContext);
        if (!writeNGetSerializedData.storeLatestDataToLocalFile
                (response, "prefetch_tickets.ser")) {
            Log.e(TAG, "Failed to cache prefetch response data to file storage.");
        }
    }

    /**
     * Sets the ticket's refEventId and memberIdFilter and adds it to the in-memory list unless it
     * is a duplicate. It then merges it into the per-order ticket file chosen by
     * buildTicketsFilename.
     */
    private void addTicketToCache2(EventTicket ticket) {
        Log.d(TAG, "addTicketToCache() called with: ticket = [" + ticket + "]");

        String refOrderId = "";
        if (ticket.mIsHostTicket) {
            refOrderId = ticket.mRefOrderId;
        }

        if (refOrderId == null) {
            Log.e(TAG, "storing ticket cache. ref order ID is null, this ticket won't be cached");
            return;
        }

        String fileName;
        // Host tickets locate their event through the ref order ID and build the file name from
        // the event object, and their member filter is cleared.
        if (ticket.mIsHostTicket) {
            ShortEvent eventFilter = TmxTicketsPrefetcher.findEventByOrder(refOrderId);
            if (eventFilter == null) {
                Log.e(TAG, "storing ticket cache. ref event ID is null, this ticket won't be cached");
                return;
            }

            fileName = PresenceSdkFileUtils.buildTicketsFilename(eventFilter,
                            refOrderId,
                            memberId);

            ticket.refEventId = eventFilter.getEventId();
            ticket.memberIdFilter = null;
        } else {
            // Archtics tickets locate their event by event ID, build the file name from the ID
            // string and an empty ref order ID, and take the event's member filter.
            String eventIdFilter = ticket.mEventId;
            ShortEvent eventFilter = TmxTicketsPrefetcher.findEventByEventId(eventIdFilter);
            if (eventFilter == null) {
                Log.e(TAG, "storing ticket cache. ref event ID is null, this ticket won't be cached");
                return;
            }

            fileName = PresenceSdkFileUtils.buildTicketsFilename(
                    eventIdFilter,
                    refOrderId,
                    memberId);

            ticket.refEventId = eventIdFilter;
            ticket.memberIdFilter = eventFilter.getMemberIdFilter();
        }

        // Prepare tickets into a single list, with events
        boolean dupeFound = false;

        // Duplicates are detected only by a non-null ticket ID, so a ticket without an ID is
        // always appended.
        for (EventTicket eachTicket : tickets) {
            if (eachTicket.mTicketId == null) {
                continue;
            }

            if (ticket.mTicketId != null && eachTicket.mTicketId.equals(ticket.mTicketId)) {
                dupeFound = true;
                break;
            }
        }

        if (!dupeFound) {
            tickets.add(ticket);
        }

        TmxListDataStorage<EventTicket> storage =
                new TmxListDataStorage<>(appContext, EventTicket.class);
        List<EventTicket> list = storage.getLatestKnownDataFromLocalFile(fileName);

        // A stored ticket equal to the new one is replaced in place so the file keeps its order.
        // Otherwise the ticket is appended, and a missing file starts a new list.
        boolean itemReplaced = false;
        if (list != null) {
            for (EventTicket item : list) {
                if (!item.equals(ticket)) {
                    continue;
                }

                int index = list.indexOf(item);
                if (index > -1) {
                    list.set(index, ticket);
                }

                itemReplaced = true;
                break;
            }
        } else {
            list = new CopyOnWriteArrayList<>();
        }

        if (!itemReplaced) {
            list.add(ticket);
        }

        if (!storage.storeLatestDataToLocalFile(list, fileName)) {
            Log.d(TAG, "failed to update the cached tickets in order serialized file");
        }
    }


    /**
     * Merges the ticket's transfer into E_host_transferdetails.ser or
     * E_archtics_transferdetails.ser, where E is the event ID. It works like addPostingToCache but
     * matches transfer IDs exactly and also records the transfer status.
     */
    private void addTransferToCache(EventTicket ticket) {
        Log.d(TAG, "addTicketTransferToCache() called with: ticket = [" + ticket + "]");

        String refOrderId = "";
        if(ticket.mIsHostTicket) {
            refOrderId = ticket.mRefOrderId;
        }

        if (refOrderId == null) {
            Log.e(TAG, "storing ticket cache. ref order ID is null, this ticket won't be cached");
            return;
        }

        ShortEvent shortEvent;
        String eventIdFilter = null;
        if (ticket.mIsHostTicket) {
            shortEvent = TmxTicketsPrefetcher.findEventByOrder(refOrderId);
            if (shortEvent != null) {
                eventIdFilter = shortEvent.getEventId();
            }
        } else {
            eventIdFilter = ticket.mEventId;
        }

        if (eventIdFilter == null) {           // we still don't have event id (order) within file
            return;
        }

        String fileName = String.format(
                "%s_%s%s",
                eventIdFilter,
                ticket.mIsHostTicket ? "host_transferdetails" : "archtics_transferdetails",
                ".ser");

        TmxListDataStorage<TmxTransferDetailItem> storage =
                new TmxListDataStorage<>(appContext, TmxTransferDetailItem.class);

        List<TmxTransferDetailItem> list = storage.getLatestKnownDataFromLocalFile(fileName);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
        }

        boolean transferFound = false;
        TmxTransferDetailItem transferToWrite = ticket.mTransfer;

        if (transferToWrite == null) {
            Log.e(TAG, "transfer item from ticket in GET_ALL_TICKETS response is null.");
            return;
        }

        for (TmxTransferDetailItem item : list) {
            // Transfer IDs are compared case-sensitively, unlike posting IDs, and a null incoming
            // transfer ID never matches, so the transfer is appended as new.
            if (transferToWrite.getTransferId() != null
                    && transferToWrite.getTransferId().equals(item.getTransferId())) {
                transferFound = true;
                if (item.getTickets() == null) {
                    break;
                }

                boolean seatFound = false;
                for (TmxTransferDetailItem.Ticket seat : item.getTickets()) {
                    if (!TextUtils.isEmpty(seat.getSectionLabel())
                            && seat.getSectionLabel().equalsIgnoreCase(ticket.mSectionLabel)
                            && !TextUtils.isEmpty(seat.getRowLabel())
                            && seat.getRowLabel().equalsIgnoreCase(ticket.mRowLabel)
                            && !TextUtils.isEmpty(seat.getSeatLabel())
                            && seat.getSeatLabel().equalsIgnoreCase(ticket.mSeatLabel)) {
                        seatFound = true;
                        // The status of an existing transfer changes only when the ticket's seat
                        // is already listed. A newly added seat leaves the stored status as it
                        // was.
                        if ("TRANSFER COMPLETE".equalsIgnoreCase(ticket.mTransferStatus)) {
                            item.setStatus("complete");
                        } else if ("TRANSFER PENDING"
                                .equalsIgnoreCase(ticket.mTransferStatus)) {
                            item.setStatus("pending");
                        }
                        break;
                    }
                }

                if (!seatFound) {
                    TmxTransferDetailItem.Ticket newTicket = new TmxTransferDetailItem.Ticket();
                    newTicket.setSectionLabel(ticket.mSectionLabel);
                    newTicket.setRowLabel(ticket.mRowLabel);
                    newTicket.setSeatLabel(ticket.mSeatLabel);
                    newTicket.setIsHostTicket(ticket.mIsHostTicket);
                    newTicket.setSeatType(ticket.mSeatType);
                    item.getTickets().add(newTicket);
                }

                break;
            }
        }

        if (!transferFound) {
            if (transferToWrite.getTickets() != null) {
                TmxTransferDetailItem.Ticket newTicket = new TmxTransferDetailItem.Ticket();
                newTicket.setSectionLabel(ticket.mSectionLabel);
                newTicket.setRowLabel(ticket.mRowLabel);
                newTicket.setSeatLabel(ticket.mSeatLabel);
                newTicket.setIsHostTicket(ticket.mIsHostTicket);
                newTicket.setSeatType(ticket.mSeatType);
                transferToWrite.getTickets().add(newTicket);
            }

            list.add(transferToWrite);
        }

        if (!storage.storeLatestDataToLocalFile(list, fileName)) {
            Log.d(TAG, "Failed to write locally updated transfer details data.");
        }
    }

    /**
     * Overwrites VOIDED_ORDERS.ser with the current voided list. For each voided host order it can
     * resolve, it deletes that order's ticket file and removes its tickets from the in-memory
     * list.
     */
    private void removeVoidedTickets(List<TmxEventTicketsResponseBody.HostVoidedOrder> voided) {
        Log.d(TAG, "subVoidedTicketsFromCache() called with: voided = [" + voided + "]");

        TmxListDataStorage<HostVoidedOrder> voidedDataStorage = new TmxListDataStorage<>(appContext, HostVoidedOrder.class);

        // replace the stored voided orders with the current ones
        if (!voidedDataStorage.storeLatestDataToLocalFile(voided, "VOIDED_ORDERS.ser")) {
            Log.d(TAG, "failed to store voided orders in serialized file");
            //still proceed with executing the logic
        }

        TmxListDataStorage<EventTicket> ticketStorage = new TmxListDataStorage<>(appContext, EventTicket.class);
        for (TmxEventTicketsResponseBody.HostVoidedOrder vo : voided) {

            String refId = vo.refOrderId;

            if (TextUtils.isEmpty(refId)) {
                continue;
            }

            // Orders whose event is not in the current index are skipped, so their files and
            // in-memory tickets stay.
            ShortEvent voidedShortEvent = findEventByOrder(refId);

            if (voidedShortEvent == null) {
                continue;
            }

            String fileName = PresenceSdkFileUtils.buildTicketsFilename(voidedShortEvent, refId, memberId);
            ticketStorage.deleteFile(fileName);

            // Matches are collected first and removed afterwards instead of being removed during
            // the scan.
            List<EventTicket> selections = new ArrayList<>();
            for (EventTicket ticket : tickets) {
                if (ticket.mIsHostTicket && ticket.mRefOrderId != null && ticket.mRefOrderId.equals(refId)) {
                    selections.add(ticket);
                }
            }

            tickets.removeAll(selections);
        }
    }

    /**
     * Must run before any response is processed: it sets memberId and the empty ticket list, and
     * it rebuilds the lookup maps the cache methods rely on.
     */
    void startPrefetch(List<TmEvent> events) {
        memberId = UserInfoManager.getInstance(appContext)
                .getMemberId();
        tickets = new CopyOnWriteArrayList<>();

        indexEventsByOrder(events);

        requestUrl = GetTicketsUrlBuilder.buildGetAllTicketsUrl(events,
                ConfigManager.getInstance(appContext).mBarcodeV2Enabled, PresenceEntry.shared.isNfcSupported(appContext));
        Log.d(TAG, "PrefetchTickets Request:" + requestUrl);

        // Resetting the retry count here gives each new prefetch its own budget of five retries.
        retryCount = 0;
        status = STATUS_PROGRESS;

        TmxNetworkRequest allTicketsRequest = createAllTicketsRequest2(requestUrl);

        if (allTicketsRequest == null) {
            return;
        }

        if (requestQueue == null) {
            requestQueue = TmxNetworkUtil.initializeRequestQueue(appContext);
        }

        requestQueue.add(allTicketsRequest);
    }

    private void onPrefetchFailed() {

    }

    /**
     * Background worker that loads the stored response file named in the body_extra extra and runs
     * processTicketsResponse off the network callback.
     */
    public static class TicketsCacheService extends JobIntentService {

        /**
         * Makes overlapping onHandleWork calls on the same service instance return early instead
         * of processing the file twice.
         */
        private boolean busy = false;

        private static final String logTag =
                TicketsCacheService.class.getSimpleName();

        static void enqueue(Context context, Intent work) {
            Log.d(TicketsCacheService.logTag, "enqueueWork() called with: context = [" + context + "], work = [" + work + "]");
            // JobIntentService needs one fixed job ID for all work enqueued to this service class.
            enqueueWork(context, TicketsCacheService.class, 428482, work);
        }

        /**
         * Returns an empty string when the file cannot be read; processTicketsResponse then
         * returns without changing status.
         */
        private String retrieveResponseData(String fileRef) {
            Log.d(logTag, "retrieveResponseDataWith() called with: fileName = [" + fileRef + "]");

            String fileContent = "";

            TmxObjectDataStorage<String> storage =
                    new TmxObjectDataStorage<>(appContext);

            Object readData = storage.getLatestKnownDataFromLocalFile(fileRef);
            if (readData != null) {
                fileContent = (String) readData;
            } else {
                Log.e(logTag, "Failed to retreive prefetched cached data from file storage.");
            }
            return fileContent;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            Log.d(logTag, "onDestroy() called");
            // Clearing the flag here is what lets onResponse enqueue the service again.
            cacheServiceRunning = false;
        }

        @Override
        protected void onHandleWork(@Nullable Intent work) {
            Log.d(logTag, "onHandleWork() called with: intent = [" + work + "]");

            synchronized (this) {
                // Work without the body_extra extra is ignored, and the busy check and set happen
                // under the lock so only one caller proceeds.
                if (work != null && work.hasExtra("body_extra")) {

                    if (busy) {
                        return;
                    } else {
                        busy = true;
                    }
                } else {
                    return;
                }
            }

            // appContext is set only when the singleton has been created, which the service needs
            // in order to read the file and reach the prefetcher.
            if (appContext != null) {
                String serializedTicketsData;
                serializedTicketsData =
                        retrieveResponseData(work.getStringExtra("body_extra"));
                TmxTicketsPrefetcher.getInstance(appContext).processTicketsResponse(serializedTicketsData);
            }

            busy = false;
        }

        @Override
        public void onStart(@Nullable Intent intent, int startId) {
            super.onStart(intent, startId);
            Log.d(logTag, "onStart() called with: intent = [" + intent + "], startId = [" + startId + "]");
        }

        @Override
        public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
            Log.d(logTag, "onStartCommand() called with: intent = [" + intent + "], flags = [" + flags + "], startId = [" + startId + "]");
            return super.onStartCommand(intent, flags, startId);
        }
    }

    @Override
    public void onError(int statusCode, @Nullable String message) {
        Log.d(TAG, "onError() called with: statusCode = [" + statusCode + "], error = [" + message + "]");
        onPrefetchFailed();
    }

    @Override
    public void onResponse(@Nullable String response) {
        Log.d(TAG, "onResponse() called with: response = [" + response + "]");
        synchronized (this) {
            if (cacheServiceRunning) {
                Log.d(TAG, "TicketsCacheService is already running");
                return;
            } else {
                cacheServiceRunning = true;
            }

            // The response goes to a file rather than into the intent, and the service gets only
            // the file name.
            storeResponse(response);

            TmxEventTicketsResponseBody parsedResponseBody = TmxEventTicketsResponseBody.fromJson(response);
            // The body is parsed here only to detect rotating entry tickets, which trigger a sync
            // of the secure entry clock before caching begins.
            if (parsedResponseBody != null && parsedResponseBody.hasRotatingEntryTicket()) {
                CommonUtils.getSecureEntryClock(appContext).sync();
            }

            Intent serviceIntent = new Intent(appContext, TicketsCacheService.class);
            serviceIntent.putExtra("body_extra",
                    "prefetch_tickets.ser");

            TicketsCacheService.enqueue(appContext, serviceIntent);
        }
    }

    /**
     * Returns the shared static status, which reflects the most recent prefetch in the process.
     */
    public int getStatus() {
        return status;
    }
}
