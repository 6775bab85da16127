/*
 * Shows the added values of tickets in a pager view, backed by a TicketAddedValues store. start
 * displays the store's current entries from position 0. swapVouchers refills the store from new
 * tickets, then redisplays at the given position.
 */
package com.dranotix.tickets.event_tickets;

import com.dranotix.tickets.base.BasePresenter;

import java.util.List;

final class VoucherPagerPresenter extends BasePresenter<TmxVoucherPagerContract.View> implements TmxVoucherPagerContract.Presenter {
    private TicketAddedValues addedValuesStore;

    VoucherPagerPresenter(TicketAddedValues voucherStore) {
        this.addedValuesStore = voucherStore;
    }

    @Override
    public void swapVouchers(final List<TmxEventTicketsResponseBody.EventTicket> tickets, int position) {
        addedValuesStore.updateAddedValues(tickets);
        getView().displayVouchers(addedValuesStore.getAddedValues(), position);
    }

    @Override
    public void start() {
        getView().displayVouchers(addedValuesStore.getAddedValues(), 0);
    }
}
