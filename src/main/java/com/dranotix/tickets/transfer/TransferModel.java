/*
 * Holds the state of one ticket transfer, from seat selection and recipient entry through to the
 * network calls. setSelectedTickets, the contact setters and setNote fill the fields.
 * startTransfer builds a JSON body from them, which also fills selectedTickets and the
 * archticsTicket flag, then posts it with headers picked by that flag and the MFA config.
 * Afterwards parseInitiateResponse, fetchTransferDetails and matchTransferIds enrich the result,
 * getTransferError maps failures, and clearSelectedTickets or getTransferError reset
 * selectedTickets for the next attempt.
 */
package com.dranotix.tickets.transfer;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.TokenManager;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.mfa.MFATokenVerifier;
import com.dranotix.tickets.mfa.ValidatorApi;
import com.dranotix.tickets.network.RequestTag;
import com.dranotix.tickets.network.TmxNetworkRequest;
import com.dranotix.tickets.network.TmxNetworkRequestListener;
import com.dranotix.tickets.network.TmxNetworkRequestQueue;
import com.dranotix.tickets.network.TmxNetworkResponseErrorListener;
import com.dranotix.tickets.network.TmxNetworkResponseListener;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.TransferUrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class TransferModel {
    private Pattern emailPattern;
    private ValidatorApi validatorApi;
    private UserInfoManager userInfoManager;

    private String note;
    private TransferRecipientType recipientType;
    private String recipientEmail;
    private String recipientName;
    private String recipientLastName;
    private String recipientPhone;
    /**
     * Set per ticket inside buildInitiateBody, so it ends up holding the kind of the last ticket
     * in the list; isMfaRequired, getTransferError and the host flag in startTransfer all read it.
     */
    private boolean archticsTicket;

    private Context context;
    private List<TmxEventTicketsResponseBody.EventTicket> allTickets;
    private List<TmxEventTicketsResponseBody.EventTicket> ticketsToTransfer;
    /**
     * The subset of ticketsToTransfer that actually went into the last request body; it is null
     * until a body is built and again after a reset.
     */
    private ArrayList<TmxEventTicketsResponseBody.EventTicket> selectedTickets;
    private String selectedGroupKey;
    private TmxNetworkRequestQueue requestQueue;
    private TmxTransferDetailsRepo transferDetailsRepo;
    private TmxInitiateTransferResponseBody initiateResponse;

    /**
     * The recipient sent in the last request body, kept so parseInitiateResponse can attach it to
     * the parsed reply.
     */
    private
    @Nullable
    TmxInitiateTransferPostBody.TransferRecipient recipient;

    TransferModel(Context context,
                  Pattern emailPattern,
                  TmxNetworkRequestQueue requestQueue,
                  List<TmxEventTicketsResponseBody.EventTicket> allTickets,
                  TmxTransferDetailsRepo transferDetailsRepo,

                  ValidatorApi validatorApi,
                  UserInfoManager userInfoManager) {
        this.context = context;
        this.emailPattern = emailPattern;
        this.requestQueue = requestQueue;
        this.allTickets = allTickets;
        this.transferDetailsRepo = transferDetailsRepo;

        this.validatorApi = validatorApi;
        this.userInfoManager = userInfoManager;
    }

    private void setPhoneNumber(String phoneNumber) {
        try {
            // Keeps only digits, so "+1 (555) 010-1234" becomes "15550101234"; if the call throws,
            // the raw input is kept instead.
            recipientPhone = phoneNumber.replaceAll("[^0-9]", "");
        } catch (Exception e) {
            Log.e("TmxTransferDialogModel", "getPhoneNumber :" + e);
            recipientPhone = phoneNumber;
        }
    }

    /**
     * Returns null for a null or empty list. The first ticket sets the grouping key: its order id
     * for a host ticket, otherwise its event id. Only tickets whose key matches, ignoring case,
     * are sent and copied into selectedTickets. For example, host tickets with orders "A", "A",
     * "B" give two seat transfer ids and two selected tickets.
     */
    private String buildInitiateBody(List<TmxEventTicketsResponseBody.EventTicket> ticketsToTransfer) {
        String jsonText = null;
        if (ticketsToTransfer != null && ticketsToTransfer.size() != 0) {

            selectedTickets = new ArrayList<>();
            TmxInitiateTransferPostBody postBody = new TmxInitiateTransferPostBody();
            postBody.eventId = ticketsToTransfer.get(0).mEventId;
            postBody.seatTransferIds = new ArrayList<>();
            postBody.ticketIds = new ArrayList<>();

            recipient = new TmxInitiateTransferPostBody.TransferRecipient(
                    getRecipientName(),
                    getRecipientLastName(),
                    getRecipientEmail(),
                    getRecipientPhone());
            postBody.recipient = recipient;
            postBody.note = note;

            String orderId = ticketsToTransfer.get(0).mIsHostTicket ? ticketsToTransfer.get(0).mOrderId : ticketsToTransfer.get(0).mEventId;
            postBody.ticketIds = new ArrayList<>();
            for (int i = 0; i < ticketsToTransfer.size(); i++) {
                TmxEventTicketsResponseBody.EventTicket ticket = ticketsToTransfer.get(i);
                if (ticket.mIsHostTicket) {
                    archticsTicket = false;
                    if (ticket.mOrderId != null) {
                        if (postBody.seatTransferIds != null && postBody.seatTransferIds.size() < ticketsToTransfer.size() && ticket.mOrderId.equalsIgnoreCase(orderId)) {
                            postBody.seatTransferIds.add(ticket.mSeatTransferId);
                            selectedTickets.add(ticket);
                            postBody.ticketIds.add(ticket.mTicketId);
                        }
                    }
                    postBody.displayPrice = null;
                    // Host ticket ids, like non-host ids, are added only on a match.
                } else {
                    archticsTicket = true;
                    if (ticket.mEventId != null) {
                        if (postBody.ticketIds.size() < ticketsToTransfer.size() && ticket.mEventId.equalsIgnoreCase(orderId)) {
                            postBody.ticketIds.add(ticket.mTicketId);
                            selectedTickets.add(ticket);
                        }
                    }
                    // For non-host tickets the seat transfer id list is removed from the body and
                    // the price is flagged for display.
                    postBody.seatTransferIds = null;
                    postBody.displayPrice = true;
                }
            }
            jsonText = TmxInitiateTransferPostBody.toJson2(postBody);
        }
        return jsonText;
    }

    private String getDvt() {
        String memberId = UserInfoManager.getInstance(context).getMemberId();
        // A missing member id is passed to the verifier as an empty string rather than null.
        if(memberId==null)
            memberId="";
        return new MFATokenVerifier().getDVT(memberId);
    }

    /**
     * Parses the transfer details and gives each selected ticket the transfer id of the detail
     * whose seat, section and row match its own. Labels are joined as seat-section-row, for
     * example "12-A-3", and compared ignoring case; a null label formats as the text null on both
     * sides. When several details match, the last one wins.
     */
    void matchTransferIds(String response) {
        List<TmxTransferDetailsResponseBody.TmxTransferDetailItem> transferDetails = TmxTransferDetailsResponseBody.fromJson(response);
        // Nothing is matched if no body has been built or the response does not parse.
        if (getSelectedTicketsList() == null || transferDetails == null)
            return;

        for (TmxTransferDetailsResponseBody.TmxTransferDetailItem item : transferDetails) {
            List<TmxTransferDetailsResponseBody.TmxTransferDetailItem.Ticket> tickets = item.getTickets();
            if (tickets != null) {
                for (TmxTransferDetailsResponseBody.TmxTransferDetailItem.Ticket ticket : tickets) {
                    for (TmxEventTicketsResponseBody.EventTicket eventTicket : getSelectedTicketsList()) {
                        if (String.format("%s-%s-%s", eventTicket.mSeatLabel, eventTicket.mSectionLabel, eventTicket.mRowLabel)
                                .equalsIgnoreCase(
                                        String.format("%s-%s-%s",
                                                ticket.getSeatLabel(),
                                                ticket.getSectionLabel(),
                                                ticket.getRowLabel()))
                                ) {
                            eventTicket.mTransferId = item.getTransferId();
                        }
                    }
                }
            }
        }
    }

    void clearContactDetails() {
        recipientName = "";
        recipientLastName = "";
        recipientEmail = "";
        recipientPhone = "";
    }

    void setContactName(String firstName, String lastName) {
        // Null names become empty strings and all others are trimmed.
        recipientName = firstName != null ? firstName.trim() : "";
        recipientLastName = lastName != null ? lastName.trim() : "";
    }

    void setContactEmailOrPhone(String s) {
        // matches() requires the whole input to fit the pattern; any other input is treated as a
        // phone number, and the email field is set to a fixed address.
        Matcher matcher = emailPattern.matcher(s);
        if (matcher.matches()) {
            recipientType = TransferRecipientType.RECIPIENT_TYPE_EMAIL;
            recipientEmail = s;

        } else {
            recipientType = TransferRecipientType.RECIPIENT_TYPE_SMS;
            recipientEmail = "noreply@mail.example";
            setPhoneNumber(s);
        }
    }

    void fetchTransferDetails(TmxNetworkRequestListener transferDetailsListener) {
        // Relies on selectedTickets filled by buildInitiateBody; the event id of the first
        // selected ticket drives the Archtics details lookup.
        if (getSelectedTicketsList() == null || getSelectedTicketsList().isEmpty()){
            return;
        }
        String eventId = getSelectedTicketsList().get(0).mEventId;
        transferDetailsRepo.getTransferDetailsArchtics(eventId, transferDetailsListener);
    }

    TmxTransferError getTransferError(int httpStatusCode, String reason) {
        // Clearing the selection here means a retry rebuilds it from ticketsToTransfer.
        selectedTickets = null;
        // A 400 whose reason mentions Unauthorized refreshes the token of the backend the last
        // body was built for, yet still reports GENERIC. A 403 counts as an invalid device token
        // only when MFA applies to that backend.
        if (httpStatusCode == 400 && !TextUtils.isEmpty(reason) && reason.contains("Unauthorized")) {
            TokenManager.getInstance(context).refreshAccessToken(
                    archticsTicket ? TMLoginApi.BackendName.ARCHTICS : TMLoginApi.BackendName.HOST);
        } else if (httpStatusCode == 403 && isMfaRequired()) {
            return TmxTransferError.INVALID_DVT;
        }
        return TmxTransferError.GENERIC;
    }

    void parseInitiateResponse(String response) {
        initiateResponse = TmxInitiateTransferResponseBody.fromJson(response);
        if (initiateResponse != null) {
            // The reply is given the local recipient, type and note so the listener receives them
            // together with the server fields.
            initiateResponse.recipient = recipient;
            initiateResponse.transferType = recipientType;
            initiateResponse.note = note;
        }
    }

    /**
     * Returns the JSON body that was queued, or null when no tickets are set. buildInitiateBody
     * must run before isMfaRequired because it sets archticsTicket, which picks both the MFA URL
     * and the headers.
     */
    String startTransfer(TmxNetworkRequestListener response) {
        if (ticketsToTransfer == null || ticketsToTransfer.isEmpty()) {
            return null;
        }
        String body = buildInitiateBody(ticketsToTransfer);

        String url = isMfaRequired() ?
                TransferUrlUtils.getTransferUrlForMfa(ticketsToTransfer.get(0)) :
                TransferUrlUtils.getTransferUrl(ticketsToTransfer.get(0));
        TmxNetworkRequest transfer = new TmxNetworkRequest(context, Request.Method.POST, url, body,
                new TmxNetworkResponseListener(response),
                new TmxNetworkResponseErrorListener(response)) {

            // Called when the request is sent, so tokens, member id and DVT are read fresh. With
            // MFA on, the DVT and member id headers are added only when present, and each access
            // token header is added only when non-empty.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = super.getHeaders();
                if (headers == null)
                    headers = new HashMap<>();
                if (isMfaRequired()) {
                    // Add DVT if enabled.
                    if (!TextUtils.isEmpty(getDvt())) {
                        headers.put("x-tmx-dvt", getDvt());
                    }
                    String memberId = UserInfoManager.getInstance(context).getMemberId();
                    if (memberId != null) {
                        headers.put("x-host-member-id", memberId);
                    }
                }
                if (!TextUtils.isEmpty(getHostToken()))
                    headers.put("Access-Token-Host", getHostToken());
                if (!TextUtils.isEmpty(getArchticsToken()))
                    headers.put("Access-Token-Archtics", getArchticsToken());
                return headers;
            }
        };
        // The Archtics flag follows whether an Archtics token exists, while the host flag follows
        // the ticket kind found while building the body.
        transfer.enableArchticsRequest(!TextUtils.isEmpty(getArchticsToken()));
        transfer.enableHostRequest(!archticsTicket);
        transfer.setTag(RequestTag.START_TRANSFER);
        requestQueue.addNewRequest(transfer);
        return body;
    }

    boolean isHostTicketSelected() {
        // Only the first ticket is checked.
        return ticketsToTransfer != null && !ticketsToTransfer.isEmpty() && ticketsToTransfer.get(0).mIsHostTicket;
    }

    public boolean isRecipientSelf() {
        String email = "";
        UserInfoManager.MemberInfo memberInfo = userInfoManager.getMemberInfoFromStorage(TMLoginApi.BackendName.HOST);
        if (memberInfo != null)
            email = memberInfo.getEmail();
        // Compares the stored email of the signed-in host member with the recipient email,
        // ignoring case; for an SMS recipient the recipient email is the fixed address set in
        // setContactEmailOrPhone. If no member info is stored, the empty email matches only an
        // empty recipient email.
        return email.equalsIgnoreCase(recipientEmail);
    }

    private String getArchticsToken() {
        return TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.ARCHTICS);
    }

    private String getHostToken() {
        return TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.HOST);
    }

    private boolean isMfaRequired() {
        // Uses the config flag for the backend named by archticsTicket; before any body is built
        // the flag is false, so the host setting applies.
        return (ConfigManager.getInstance(context).mMfaHostEnabled && !archticsTicket) ||
                (ConfigManager.getInstance(context).mMfaArchticsEnabled && archticsTicket);
    }

    /**
     * Getters
     * Setters
     */

    void setSelectedGroupKey(String selectedGroupKey) {
        this.selectedGroupKey = selectedGroupKey;
    }

    void setSelectedTickets(List<TmxEventTicketsResponseBody.EventTicket> ticketsToTransfer) {
        // Stored as given; buildInitiateBody later filters it into selectedTickets.
        this.ticketsToTransfer = ticketsToTransfer;
    }

    void setNote(String note) {
        this.note = note;
    }

    void clearSelectedTickets() {
        selectedTickets = null;
    }

    String getRecipientEmail() {
        return recipientEmail;
    }

    String getRecipientName() {
        return recipientName;
    }

    String getRecipientLastName() {
        return recipientLastName;
    }

    String getRecipientPhone() {
        return recipientPhone;
    }

    List<TmxEventTicketsResponseBody.EventTicket> getAllTickets() {
        return allTickets;
    }

    public String getSelectedGroupKey() {
        return selectedGroupKey;
    }

    List<TmxEventTicketsResponseBody.EventTicket> getTicketsToTransfer() {
        return ticketsToTransfer;
    }

    TmxInitiateTransferResponseBody getInitiateResponse() {
        return initiateResponse;
    }

    ArrayList<TmxEventTicketsResponseBody.EventTicket> getSelectedTicketsList() {
        return selectedTickets;
    }

}
