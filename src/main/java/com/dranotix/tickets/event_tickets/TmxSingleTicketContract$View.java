package com.dranotix.tickets.event_tickets;

import androidx.annotation.NonNull;

/**
 * Screen-level operations for one ticket. Titles are passed as int while labels and URLs are
 * passed as strings.
 */
public interface TmxSingleTicketContract$View {

    void displayTicketDetails(TmxEventTicketsResponseBody.EventTicket ticketInfo, int position);

    void showDownloadingProgress(boolean inProgress);

    void launchLiveStream(String streamURL);

    void checkIfSeatRangeFits();

    void displayDownloadError();

    void applyBranding(TmxEventTicketsResponseBody.EventTicket ticketInfo);

    void displayTicketImageData(ThirdPartyTicketInfo thirdPartyTicketHeader);

    void displaySeatSupressionViews(SeatSupression seatsSupression);

    /**
     * superbowlTitle and barcodeTitle in displayBarcodedTicket are ints, not display text.
     */
    void displayTicketsForSuperbowl(int superbowlTitle, TmxEventTicketsResponseBody.EventTicket ticketInfo);

    void displayFlashSeatsTickets(TmxEventTicketsResponseBody.EventTicket ticketInfo);
    void displayNoInfoTicketHeader();

    void displaySectionAndRow(@NonNull String sectionLabel, @NonNull String rowLabel);

    void displaySeatInfo(@NonNull String seatInfo);

    void displayTicketInfo(TmxEventTicketsResponseBody.EventTicket ticketInfo);

    void displayVerifiedLogo(boolean isVisible);

    void displayInfoIcon(boolean isVisible);

    void displayUPSTrackPackage(TmxEventTicketsResponseBody.EventTicket ticketInfo);

    void onAndroidPayPresenceError();

    /**
     * Receives the wallet JWT as a string. TmxSingleTicketModel.getWalletJwt yields "" rather than
     * null when there is none.
     */
    void displayIntentChooser(String jwt);

    void setEditPostingButtonState(boolean isActive);

    void displayParkwhizTickets(TmxEventTicketsResponseBody.EventTicket ticketInfo);

    void showEditPostingButton();

    void setCancelPostingButtonState(boolean enabled);

    void showProgressBarOnEditListingBtn();

    /**
     * Both web-view launchers take a label plus the URL to open, in that order.
     */
    void launchCancelPostingWebView(String label, String mCancellationUrl);

    void displayTmxToast();

    void launchEditListingWebView(String label, String mEditUrl);

    void hideProgressBarOnEditListingBtn();

    void hideEditPostingButton();

    void setCancelTransferButtonState(boolean active);

    void displayCancelTransferForTicket(TmxEventTicketsResponseBody.EventTicket ticketInfo);

    void showNoInternetDialog();

    void setAvailableTicket();

    void displayCancelPostedTicket(TmxEventTicketsResponseBody.EventTicket ticketInfo);

    /**
     * Same order as the web-view launchers: label first, then the wallet JWT.
     */
    void launchAddToGoogleWallet(String label, String mWalletJwt);

    void showUrl(TmxEventTicketsResponseBody.EventTicket ticketInfo, String url);

    void showMFAForSaveToPhone();

    void showMFAForBarcode();

    void displayBarcodedTicket(int barcodeTitle, TmxEventTicketsResponseBody.EventTicket ticketInfo);
}
