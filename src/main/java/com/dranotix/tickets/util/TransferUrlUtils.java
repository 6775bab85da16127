/*
 * Builds transfer request URLs by appending fixed paths to the shared base URL and config segment
 * from TmxGlobalConstants. getTransferUrl and getTransferUrlForMfa differ only in path and share
 * the query from buildTransferQuery, while the cancel and Archtics details URLs build their own
 * query strings. Values are appended as given, without URL encoding.
 */
package com.dranotix.tickets.util;

import com.dranotix.tickets.TmxGlobalConstants;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;

public class TransferUrlUtils {

    private TransferUrlUtils() {}

    /**
     * Chooses the orderId value from the ticket: host tickets send mRefOrderId when
     * mStreamingEvent or mUseTmtt is set and mOrderId otherwise, and non-host tickets send
     * mEventId. A non-host ticket with event id "E1" and no streaming gives
     * "?orderId=E1&streamingEvent=false".
     */
    private static String buildTransferQuery(TmxEventTicketsResponseBody.EventTicket ticket) {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('?');

        stringBuilder.append("orderId");
        stringBuilder.append('=');
        if (ticket.mIsHostTicket) {
            if (ticket.mStreamingEvent || ticket.mUseTmtt) {
                stringBuilder.append(ticket.mRefOrderId);
            } else {
                stringBuilder.append(ticket.mOrderId);
            }
        } else {
            stringBuilder.append(ticket.mEventId);
        }
        stringBuilder.append('&');
        stringBuilder.append("streamingEvent");
        stringBuilder.append('=');
        stringBuilder.append(ticket.mStreamingEvent);
        return stringBuilder.toString();
    }

    /**
     * Unlike the ticket-based builders, this one uses eventId as its query key.
     */
    public static String createArchticsTransferDetailsUrl(String eventId) {
        String url = TmxGlobalConstants.TMX_BASE_URL +
                TmxGlobalConstants.TMX_URL_CONFIG +
                "/transfers.json";
        url = url.concat("?eventId=" + eventId );
        return url;
    }

    public static String getTransferUrl(TmxEventTicketsResponseBody.EventTicket ticket) {

        final StringBuilder url = new StringBuilder(TmxGlobalConstants.TMX_BASE_URL +
                TmxGlobalConstants.TMX_URL_CONFIG +
                "/transfers.json");
        url.append(buildTransferQuery(ticket));
        return url.toString();
    }

    public static String getCancelTransferUrl(String ticketId, String orderId, boolean streamingEvent) {
        // The ticket id becomes part of the path, for example
        // ".../transfers/T9.json?orderId=O1&streamingEvent=true".
        final StringBuilder url = new StringBuilder(TmxGlobalConstants.TMX_BASE_URL +
                TmxGlobalConstants.TMX_URL_CONFIG +
                "/transfers/").append(ticketId)
                        .append(".json?orderId=")
                        .append(orderId).append("&")
                        .append("streamingEvent=").append(streamingEvent);
        return url.toString();
    }

    public static String getTransferUrlForMfa(TmxEventTicketsResponseBody.EventTicket ticket) {

        final StringBuilder url = new StringBuilder(TmxGlobalConstants.TMX_BASE_URL +
                TmxGlobalConstants.TMX_URL_CONFIG +
                "/mfa/transfers.json");
        url.append(buildTransferQuery(ticket));
        return url.toString();
    }
}
