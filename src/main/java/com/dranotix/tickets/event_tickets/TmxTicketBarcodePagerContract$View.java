package com.dranotix.tickets.event_tickets;

import androidx.annotation.ColorInt;

import java.util.List;

/**
 * Screen side of the barcode pager, driven by the presenter.
 */
public interface TmxTicketBarcodePagerContract$View {

    void displayTickets(List<TmxEventTicketsResponseBody.EventTicket> tickets, int position);

    void showTOTPModal();

    void displayBackgroundImage(String backgroundUrl, @ColorInt int secondaryColor);

    int getCurrentPagerIndexPosition();

}
