/*
 * Drives the ticket pager through the model. It shows the filtered tickets with the selected
 * filtered position, and colors the background from the raw ticket behind that position. Adapter
 * positions are converted back to raw indices through getOriginalIndex. The time-sync modal is
 * checked only from start.
 */
package com.dranotix.tickets.event_tickets;

import com.dranotix.tickets.base.BasePresenter;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;

import java.util.List;

final class TicketPagerPresenter extends BasePresenter<TmxTicketBarcodePagerContract.View>
        implements TmxTicketBarcodePagerContract.Presenter {
    private TicketPagerModel model;

    TicketPagerPresenter(TicketPagerModel model) {
        this.model = model;
    }

    private void showTotpIfNeeded() {
        // The time is saved and the time-changed flag cleared before showing, so the modal is not
        // due again for 30 minutes and not until the flag is set again.
        if (model.isTotpModalDue()) {
            model.savePopupTime();
            model.clearTimeChanged();
            getView().showTOTPModal();
        }
    }

    @Override
    public void start() {
        final int index = model.getSelectedIndex();
        getView().displayTickets(model.getFilteredTickets(), index);
        getView().displayBackgroundImage(model.getBackgroundImageUrl(),
                model.getVipColor2(model.getOriginalIndex(index)));
        showTotpIfNeeded();
    }

    @Override
    public void swapTickets(List<EventTicket> tickets, int position) {
        // Unlike start, a swap never checks for the time-sync modal.
        model.setTickets(tickets);
        final int index = model.getSelectedIndex();
        getView().displayTickets(model.getFilteredTickets(), index);
        getView().displayBackgroundImage(model.getBackgroundImageUrl(),
                model.getVipColor2(model.getOriginalIndex(index)));
    }

    @Override
    public int getCurrentTicketIndex(int position) {
        // Converts the pager's filtered position into the ticket's index in the raw list.
        return model.getOriginalIndex(position);
    }

    @Override
    public void pageChanged(int position) {
        getView().displayBackgroundImage(model.getBackgroundImageUrl(),
                model.getVipColor2(model.getOriginalIndex(position)));
    }
}
