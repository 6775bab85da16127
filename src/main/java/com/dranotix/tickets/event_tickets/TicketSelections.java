/*
 * Groups the ticket lists kept for different actions: posting items, all tickets, saleable,
 * transferable, selected and resale tickets, transfer options and transfer detail items. These are
 * mutable package-level fields that callers fill and read directly. Every list starts out empty
 * rather than null. clearAll empties the lists in place instead of replacing them, so any
 * reference a caller already holds sees the cleared contents.
 */
package com.dranotix.tickets.event_tickets;

import androidx.annotation.NonNull;

import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody;
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody;

import java.util.ArrayList;
import java.util.List;

/**
 * The set of tickets as used for different actions.
 */
class TicketSelections {

    @NonNull
    List<TmxPostingDetailsResponseBody.TmxPostingItem> postingItems = new ArrayList<>();

    @NonNull
    List<TmxEventTicketsResponseBody.EventTicket> allTickets = new ArrayList<>();

    @NonNull
    List<TmxEventTicketsResponseBody.EventTicket> saleableTickets = new ArrayList<>();


    List<TmxEventTicketsResponseBody.EventTicket> transferableTickets = new ArrayList<>();


    List<TmxEventTicketsResponseBody.EventTicket> selectedTickets = new ArrayList<>();

    @NonNull
    List<TmxEventTicketsResponseBody.EventTicket> resaleTickets = new ArrayList<>();

    @NonNull
    List<TmxEventTicketsResponseBody.EventTicket> transferOptions = new ArrayList<>();

    @NonNull
    List<TmxTransferDetailsResponseBody.TmxTransferDetailItem> transferDetailItems = new ArrayList<>();

    // Clears every list except the posting items.
    void clearAll() {
        allTickets.clear();
        saleableTickets.clear();
        transferableTickets.clear();
        selectedTickets.clear();
        resaleTickets.clear();
        transferOptions.clear();
        transferDetailItems.clear();
    }
}
