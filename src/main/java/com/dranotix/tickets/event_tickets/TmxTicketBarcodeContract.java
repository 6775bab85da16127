/*
 * Pairs one ticket's barcode page with its presenter. The presenter decides what to render:
 * delivery state, secured entry token, seat restrictions and suppression, customer details, wallet
 * and save-to-phone buttons, and colorization. It then calls the View. The View forwards start,
 * ticket updates and wallet clicks to the Presenter, and reads the event and ticket ids back from
 * it.
 */
package com.dranotix.tickets.event_tickets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface TmxTicketBarcodeContract {

    /**
     * One ticket's barcode page, driven by its presenter.
     */
    interface View {
        /**
         * The three colors arrive as strings: background, dark and light, in that order.
         */
        void applyLiveNationColorization(String colorBg, String colorDark, String colorLight);

        void disableScreenCapture();

        void displayAndroidPay(String url, String eventId);

        void displayCustomerName(String customerName);

        void displayCustomerReferenceNumber(String referenceNumber);

        void displayDelayedTicket();

        void displayDeliverableTicket(String deliveryMethod, boolean mobileEnabled);

        /**
         * Both arguments are non-null: the event id and the updated ticket.
         */
        void displayGoogleWallet(@NonNull String eventId, @NonNull TmxEventTicketsResponseBody.EventTicket updatedTicket);

        void displayGoogleWalletButton(boolean shouldShow);

        void displaySaveToPhoneButton(boolean shouldShow);

        void displaySeatRestrictions(List<TMXSeatData.SeatRestriction> restrictions);

        void displaySeatSupressionViews(SeatSupression seatSupression);

        void displaySecuredEntryView(String token);

        /**
         * Section, row and seat are non-null strings; delivery may be null.
         */
        void displaySuperBowlTicket(@NonNull String section, @NonNull String row, @NonNull String seat,
                                    @Nullable TmxEventTicketsResponseBody.Delivery delivery);

        void displayTicketHeading(String textToDisplay);

        void showNoInternetDialog();

        void showProgress(boolean shouldShow);

        /**
         * A query rather than a command. It lets the View report whether the app supports
         * colorization.
         */
        boolean isAppSupportingColorization();

        void updateTickets(TmxEventTicketsResponseBody.EventTicket tmxEventTicket);
    }

    /**
     * What a barcode page asks of its presenter.
     */
    interface Presenter {
        void handleLiveNationColorization();

        /**
         * The flag tells the presenter whether the barcode data changed since the last start.
         */
        void start(boolean hasBarcodeDataChanged);

        void updateTickets(TmxEventTicketsResponseBody.EventTicket eventTicket);

        String getEventId();

        String getTicketId();

        void saveToAndroidPayClicked();

        void saveToGoogleWalletClicked();
    }
}
