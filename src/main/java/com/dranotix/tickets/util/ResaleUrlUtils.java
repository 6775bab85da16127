/*
 * Builds resale endpoint URLs by appending fixed paths to the base URL and URL config constants
 * from TmxGlobalConstants. The posting policy URL is the only one assembled from ticket data. It
 * uses either order and seat posting ids, or per-seat ticket ids expanded by collectTicketIds.
 */
package com.dranotix.tickets.util;

import android.text.TextUtils;

import com.dranotix.tickets.TmxGlobalConstants;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class ResaleUrlUtils {
    private static final String logTag = ResaleUrlUtils.class.getSimpleName();

    private static List<String> collectTicketIds(List<TmxEventTicketsResponseBody.EventTicket> tickets) {
        List<String> ticketIds = new ArrayList<>();
        for (TmxEventTicketsResponseBody.EventTicket ticket : tickets) {
            if (ticket.mResaleListedCount > 1) {
                String parts[] = null;
                if(ticket.mTicketId != null) {
                    parts = ticket.mTicketId.split(Pattern.quote("."));
                }
                if(parts == null || parts.length != 4) {
                    ticketIds.add(ticket.mTicketId);
                    continue;
                }
                for (int i = 0; i < ticket.mResaleListedCount; i++) {
                    int ticketId = Integer.parseInt(parts[3]) + i;
                    String ticketString = ticket.mTicketId.substring(0, ticket.mTicketId.lastIndexOf(".") + 1) + ticketId;
                    ticketIds.add(ticketString);
                }
            } else {
                ticketIds.add(ticket.mTicketId);
            }
        }
        return ticketIds;
    }

    public static String getCancelPostingsUrl(TmxEventTicketsResponseBody.EventTicket ticket) {
        StringBuilder urlBuilder = new StringBuilder(TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/postings/");
        // Without a posting id the method returns an empty string instead of a URL, so callers
        // must check for it.
        if (TextUtils.isEmpty(ticket.mPostingId)) {
            Log.e(logTag, "Posting id is missing for a cancel posting endpoint call.");
            return "";
        } else {
            urlBuilder.append(ticket.mPostingId);
            return urlBuilder.toString();
        }
    }

    public static String getEditCreditCardUrl(String ccId) {
        return TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/member/wallet/creditCards/" + ccId + ".json";
    }

    public static String getFanWalletTokenUrl() {
        return TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/member/wallet/token.json";
    }

    public static String getPostingPolicyUrl(boolean isSellAll, List<TmxEventTicketsResponseBody.EventTicket> tickets) {
        StringBuilder urlBuilder = new StringBuilder(TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/postings/policy");

        // The list must be non-empty, since the first ticket supplies event_id in both branches.
        // Order ids are deduplicated through a HashSet, so their order in the query is
        // unspecified, while seat posting ids are appended once per ticket.
        if (isSellAll || tickets == null) {
            urlBuilder.append("?event_id=");
            urlBuilder.append(tickets.get(0).mEventId);
            Set<String> orderIds = new HashSet<>();
            for (int i = 0; i < tickets.size(); i++) {
                orderIds.add(tickets.get(i).mOrderId);
            }
            for (String id: orderIds) {
                urlBuilder.append("&order_id=");
                urlBuilder.append(id);
            }

            for (TmxEventTicketsResponseBody.EventTicket ticket: tickets) {
                urlBuilder.append("&seat_posting_ids[]=");
                urlBuilder.append(ticket.mSeatPostingId);
            }
        } else {
            // The first ticket_ids[] gets "?" and later ones "&", as in
            // "?ticket_ids[]=A&ticket_ids[]=B&event_id=E&section=S". The event and section come
            // from the first ticket only.
            boolean isParamsStarted = false;
            for (String ticketId : collectTicketIds(tickets)) {
                if (!isParamsStarted) {
                    isParamsStarted = true;
                    urlBuilder.append('?');
                } else {
                    urlBuilder.append('&');
                }
                urlBuilder.append(String.format("%s=%s", "ticket_ids[]", ticketId));
            }
            urlBuilder.append(String.format("&%s=%s", "event_id", tickets.get(0).mEventId));
            urlBuilder.append(String.format("&%s=%s", "section", tickets.get(0).mSectionLabel));
        }
        Log.d("Posting Policy", "Url " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    public static String getSellerProfileInfoUrl() {
        return TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/postings/profile";
    }

    private ResaleUrlUtils() {
    }
}
