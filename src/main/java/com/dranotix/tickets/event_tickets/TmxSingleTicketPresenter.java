/*
 * Drives the screen for one ticket. start, or onLoadingChanged, reads the ticket from the model
 * and picks at most one layout. It checks third-party resale, then transfer state, resale posting
 * state, voided, fake, delayed, and finally render status, in that order. It then always adds the
 * header image and the seat-suppression views. Shared setup goes to the main view, and
 * state-specific layouts go to a variant view that takeVariantView must supply first. Barcode and
 * Google Pay taps may first run an MFA check on the stored coroutine scope and continue in a
 * callback, while third-party PDFs are reused from disk or fetched with this presenter as both
 * Volley listeners.
 */
package com.dranotix.tickets.event_tickets;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dranotix.tickets.base.BasePresenter;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.mfa.MFATokenVerifier;
import com.dranotix.tickets.mfa.ValidatorModel;
import com.dranotix.tickets.network.TmxNetworkUtil;
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody;
import com.dranotix.tickets.util.Log;

import kotlin.Unit;

class TmxSingleTicketPresenter extends BasePresenter<TmxSingleTicketContract.View> implements
        TmxSingleTicketContract.Presenter,
        Response.Listener<byte[]>,
        Response.ErrorListener {

    private static final String LOG_TAG = TmxSingleTicketPresenter.class.getSimpleName();

    /**
     * Shared by every callback; it supplies the ticket, event, cached file label and flags.
     */
    private final TmxSingleTicketModel model;
    /**
     * Receives the state-specific layouts. It is set only by takeVariantView and used without a
     * null check, so it must be set before start, onLoadingChanged or loadAvailableTicket.
     */
    private TmxSingleTicketContract.ViewVariant variantView;
    /**
     * Built once in the constructor from the ticket the model holds at that time; displayTicket
     * calls invoke() on it at every render.
     */
    private SeatSupressionManager seatSupressionManager;
    /**
     * Last connection state forwarded to the view. It starts false, so a first report of false
     * changes no buttons.
     */
    private boolean connected;
    /**
     * May be null, in which case both MFA paths are skipped and the barcode or Google Pay link is
     * shown directly.
     */
    private ValidatorModel validatorModel;
    /**
     * Set by start and passed to MFATokenVerifier.verify; it stays null until start runs.
     */
    private LifecycleCoroutineScope lifecycleScope;
    private ConfigManager configManager;

    enum ThirdPartyOrderState {
        POSTED,
        SENT,
        COMPLETED,
        ERROR,
        THIRD_PARTY_CONFIRMED,
        THIRD_PARTY_NOTIFICATION,
        THIRD_PARTY_DELAYED
    }

    TmxSingleTicketPresenter(
            final TmxSingleTicketModel model,
            @Nullable ValidatorModel validatorModel,
            @NonNull ConfigManager configManager,
            SeatSupressionLabels seatSupressionLabels) {
        this.model = model;
        this.validatorModel = validatorModel;
        this.configManager = configManager;
        this.seatSupressionManager = new SeatSupressionManager(
                configManager,
                model.getTicketInfo(),
                seatSupressionLabels
        );
    }

    /**
     * Builds the Google Pay save link by appending the model's wallet JWT to the save path; a null
     * or empty JWT shows the presence error instead.
     */
    private void showGooglePayUrl() {
        EventTicket ticket = model.getTicketInfo();
        String jwtUrl;
        if (!TextUtils.isEmpty(model.getWalletJwt())) {
            jwtUrl = model.getWalletJwt();
            getView().showUrl(ticket, "https://pay.google.com/gp/v/save/" + jwtUrl);
        } else {
            getView().onAndroidPayPresenceError();
        }
    }

    /**
     * Chooses the layout for a ticket that has no transfer, posting, voided, fake or delayed
     * state. Streaming tickets come first, with a timer when delivery is scheduled. Next come
     * available tickets with scheduled delivery, then any delivery service type other than empty,
     * "NONE" or "UNKNOWN". A ticket that matches none of these or the two later branches gets only
     * setAvailableTicket.
     */
    private void setupTicketByStatus(EventTicket ticket, boolean isTicketExchange) {
        getView().setAvailableTicket();

        if(ticket.mStreamingEvent && model.isDeliveryScheduled()){
            variantView.setupStreamingTicketWithTimer(model.getDeliveryDurationMillis());
        }else if (ticket.mStreamingEvent) {
            variantView.setupStreamingAvailableTicket(ticket.getEntryGate(), ticket.mPromoterBranding);
        } else if ("AVAILABLE".equalsIgnoreCase(ticket.mRenderStatus) && model.isDeliveryScheduled()) {
            variantView.setupAvailableTicketWithTimer(ticket, model.getDeliveryDurationMillis());
        } else if (ticket.mDeliveryServiceType != null && ticket.mDeliveryServiceType.length() != 0 &&
                !ticket.mDeliveryServiceType.equals("NONE") && !ticket.mDeliveryServiceType.equals("UNKNOWN")) {
            variantView.setupAvailableTicketForDeliveryType(ticket.getEntryGate(), ticket.mDeliveryServiceType);
        } else  if ("AVAILABLE".equalsIgnoreCase(ticket.mRenderStatus)
                || "NOT AVAILABLE".equalsIgnoreCase(ticket.mRenderStatus)
                && !isTicketExchange
                && (!TextUtils.isEmpty(ticket.getBarcode()) || !TextUtils.isEmpty(ticket.getBarcodeUrl()))) {
            // Reached this way because && binds tighter than ||. Any "AVAILABLE" status qualifies,
            // while "NOT AVAILABLE" qualifies only for a non-exchange ticket with a barcode or
            // barcode URL. For example, "NOT AVAILABLE" with isTicketExchange true skips this
            // branch and gets setupUnavailableTicket.
            variantView.setupAvailableTicket(ticket.getEntryGate(), ticket.mDelivery);
        } else if ("NOT AVAILABLE".equalsIgnoreCase(ticket.mRenderStatus)) {
            variantView.setupUnavailableTicket(ticket.getEntryGate());
        }
    }

    /**
     * Used only for third-party resale tickets. The order status picks the group: COMPLETED,
     * CONFIRMED, TICKET_NOTIFICATION, or anything else, which gets a placeholder. Within each
     * group the provider is tested in a fixed order: UPS, Flash Seats, a valid section URL,
     * will-call, mobile transfer, then a generic layout. The notification group has no will-call
     * case.
     */
    private void displayThirdPartyTicketByOrderStatus() {
        TmxSingleTicketContract.View view = getView();
        view.displayVerifiedLogo(true);

        // For will-call, the info icon that displayTicket may have just shown for a non-GA resale
        // ticket is hidden, and seat text is shown instead.
        if (model.isWillCall()) {
            getView().displayInfoIcon(false);
            getView().displaySeatInfo(model.getSeatDisplay());
        }
        EventTicket ticket = model.getTicketInfo();
        if ("COMPLETED".equalsIgnoreCase(ticket.mOrderStatus)) {
            if (model.isUps()) {
                variantView.displayThirdPartyTicketCompletedUPS(ticket);
            } else if (model.isFlashSeats()) {
                variantView.displayThirdPartyTicketCompletedFlashSeats(ticket);
            } else if (model.hasValidSectionUrl()) {
                variantView.displayThirdPartyTicketParkwhiz(ticket);
            } else if (model.isWillCall()) {
                variantView.displayThirdPartyTicketSuperbowl(ticket);
            } else if (model.isMobileTransfer()) {
                variantView.displayThirdPartyMobileTransferTicketCompleted(ticket);
            } else {
                variantView.displayThirdPartyTicketPDF();
            }
        } else if ("CONFIRMED".equalsIgnoreCase(ticket.mOrderStatus)) {
            if (model.isUps()) {
                variantView.displayThirdPartyTicketInProgressUPS(ticket);
            } else if (model.isFlashSeats()) {
                variantView.displayThirdPartyTicketInProgressFlashSeats(ticket);
            } else if (model.hasValidSectionUrl()) {
                variantView.displayThirdPartyTicketParkwhiz(ticket);
            } else if (model.isWillCall()) {
                variantView.displayThirdPartyTicketInProgressSuperbowl(ticket);
            } else if (model.isMobileTransfer()){
                variantView.displayThirdPartyMobileTransferTicketInProgress(ticket);
            } else {

                String deliverMonth = model.getDeliveryMonth();
                String deliveryDay = model.getDeliveryDay();

                // A ready-by date needs both month and day to be non-empty. For example, a month
                // with an empty day falls back to the generic in-progress layout, as does any
                // ticket the model reports as delivering soon.
                boolean isDeliveryDateAvailable = !TextUtils.isEmpty(deliverMonth) && !TextUtils.isEmpty(deliveryDay);

                if (model.isDeliverySoon() || !isDeliveryDateAvailable) {
                    variantView.displayThirdPartyTicketInProgress();
                } else {
                    variantView.displayThirdPartyTicketReadyBy(ticket.mThirdPartySeatQty, deliverMonth, deliveryDay);
                }
            }
        } else if ("TICKET_NOTIFICATION".equalsIgnoreCase(ticket.mOrderStatus)) {
            if (model.isUps()) {
                variantView.displayThirdPartyTicketDelayedUPS(ticket);
            } else if (model.isFlashSeats()) {
                variantView.setupThirdPartyNotificationFlashSeatsTicket(ticket);
            } else if (model.hasValidSectionUrl()) {
                variantView.displayThirdPartyTicketParkwhiz(ticket);
            } else if (model.isMobileTransfer()) {
                variantView.displayThirdPartyMobileTransferTicketDelayed(ticket);
            } else {
                variantView.setupThirdPartyNotificationTicket(ticket);
            }
        } else {
            variantView.setupUnknownTicketPlaceholder(ticket);
        }
    }

    /**
     * Renders the whole ticket. Non-GA third-party resale tickets get an info icon in place of
     * seat text. In the if-chain an earlier state wins, so a resale ticket that also has a
     * transfer status is shown by its order status only. Image data and seat-suppression views are
     * set after the chain, whichever branch ran.
     */
    private void displayTicket(boolean isTicketExchange) {
        EventTicket ticket = model.getTicketInfo();
        getView().applyBranding(ticket);
        getView().displaySectionAndRow(
                model.getNonUrlText(ticket.mSectionLabel),
                model.getNonUrlText(ticket.mRowLabel));

        if (model.isThirdPartyResale() && !model.isGeneralAdmission()) {
            getView().displayInfoIcon(true);
        } else {
            getView().displaySeatInfo(model.getSeatDisplay());
        }

        if (model.isThirdPartyResale()) {
            displayThirdPartyTicketByOrderStatus();
        } else if ("TRANSFER PENDING".equalsIgnoreCase(ticket.mTransferStatus)) {
                variantView.setupPendingTransfer(
                        ticket.mOrderId,
                        model.isSaveAllowed(),
                        ticket.mTransferId,
                        ticket.mTransferDate,
                        model.getRecipientFirstName(),
                        model.getRecipientLastName(),
                        ticket.mTransferSentCount);
            // Only the two transfer branches ask the view to recheck whether the seat range fits.
            getView().checkIfSeatRangeFits();
        } else if ("TRANSFER COMPLETE".equalsIgnoreCase(ticket.mTransferStatus)) {
            variantView.setupCompletedTransfer(
                    ticket.mOrderId,
                    ticket.mTransferDate,
                    model.getRecipientFirstName(),
                    model.getRecipientLastName(),
                    ticket.mTransferClaimedCount);
            getView().checkIfSeatRangeFits();
        } else if ("POSTED".equalsIgnoreCase(ticket.mPostingStatus)) {
            // The third argument marks pending listings: false here and true for "PENDING POSTED".
            // The listing time falls back to an empty string when no posting object is attached.
            variantView.setupPostedTicket(
                    ticket.mPosting,
                    ticket.mOrderId,
                    false,
                    model.isSaveAllowed(),
                    ticket.mResaleListedCount,
                    ticket.mPosting != null ? ticket.mPosting.getAddDatetime() : "",
                    model.isF2FExchangeEnabled());
        } else if ("PENDING POSTED".equalsIgnoreCase(ticket.mPostingStatus)) {
            variantView.setupPostedTicket(
                    ticket.mPosting,
                    ticket.mOrderId,
                    true,
                    model.isSaveAllowed(),
                    ticket.mResaleListedCount,
                    ticket.mPosting != null ? ticket.mPosting.getAddDatetime() : "",
                    model.isF2FExchangeEnabled());
        } else if ("SOLD".equalsIgnoreCase(ticket.mPostingStatus)) {
            variantView.setupResoldTicket(ticket.mPosting,
                    ticket.mOrderId,
                    ticket.mIsHostTicket,
                    ticket.mResaleSoldCount,
                    ticket.mPosting != null ? ticket.mPosting.getAddDatetime() : "");
        } else if (ticket.isVoidedOrder) {
            // Voided and fake tickets show the verified logo only when the ticket is marked
            // third-party resale.
            getView().displayVerifiedLogo(ticket.mThirdPartyResale);
            variantView.setupVoidedOrder(ticket.voidedOrderIds);
        } else if (ticket.isFakeTicket) {
            getView().displayNoInfoTicketHeader();
            getView().displayVerifiedLogo(ticket.mThirdPartyResale);
            variantView.setupFakeTicket(ticket.voidedOrderIds);
        } else if (ticket.isInDelayedStatus()){
            if (ticket.isThirdPartyType()){
                variantView.setupThirdPartyTicket(ticket.getEntryGate());
            }else{
                variantView.setupDelayedTicket();
            }
        } else {
            setupTicketByStatus(ticket, isTicketExchange);
        }

        getView().displayTicketImageData(getModel().getTicketHeader());
        getView().displaySeatSupressionViews(seatSupressionManager.invoke());
    }

    /**
     * Opens the ticket's third-party PDF, and a missing or empty delivery URL only logs and shows
     * a toast. The file name is the order ID plus ".pdf", for example "A123.pdf", or
     * "tempThirdPartyTicket.pdf" when the order ID is empty. An existing file is opened at once;
     * otherwise the URL is fetched and the result arrives in onResponse or onErrorResponse.
     */
    @Override
    public void downloadThirdPartyTicket() {
        EventTicket eventTicket = model.getTicketInfo();

        String ticketUrl = eventTicket.mDelivery != null
                ? eventTicket.mDelivery.mThirdPartyUrl
                : null;

        if (ticketUrl == null || ticketUrl.length() == 0) {
            Log.e(LOG_TAG, "3PE pdf url is empty or null");
            getView().displayTmxToast();

            return;
        }

        String orderId = eventTicket.mOrderId;
        String fileName = String.format("%s.pdf",
                !TextUtils.isEmpty(orderId)
                        ? eventTicket.mOrderId
                        : "tempThirdPartyTicket");

        if (model.fileExists(fileName)) {
            model.setLabel(fileName);
            showPdfViewer();
        } else {
            getView().showDownloadingProgress(true);
            // The name is stored before the fetch starts; onResponse takes the saved file's name
            // back from saveToInternalStorage.
            model.setFileName(fileName);
            model.fetchBytes(ticketUrl, this, this);
        }
    }

    /**
     * Picks the sold-description wording by region: US and Canada get business-day text with the
     * posting item, and all other regions get payout-timing text.
     */
    public void showResoldTicketDescription(
            TmxPostingDetailsResponseBody.TmxPostingItem postingItem) {
        if (configManager.isUS() || configManager.isCanada()) {
            variantView.showSoldDescriptionForResoldTicketWithBusinessDays(postingItem);
        } else {
            variantView.showSoldDescriptionForResoldTicketWithPayoutTiming();
        }
    }

    /**
     * Volley success callback for fetchBytes. Progress is hidden first so it also clears on a null
     * body, which ends here without opening anything.
     */
    @Override
    public void onResponse(byte[] response) {
        getView().showDownloadingProgress(false);
        if (response == null) return;

        String fileName = model.saveToInternalStorage(response);
        model.setLabel(fileName);
        showPdfViewer();
    }

    /**
     * Forwards connectivity to the three posting and transfer buttons only when the value changes,
     * so repeated identical reports cause no view updates.
     */
    @Override
    public void onConnectionChanged(boolean connected) {
        if (this.connected != connected) {
            getView().setCancelPostingButtonState(connected);
            getView().setEditPostingButtonState(connected);
            getView().setCancelTransferButtonState(connected);
            this.connected = connected;
        }
    }

    /**
     * Volley error callback; it clears progress and shows a generic download error that carries no
     * detail from the error.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        getView().showDownloadingProgress(false);
        getView().displayDownloadError();
    }

    @Override
    public void onLoadingChanged(boolean isTicketExchange, boolean isTicketLoaded) {
        model.setSaveAllowed(isTicketExchange);
        displayTicket(isTicketLoaded);
    }

    @Override
    public void onMFASuccessForBarcode() {
        // Null-checked because this is also an MFA success path, which may run when no view is
        // attached.
        if (getView() != null) {
            getView().displayBarcodedTicket(model.getPosition(),
                    model.getTicketInfo());
        }
    }

    @Override
    public void onMFASuccessForSaveToPhone() {
        if (getView() != null) {
            showGooglePayUrl();
        }
    }

    /**
     * Cancelling a pending transfer is offered in US, Canada or Archtics-only configurations;
     * everywhere else the action is disabled.
     */
    @Override
    public void onPendingTransferManageCancelButton() {
        if (configManager.isUS() || configManager.isCanada() || configManager.isArchticsOnly()) {
            variantView.setupCancelActionForPendingTransfer(model.getTicketInfo().mTransferId,
                    model.isSaveAllowed());
        } else {
            variantView.disableCancelActionForPendingTransfer();
        }
    }

    @Override
    public void onPostedTicketManageCancelEditActions() {
        //Allow manage if location US or CA
        if (configManager.isUS() || configManager.isCanada()) {
            // There is no else branch, so outside US and Canada the view is left as it was.
            variantView.showEditCancelActionsForPostedTicket(
                    false,
                    model.isSaveAllowed(),
                    model.isF2FExchangeEnabled());
        }
    }

    /**
     * Runs MFA only when all of these hold: the ticket asks for it on barcode view, the ticket is
     * not delayed, MFA is on in config, a validator exists, and the validator enables host MFA for
     * this ticket's host flag. Otherwise the Google Pay link is shown directly. The MFA result
     * comes back in onSaveToPhoneMfaResult.
     */
    @Override
    public void onSaveToAndroidPayClicked() {
        boolean mfaEnabled = isMfaRequiredForBarcode();
        if(mfaEnabled && validatorModel != null && validatorModel.isHostMfaEnabled(model.isHostTicket())) {
            String memberId = model.getMemberId();
            MFATokenVerifier tokenVerifier = new MFATokenVerifier();
            tokenVerifier.verify(lifecycleScope, memberId, this::onSaveToPhoneMfaResult);
        } else {
            showGooglePayUrl();
        }
    }

    /**
     * Returns Unit because it is passed to verify as a function reference. A failed check asks the
     * view for the save-to-phone MFA prompt.
     */
    private Unit onSaveToPhoneMfaResult(Boolean result) {
        if (result) {
            if (getView() != null) {
                showGooglePayUrl();
            }
        } else {
            if (getView() != null) {
                getView().showMFAForSaveToPhone();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Editing is available only in US or Canada and only for events not marked as host events.
     */
    @Override
    public void setupEditPostingAvailability() {
        //Allow manage if location US or CA
        if ((configManager.isUS() || configManager.isCanada()) &&
                !model.getEventInfo().mIsHostEvent) {
            getView().showEditPostingButton();
        } else {
            getView().hideEditPostingButton();
        }
    }

    /**
     * Opens the file named by the model's label in an app chooser; an empty label or a missing
     * file stops here with at most a log. After the chooser is requested, deleteTempPdf is called
     * with the same name, and a true result is only logged.
     */
    @Override
    public void showPdfViewer() {
        String fileName = model.getLabel();
        if (fileName == null || fileName.isEmpty()) {
            return;
        }

        if (!model.fileExists(fileName)) {
            Log.d(LOG_TAG, "pdf does not exist");
            return;
        }

        getView().displayIntentChooser(fileName);

        if (model.deleteTempPdf(fileName)) {
            Log.d(LOG_TAG, "temp pdf was deleted!");
        }
    }

    /**
     * Stores the scope before rendering so that later MFA checks have it.
     */
    @Override
    public void start(boolean isTicketExchange, LifecycleCoroutineScope lifecycleScope) {
        this.lifecycleScope = lifecycleScope;
        displayTicket(isTicketExchange);
    }

    /**
     * Uses the same MFA gate as onSaveToAndroidPayClicked; without MFA the barcode is shown
     * immediately.
     */
    @Override
    public void viewBarcodeTapped() {
        boolean mfaEnabled = isMfaRequiredForBarcode();
        if(mfaEnabled && validatorModel != null && validatorModel.isHostMfaEnabled(model.isHostTicket())) {
            String memberId = model.getMemberId();
            MFATokenVerifier tokenVerifier = new MFATokenVerifier();
            tokenVerifier.verify(lifecycleScope, memberId, this::onBarcodeMfaResult);
        } else {
            getView().displayBarcodedTicket(model.getPosition(),
                    model.getTicketInfo());
        }
    }

    /**
     * On a failed check, a device with no connection gets the offline dialog and otherwise the
     * barcode MFA prompt. A successful check shows the barcode for this ticket's position.
     */
    private Unit onBarcodeMfaResult(Boolean result) {
        if (result) {
            if (getView() != null) {
                getView().displayBarcodedTicket(model.getPosition(),
                        model.getTicketInfo());
            }
        } else {
            if (getView() != null) {
                if (!TmxNetworkUtil.isDeviceConnected()) {
                    getView().showNoInternetDialog();
                } else {
                    getView().showMFAForBarcode();
                }
            }
        }
        return Unit.INSTANCE;
    }

    private boolean isArchticsOnlyUser() {
        return configManager.isArchticsOnly();
    }

    /**
     * Shared gate for the barcode and save-to-phone paths; delayed tickets never require MFA here.
     */
    private boolean isMfaRequiredForBarcode() {
        return model.getTicketInfo().isMfaOnViewBarcodeEnabled()
                && !model.getTicketInfo().isInDelayedStatus()
                && configManager.isMfaEnabled();
    }

    private void launchCancelPosting() {
        getView().launchCancelPostingWebView(model.getEventInfo().mEventId,
                model.getTicketInfo().mPosting.getPostingId());
    }

    private void showCancelPostedTicket() {
        getView().displayCancelPostedTicket(model.getTicketInfo());
    }

    private void launchEditListing() {
        getView().launchEditListingWebView(model.getEventInfo().mEventId,
                model.getTicketInfo().mPosting.getPostingId());
    }

    /**
     * Archtics-only users get the cancel-posting web view for this event and posting; all other
     * users get the in-app cancel screen.
     */
    @Override
    public void cancelPostedTicketTapped() {
        if (isArchticsOnlyUser()) {
            launchCancelPosting();
        } else {
            showCancelPostedTicket();
        }
    }

    @Override
    public void cancelTransferTapped() {
        getView().displayCancelTransferForTicket(model.getTicketInfo());
    }

    @Override
    public void editPostedTicketTapped() {
        launchEditListing();
    }

    @Override
    public TmxSingleTicketModel getModel() {
        return model;
    }

    @Override
    public int getPosition() { return model.getPosition(); }

    /**
     * Re-runs only the render-status layout, without the transfer, posting or third-party checks
     * that displayTicket makes.
     */
    @Override
    public void loadAvailableTicket(boolean isTicketExchange) {
        setupTicketByStatus(model.getTicketInfo(), isTicketExchange);
    }

    @Override
    public void takeVariantView(TmxSingleTicketContract.ViewVariant variantView) {
        this.variantView = variantView;
    }

    @Override
    public void ticketDetailsTapped() {
        getView().displayTicketDetails(model.getTicketInfo(), getPosition());
    }

    @Override
    public void ticketInfoIconTapped() {
        getView().displayTicketInfo(model.getTicketInfo());
    }

    @Override
    public void viewFlashSeatsTapped() {
        getView().displayFlashSeatsTickets(model.getTicketInfo());
    }

    @Override
    public void viewParkwhizTapped() {
        getView().displayParkwhizTickets(model.getTicketInfo());
    }

    @Override
    public void viewSuperbowlTapped() {
        getView().displayTicketsForSuperbowl(model.getPosition(),
                model.getTicketInfo());
    }

    @Override
    public void viewUPSTrackPackageTapped() {
        getView().displayUPSTrackPackage(model.getTicketInfo());
    }

    @Override
    public void watchOnTapped() {
        getView().launchLiveStream(model.getStreamUrl());
    }
}
