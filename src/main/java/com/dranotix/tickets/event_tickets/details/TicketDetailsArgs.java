/*
 * Holds the ticket and index handed to the details presenter. The event id reported by the
 * presenter comes from getDisplayEventId.
 */
package com.dranotix.tickets.event_tickets.details;

import androidx.annotation.NonNull;

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;

class TicketDetailsArgs {

    private final TmxEventTicketsResponseBody.EventTicket ticket;
    private final int index;

    TicketDetailsArgs(@NonNull TmxEventTicketsResponseBody.EventTicket ticket, int index) {
        this.ticket = ticket;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    TmxEventTicketsResponseBody.EventTicket getTicket() {
        return ticket;
    }

    /**
     * Host tickets report their disco event id; all other tickets report their plain event id.
     */
    String getDisplayEventId() {
        return ticket.isHostTicket() ? ticket.getDiscoEventId() : ticket.getEventId();
    }
}
