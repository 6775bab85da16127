package com.dranotix.tickets.event_tickets;

import androidx.annotation.Nullable;

import java.util.List;

public interface TmxVoucherPagerContract {

    /**
     * The voucher pager, driven by its presenter.
     */
    interface View {
        void displayVouchers(@Nullable List<TmxEventTicketsResponseBody.EventTicket.AddedValue> voucherAddedValues,
                             int selectedPosition);
    }

    /**
     * What the voucher pager asks of its presenter.
     */
    interface Presenter {
        void swapVouchers(List<TmxEventTicketsResponseBody.EventTicket> tickets, int position);

        void start();
    }
}
