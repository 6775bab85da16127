/*
 * Holds the rules for picking specific seats for a transfer or resale: the title resource and an
 * optional tip text, dropping tickets whose transfer or posting status is not AVAILABLE, grouping
 * the rest by section and row, and updating a selection list as seats are tapped. groupTickets
 * filters and sorts the caller's list in place, then buildGroups fills an insertion-ordered map
 * and preselects when exactly one ticket remains. selectTicket and removeTicket change the
 * caller's selected list and return the group key that is now current, which has to be passed back
 * as oldGroupKey on the next tap.
 */
package com.dranotix.tickets.common;

import com.dranotix.tickets.R;
import com.dranotix.tickets.base.Reader;
import com.dranotix.tickets.event_tickets.EventTicketComparator;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;
import com.dranotix.tickets.localization.LocalizationMap;
import com.dranotix.tickets.login.ConfigManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility class for Seat Selection View's business logic.
 */

public class TmxSeatSelectionModel {

    private LocalizationMap localizationMap;
    private ConfigManager configManager;
    /**
     * Turns a string resource id into a string that the tip methods then use as a localization
     * lookup key.
     */
    private Reader<String, Integer> stringReader;

    /**
     * Result of a tap: whether it was applied and, in message, the group key to keep, or on
     * rejection the key of the group that was tapped.
     */
    static class SelectionOutcome {
        private final boolean accepted;
        private final String message;

        SelectionOutcome(boolean accepted, String message) {
            this.accepted = accepted;
            this.message = message;
        }

        String getMessage() {
            return message;
        }

        boolean isAccepted() {
            return accepted;
        }
    }

    /**
     * Result of grouping: all groups, plus the key and tickets to preselect, which stay "" and an
     * empty list unless exactly one ticket exists.
     */
    static class SeatGroupResult {
        private final Map<String, List<EventTicket>> groups;
        private final String key;
        private final List<EventTicket> tickets;

        SeatGroupResult(Map<String, List<EventTicket>> groups, String key, List<EventTicket> tickets) {
            this.groups = groups;
            this.key = key;
            this.tickets = tickets;
        }

        String getKey() {
            return key;
        }

        List<EventTicket> getTickets() {
            return tickets;
        }

        Map<String, List<EventTicket>> getGroups() {
            return groups;
        }
    }

    TmxSeatSelectionModel(LocalizationMap localizationMap, ConfigManager configManager, Reader<String, Integer> stringReader) {
        this.localizationMap = localizationMap;
        this.configManager = configManager;
        this.stringReader = stringReader;
    }

    /**
     * Every operation other than RESELL, TRANSFER included, gets the transfer title.
     */
    int getSelectSeatsTitleRes(TmxSpecificSeatSelectionView.TicketOperation transType) {
        int titleRes;
        if (transType == TmxSpecificSeatSelectionView.TicketOperation.RESELL) {
            titleRes = R.string.tickets_select_specific_seats_sell;
        } else {
            titleRes = R.string.tickets_select_specific_seats_transfer;
        }
        return titleRes;
    }

    /**
     * Operations other than RESELL and TRANSFER get an empty tip.
     */
    String getTipMessage(TmxSpecificSeatSelectionView.TicketOperation operation) {
        switch (operation) {
            case RESELL:
                return getResaleTip();
            case TRANSFER:
                return getTransferTip();
            default:
                return "";
        }
    }

    /**
     * Returns "" when the config turns the tip off; otherwise the resource id is read into a key
     * and that key is looked up in the localization map. getResaleTip follows the same steps for
     * resale.
     */
    private String getTransferTip() {
        if (!configManager.isTransferTipEnabled()) {
            return "";
        }
        int transferStringKey = R.string.transfer_seating_message;
        String key = stringReader.read(transferStringKey);
        return localizationMap.getString(key);
    }

    private String getResaleTip() {
        if (!configManager.isResaleTipEnabled()) {
            return "";
        }
        int resaleStringKey = R.string.resale_seating_message;
        String key = stringReader.read(resaleStringKey);
        return localizationMap.getString(key);
    }

    /**
     * Removes, in place, tickets not available for the operation: TRANSFER checks the transfer
     * status and RESELL the posting status, which must equal "AVAILABLE" in any case; a null
     * status counts as unavailable, and other operations remove nothing. For example, a transfer
     * status of "available" stays, while "PENDING" or null is removed.
     */
    void filterByOperation(List<EventTicket> ticketList,
                                  TmxSpecificSeatSelectionView.TicketOperation operation) {
        // Removals are collected first and applied after the loop, so the index-based scan does
        // not skip elements while the list shrinks.
        List<EventTicket> toRemove = new ArrayList<>();
        for(int ticketIndex = 0; ticketIndex< ticketList.size(); ticketIndex++) {
            EventTicket ticket = ticketList.get(ticketIndex);
            boolean shouldSkipGroup = false;
            if (operation == TmxSpecificSeatSelectionView.TicketOperation.TRANSFER) {
                shouldSkipGroup = ticket.mTransferStatus == null || !ticket.mTransferStatus.equalsIgnoreCase("AVAILABLE");
            }

            if (operation == TmxSpecificSeatSelectionView.TicketOperation.RESELL) {
                shouldSkipGroup = ticket.mPostingStatus == null || !ticket.mPostingStatus.equalsIgnoreCase("AVAILABLE");
            }
            if (shouldSkipGroup) {
                toRemove.add(ticket);
            }
        }

        for (EventTicket ticket : toRemove) {
            ticketList.remove(ticket);
        }
    }

    /**
     * Keys are plain concatenations with no separator: host tickets start with the order id,
     * others with the event id, followed by the section and row labels, so event "E1", section
     * "101", row "A" gives "E1101A".
     */
    private SeatGroupResult buildGroups(List<EventTicket> ticketList,
                                        Map<String, List<EventTicket>> groups) {
        int ticketIndex;
        for (ticketIndex = 0; ticketIndex < ticketList.size(); ticketIndex++) {
            EventTicket ticket = ticketList.get(ticketIndex);
            String key;
            if (ticket.mIsHostTicket) {
                key = ticket.mOrderId + ticket.mSectionLabel + ticket.mRowLabel;
            } else {
                key = ticket.mEventId + ticket.mSectionLabel + ticket.mRowLabel;
            }
            // The first ticket with a key creates its list; with the LinkedHashMap from
            // groupTickets, groups keep the sorted order in which they first appear.
            if (groups.get(key) == null) {
                groups.put(key, new ArrayList<>());
            }
            groups.get(key).add(ticket);
        }

        String selectedKey = "";
        List<EventTicket> selectedTickets = new ArrayList<>();

        // Preselects only a single group holding a single ticket; one group with two tickets
        // leaves the selection empty.
        if (groups.size() == 1) {
            String onlyKey = groups.keySet().iterator().next();
            if (groups.get(onlyKey).size() == 1) {
                //if only one ticket, autoselect it
                selectedKey = onlyKey;
                selectedTickets = new ArrayList<>(groups.get(onlyKey));
            }
        }

        return new SeatGroupResult(groups, selectedKey, selectedTickets);
    }

    /**
     * Order matters: filter, then sort with EventTicketComparator, then group, so groups follow
     * the sorted order; the caller's list is changed by the first two steps.
     */
    SeatGroupResult groupTickets(List<EventTicket> ticketList, TmxSpecificSeatSelectionView.TicketOperation operation) {
        Map<String, List<EventTicket>> groups = new LinkedHashMap<>();

        filterByOperation(ticketList, operation);

        Collections.sort(ticketList, new EventTicketComparator());

        return buildGroups(ticketList, groups);
    }

    /**
     * Keeps the key while any ticket stays selected; with key "K" and selection [s5], removing s5
     * returns "".
     */
    String removeTicket(List<EventTicket> selectedTickets, EventTicket ticket, String groupKey) {
        selectedTickets.remove(ticket);
        //if all tickets are deselected, clear group key
        if (selectedTickets.size() == 0) {
            groupKey = "";
        }
        return groupKey;
    }

    /**
     * A tap in another group replaces the selection with only that ticket, unless this is a split
     * transfer with a non-empty old key, which rejects the tap and leaves the list untouched; a
     * tap in the same group toggles the ticket. groupKey must not be null. Example: old key "K1"
     * with [s3]; tapping s4 in "K1" gives [s3, s4] and "K1"; tapping s7 in "K2" gives [s7] and
     * "K2", or with isSplitTransfer true is rejected with "K2".
     */
    SelectionOutcome selectTicket(String groupKey, EventTicket ticket, boolean isSplitTransfer,
                                  String oldGroupKey, List<EventTicket> selectedTickets) {
        boolean alreadySelected = selectedTickets.contains(ticket);
        if (!groupKey.equals(oldGroupKey)) {
            if (oldGroupKey != null && !oldGroupKey.isEmpty() && isSplitTransfer) {
                return new SelectionOutcome(false, groupKey);
            }

            selectedTickets.clear();
            selectedTickets.add(ticket);
        } else {
            if (alreadySelected) {
                groupKey = removeTicket(selectedTickets, ticket, groupKey);
            } else {
                selectedTickets.add(ticket);
            }
        }

        // After every accepted change the selection is reordered by ascending seat number.
        Collections.sort(selectedTickets, new SeatNumberComparator());

        return new SelectionOutcome(true, groupKey);
    }

    boolean isNotEmpty(String message) {
        return message != null && !message.isEmpty();
    }


    static class SeatNumberComparator implements Comparator<EventTicket> {
        @Override
        public int compare(EventTicket o1, EventTicket o2) {
            return Integer.compare(o1.getTicketSeatNumber(), o2.getTicketSeatNumber());
        }
    }
}
