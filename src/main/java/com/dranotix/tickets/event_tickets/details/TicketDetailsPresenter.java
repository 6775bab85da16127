/*
 * Drives the ticket details view. start() pushes the stored ticket to the view and sends the
 * screen-shown analytics with the display event id from the args.
 */
package com.dranotix.tickets.event_tickets.details;

import androidx.annotation.NonNull;

import com.dranotix.tickets.base.BasePresenter;

final class TicketDetailsPresenter extends BasePresenter<TmxTicketDetailsContract.View> implements TmxTicketDetailsContract.Presenter {

    private TicketDetailsArgs ticketDetails;

    TicketDetailsPresenter(@NonNull TicketDetailsArgs ticketArgs) {
        this.ticketDetails = ticketArgs;
    }

    @Override
    public void start() {
        getView().displayTicketDetails(ticketDetails.getTicket());
        getView().sendTicketDetailsScreenShownAnalytics(ticketDetails.getDisplayEventId());
    }

    @Override
    public int getColumnCount() {
        // Reports the index given at construction as the column count.
        return ticketDetails.getIndex();
    }
}
