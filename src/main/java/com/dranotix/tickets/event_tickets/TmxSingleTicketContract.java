/*
 * Sets out the three roles of one ticket page. The Presenter hears user actions, loading and
 * connection changes, and verification results. It answers through View for the parts every ticket
 * shares, such as section and row labels, branding, banners and the web pages it opens. It answers
 * through the ViewVariant handed to it by takeVariantView for the body that differs by ticket
 * state, such as available, in transfer, posted for resale, voided or third-party. It gives its
 * TmxSingleTicketModel and page position back through getModel and getPosition.
 */
package com.dranotix.tickets.event_tickets;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.annotation.Nullable;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody;
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody;
import java.util.List;

/**
 * Declares no members of its own; it only groups the three nested contracts.
 */
public interface TmxSingleTicketContract {

    interface Presenter {
        /**
         * networkActive is the connection state at start, and later changes arrive through
         * onConnectionChanged; coroutines launched in the given LifecycleCoroutineScope are
         * cancelled when its lifecycle is destroyed.
         */
        void start(boolean networkActive, LifecycleCoroutineScope lifecycleCoroutineScope);

        void showPdfViewer();

        void takeVariantView(@NonNull ViewVariant variantView);

        void onLoadingChanged(boolean loading, boolean isMobileTransferTicket);

        void onConnectionChanged(boolean connected);

        void downloadThirdPartyTicket();

        void watchOnTapped();

        void viewBarcodeTapped();

        void viewFlashSeatsTapped();

        void viewUPSTrackPackageTapped();

        void viewParkwhizTapped();

        void editPostedTicketTapped();

        void cancelPostedTicketTapped();

        /**
         * The success counterpart of View.showMFAForBarcode, as onMFASuccessForSaveToPhone is of
         * View.showMFAForSaveToPhone.
         */
        void onMFASuccessForBarcode();

        void onMFASuccessForSaveToPhone();

        void onSaveToAndroidPayClicked();

        void ticketDetailsTapped();

        void ticketInfoIconTapped();

        void viewSuperbowlTapped();

        void loadAvailableTicket(boolean delayedPurchase);

        void cancelTransferTapped();

        void onPostedTicketManageCancelEditActions();

        void onPendingTransferManageCancelButton();

        TmxSingleTicketModel getModel();

        int getPosition();

        void setupEditPostingAvailability();
    }

    /**
     * Shows what every ticket page shares, and opens the web views, intent chooser and wallet flow
     * that the presenter asks for.
     */
    interface View {

        void displayTicketDetails(TmxEventTicketsResponseBody.EventTicket ticketInfo, int position);

        void showDownloadingProgress(boolean inProgress);

        void launchLiveStream(String streamURL);

        void checkIfSeatRangeFits();

        void displayDownloadError();

        void applyBranding(TmxEventTicketsResponseBody.EventTicket ticketInfo);

        void displayTicketImageData(ThirdPartyTicketInfo thirdPartyTicketHeader);

        void displaySeatSupressionViews(SeatSupression seatsSupression);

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

        void displayIntentChooser(String jwt);

        void setEditPostingButtonState(boolean isActive);

        void displayParkwhizTickets(TmxEventTicketsResponseBody.EventTicket ticketInfo);

        void showEditPostingButton();

        void setCancelPostingButtonState(boolean enabled);

        /**
         * Paired with hideProgressBarOnEditListingBtn, which ends the progress shown on the edit
         * listing button.
         */
        void showProgressBarOnEditListingBtn();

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

        void launchAddToGoogleWallet(String label, String mWalletJwt);

        void showUrl(TmxEventTicketsResponseBody.EventTicket ticketInfo, String url);

        void showMFAForSaveToPhone();

        void showMFAForBarcode();

        void displayBarcodedTicket(int barcodeTitle, TmxEventTicketsResponseBody.EventTicket ticketInfo);
    }

    /**
     * Each method sets up or displays one kind of ticket body, such as available, pending or
     * completed transfer, posted, resold, voided, streaming or third-party.
     */
    interface ViewVariant {

        void setupAvailableTicket(String barcodeValue, TmxEventTicketsResponseBody.Delivery delivery);

        void setupAvailableTicketForDeliveryType(String deliveryType, String walletJwt);

        void setupUnavailableTicket(String remainingTime);

        /**
         * milliInFuture counts in milliseconds, unlike setupStreamingTicketWithTimer and
         * displayThirdPartyTicketReadyBy, which count seconds.
         */
        void setupAvailableTicketWithTimer(TmxEventTicketsResponseBody.EventTicket ticketInfo, long milliInFuture);

        void setupDelayedTicket();

        /**
         * ticketsSent arrives as text while ticketsReadyToSend is a number; the button text and
         * state are the same pair that setupCancelActionForPendingTransfer takes on its own.
         */
        void setupPendingTransfer(String transferButtonText, boolean transferButtonsState, String memberId, String firstName, String lastName, String ticketsSent, int ticketsReadyToSend);

        void setupCompletedTransfer(String memberId, String firstName, String lastName, String ticketsTransferred, int ticketsReadyToSend);

        void setupPostedTicket(TmxPostingDetailsResponseBody.TmxPostingItem postingInfo, String timeRemaining, boolean isOriginalPoster, boolean buttonsState, int ticketsReadyToSend, String promoBannerUrl, boolean resoldTicket);

        void setupResoldTicket(TmxPostingDetailsResponseBody.TmxPostingItem postingInfo, String timeRemaining, boolean buttonsState, int ticketsReadyToSend, @Nullable String promoBannerUrl);

        /**
         * One of two wordings of the sold description: this one takes no data, while the
         * business-days form below is given the posting.
         */
        void showSoldDescriptionForResoldTicketWithPayoutTiming();

        void showSoldDescriptionForResoldTicketWithBusinessDays(TmxPostingDetailsResponseBody.TmxPostingItem postingInfo);

        void disableCancelActionForPendingTransfer();

        void setupVoidedOrder(List<String> stringParams);

        /**
         * One flag per action, so cancel, edit and view-sold can each be enabled apart from the
         * others.
         */
        void showEditCancelActionsForPostedTicket(boolean isCancelEnabled, boolean isEditEnabled, boolean isViewSoldEnabled);

        void setupCancelActionForPendingTransfer(String mTransferButtonText, boolean mTransferButtonsState);

        void setupFakeTicket(List<String> stringParams);

        void setupThirdPartyNotificationTicket(TmxEventTicketsResponseBody.EventTicket ticketInfo);

        void setupThirdPartyNotificationFlashSeatsTicket(TmxEventTicketsResponseBody.EventTicket ticketInfo);

        void setupUnknownTicketPlaceholder(TmxEventTicketsResponseBody.EventTicket placeholderTicket);

        void setupThirdPartyTicket(String remainingTime);

        /**
         * secondsInFuture is an int count of seconds to the ready time; the day and month come as
         * separate strings.
         */
        void displayThirdPartyTicketReadyBy(int secondsInFuture, String deliveryDay, String deliveryMonth);

        /**
         * promoterBranding is the event list's type, not one from the tickets response.
         */
        void setupStreamingAvailableTicket(String streamUrl, TmxEventListResponseBody.PromoterBranding promoterBranding);

        void setupStreamingTicketWithTimer(long secondsInFuture);

        /**
         * In the displayThirdParty methods that follow, the name gives the provider and the stage
         * (in progress, delayed, completed); this one and displayThirdPartyTicketInProgress are
         * the only ones that take no ticket.
         */
        void displayThirdPartyTicketPDF();

        void displayThirdPartyTicketSuperbowl(TmxEventTicketsResponseBody.EventTicket ticketInfo);

        void displayThirdPartyTicketParkwhiz(TmxEventTicketsResponseBody.EventTicket ticketInfo);

        void displayThirdPartyTicketInProgress();

        void displayThirdPartyTicketInProgressSuperbowl(TmxEventTicketsResponseBody.EventTicket ticketInfo);

        void displayThirdPartyMobileTransferTicketCompleted(TmxEventTicketsResponseBody.EventTicket ticketInfo);

        void displayThirdPartyMobileTransferTicketDelayed(TmxEventTicketsResponseBody.EventTicket ticketInfo);

        void displayThirdPartyMobileTransferTicketInProgress(TmxEventTicketsResponseBody.EventTicket ticketInfo);

        void displayThirdPartyTicketCompletedUPS(TmxEventTicketsResponseBody.EventTicket ticketInfo);

        void displayThirdPartyTicketCompletedFlashSeats(TmxEventTicketsResponseBody.EventTicket ticketInfo);

        void displayThirdPartyTicketDelayedUPS(TmxEventTicketsResponseBody.EventTicket ticketInfo);

        void displayThirdPartyTicketInProgressUPS(TmxEventTicketsResponseBody.EventTicket ticketInfo);

        void displayThirdPartyTicketInProgressFlashSeats(TmxEventTicketsResponseBody.EventTicket ticketInfo);
    }
}
