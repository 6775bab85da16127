package com.dranotix.tickets.event_tickets;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleCoroutineScope;

/**
 * Contract for the presenter of one ticket page. The variant view is attached through
 * takeVariantView, and per-ticket data is read back through getModel and getPosition.
 */
public interface TmxSingleTicketContract$Presenter {
    void start(boolean networkActive, LifecycleCoroutineScope lifecycleCoroutineScope);

    void showPdfViewer();

    void takeVariantView(@NonNull TmxSingleTicketContract$ViewVariant variantView);

    /**
     * isMobileTransferTicket is passed with each loading change rather than stored, so every call
     * has to supply it.
     */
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
