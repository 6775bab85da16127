/*
 * Wraps one event ticket for a single-ticket screen: it answers questions about delivery,
 * transfer, resale, seats and dates from the ticket's delivery and status fields, and it manages
 * PDF files in a local storage folder and byte downloads through a Volley queue. The constructor
 * fixes the storage folder, queue, position, save flag, ticket and user info manager, while the
 * file name, label and event info arrive later through setters. Delivery dates are parsed with
 * TicketItemBinder.utcDateFormat and then shown as a short month and a day of month.
 * getThirdPartyOrderState and getTicketHeader combine several status fields into a single state
 * for display.
 */
package com.dranotix.tickets.event_tickets;

import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.dranotix.tickets.TmxConstants;
import com.dranotix.tickets.eventlist.TmxEventListModel;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.network.TmxInputStreamNetworkRequest;
import com.dranotix.tickets.util.DateUtil;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.MyCalendar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TmxSingleTicketModel {

    /**
     * Shared by every instance and built with the default locale when the class loads; "MMM" gives
     * a short month name such as "Mar", and "d" gives the day without padding, e.g. "5".
     */
    private static final DateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
    private static final DateFormat dayFormat = new SimpleDateFormat("d", Locale.getDefault());
    private File storageDir;
    private RequestQueue requestQueue;
    private int position;
    private boolean saveAllowed;
    private TmxEventTicketsResponseBody.EventTicket ticket;
    private final UserInfoManager userInfoManager;

    /**
     * name of the file saved in local storage
     */
    private String fileName;
    private TmxEventListModel.EventInfo eventInfo;
    private String label;

    /**
     * fileName, label and eventInfo stay null until their setters run, so saveToInternalStorage
     * needs setFileName to be called first.
     */
    TmxSingleTicketModel(File storageDirPng, RequestQueue requestQueue, int position, boolean saveAllowed, TmxEventTicketsResponseBody.EventTicket ticket, UserInfoManager userInfoManager) {
        this.storageDir = storageDirPng;
        this.requestQueue = requestQueue;
        this.position = position;
        this.saveAllowed = saveAllowed;
        this.ticket = ticket;
        this.userInfoManager = userInfoManager;
    }

    /**
     * The match is exact and case-sensitive, so "mobile_transfer" does not count.
     */
    boolean isMobileTransfer() {
        return ticket.mDelivery != null &&
                ticket.mDelivery.mType != null &&
                ticket.mDelivery.mType.equals("MOBILE_TRANSFER");
    }

    /**
     * Whole hours are counted by truncation, so an event 72h59m away gives 72 and counts as soon,
     * while one 73h away does not; an event already past gives negative hours, which also passes.
     * Both the event date and a parseable delivery date must exist.
     */
    boolean isDeliverySoon() {
        Date eventDate = getEventStartDate();

        long hoursToEvent = eventDate != null
                ? TimeUnit.MILLISECONDS.toHours(eventDate.getTime() - MyCalendar.getInstance().getTimeInMillis())
                : 0;
        return getDeliveryDate() != null && eventDate != null && hoursToEvent <= 72;
    }

    boolean isUps() {
        // The sForceUps constant overrides the ticket data whenever it is set.
        return TmxConstants.sForceUps || (ticket.mDelivery != null && "UPS".equals(ticket.mDelivery.mType));
    }

    /**
     * Writes the bytes to fileName inside storageDir, replacing any earlier contents, and returns
     * that name. mkdir creates only the last folder of the path.
     */
    String saveToInternalStorage(byte[] pdfBytes) {
        File dirPath = new File(storageDir.getAbsolutePath());
        if (!dirPath.exists()) {
            dirPath.mkdir();
        }

        final File file = new File(storageDir.getAbsolutePath(), fileName);
        try {
            if (!fileExists(fileName)) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(pdfBytes);
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            Log.e("saveToInternalStorage", "Internal storage saving failed: " + e.getMessage(), e);
        }
        return fileName;
    }

    /**
     * True only when a non-empty delivery date exists and the ticket reports a positive time until
     * that date.
     */
    boolean isDeliveryScheduled() {
        return ticket.mDelivery != null &&
                ticket.mDelivery.mDeliveryDate != null &&
                ticket.mDelivery.mDeliveryDate.length() != 0 &&
                getDeliveryDurationMillis() > 0;
    }

    /**
     * Deletes only a file named tempThirdPartyTicket.pdf, matched without regard to case; any
     * other name returns false without touching the disk. False is also returned when the file is
     * absent or the delete fails.
     */
    boolean deleteTempPdf(String fileName) {
        if (fileName != null && !fileName.isEmpty() && fileName.equalsIgnoreCase(String.format("%s.pdf", "tempThirdPartyTicket"))) {
            File pdfFile = new File(storageDir.getAbsolutePath(), fileName);
            if (pdfFile.exists()) {
                return pdfFile.delete();
            }
        }

        return false;
    }

    /**
     * Asynchronous: the GET request is queued, and the response bytes or the error reach the
     * listeners later through Volley.
     */
    void fetchBytes(String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
        TmxInputStreamNetworkRequest request = new TmxInputStreamNetworkRequest(Request.Method.GET, url, listener, errorListener, null);
        requestQueue.add(request);
    }

    boolean fileExists(String fileName) {
        // A null or empty name counts as not existing and no File is built.
        if (fileName != null && !fileName.isEmpty()) {
            return new File(storageDir.getAbsolutePath(), fileName).exists();
        }
        return false;
    }

    /**
     * Returns "" rather than null when there is no delivery or the JWT is empty.
     */
    String getWalletJwt() {
        return (ticket.mDelivery != null && ticket.mDelivery.getAndroidWalletJwt() != null && ticket.mDelivery.getAndroidWalletJwt().length() != 0)
                ? ticket.mDelivery.getAndroidWalletJwt() : "";
    }

    long getDeliveryDurationMillis() {
        // 0 when there is no delivery date, which makes isDeliveryScheduled false.
        return (ticket.mDelivery != null && ticket.mDelivery.mDeliveryDate != null && ticket.mDelivery.mDeliveryDate.length() != 0) ? ticket.getDurationToDeliveryDate() : 0;
    }

    String getDeliveryDay() {
        // The delivery date is parsed twice here, once for the null check and once for formatting.
        return getDeliveryDate() == null ? "" : dayFormat.format(getDeliveryDate());
    }

    Date getDeliveryDate() {
        if (ticket.mDelivery != null && ticket.mDelivery.mDeliveryDate != null) {
            try {
                // A malformed string, the empty string included, raises ParseException and ends up
                // as null, the same result as a missing date.
                return TicketItemBinder.utcDateFormat.parse(ticket.mDelivery.mDeliveryDate);
            } catch (ParseException e) {
                return null;
            }
        }
        return null;
    }

    String getUpsTrackingNumber() {
        // Falls back to the "<unavailable>" placeholder both when there is no delivery and when
        // the tracking number is missing.
        return ticket.mDelivery == null ? "<unavailable>" : ticket.mDelivery.mUPSTrackingNumber != null ? ticket.mDelivery.mUPSTrackingNumber : "<unavailable>";
    }

    String getRecipientFirstName() {
        // The ticket's own recipient wins whenever it exists, even if its first name is null; the
        // transfer recipient is used only when the ticket has none.
        if (ticket.getRecipient() != null) {
            return ticket.getRecipient().mFirstName;
        } else if (ticket.mTransfer != null && ticket.mTransfer.getRecipient() != null && ticket.mTransfer.getRecipient().mFirstName != null) {
            return ticket.mTransfer.getRecipient().mFirstName;
        }
        return null;
    }

    String getRecipientLastName() {
        if (ticket.getRecipient() != null) {
            return ticket.getRecipient().mLastName;
        } else if (ticket.mTransfer != null && ticket.mTransfer.getRecipient() != null && ticket.mTransfer.getRecipient().mLastName != null) {
            return ticket.mTransfer.getRecipient().mLastName;
        }
        return null;
    }

    String getStreamUrl() {
        // Unlike getStreamingUrl, this tolerates a null ticket and returns "" instead of null.
        return (ticket != null && ticket.getDelivery() != null && ticket.getDelivery().mStreamUrl != null) ? ticket.getDelivery().mStreamUrl : "";
    }

    String getDeliveryMonth() {
        // Upper-cased in the default locale, e.g. "Mar" becomes "MAR".
        return getDeliveryDate() == null ? "" : monthFormat.format(getDeliveryDate()).toUpperCase();
    }

    @Nullable
    @VisibleForTesting
    TmxSingleTicketPresenter.ThirdPartyOrderState getThirdPartyOrderState() {
        // A resale ticket with an order status is decided here alone: an unknown order status
        // returns null and skips the checks below. Example: TICKET_NOTIFICATION with UPS or Flash
        // delivery gives THIRD_PARTY_DELAYED, and with any other delivery it gives
        // THIRD_PARTY_NOTIFICATION.
        if (isThirdPartyResale() && getTicketInfo().mOrderStatus != null) {
            switch (getTicketInfo().mOrderStatus) {
                case "TICKET_NOTIFICATION":
                    return isFlashSeats() || isUps()
                                   ? TmxSingleTicketPresenter.ThirdPartyOrderState.THIRD_PARTY_DELAYED
                                   : TmxSingleTicketPresenter.ThirdPartyOrderState.THIRD_PARTY_NOTIFICATION;
                case "CONFIRMED":
                    return TmxSingleTicketPresenter.ThirdPartyOrderState.THIRD_PARTY_CONFIRMED;
                default:
                    return null;
            }
        }
        // Reached for tickets that are not resale, or resale tickets without an order status; a
        // transfer status is checked before a posting status.
        if (getTicketInfo().mTransferStatus != null) {
            switch (getTicketInfo().mTransferStatus) {
                case "TRANSFER COMPLETE":
                    return TmxSingleTicketPresenter.ThirdPartyOrderState.COMPLETED;
                case "TRANSFER PENDING":
                    return TmxSingleTicketPresenter.ThirdPartyOrderState.SENT;
                default:
                    break;
            }
        }
        if (getTicketInfo().mPostingStatus != null) {
            switch (getTicketInfo().mPostingStatus) {
                case "POSTED":
                case "PENDING POSTED":
                    return TmxSingleTicketPresenter.ThirdPartyOrderState.POSTED;
                case "SOLD":
                    return TmxSingleTicketPresenter.ThirdPartyOrderState.COMPLETED;
                default:
                    break;
            }
        }
        // Only when no status above matched does a voided or fake ticket map to ERROR; otherwise
        // the result is null.
        if (getTicketInfo().isVoidedOrder || getTicketInfo().isFakeTicket) {
            return TmxSingleTicketPresenter.ThirdPartyOrderState.ERROR;
        }
        return null;
    }

    String getSeatDisplay() {
        // For RANGE seats the quantity decides: 1 shows the first seat or "-", more than 1 shows
        // "from-thru" (seats 10 to 12 give "10-12"), and 0 or a negative quantity shows "-".
        if (ticket.mSeatType != null && ticket.mSeatType.equalsIgnoreCase("RANGE")) {
            switch (ticket.mThirdPartySeatQty) {
                case 1:
                    return !TextUtils.isEmpty(ticket.mThirdPartySeatFrom) ? ticket.mThirdPartySeatFrom : "-";
                default:
                    return ticket.mThirdPartySeatQty > 1
                                   ? String.format(Locale.getDefault(), "%s-%s", ticket.mThirdPartySeatFrom, ticket.mThirdPartySeatThru)
                                   : "-";
            }
        }
        // Other seats show "-" for general admission, and otherwise the seat label, or "-" when
        // the label is missing or empty.
        return isGeneralAdmission() ? "-" : ticket.mSeatLabel != null && ticket.mSeatLabel.length() != 0 ? ticket.mSeatLabel : "-";
    }

    ThirdPartyTicketInfo getTicketHeader() {
        // A branded header is used only when host branding has a non-empty header image; it
        // carries that image and the sponsor image. Otherwise the event image is used with an
        // empty sponsor image, and the first and seventh flags are swapped. The order state is
        // recomputed on every call.
        return getTicketInfo().mHostBranding != null && !TextUtils.isEmpty(getTicketInfo().mHostBranding.headerImage)
                       ? new ThirdPartyTicketInfo(true,
                                                  getEventName(),
                                                  getEventDescription(),
                                                  getTicketInfo().mHostBranding.headerImage,
                                                  getTicketInfo().mHostBranding.sponsorImage,
                                                  getThirdPartyOrderState(),
                                                  false,
                                                  getTicketInfo().mStreamingEvent,
                                                  getTicketInfo().mPromoterBranding)
                       : new ThirdPartyTicketInfo(false,
                                                  getEventName(),
                                                  getEventDescription(),
                                                  getTicketInfo().mEventImageLink,
                                                  "",
                                                  getThirdPartyOrderState(),
                                                  true,
                                                  getTicketInfo().mStreamingEvent,
                                                  getTicketInfo().mPromoterBranding);
    }

    boolean isFlashSeats() {
        // The sForceFlashSeats constant overrides the ticket data, as in isUps.
        return TmxConstants.sForceFlashSeats || (ticket.mDelivery != null && "FLASH".equals(ticket.mDelivery.mType));
    }

    boolean hasValidSectionUrl() {
        // Checks whether the section label is a URL according to URLUtil.
        return URLUtil.isValidUrl(ticket.mSectionLabel);
    }

    boolean isWillCall() {
        return ticket.mDelivery != null && "WILLCALL".equals(ticket.mDelivery.mType);
    }

    boolean isSaveAllowed() {
        return saveAllowed;
    }

    boolean isThirdPartyResale() {
        // && binds tighter than ||, so a section label that is a valid URL makes this true even
        // for voided or fake tickets.
        return ticket.mThirdPartyResale && !ticket.isVoidedOrder && !ticket.isFakeTicket || hasValidSectionUrl();
    }

    void setFileName(String fileName) {
        this.fileName = fileName;
    }

    void setLabel(String label) {
        this.label = label;
    }

    void setSaveAllowed(boolean saveAllowed) {
        this.saveAllowed = saveAllowed;
    }

    public TmxEventListModel.EventInfo getEventInfo() {
        return eventInfo;
    }

    public int getPosition() {
        return position;
    }

    public TmxEventTicketsResponseBody.EventTicket getTicketInfo() {
        return ticket;
    }

    String getThirdPartyUrl() {
        return ticket.mDelivery != null && ticket.mDelivery.mThirdPartyUrl != null
                       ? ticket.mDelivery.mThirdPartyUrl
                       : "";
    }

    String getNonUrlText(String text) {
        // Returns "-" for null, empty or URL-shaped text, so plain text such as "Section 101"
        // passes through unchanged.
        return text == null || text.length() == 0 || URLUtil.isValidUrl(text) ? "-" : text;
    }

    String getLabel() {
        return label;
    }

    Date getEventStartDate() {
        return DateUtil.getEventStartDate(ticket.mEventDate);
    }

    /** A third-party transfer can start once the tickets are delivered. */
    Date getTransferStartDate() {
        // Null when the delivery date is missing or cannot be parsed.
        return getDeliveryDate();
    }

    /** A third-party transfer has to be done by the start of the event. */
    Date getTransferEndDate() {
        return getEventStartDate();
    }

    String getStreamingUrl() {
        // Returns null rather than "" when there is no delivery, unlike getStreamUrl.
        return ticket.mDelivery != null ? ticket.mDelivery.mStreamUrl : null;
    }

    String getEventDescription() {
        return ticket.mEventDescription;
    }

    String getEventName() {
        return ticket.mEventName;
    }

    String getMemberId() {
        // Read from the user info manager on every call and never stored here.
        return userInfoManager.getMemberId();
    }

    public void setEventInfo(TmxEventListModel.EventInfo eventInfo) {
        this.eventInfo = eventInfo;
    }

    boolean isF2FExchangeEnabled() {
        return ticket.mIsF2FExchangeEnabled;
    }

    boolean isGeneralAdmission() {
        // Null-safe on the ticket, unlike most methods here, which dereference the ticket
        // directly.
        return ticket != null && ticket.isSeatTypeGA();
    }

    boolean isHostTicket() {
        return ticket.isHostTicket();
    }
}
