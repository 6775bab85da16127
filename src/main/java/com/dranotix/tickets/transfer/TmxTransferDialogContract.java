/*
 * Through its show methods, the view switches the transfer dialog between seat selection,
 * recipient entry and send-tickets fragments, and shows progress, errors and offline states. The
 * presenter collects the selected tickets, group key, recipient contact, name and note through its
 * setters.
 */
package com.dranotix.tickets.transfer;

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;

import java.util.List;

/** The transfer dialog and its presenter. */
public interface TmxTransferDialogContract {

    interface View {
        /**
         * The error is GENERIC, or INVALID_DVT when the device verification was refused.
         */
        void showError(TmxTransferError error);
        void showNeedDifferentRecipientDialog();
        void showProgress(boolean isLoading);
        void showSeatSelectionFragment(List<TmxEventTicketsResponseBody.EventTicket> tickets);
        /**
         * Opens seat selection with preselectedTickets already chosen and the group given by
         * selectedGroupKey.
         */
        void showSeatSelectionFragmentWithPreselectedSeats(List<TmxEventTicketsResponseBody.EventTicket> tickets, List<TmxEventTicketsResponseBody.EventTicket> preselectedTickets, String selectedGroupKey);
        void showSendTicketsFragment(String errorMessage, String emailText, String firstName, String lastName, List<TmxEventTicketsResponseBody.EventTicket> ticketsToSend);
        void showSendToFragment();
        void dismissWithStateLoss();
        void showErrorMessageToRetry();
        void showOfflineError();
    }

    interface Presenter {
        void start();
        /**
         * The caller passes in both the online and the enabled state, and the listener hears how
         * the transfer start goes.
         */
        void onTransferClicked(boolean isOnline, boolean isEnabled, TmxInitiateTransferListener listener);
        void backToSeatsTapped();
        void enterRecipientTapped();
        void resetContactDetails();
        void sendToTapped();
        void setContactEmailOrPhone(String s);
        void setContactName(String s, String s1);
        void setNote(String s);
        void setSelectedGroupKey(String key);
        void setSelectedTickets(List<TmxEventTicketsResponseBody.EventTicket> selectedTicketsList);
    }
}
