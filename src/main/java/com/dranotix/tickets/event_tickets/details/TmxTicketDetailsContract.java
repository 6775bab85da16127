/*
 * Splits the ticket details screen into a presenter, started with a column count, and a view that
 * shows a ticket and sends analytics.
 */
package com.dranotix.tickets.event_tickets.details;

import androidx.annotation.NonNull;

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;

public interface TmxTicketDetailsContract {

    interface Presenter {

        void start();

        int getColumnCount();
    }

    interface View {

        void displayTicketDetails(@NonNull TmxEventTicketsResponseBody.EventTicket eventTicket);

        void sendTicketDetailsScreenShownAnalytics(@NonNull String eventId);
    }
}
