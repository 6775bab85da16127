package com.dranotix.tickets.event_tickets;

import androidx.annotation.ColorInt;
import java.util.List;

public interface TmxTicketBarcodePagerContract {

    /**
     * Screen side of the barcode pager, driven by the presenter.
     */
    interface View {

        void displayTickets(List<TmxEventTicketsResponseBody.EventTicket> tickets, int position);

        void showTOTPModal();

        void displayBackgroundImage(String backgroundUrl, @ColorInt int secondaryColor);

        int getCurrentPagerIndexPosition();

    }

    /**
     * What the barcode pager asks of its presenter.
     */
    interface Presenter {
        void start();

        void swapTickets(List<TmxEventTicketsResponseBody.EventTicket> tickets, int position);

        int getCurrentTicketIndex(int position);

        void pageChanged(int position);
    }

    /**
     * The hosting screen, told when the current page's background changes.
     */
    interface BackgroundChangeListener {
        void onBackgroundChanged(String currentUrl, int desiredViewId, int ticketPosition);
    }
}
