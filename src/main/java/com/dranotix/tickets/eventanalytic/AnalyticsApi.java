/*
 * Declares the analytics calls the tickets screens can make. These cover barcode rendering,
 * screenshots, clock and device events, login and logout, NTP time sync, entry method, ticket,
 * wallet, transfer and posting actions, and account and event details. The last four members
 * control delivery itself: clearing the cache, forcing a send, setting the API key and setting the
 * batch size.
 */
package com.dranotix.tickets.eventanalytic;

import com.dranotix.tickets.login.TMLoginApi;

/** The analytics events that the tickets screens report. */
public interface AnalyticsApi {
    /**
     * Records whether rendering succeeded, for which event and with which rendering kind as a
     * string.
     */
    void renderBarcode(boolean isSuccess, String eventId, String barcodeRendering);
    void screenshotTaken();
    void trackDatetimeChanged();
    void trackDevice();
    void trackLogin(TMLoginApi.BackendName backendName, String method, boolean isSuccess);
    void trackNtpTimeSync(String server_name, boolean isOk, boolean isForced, long offset);
    void trackTicketDetails(String eventId);
    void trackEntryMethod(String eventId, AnalyticsConstants.EntryType entryType);
    void trackWallet(String eventId);
    void trackLogout(String eventId, TMLoginApi.BackendName backendName);
    void trackSecureViewNotRefreshed();
    /**
     * Transfer start and cancel each carry an int view count.
     */
    void trackTransferInit(int viewCount);
    void trackTransferCancel(int viewCount);
    void trackPostingInitiated(AnalyticsConstants.PostingDetails posting);
    void trackPostingEdit(AnalyticsConstants.PostingDetails posting);
    /**
     * Posting cancellation takes a ticket count and the posting id, not a PostingDetails object.
     */
    void trackPostingCancelled(int listingTicketsNumber, String postingId);
    void trackAccountDetails(AnalyticsConstants.AccountDetails accountDetails);
    void trackEventDetails(AnalyticsConstants.EventDetails eventDetails);
    void clearCache();
    void forceSend();
    void setApiKey(String apiKey);
    void setBatchSize(int batchSize);
}
