/*
 * Builds request URLs for the secure-tickets and postings endpoints under the configured base URL.
 * Event-list entries are wrapped as ShortEvent and split by buildEventsUrl into three parallel
 * lists for host orders (order id, tap order id, tap event id) plus one list of non-host event
 * ids. Failed-ticket retries fill the same four lists from TmxTicketsPrefetcher lookups instead.
 * Each list is joined with commas into one query parameter, with the three parallel lists cut at
 * twenty entries and the event id list left uncapped. Single-event URLs put the event id in the
 * path and pick their parameters from the host flag and the host environment.
 */
package com.dranotix.tickets.eventlist;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.dranotix.tickets.TmxGlobalConstants;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;
import com.dranotix.tickets.network.NetworkCodes;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GetTicketsUrlBuilder {

    private GetTicketsUrlBuilder() {
    }

    /**
     * Collects ids from the events into four lists and appends them to path as query parameters.
     * Index i of orderIds, tapOrderIds and tapEventIds describes the same host order, so the three
     * lists must always grow together; a missing value is stored as the text "null" so that the
     * positions stay aligned.
     */
    private static String buildEventsUrl(String path, List<ShortEvent> events, boolean nfcCapableDeviceHeader, boolean nfcCapableDevice) {
        ArrayList<String> orderIds = new ArrayList<>();
        ArrayList<String> tapOrderIds = new ArrayList<>();
        ArrayList<String> tapEventIds = new ArrayList<>();
        ArrayList<String> eventIds = new ArrayList<>();

        for (ShortEvent e : events) {
            if (e.isHost()) {
                if(e.getHostOrders() != null) {
                    for (TmxEventListResponseBody.HostOrder order : e.getHostOrders()) {
                        // A host order with no legacy id gets its own order id written into
                        // mLegacyOrderId, which changes the HostOrder object held by the event, so
                        // the tap order id sent for it equals its order id.
                        if(TextUtils.isEmpty(order.mLegacyOrderId)) {
                            order.mLegacyOrderId = order.mOrderId;
                        }
                        // skip order/tap order/tap event combinations that were already collected
                        boolean alreadyExists = false;
                        for (int i = 0; i < orderIds.size(); i++) {
                            // Compares the whole triple at each index; a null legacy id or tap
                            // event id matches a stored "null" placeholder. An order whose
                            // mOrderId is null never counts as a duplicate. Example: order "A"
                            // under tap events "T1" and "T2" is kept twice, but "A" seen again
                            // under "T1" is skipped.
                            if (order.mOrderId != null &&
                                    order.mOrderId.equals(orderIds.get(i)) && (order.mLegacyOrderId == null && tapOrderIds.get(i).equals("null") || tapOrderIds.get(i).equals(order.mLegacyOrderId)) && (e.getTapEventId() == null && tapEventIds.get(i).equals("null") || tapEventIds.get(i).equals(e.getTapEventId()))) {
                                alreadyExists = true;
                                break;
                            }
                        }
                        if (!alreadyExists) {
                            if (!TextUtils.isEmpty(order.mOrderId)) {
                                orderIds.add(order.mOrderId);
                            } else {
                                // Placeholder text keeps this index aligned with the other two
                                // lists.
                                orderIds.add("null");
                            }

                            if (!TextUtils.isEmpty(order.mLegacyOrderId)) {
                                tapOrderIds.add(order.mLegacyOrderId);
                            } else {
                                tapOrderIds.add("null");
                            }

                            if (!TextUtils.isEmpty(e.getTapEventId())) {
                                tapEventIds.add(e.getTapEventId());
                            } else {
                                tapEventIds.add("null");
                            }
                        }
                    }
                }
            } else {
                // Non-host events add only their event id, which ShortEvent takes from the
                // archtics id; a null id is appended by StringBuilder as the text "null".
                eventIds.add(e.getEventId());
            }
        }

        // The '?' is always appended, so path must not already carry a query string.
        StringBuilder builder = new StringBuilder(path);
        builder.append('?');

        builder.append("orderIds[]");
        builder.append('=');
        // Only the first 20 entries of each parallel list are written; since all three lists share
        // indexes and the same cap, the triples stay matched in the URL. Empty lists still produce
        // the parameters with empty values, e.g. "?orderIds[]=&tapOrderIds[]=&tapEventIds[]=".
        int count = 0;
        for(String s : orderIds) {
            if(count == 20){
                break;
            }
            if(count > 0)
                builder.append(',');
            builder.append(s);
            count++;
        }

        builder.append('&');

        builder.append("tapOrderIds[]");
        builder.append('=');
        count = 0;
        for(String s : tapOrderIds) {
            if(count == 20){
                break;
            }
            if(count > 0)
                builder.append(',');
            builder.append(s);
            count++;
        }

        builder.append('&');

        builder.append("tapEventIds[]");
        builder.append('=');
        count = 0;
        for(String s : tapEventIds) {
            if(count == 20){
                break;
            }
            if(count > 0)
                builder.append(',');
            builder.append(s);
            count++;
        }

        // eventIds[] is added only when at least one non-host event was seen, and it has no
        // 20-entry cap.
        if (eventIds.size() != 0) {
            builder.append('&');
            builder.append("eventIds[]");
            builder.append('=');

            count = 0;
            for (String s : eventIds) {
                if (count > 0)
                    builder.append(',');
                builder.append(s);
                count++;
            }
        }

        // The header flag decides whether the parameter is sent at all; nfcCapableDevice is its
        // value, written as "true" or "false".
        if (nfcCapableDeviceHeader) {
            builder.append('&');
            builder.append("nfcCapableDevice");
            builder.append('=');
            builder.append(nfcCapableDevice);
        }

        return builder.toString();
    }

    /**
     * Wraps each event in ShortEvent, which clears the tap event id of non-child events, then
     * builds one secure-tickets URL covering every event in the list.
     */
    public static String buildGetAllTicketsUrl(List<TmxEventListResponseBody.TmEvent> events,
                                               boolean nfcCapableDeviceHeader, boolean nfcCapableDevice) {
        List<ShortEvent> shortEvents = new ArrayList<>();
        for (TmxEventListResponseBody.TmEvent e : events) {
            shortEvents.add(new ShortEvent(e));
        }
        String url = TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/events/securetickets.json";
        return buildEventsUrl(url, shortEvents, nfcCapableDeviceHeader, nfcCapableDevice);
    }

    /**
     * Rebuilds the secure-tickets URL for failed tickets being retried, with the same four lists
     * and encoding as buildEventsUrl but without duplicate checks and without the nfcCapableDevice
     * parameter. Entries with no service, or a POSTING or TRANSFER whose response status is a
     * client error, are skipped, the same entries countRepeatEntry leaves out.
     */
    public static String buildGetAllTicketsUrlFromFailedThin(List<TmxEventTicketsResponseBody.FailedTicket> list ){String TAG = "PrefetchUrlBuilder";
        ArrayList<String> orderIds = new ArrayList<>();
        ArrayList<String> tapOrderIds = new ArrayList<>();
        ArrayList<String> tapEventIds = new ArrayList<>();
        ArrayList<String> eventIds = new ArrayList<>();
        for (TmxEventTicketsResponseBody.FailedTicket failed : list) {
            if(TextUtils.isEmpty(failed.service)){
                Log.e(TAG, "Failed.service is null");
                continue;
            }

            // verify 4xx error code
            if (isClientErrorPostingOrTransfer(failed)){
                Log.d(TAG,  "failed ticket has 4xx response code - ignored:" +
                        failed.responseBody.statusCode + ":" + failed.responseBody.description  );
                continue; // SKIP this element and go to next
            }
            // For a TAP posting refId is an order id; one triple is added per event found for that
            // order, and the tap order id falls back to refId itself rather than "null" when no
            // lookup result exists.
            if (failed.service.equals("TAP") && failed.operation.equals("POSTING")) {
                List<ShortEvent> eventsFromOrder;
                if (!TextUtils.isEmpty(failed.refId)) { // refId is an orderId
                    eventsFromOrder = TmxTicketsPrefetcher.findEventsByOrder(failed.refId);
                    if (eventsFromOrder != null) {
                        for (ShortEvent event : eventsFromOrder) {
                            orderIds.add(failed.refId);
                            String tapOrderId = TmxTicketsPrefetcher.findTapOrderIdByOrderId(failed.refId);
                            if (!TextUtils.isEmpty(tapOrderId)) {
                                tapOrderIds.add(tapOrderId);
                            } else {
                                tapOrderIds.add(failed.refId);
                            }
                            String tapEventId = event != null ? event.getTapEventId() : null;
                            if (!TextUtils.isEmpty(tapEventId)) {
                                tapEventIds.add(tapEventId);
                            } else {
                                tapEventIds.add("null");
                            }
                        }
                    }
                }
            } else if (failed.service.equals("TAP") && failed.operation.equals("TRANSFER")) {
                List<ShortEvent> eventsFromOrder;
                if (!TextUtils.isEmpty(failed.refId)) {
                    // For a TAP transfer refId is a tap order id that is mapped back to an order
                    // id first; if no order id is found, orderIds gets "null" while tapOrderIds
                    // still gets refId.
                    String orderId = TmxTicketsPrefetcher.findOrderIdByOrderTapId(failed.refId); // refId is a tapOrderId
                    eventsFromOrder = TmxTicketsPrefetcher.findEventsByOrder(orderId);
                    if (eventsFromOrder != null) {
                        for (ShortEvent event : eventsFromOrder) {
                            tapOrderIds.add(failed.refId);
                            if (!TextUtils.isEmpty(orderId)) {
                                orderIds.add(orderId);
                            } else {
                                orderIds.add("null");
                            }
                            String tapEventId = event.getTapEventId();
                            if (!TextUtils.isEmpty(tapEventId)) {
                                tapEventIds.add(tapEventId);
                            } else {
                                tapEventIds.add("null");
                            }
                        }
                    }
                }
            } else if (failed.service.equals("ORDERS_API")) {
                List<ShortEvent> eventsFromOrder;
                if (!TextUtils.isEmpty(failed.refId)) { // refId is an orderId
                    eventsFromOrder = TmxTicketsPrefetcher.findEventsByOrder(failed.refId);
                    if (eventsFromOrder != null) {
                        for (ShortEvent event : eventsFromOrder) {
                            orderIds.add(failed.refId);
                            String tapOrderId = TmxTicketsPrefetcher.findTapOrderIdByOrderId(failed.refId);
                            if (!TextUtils.isEmpty(tapOrderId)) {
                                tapOrderIds.add(tapOrderId);
                            } else {
                                tapOrderIds.add(failed.refId);
                            }
                            String tapEventId = event != null ? event.getTapEventId() : null;
                            if (!TextUtils.isEmpty(tapEventId)) {
                                tapEventIds.add(tapEventId);
                            } else {
                                tapEventIds.add("null");
                            }
                        }
                    }
                }
            } else if (failed.service.equals("ARCHTICS")) {
                // For ARCHTICS refId is used directly as an event id, with no lookup and no
                // host-order triple.
                eventIds.add(failed.refId);
            }else {
                // Any other service is logged and contributes nothing to the URL.
                Log.e(TAG,"Prefetch Retry smart Logic:: Unknown retry case: service="+failed.service + "operation="+failed.operation);
            }
        }
        String url = TmxGlobalConstants.TMX_BASE_URL +
                TmxGlobalConstants.TMX_URL_CONFIG + "/events/securetickets.json";

        // Query encoding below repeats buildEventsUrl: comma-joined values, the 20-entry cap on
        // the three parallel lists, and empty parameters when a list is empty.
        StringBuilder builder = new StringBuilder(url);
        builder.append('?');

        builder.append("orderIds[]");
        builder.append('=');
        int count = 0;
        for(String s : orderIds) {
            if(count == 20){
                break;
            }
            if(count > 0)
                builder.append(',');
            builder.append(s);
            count++;
        }

        builder.append('&');

        builder.append("tapOrderIds[]");
        builder.append('=');
        count = 0;
        for(String s : tapOrderIds) {
            if(count == 20){
                break;
            }
            if(count > 0)
                builder.append(',');
            builder.append(s);
            count++;
        }

        builder.append('&');

        builder.append("tapEventIds[]");
        builder.append('=');
        count = 0;
        for(String s : tapEventIds) {
            if(count == 20){
                break;
            }
            if(count > 0)
                builder.append(',');
            builder.append(s);
            count++;
        }

        // eventIds[] appears only when an ARCHTICS entry was collected, and all of its ids are
        // written.
        if (eventIds.size() != 0) {
            builder.append('&');
            builder.append("eventIds[]");
            builder.append('=');
            count = 0;
            for (String s : eventIds) {
                if (count > 0)
                    builder.append(',');
                builder.append(s);
                count++;
            }
        }

        return builder.toString();

    }

    /**
     * The event id is concatenated as given, with no URL encoding.
     */
    public static String buildGetPostingsUrlArchtics(String eventId) {
        return TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/postings/postings?event_id=" + eventId ;

    }


    /**
     * Counts the failed tickets that pass the first two filters of
     * buildGetAllTicketsUrlFromFailedThin; entries with an unknown service or whose lookups find
     * no events are still counted. Example: three entries, one with an empty service and one
     * POSTING whose status NetworkCodes treats as a client error, give 1.
     */
    public static int countRepeatEntry(List<TmxEventTicketsResponseBody.FailedTicket> list){
        String TAG = "PrefetchUrlBuilder";
        int count = 0;
        for (TmxEventTicketsResponseBody.FailedTicket failed : list) {

            if(TextUtils.isEmpty(failed.service)) {
                Log.e(TAG, "failed::countRepeatEntry  "+"Failed.service is null");
                continue;
            }
            // verify 4xx error code
            if (isClientErrorPostingOrTransfer(failed)){
                Log.d(TAG,  "failed::countRepeatEntry  "+"Failed ticket has 4xx response code - ignored:" +
                        failed.responseBody.statusCode + ":" + failed.responseBody.description  );
                continue; // SKIP this element and go to next
            }

            count++;
        }
        return count;
    }

    /**
     * True only when the operation is POSTING or TRANSFER, a response body exists, and
     * NetworkCodes reports its status code as a client error; other operations are never filtered
     * whatever their status.
     */
    @VisibleForTesting
    static boolean isClientErrorPostingOrTransfer(TmxEventTicketsResponseBody.FailedTicket failed) {
        boolean bFilterFailed = false;
        if (!TextUtils.isEmpty(failed.operation) &&
                (failed.operation.equals("POSTING") ||failed.operation.equals("TRANSFER") )){
            if(failed.responseBody != null ) {
                if( NetworkCodes.isClientError(failed.responseBody.statusCode ))   {

                    bFilterFailed = true;
                }
            }
        }
        return  bFilterFailed;
    }

    /**
     * Builds the URL for one event with its id in the path, as
     * ".../securetickets/{eventId}.json?". Outside the UK environment host events get order, tap
     * order and tap event parameters and non-host events get eventIds[]; in the UK environment
     * only the nfcCapableDevice parameter can follow the '?'.
     */
    @NonNull
    public static String buildCompleteEventTicketsUrl(boolean isHostEvent,
                                                      String eventId,
                                                      List<TmxEventListResponseBody.HostOrder> orders,
                                                      String tapEventId,
                                                      boolean isChildEvent,
                                                      String orderId,
                                                      String pollingUrl,
                                                      boolean includeNfcCapableDevice,
                                                      boolean nfcCapableDevice,
                                                      TicketsSDKSingleton.HostEnvironment environment) {
        StringBuilder builder = new StringBuilder();

        // Unlike the list URLs, the base path here has no ".json"; it is added after the event id.
        String url = TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/events/securetickets";

        builder.append(String.format("%s/%s.json?",url, eventId));

        if (isHostEvent && environment != TicketsSDKSingleton.HostEnvironment.UK) {
            if (!TextUtils.isEmpty(orderId)) {
                // Every parameter starts with '&', so the query begins "?&"; orderIds[] is left
                // out when orderId is empty, while tapOrderIds[] is always sent.
                builder.append(String.format("&orderIds[]=%s", orderId));
            }
            String legacyOrderId = null;
            if (orders != null){
                // Looks for the legacy id of the order matching orderId; if several orders match,
                // the last one wins. Example: orderId "A" and an order A with legacy id "L1" send
                // tapOrderIds[]=L1; with no match, or a null legacy id, tapOrderIds[]=A.
                for (TmxEventListResponseBody.HostOrder order : orders) {
                    if(order.mOrderId != null ) {
                        if (order.mOrderId.equals(orderId)) {
                            legacyOrderId = order.mLegacyOrderId;
                        }
                    }
                }
            }

            String tapIdToSend = legacyOrderId != null ? legacyOrderId : orderId;
            builder.append('&');
            builder.append("tapOrderIds[]");
            builder.append('=');
            builder.append(tapIdToSend);

            builder.append('&');
            builder.append("tapEventIds[]");
            builder.append('=');

            // A tap event id is sent only for series children; otherwise the literal "null" is
            // written.
            if (isChildEvent && !TextUtils.isEmpty(tapEventId)) {
                builder.append(tapEventId);
            } else {
                builder.append("null");
            }
            if (!TextUtils.isEmpty(pollingUrl)) {
                // pollingUrl is inserted as given, with no URL encoding.
                builder.append(String.format("&pollingUrl=%s", pollingUrl));
            }
        } else if (environment != TicketsSDKSingleton.HostEnvironment.UK) {
            // Non-host events outside the UK send their own event id again as eventIds[],
            // alongside the id in the path.
            String eventIdToSend = eventId;
            // for archtics
            builder.append('&');
            builder.append("eventIds[]");
            builder.append('=');
            builder.append(eventIdToSend);
        }

        // Sent in every environment, including the UK branch that adds nothing else.
        if (includeNfcCapableDevice) {
            builder.append('&');
            builder.append("nfcCapableDevice");
            builder.append('=');
            builder.append(nfcCapableDevice);
        }
        return builder.toString();

    }

    /**
     * A null eventInfo gives an empty string rather than a URL; otherwise the event's host flag,
     * id, orders, tap event id and series-child flag are passed to the full builder.
     */
    @NonNull
    public static String buildCompleteEventTicketsUrl(TmxEventListModel.EventInfo eventInfo, String orderId, String pollingUrl, boolean includeNfcCapableDevice, boolean nfcCapableDevice, TicketsSDKSingleton.HostEnvironment environment) {
        if (eventInfo == null) return  "";
        return buildCompleteEventTicketsUrl(eventInfo.mIsHostEvent,eventInfo.mEventId,eventInfo.mHostOrders,eventInfo.tapEventId,eventInfo.isSeriesChild(),orderId,pollingUrl,includeNfcCapableDevice,nfcCapableDevice,environment);
    }
  }
