/*
 * Pairs the seat selection screen with its presenter. start hands the presenter the available
 * tickets, the ticket operation, a key and any earlier selection. The presenter then answers
 * through the View by showing seats, a title and dialogs.
 */
package com.dranotix.tickets.common;

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;

import java.util.List;
import java.util.Map;

/** The seat selection screen and its presenter. */
public interface TmxSeatSelectionContract {

    interface View {
        void selectSeats(String key, List<EventTicket> tickets);
        void showDialogContiguousSeatsError();
        void showDialogDifferentGroupsWarning(String key, EventTicket value, String groupKey, List<EventTicket> tickets);
        /**
         * Seats arrive grouped in a map from a string key to that group's tickets, together with a
         * tip text.
         */
        void showSeats(Map<String, List<EventTicket>> value, String tipMessage);
        void showTitle(int stringResource);
    }

    interface Presenter {
        void onSeatGroupSelected(String groupKey, EventTicket ticket, boolean shouldCheckDifferentGroups, String selectedKey, List<EventTicket> selectedTickets);
        void start(List<EventTicket> availableTickets, TmxSpecificSeatSelectionView.TicketOperation ticketOperation, String key, List<EventTicket> selectedTickets);
    }
}
