/*
 * Presents one ticket page. start shows progress, then either a will-call layout or a heading, a
 * body chosen by ticket status, seat restrictions and customer details, then hides progress and
 * passes the seat-suppression result to the view. Everything is read through the model. The seat
 * suppression manager is built once in the constructor from the model's ticket at that moment, and
 * updateTickets only swaps the model's ticket and redraws the status body. The wallet click
 * handlers forward the model's save URL to the view.
 */
package com.dranotix.tickets.event_tickets;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dranotix.tickets.base.BasePresenter;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;
import com.dranotix.tickets.login.ConfigManager;

/**
 * This {@link TicketBarcodePresenter} is the presenter class responsible for displaying single event ticket information. It follows MVP pattern {@link com.dranotix.tickets.base.BasePresenter}
 **/

class TicketBarcodePresenter extends BasePresenter<TmxTicketBarcodeContract.View> implements TmxTicketBarcodeContract.Presenter {
    private TmxTicketBarcodeModel model;
    private ConfigManager config;
    private SeatSupressionManager seatSuppressionManager;

    /**
     * The suppression manager gets the ticket held by the model now; a ticket set later through
     * updateTickets is not passed to it.
     */
    TicketBarcodePresenter(@NonNull TmxTicketBarcodeModel model, ConfigManager config, SeatSupressionLabels labels) {
        this.model = model;
        this.config = config;
        this.seatSuppressionManager = new SeatSupressionManager(config, model.getTicket(), labels);
    }

    @Override
    public void handleLiveNationColorization() {
        // Colors are applied only when the view supports them and the host branding carries
        // wayFinding data. Only the colors object itself is null-checked; each of its background,
        // label and foreground entries is read directly for its active value.
        if (getView().isAppSupportingColorization() && model.getHostBranding() != null && model.getHostBranding().wayFinding != null) {
            EventTicket.HostV3Branding.WayFinding.Colors colors = model.getHostBranding().wayFinding.colors;
            if (colors != null) {
                getView().applyLiveNationColorization(colors.background.active, colors.label.active, colors.foreground.active);
            }
        }
    }

    /**
     * Each customer field is shown only when present, and the display name is unwrapped from its
     * holder before it reaches the view.
     */
    private void displayCustomerInfo(TMXCustomerData customerData) {
        if (customerData != null) {
            if (customerData.getCustomerReferenceNumber() != null) {
                getView().displayCustomerReferenceNumber(customerData.getCustomerReferenceNumber());
            }
            if (customerData.getCustomerDisplayName() != null) {
                getView().displayCustomerName(customerData.getCustomerDisplayName().getDisplayName());
            }
        }
    }

    private void displaySeatInfo(TMXSeatData seatData) {
        if (seatData != null && seatData.getSeatRestrictions() != null) {
            getView().displaySeatRestrictions(seatData.getSeatRestrictions());
        }
    }

    @Override
    public void start(boolean hasBarcodeDataChanged) {
        getView().showProgress(true);
        // Will-call tickets skip the status logic, seat restrictions and customer details, but
        // still get the seat-suppression views below.
        if (model.isWillCall()) {
            getView().displaySuperBowlTicket(model.getSectionLabel(), model.getRowLabel(), model.getSeatDisplay(),
                    model.getDelivery());
        } else {
            getView().displayTicketHeading(model.getTicketTypeText());
            displayTicketByStatus(hasBarcodeDataChanged);
            displaySeatInfo(model.getSeatData());
            displayCustomerInfo(model.getCustomerData());
        }
        getView().showProgress(false);
        // Runs in both branches, after progress has been hidden.
        getView().displaySeatSupressionViews(this.seatSuppressionManager.invoke());
    }

    @Override
    public void updateTickets(EventTicket eventTicket) {
        // Passing true means a NOT AVAILABLE ticket no longer shows entry options after an update,
        // even if it still has a barcode; only AVAILABLE does.
        model.setTicket(eventTicket);
        displayTicketByStatus(true);
    }

    @Override
    public String getEventId() {
        return this.model.getTicket().getEventId();
    }

    @Override
    public String getTicketId() {
        return this.model.getTicket().mTicketId;
    }

    /**
     * Cases are checked in priority order: delayed, then deliverable, then render status. For
     * example, delivery type MAIL with render status AVAILABLE shows the deliverable view and no
     * barcode. Delivery types null, NONE or UNKNOWN (any case) fall through. A render status that
     * matches neither value leaves the body empty.
     */
    private void displayTicketByStatus(boolean hasBarcodeDataChanged) {
        if (model.isDelayed()) {
            getView().displayDelayedTicket();
        } else if (model.getDeliveryServiceType() != null && !"NONE".equalsIgnoreCase(model.getDeliveryServiceType()) && !"UNKNOWN".equalsIgnoreCase(model.getDeliveryServiceType())) {
            getView().displayDeliverableTicket(model.getDeliveryServiceType(), false);
        } else if (model.getRenderStatus() != null) {
            // NOT AVAILABLE still shows entry options when the barcode data has not changed and
            // either the barcode text or the barcode URL is non-empty.
            if (model.getRenderStatus().equalsIgnoreCase("AVAILABLE") ||
                    (model.getRenderStatus().equalsIgnoreCase("NOT AVAILABLE")
                            && !hasBarcodeDataChanged
                            && (!TextUtils.isEmpty(model.getDisplayBarcode()) || !TextUtils.isEmpty(model.getBarcodeUrl())))) {
                displaySecuredEntryOptions();
            }
        }
    }

    private void displaySecuredEntryOptions() {
        getView().displaySecuredEntryView(model.getDisplayBarcode());
        // The two wallet buttons exclude each other by the binding requirement, and neither shows
        // without a wallet JWT.
        getView().displaySaveToPhoneButton(model.getWalletJwt() != null && !model.isBindingRequired());
        getView().displayGoogleWalletButton(model.getWalletJwt() != null && model.isBindingRequired());
        // Screen capture is disabled for every segment type other than BARCODE (compared ignoring
        // case), including a null type.
        if (!TmxTicketBarcodeModel.SegmentType.BARCODE.name().equalsIgnoreCase(model.getSegmentType())) {
            getView().disableScreenCapture();
        }
    }

    @Override
    public void saveToAndroidPayClicked() {
        getView().displayAndroidPay(model.getWalletSaveUrl(), model.getTicket().mEventId);
    }

    @Override
    public void saveToGoogleWalletClicked() {
        getView().displayGoogleWallet(model.getWalletSaveUrl(), model.getTicket());
    }
}
