/*
 * Gathers the added-value entries of every ticket in a list into one list, in ticket order. Each
 * update clears and refills that same list rather than replacing it, so the list handed out by
 * getAddedValues always shows the latest update.
 */
package com.dranotix.tickets.event_tickets;

import java.util.ArrayList;
import java.util.List;

class TicketAddedValues {
    private List<TmxEventTicketsResponseBody.EventTicket.AddedValue> addedValues;

    TicketAddedValues(final List<TmxEventTicketsResponseBody.EventTicket> eventTickets) {
        addedValues = new ArrayList<>();

        if (eventTickets != null) {
            updateAddedValues(eventTickets);
        }
    }

    /**
     * The ticket list must be non-null; only the constructor checks for null. Tickets whose added
     * values are null or empty add nothing.
     */
    void updateAddedValues(final List<TmxEventTicketsResponseBody.EventTicket> eventTickets) {
        addedValues.clear();

        for (final TmxEventTicketsResponseBody.EventTicket ticket : eventTickets) {
            List<TmxEventTicketsResponseBody.EventTicket.AddedValue> ticketAddedValues = ticket.addedValues;
            if (ticketAddedValues != null && !ticketAddedValues.isEmpty()) {
                addedValues.addAll(ticket.addedValues);
            }
        }
    }

    List<TmxEventTicketsResponseBody.EventTicket.AddedValue> getAddedValues() {
        return addedValues;
    }
}
