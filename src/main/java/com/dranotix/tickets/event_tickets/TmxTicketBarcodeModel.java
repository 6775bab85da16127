/*
 * Wraps one event ticket from the tickets response and turns its raw fields into values ready for
 * display. Blank strings become null, "" or a "-" placeholder, seat attributes become a list of
 * restrictions, and the barcode to show is chosen from the delivery's segment type. Every getter
 * reads the current ticket field on each call, so after setTicket all later calls reflect the new
 * ticket.
 */
package com.dranotix.tickets.event_tickets;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class TmxTicketBarcodeModel {

    private TmxEventTicketsResponseBody.EventTicket ticket;
    private boolean shouldRefresh;

    TmxTicketBarcodeModel(TmxEventTicketsResponseBody.EventTicket ticket, boolean shouldRefresh) {
        this.ticket = ticket;
        this.shouldRefresh = shouldRefresh;
    }

    /**
     * Copies each attribute into a SeatRestriction in the same order, replacing a null or empty
     * label or value with "", so no restriction holds null; an empty input gives an empty list.
     */
    private List<TMXSeatData.SeatRestriction> toSeatRestrictions(List<TmxEventTicketsResponseBody.SeatAttributes> seatAttributes) {
        List<TMXSeatData.SeatRestriction> seatRestrictions = new ArrayList<>();
        for (TmxEventTicketsResponseBody.SeatAttributes value : seatAttributes) {
            String label = !TextUtils.isEmpty(value.label) ? value.label : "";
            String val = !TextUtils.isEmpty(value.value) ? value.value : "";
            seatRestrictions.add(new TMXSeatData.SeatRestriction(label, val));
        }
        return seatRestrictions;
    }

    /**
     * Prefers the secure token whenever it is non-empty; otherwise falls back to getBarcode, which
     * yields null for an empty barcode. Example: token "" and barcode "123" gives "123"; token
     * null and barcode "" gives null.
     */
    private String getBarcodeOrSecureToken() {
        String secureToken = getSecureToken();
        return TextUtils.isEmpty(secureToken) ? getBarcode() : secureToken;
    }

    /**
     * Returns the JWT only when a delivery exists and its JWT is non-empty, so callers need to
     * test for null alone.
     */
    String getWalletJwt() {
        if (ticket.mDelivery != null && ticket.mDelivery.getAndroidWalletJwt() != null && !ticket.mDelivery.getAndroidWalletJwt().isEmpty()) {
            return ticket.mDelivery.getAndroidWalletJwt();
        } else {
            return null;
        }
    }

    /**
     * Segment types are compared ignoring case. BARCODE and NFC show the plain ticket barcode even
     * when a secure token exists; the two rotating types and a missing type prefer the secure
     * token; any other non-empty type yields "". Example: segment "nfc" gives the ticket barcode.
     */
    String getDisplayBarcode() {
        String segmentType = getSegmentType();
        String dynamicBarcode = "";
        if (!TextUtils.isEmpty(segmentType)) {
            if (SegmentType.BARCODE.name().equalsIgnoreCase(segmentType)
                    ||
                    SegmentType.NFC.name().equalsIgnoreCase(segmentType)) {
                dynamicBarcode = ticket.getBarcode();
            } else if (SegmentType.ROTATING_SYMBOLOGY.name().equalsIgnoreCase(segmentType)
                    || SegmentType.NFC_ROTATING_SYMBOLOGY.name().equalsIgnoreCase(segmentType)) {
                dynamicBarcode = getBarcodeOrSecureToken();
            }
        } else {
            dynamicBarcode = getBarcodeOrSecureToken();
        }
        return dynamicBarcode;
    }

    /**
     * Collapses an empty barcode to null so callers only check for null.
     */
    String getBarcode() {
        String barcode = ticket.getBarcode();
        if (barcode == null || barcode.length() == 0) {
            barcode = null;
        }
        return barcode;
    }

    String getBarcodeUrl() {
        String barcode = ticket.getBarcodeUrl();
        if (barcode == null || barcode.length() == 0) {
            barcode = null;
        }
        return barcode;
    }

    boolean isBindingRequired() {
        return ticket.mDelivery != null && ticket.mDelivery.getBindingRequired();
    }

    TMXCustomerData getCustomerData() {
        if (ticket.mFanInfo != null) {
            return new TMXCustomerData(
                    ticket.mFanInfo.id,
                    new TMXCustomerData.CustomerDisplayName(ticket.mFanInfo.title, ticket.mFanInfo.firstName, ticket.mFanInfo.lastName)
            );
        }
        return null;
    }

    /**
     * Empty and missing service types both come back as null.
     */
    String getDeliveryServiceType() {
        String serviceType = ticket.mDeliveryServiceType;
        return serviceType == null || serviceType.length() == 0 ? null : ticket.mDeliveryServiceType;
    }

    String getRenderStatus() {
        String serviceType = ticket.mRenderStatus;
        return serviceType == null || serviceType.length() == 0 ? null : ticket.mRenderStatus;
    }

    /**
     * "-" is the placeholder for a missing row, as it is for section and seat.
     */
    String getRowLabel() {
        String rowLabel = ticket.mRowLabel;
        return rowLabel == null || rowLabel.length() == 0 ? "-" : ticket.mRowLabel;
    }

    /**
     * The fixed prefix is always returned; with no JWT nothing is appended, so the caller gets the
     * bare prefix rather than null.
     */
    String getWalletSaveUrl() {
        StringBuilder url = new StringBuilder("https://pay.google.com/gp/v/save/");
        if (getWalletJwt() != null) {
            url.append(getWalletJwt());
        }
        return url.toString();
    }

    /**
     * Null means the ticket has no seat attributes at all, which callers can tell apart from an
     * empty list of restrictions.
     */
    TMXSeatData getSeatData() {
        if (ticket.mSeatAttributes != null) {
            return new TMXSeatData(toSeatRestrictions(ticket.mSeatAttributes));
        }
        return null;
    }

    /**
     * For a RANGE seat type (any case) the third-party range is shown: a quantity of 1 gives the
     * "from" seat or "-", a larger quantity gives "from-thru", e.g. from "5" thru "8" gives "5-8",
     * and zero or less gives "-". Other types show the seat label, but a GA seat or a blank label
     * gives "-".
     */
    String getSeatDisplay() {
        if (ticket.mSeatType != null && ticket.mSeatType.equalsIgnoreCase("RANGE")) {
            if (ticket.mThirdPartySeatQty == 1) {
                return TextUtils.isEmpty(ticket.mThirdPartySeatFrom) ? "-" : ticket.mThirdPartySeatFrom;
            } else if (ticket.mThirdPartySeatQty > 1) {
                return String.format(Locale.getDefault(), "%s-%s", ticket.mThirdPartySeatFrom, ticket.mThirdPartySeatThru);
            } else {
                return "-";
            }
        } else {
            boolean b = ticket.mSeatLabel == null || ticket.mSeatLabel.length() == 0 ||
                    ("GA".equalsIgnoreCase(ticket.mSeatType));
            return b ? "-" : ticket.mSeatLabel;
        }
    }

    String getSectionLabel() {
        String secLabel = ticket.mSectionLabel;
        return secLabel == null || secLabel.length() == 0 ? "-" : ticket.mSectionLabel;
    }

    /**
     * Returns "" rather than null, so the isEmpty check in getDisplayBarcode covers both a missing
     * delivery and a missing type.
     */
    String getSegmentType() {
        return ticket.mDelivery != null && ticket.mDelivery.segmentType != null && ticket.mDelivery.segmentType.length() != 0 ? ticket.mDelivery.segmentType : "";
    }

    /**
     * Picks the first usable text: vipText, but only when both posting and transfer statuses are
     * "AVAILABLE" or "NOT AVAILABLE" (any case), then the type description, then the type, else
     * "". Example: vipText "VIP", posting "AVAILABLE", transfer null falls through to the
     * description.
     */
    String getTicketTypeText() {
        String ticketType = "";
        boolean postingAndTransferAvail =
                ("AVAILABLE".equalsIgnoreCase(ticket.mPostingStatus) || "NOT AVAILABLE".equalsIgnoreCase(ticket.mPostingStatus)) &&
                        ("AVAILABLE".equalsIgnoreCase(ticket.mTransferStatus) || "NOT AVAILABLE".equalsIgnoreCase(ticket.mTransferStatus));
        if (ticket.vipText != null && ticket.vipText.length() > 0 && postingAndTransferAvail) {
            ticketType = ticket.vipText;
        } else if (ticket.mTicketTypeDescription != null && ticket.mTicketTypeDescription.length() > 0) {
            ticketType = ticket.mTicketTypeDescription;
        } else if (ticket.mTicketType != null && ticket.mTicketType.length() > 0) {
            ticketType = ticket.mTicketType;
        }
        return ticketType;
    }

    /**
     * Unlike the segment type checks, this match is exact and case-sensitive.
     */
    boolean isWillCall() {
        return ticket.getDelivery() != null && "WILLCALL".equals(ticket.getDelivery().mType);
    }

    TmxEventTicketsResponseBody.Delivery getDelivery() {
        return ticket.getDelivery();
    }

    TmxEventTicketsResponseBody.EventTicket getTicket() {
        return ticket;
    }

    TmxEventTicketsResponseBody.EventTicket.HostV3Branding getHostBranding() {
        return ticket.hostv3Branding;
    }

    /**
     * May return an empty string; getBarcodeOrSecureToken treats empty as absent.
     */
    String getSecureToken() {
        if (ticket.mDelivery != null && ticket.mDelivery.secureToken != null) {
            return ticket.mDelivery.secureToken;
        } else {
            return null;
        }
    }

    boolean isDelayed() {
        return ticket.isInDelayedStatus();
    }

    void setTicket(TmxEventTicketsResponseBody.EventTicket ticket) {
        this.ticket = ticket;
    }

    /**
     * Constant names are matched against the delivery's segment type string, ignoring case.
     */
    enum SegmentType {
        BARCODE, NFC, ROTATING_SYMBOLOGY, NFC_ROTATING_SYMBOLOGY
    }
}
