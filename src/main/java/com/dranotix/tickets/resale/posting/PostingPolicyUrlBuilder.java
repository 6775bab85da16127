/*
 * Builds the posting-policy request URL for a list of event tickets. buildPostingPolicyUrl picks
 * one of two query shapes from the trial flag. With the flag off, it appends one ticket_ids[]
 * parameter per id from expandTicketIds, then event_id and section from the first ticket. With the
 * flag on and tickets present, it appends the event_id, order_id and comma-joined
 * seat_posting_ids[] string from buildSeatPostingQuery. All values are appended as they are, with
 * no URL encoding.
 */
package com.dranotix.tickets.resale.posting;

import androidx.annotation.VisibleForTesting;

import com.dranotix.tickets.TmxGlobalConstants;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;
import com.dranotix.tickets.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

class PostingPolicyUrlBuilder {
    /**
     * This method will expand the ticket id's if ticket quantity is greater than 1.
     * */
    private List<String> expandTicketIds(List<TmxEventTicketsResponseBody.EventTicket> eventTickets) {
        List<String> ticketIds = new ArrayList<>();
        for (TmxEventTicketsResponseBody.EventTicket eventTicket : eventTickets) {
            // Only tickets listed more than once are expanded; a count of 0 or 1 keeps the id
            // unchanged.
            if (eventTicket.mResaleListedCount > 1) {
                String[] strTicketNo = eventTicket.mTicketId == null ? null : eventTicket.mTicketId.split(Pattern.quote("."));
                // Expansion needs exactly four dot-separated parts; any other shape, or a null id,
                // is added once as it is.
                if (strTicketNo != null && strTicketNo.length == 4) {
                    for (int i = 0; i < eventTicket.mResaleListedCount; ++i) {
                        // Integer.parseInt throws NumberFormatException if the last part is not
                        // numeric; e.g. "A.B.C.7" with count 3 yields 7, 8 and 9.
                        int newTicketNo  = Integer.parseInt(strTicketNo[3]) + i;
                        // Keeps everything up to and including the last dot and appends the new
                        // number, so "A.B.C.7" becomes "A.B.C.8"; leading zeros such as "007" are
                        // lost.
                        ticketIds.add(eventTicket.mTicketId.substring(0, eventTicket.mTicketId.lastIndexOf(".") + 1) + newTicketNo);
                    }
                } else {
                    ticketIds.add(eventTicket.mTicketId);
                }
            } else {
                ticketIds.add(eventTicket.mTicketId);
            }
        }
        return ticketIds;
    }

    /**
     * Requires a non-empty list, because event_id and order_id are read only from the first ticket
     * with get(0).
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    String buildSeatPostingQuery(final List<TmxEventTicketsResponseBody.EventTicket> eventTickets) {

        StringBuilder query = new StringBuilder();
        query.append("?");
        query.append("event_id").append("=").append(eventTickets.get(0).mEventId).append("&");
        query.append("order_id").append("=").append(eventTickets.get(0).mOrderId).append("&");
        query.append("seat_posting_ids[]").append("=");

        // Iterate over eventTickets and Add seatPosting Id`s with every value separated by "," (comma) . Don't add "," at the end.
        for (int i = 0; i < eventTickets.size(); i++) {
            TmxEventTicketsResponseBody.EventTicket eventTicket = eventTickets.get(i);

            // A ticket's posting-policy tickets take precedence over its own mSeatPostingId; e.g.
            // ticket A with [p1, p2] and ticket B with none and seat id s gives "p1,p2,s".
            if (eventTicket.getPostingPolicyTickets().size() > 0) {
                for (int ticketSize = 0; ticketSize < eventTicket.getPostingPolicyTickets().size(); ticketSize++) {
                    // The comma is skipped only after the last posting id of the last ticket.
                    if (i == eventTickets.size() - 1 && ticketSize == eventTicket.getPostingPolicyTickets().size() - 1) {
                        query.append(eventTicket.getPostingPolicyTickets().get(ticketSize).getSeatPostingId());
                    } else {
                        query.append(eventTicket.getPostingPolicyTickets().get(ticketSize).getSeatPostingId()).append(",");
                    }
                }
            } else {
                if (i == eventTickets.size() - 1) {
                    query.append(eventTicket.mSeatPostingId);
                } else {
                    query.append(eventTicket.mSeatPostingId).append(",");
                }
            }
        }
        return query.toString();
    }


    String buildPostingPolicyUrl(boolean isTcmseSeatRollingTrialEnabled, List<TmxEventTicketsResponseBody.EventTicket> eventTickets) {
        StringBuilder groupsUriBuilder = new StringBuilder(TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/postings/policy");
        boolean isParamBuilt = false;
        // This branch reads get(0) after the loop, so it needs a non-empty list; an empty list
        // would throw there.
        if (!isTcmseSeatRollingTrialEnabled && (eventTickets != null)) {
            for (String ticket : expandTicketIds(eventTickets)) {
                // The first ticket parameter opens the query with '?', and every later one is
                // joined with '&'.
                if (!isParamBuilt) {
                    groupsUriBuilder.append('?');
                    isParamBuilt = true;
                } else {
                    groupsUriBuilder.append('&');
                }
                groupsUriBuilder.append(String.format("%s=%s", "ticket_ids[]", ticket));
            }
            groupsUriBuilder.append(String.format("&%s=%s", "event_id", eventTickets.get(0).mEventId));
            groupsUriBuilder.append(String.format("&%s=%s", "section", eventTickets.get(0).mSectionLabel));
        } else if(eventTickets != null && eventTickets.size() > 0){
            groupsUriBuilder.append(buildSeatPostingQuery(eventTickets));
        }
        Log.d("Posting Policy", "Url " + groupsUriBuilder.toString());
        return groupsUriBuilder.toString();
    }

}
