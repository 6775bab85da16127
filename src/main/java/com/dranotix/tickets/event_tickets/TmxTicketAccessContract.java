/*
 * Pairs the ticket access screen with its presenter. The presenter pushes the event title, VIP
 * color, background image, tickets, voucher tab and alert messages to the View. The View reports
 * page changes, back and help presses and ticket swaps to the Presenter. Ticket positions pass
 * both ways as plain int indexes.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Context;

import com.dranotix.tickets.common.TmxAlertMessageResponseObject;

import java.util.List;

public interface TmxTicketAccessContract {

    /**
     * The ticket access screen, driven by its presenter.
     */
    interface View {
        void displayEventTitle(String name, String date, String venue);

        void displayVipColor(int color);

        void displayBackgroundImage(String imgUrl);

        void displayTickets(List<TmxEventTicketsResponseBody.EventTicket> tickets, int ticketPosition);

        /**
         * Receives a string array together with the full ticket list, a separate voucher list and
         * the position to show.
         */
        void displayTicketsWithAddedValue(String[] tickets, List<TmxEventTicketsResponseBody.EventTicket> allTickets,
                                          List<TmxEventTicketsResponseBody.EventTicket> onlyVouchers, int ticketPosition);

        void openHelp(TmxEventTicketsResponseBody.EventTicket ticket);

        void displayPageNavigation(boolean showGraphic);

        void displayVoucherTab(boolean showVouchers);

        void displayAlertMessage(TmxAlertMessageResponseObject alert);

        /**
         * The position is passed in, so the View handles the back press for the page the presenter
         * says is current.
         */
        void handleBackPressed(int currentTicketPosition);

        void updateEventTitle(String title);

        void sendAnalytics(TmxEventTicketsResponseBody.EventTicket ticket);

        void refreshTickets(List<TmxEventTicketsResponseBody.EventTicket> tickets);
    }

    /**
     * What the ticket access screen asks of its presenter.
     */
    interface Presenter {
        void backgroundChanged(String backgroundUrl, int vipColor);

        /**
         * Both this method and start take a Context from the caller.
         */
        void checkIfAlertMessageRequested(Context context);

        void checkSecureTicketAndVoucher();

        void start(Context context);

        void swapTickets(List<TmxEventTicketsResponseBody.EventTicket> tickets);

        void onBackPressed(int position);

        void onHelpPressed();

        void onPageChanged();

        void updateTicketPosition(int position);
    }
}
