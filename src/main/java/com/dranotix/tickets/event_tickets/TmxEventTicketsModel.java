/*
 * Loads, merges and caches the ticket list for one selected event, then hands the result to a
 * presenter. getData resets state, can first show serialized cache files, then queues ticket
 * requests: one per host order, one keyed by the host event id, or a single empty-id request for
 * other events. Each ticket response is sorted into pendingTicketLists and may trigger posting and
 * transfer-detail requests, or, for mUseTmtt events, transfer items built from the tickets
 * themselves. The shared request queue calls onTicketInfoRequestsFinished, which swaps the pending
 * lists into ticketLists, applies cached transfer details and pushes the sorted result to the
 * presenter. markTicketsPosting and markTicketsTransferPending update the shown lists and the
 * cache files right after a local resale or transfer.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dranotix.tickets.TmxConstants;
import com.dranotix.tickets.TmxGlobalConstants;
import com.dranotix.tickets.common.ErrorResponse;
import com.dranotix.tickets.common.TmxAlertMessageResponseObject;
import com.dranotix.tickets.common.TmxNotificationInfoView;
import com.dranotix.tickets.customui.ErrorBannerHelper;
import com.dranotix.tickets.customui.ErrorBannerHelper.ErrorType;
import com.dranotix.tickets.customui.TmxSnackbar;
import com.dranotix.tickets.datastore.TmxListDataStorage;
import com.dranotix.tickets.entry.PresenceEntry;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.HostPollingOrder;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.HostVoidedOrder;
import com.dranotix.tickets.eventanalytic.AnalyticsConstants;
import com.dranotix.tickets.eventlist.GetTicketsUrlBuilder;
import com.dranotix.tickets.eventlist.TmxEventListModel;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.HostOrder;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.TmEvent;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.TMLoginApi.BackendName;
import com.dranotix.tickets.login.TokenManager;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.network.NetworkCodes;
import com.dranotix.tickets.network.RequestTag;
import com.dranotix.tickets.network.TmxNetworkRequest;
import com.dranotix.tickets.network.TmxNetworkRequestListener;
import com.dranotix.tickets.network.TmxNetworkRequestQueue;
import com.dranotix.tickets.network.TmxNetworkUtil;
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.transfer.TmxTransferDetailsListener;
import com.dranotix.tickets.transfer.TmxTransferDetailsRepo;
import com.dranotix.tickets.transfer.TmxTransferDetailsRepoImpl;
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.DateUtil;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.PresenceSdkFileUtils;
import com.dranotix.tickets.util.TmxTransactionUtilsKt;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The constructor registers this instance with the shared TmxNetworkRequestQueue as its
 * ticket-info listener, so the queue's callback onTicketInfoRequestsFinished drives when assembled
 * tickets are shown; onDestroy removes the registration.
 */
public class TmxEventTicketsModel implements TmxNetworkRequestQueue.TicketInfoRequestsListener {
    private static final String TAG = "TmxEventTicketsModel";
    private Context context;
    /**
     * Presenter that receives tickets, alerts and notifications; its own view field is used for
     * error banners and snackbars and is null-checked separately before those calls.
     */
    private JumpToOrderPresenter view;
    private TmxEventListModel.EventInfo event;
    /**
     * Both tokens are read once at construction and again at the start of each network load in
     * getData; request headers read these fields when the request is sent, not when it is built.
     */
    private String hostAccessToken;
    private String archticsAccessToken;
    /**
     * Lists currently shown. onTicketInfoRequestsFinished and loadFromLocalCache replace this
     * reference with the pending lists, and markTicketsPosting and markTicketsTransferPending edit
     * it in place after a user action.
     */
    private TicketSelections ticketLists = new TicketSelections();
    /**
     * Lists being assembled from the current round of responses. After being copied into
     * ticketLists it is replaced with a fresh instance, so the next round starts empty.
     */
    private TicketSelections pendingTicketLists = new TicketSelections();
    private TmxNetworkRequestQueue requestQueue;
    /**
     * Host order ids requested in the current load, filled in getData only for host events;
     * voided-order responses remove their ids, and finishTransferDetails stores transfer items
     * only while at least one id remains.
     */
    private List<String> pendingOrderIds;
    /**
     * Reset to zero by getData; each response carrying voided orders but no tickets adds one here.
     */
    private int voidedResponseCount = 0;
    /**
     * Counts responses that carried tickets or voided orders; accumulateTransferDetails compares
     * it with the number of host order ids to know when all orders have answered.
     */
    private int ticketResponseCount = 0;
    /**
     * Keeps one error banner on screen at a time across the ticket, posting, transfer and
     * no-connection paths; each banner's retry action clears it before retrying.
     */
    private boolean errorBannerShown = false;
    /**
     * Passed to every banner so it can tell a retry from a first failure; it is set to true by any
     * retry action and this class never sets it back to false.
     */
    private boolean retryRequested = false;
    /**
     * Set when all ticket requests finished with no polling request left, cleared when follow-up
     * posting or transfer work starts; sendPendingBroadcast sends the event-update broadcast only
     * while it is set.
     */
    private AtomicBoolean broadcastPending = new AtomicBoolean(false);
    /**
     * Builds derived tickets such as voided-order, placeholder and posting or transfer merged
     * tickets, and the event description text.
     */
    private EventTicketFactory ticketBuilder;
    /**
     * Built in getData for non-host events only; requestPostingAndTransferDetails and the posting
     * banner's retry action both enqueue this same object.
     */
    private TmxNetworkRequest postingsRequest;
    /**
     * Transfer items built from ticket responses of mUseTmtt events, held until every host order
     * has answered, then passed on and cleared.
     */
    private List<TmxTransferDetailsResponseBody.TmxTransferDetailItem> pendingTransferItems;

    // Whether the transfer, posting and ticket requests have completed
    private boolean transferDone = false;
    /**
     * Also set by the posting error paths and by finishTransferDetails, since mUseTmtt events
     * never send the postings request.
     */
    private boolean postingsDone = false;
    private boolean ticketsDone = false;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * this model; it schedules delayed polling requests, and onDestroy drops any still waiting.
     */
    private Handler handler;

    /**
     * Zero after a successful ticket response; otherwise the HTTP status of the last ticket error,
     * or 1 when the error carried no network response. onTicketInfoRequestsFinished uses it to
     * choose between the voided-order and the generic error notification.
     */
    private int lastErrorStatus = 0;

    /**
     * Tokens, event, ticket factory, request queue, handler and transfer buffer are set only when
     * both the presenter and its view exist; with either missing the constructor just logs, and
     * those fields stay unset.
     */
    TmxEventTicketsModel(Context context, Bundle extras, JumpToOrderPresenter view) {
        this.context = context;
        this.view = view;
        broadcastPending.set(false);
        if(this.view != null && this.view.view != null) {
            hostAccessToken = TokenManager.getInstance(this.view.view.getApplicationContext()).getAccessToken(TMLoginApi.BackendName.HOST);
            archticsAccessToken = TokenManager.getInstance(this.context).getAccessToken(TMLoginApi.BackendName.ARCHTICS);
            // The event arrives as a parcelable under "selected_event", the same key
            // sendEventUpdateBroadcast uses when it sends the updated event back out.
            event = (TmxEventListModel.EventInfo) extras.getParcelable("selected_event");
            ticketBuilder = new EventTicketFactory(context, event);
            requestQueue = TmxNetworkRequestQueue.getInstance(this.context);
            // From here on the shared queue reports to this instance when its ticket-info requests
            // finish.
            requestQueue.setTicketInfoListener(this);
            handler = new Handler();
            pendingTransferItems = new ArrayList<>();
        } else {
            Log.e(TAG, "Presenter or view object is null.");
        }
    }

    /**
     * Runs after handleTicketsResponse has already counted this response, so the count check sees
     * it. With three host order ids, the first two responses only add their items to the buffer,
     * and the third passes the whole buffer on as HOST transfer details and empties it. If
     * mHostOrderIds is null the buffer is never passed on.
     */
    private void accumulateTransferDetails(String response) {
        List<TmxTransferDetailsResponseBody.TmxTransferDetailItem> transferDetails = parseTransferDetails(response);
        pendingTransferItems.addAll(transferDetails);
        if (event.mHostOrderIds != null && ticketResponseCount == event.mHostOrderIds.size()) {
            finishTransferDetails(pendingTransferItems, TMLoginApi.BackendName.HOST);
            pendingTransferItems.clear();
        }
    }

    /**
     * Writes an empty list over "<eventId>_host_transferdetails.ser" instead of deleting the file,
     * so later cache reads get an empty list rather than null.
     */
    private void clearTransferDetailsFile() {
        String fileName = String.format("%s_%s%s", event.mEventId, "host_transferdetails", ".ser");
        TmxListDataStorage<TmxTransferDetailsResponseBody.TmxTransferDetailItem> tmxDataStorage =
                new TmxListDataStorage<>(context, TmxTransferDetailsResponseBody.TmxTransferDetailItem.class);
        if (!tmxDataStorage.storeLatestDataToLocalFile(new ArrayList<>(), fileName)) {
            Log.e(TAG, "Failed to clear transfer details.");
        }
    }

    /**
     * Converts tickets into posting-ticket records for the local posting cache, each marked
     * "PENDING POSTED". The seat label is cut before its first dash, so a label widened to a range
     * such as "5-8" by markTicketsPosting is stored as "5"; labels without a dash are kept whole.
     */
    private List<TmxPostingDetailsResponseBody.TmxPostingItem.Ticket> toPostingTickets(List<TmxEventTicketsResponseBody.EventTicket> tickets) {
        List<TmxPostingDetailsResponseBody.TmxPostingItem.Ticket> postingTickets = new ArrayList<>();
        for (TmxEventTicketsResponseBody.EventTicket eventTicket : tickets) {
            TmxPostingDetailsResponseBody.TmxPostingItem.Ticket postingTicket = new TmxPostingDetailsResponseBody.TmxPostingItem.Ticket();
            postingTicket.eventId = eventTicket.mEventId;
            postingTicket.eventName = eventTicket.mEventName;
            postingTicket.isHostTicket = eventTicket.mIsHostTicket;
            postingTicket.postingStatus = "PENDING POSTED";
            postingTicket.renderStatus = eventTicket.mRenderStatus;
            postingTicket.transferStatus = eventTicket.mTransferStatus;
            postingTicket.sectionLabel = eventTicket.mSectionLabel;
            postingTicket.rowLabel = eventTicket.mRowLabel;
            if (!TextUtils.isEmpty(eventTicket.mSeatLabel) && eventTicket.mSeatLabel.contains("-")) {
                postingTicket.seatLabel = eventTicket.mSeatLabel.substring(0, eventTicket.mSeatLabel.indexOf("-"));
            } else {
                postingTicket.seatLabel = eventTicket.mSeatLabel;
            }
            postingTicket.orderId = eventTicket.mOrderId;
            postingTickets.add(postingTicket);
        }
        return postingTickets;
    }

    /**
     * Same conversion for the transfer-details cache, with the same cut of a dashed seat label to
     * its first part and the transfer seat id from getTransferSeatId.
     */
    private List<TmxTransferDetailsResponseBody.TmxTransferDetailItem.Ticket> toTransferTickets(List<TmxEventTicketsResponseBody.EventTicket> tickets) {
        List<TmxTransferDetailsResponseBody.TmxTransferDetailItem.Ticket> transferTickets = new ArrayList<>();
        for (TmxEventTicketsResponseBody.EventTicket eventTicket : tickets) {
            TmxTransferDetailsResponseBody.TmxTransferDetailItem.Ticket transferTicket = new TmxTransferDetailsResponseBody.TmxTransferDetailItem.Ticket();
            transferTicket.setEventId(eventTicket.mEventId);
            transferTicket.setEventName(eventTicket.mEventName);
            transferTicket.setIsHostTicket(eventTicket.mIsHostTicket);
            transferTicket.setSectionLabel(eventTicket.mSectionLabel);
            transferTicket.setRowLabel(eventTicket.mRowLabel);
            if (!TextUtils.isEmpty(eventTicket.mSeatLabel) && eventTicket.mSeatLabel.contains("-")) {
                transferTicket.setSeatLabel(eventTicket.mSeatLabel.substring(0, eventTicket.mSeatLabel.indexOf("-")));
            } else {
                transferTicket.setSeatLabel(eventTicket.mSeatLabel);
            }
            transferTicket.setOrderId(eventTicket.mOrderId);
            transferTicket.setSeatId(eventTicket.getTransferSeatId());
            transferTickets.add(transferTicket);
        }
        return transferTickets;
    }

    /**
     * Builds the GET for one order, event id or polling URL. On success it clears lastErrorStatus,
     * sorts the tickets, then either starts posting and transfer lookups or, for mUseTmtt events,
     * derives transfer items from the same body. On failure handleTicketsError falls back to
     * cached tickets. The cancelPending flag is passed straight to TmxNetworkRequest.
     */
    private TmxNetworkRequest buildTicketsRequest(final String orderId, final String pollingUrl, Boolean cancelPending) {
        Response.Listener<String> onResponseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Clearing this first means that if nothing can be shown afterwards, the
                // notification chosen is the voided-order one, not the generic error.
                lastErrorStatus = 0;
                handleTicketsResponse(response, orderId);
                // requestPostingAndTransferDetails does nothing for host events, so this call runs
                // once per ticket response but only has effect for non-host events.
                if (!event.mUseTmtt) {
                    requestPostingAndTransferDetails();
                } else {
                    accumulateTransferDetails(response);
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleTicketsError(error, orderId, pollingUrl);
            }
        };

        // The URL combines the event, order id and polling URL with the barcode-v2 setting, NFC
        // support on this device and the configured host environment.
        TmxNetworkRequest request = new TmxNetworkRequest(
            context,
                Request.Method.GET,
            GetTicketsUrlBuilder.buildCompleteEventTicketsUrl(
                    event,
                    orderId,
                    pollingUrl,
                    ConfigManager.getInstance(context).mBarcodeV2Enabled,
                    PresenceEntry.shared.isNfcSupported(context),
                    ConfigManager.getInstance(context).getHostEnvironment()),
            "",
            true,
                cancelPending,
            onResponseListener,
            errorListener) {

            // The host and Archtics token headers are added only when their tokens are non-empty.
            // The bearer Authorization header is added only with a host token outside the TEST
            // environment, and its value is fetched again from TokenManager rather than taken from
            // the field.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = super.getHeaders();
                if (headers == null) {
                    headers = new HashMap<>();
                }

                if (!TextUtils.isEmpty(hostAccessToken)) {
                    headers.put("Access-Token-Host", hostAccessToken);
                    if(!TmxGlobalConstants.getEnvironment().equals(TicketsSDKSingleton.SDKEnvironment.TEST)) {
                        headers.put("Authorization", String.format("Bearer %s", TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.HOST)));
                    }
                }

                if (!TextUtils.isEmpty(archticsAccessToken)) {
                    headers.put("Access-Token-Archtics", archticsAccessToken);
                }

                return headers;
            }
        };
        request.setTag(RequestTag.GET_EVENT_ORDER);
        return request;
    }

    /**
     * Builds the posting-details GET. A parsed success is cached in a per-backend file, then
     * either merged into the tickets or, if it lists no postings, the posted or sold tickets are
     * made saleable as they are. A body that does not parse only marks postings as done.
     */
    private TmxNetworkRequest buildPostingsRequest(String url, final BackendName backendName) {

        Response.Listener<String> onResponseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                postingsDone = true;
                List<TmxPostingDetailsResponseBody.TmxPostingItem> postingItems = TmxPostingDetailsResponseBody.fromJson(response);

                if (postingItems != null) {
                    pendingTicketLists.postingItems = postingItems;

                    // File names follow "<eventId>_host_postingdetails.ser" or
                    // "<eventId>_archtics_postingdetails.ser"; for any other backend value the
                    // name stays empty.
                    String fileName = "";
                    if (BackendName.HOST == backendName) {
                        fileName = String.format("%s_%s%s", event.mEventId, "host_postingdetails", ".ser");
                    } else if (BackendName.ARCHTICS == backendName) {
                        fileName = String.format("%s_%s%s", event.mEventId, "archtics_postingdetails", ".ser");
                    }

                    TmxListDataStorage<TmxPostingDetailsResponseBody.TmxPostingItem> tmxDataStorage =
                        new TmxListDataStorage<>(context, TmxPostingDetailsResponseBody.TmxPostingItem.class);
                    if (!tmxDataStorage.storeLatestDataToLocalFile(pendingTicketLists.postingItems, fileName)) {
                        Log.e(TAG, "Failed to store latest mPosting details info in local storage.");
                    }

                    // With no posting items there is nothing to merge, so the tickets
                    // processTickets marked POSTED or SOLD go into the saleable list as they are.
                    if (!pendingTicketLists.postingItems.isEmpty()) {
                        applyPostingDetails();
                    } else {
                        pendingTicketLists.saleableTickets.addAll(pendingTicketLists.selectedTickets);
                    }
                }
            }
        };

        // Error handling runs in a set order. A body error code 32 means postings are off on the
        // server: done, with no banner and no cache. Code 5001, with a presenter present, means
        // maintenance: done, and the presenter is asked to resume. Otherwise a banner may show and
        // the cached postings are used.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("get Postings Error", "error: " + error);
                boolean serverMaintenance = false;
                // The structured error body is read from the message of the error's cause, and
                // only when that message is non-empty.
                if(error != null && error.getCause() != null && !TextUtils.isEmpty(error.getCause().getMessage())) {
                    ErrorResponse errorResponse = ErrorResponse.errorFromJson(error.getCause().getMessage());
                    if (errorResponse != null && errorResponse.errors != null) {
                        for (ErrorResponse.Error errObj : errorResponse.errors) {
                            if (errObj.errorCode == 32) {
                                Log.e(TAG, "it seems PostingInfo is disabled on server. Error:" + errObj.description);
                                postingsDone = true;
                                return;
                            } else if (errObj.errorCode == 5001 && view != null) {
                                serverMaintenance = true;
                                break;
                            }
                        }
                    }
                }
                // Client (4xx) failures still fall back to the cache below, but they do not raise
                // a banner.
                boolean clientError = error!=null && error.networkResponse!=null && NetworkCodes.isClientError(error.networkResponse.statusCode);

                if (serverMaintenance) {
                    if (view != null) {
                        postingsDone = true;
                        view.onResumeView();
                        return;
                    }
                }

                // The banner shows the event's own last-update time, or the prefetch time from
                // preferences when the event has never been stamped (zero).
                if(!errorBannerShown && view != null && view.view != null && !clientError) {
                    errorBannerShown = true;
                    long lastUpdate = event.lastUpdate;
                    if(lastUpdate == 0) {
                        lastUpdate = ErrorBannerHelper.getLastUpdate(context, "prefetch_last_updated");
                    }
                    view.view.showErrorBanner(ErrorType.ERROR_BANNER_GET_POSTING_TRANSFER_FAILED,
                            lastUpdate,
                            retryRequested,
                            new TmxSnackbar.TmxSnackbarCallback() {
                                @Override
                                public void onAction() {
                                    // Retry resends only when native posting is still enabled for
                                    // the current marketplace; otherwise the tap just closes the
                                    // banner, and errorBannerShown stays set.
                                    if(TmxTransactionUtilsKt.isNativePostingEnabledInCurrentMarketPlace(ConfigManager.getInstance(context), event)) {
                                        errorBannerShown = false;
                                        retryRequested = true;
                                        Log.d("ErrorBanners", "Postings requested RETRY");
                                        requestQueue.addNewRequest(postingsRequest);
                                    }
                                }
                            });
                }

                String fileName = "";
                if (BackendName.HOST == backendName) {
                    fileName = String.format("%s_%s%s", event.mEventId, "host_postingdetails", ".ser");
                } else if (BackendName.ARCHTICS == backendName) {
                    fileName = String.format("%s_%s%s", event.mEventId, "archtics_postingdetails", ".ser");
                }

                TmxListDataStorage<TmxPostingDetailsResponseBody.TmxPostingItem> tmxDataStorage =
                        new TmxListDataStorage<>(context, TmxPostingDetailsResponseBody.TmxPostingItem.class);
                // Offline fallback: the last stored posting details for this backend stand in for
                // the failed response, with the same empty-list and missing-file handling as the
                // success path.
                List<TmxPostingDetailsResponseBody.TmxPostingItem> postingItems = tmxDataStorage.getLatestKnownDataFromLocalFile(fileName);

                if (postingItems == null) {
                    Log.e(TAG, "Failed to retrieve posting detail info from local storage. We will use data from GetTickets call");
                    pendingTicketLists.saleableTickets.addAll(pendingTicketLists.selectedTickets);
                } else {
                    Log.i(TAG, "Successfully retrieved locally cached posting details data");
                    if (!postingItems.isEmpty()) {
                        pendingTicketLists.postingItems = postingItems;
                        applyPostingDetails();
                    } else {
                        pendingTicketLists.saleableTickets.addAll(pendingTicketLists.selectedTickets);
                    }
                }
                // Marked done only after the fallback has been applied, so
                // onTicketInfoRequestsFinished sees merged data.
                postingsDone = true;
            }
        };

        // Unlike the tickets request, these headers carry only the two token headers and no bearer
        // Authorization header.
        TmxNetworkRequest request = new TmxNetworkRequest(context, Request.Method.GET, url, "", onResponseListener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = super.getHeaders();
                if (headers == null) {
                    headers = new HashMap<>();
                }

                if (!TextUtils.isEmpty(hostAccessToken)) {
                    headers.put("Access-Token-Host", hostAccessToken);
                }

                if (!TextUtils.isEmpty(archticsAccessToken)) {
                    headers.put("Access-Token-Archtics", archticsAccessToken);
                }

                return headers;
            }
        };

        // Backend routing on the request follows token presence, so a backend without a token is
        // not enabled for this call.
        request.enableHostRequest(!TextUtils.isEmpty(hostAccessToken));
        request.enableArchticsRequest(!TextUtils.isEmpty(archticsAccessToken));
        request.setTag(RequestTag.GET_RESELL_INFO);
        return request;
    }

    /**
     * Sends the transfer-details request through the repository and passes results to a
     * TransferDetailsCallback bound to ARCHTICS. A response that does not parse into a list never
     * reaches the callback, so transferDone is not set on that path.
     */
    private void requestArchticsTransferDetails(final String eventId) {
        final TmxTransferDetailsRepo tmxTransferDetailsRepo = new TmxTransferDetailsRepoImpl(context);
        TransferDetailsCallback callback = new TransferDetailsCallback(BackendName.ARCHTICS);
        tmxTransferDetailsRepo.getTransferDetailsArchtics(eventId, new TmxNetworkRequestListener() {
            @Override
            public void onResponse(@Nullable String response) {
                List<TmxTransferDetailsResponseBody.TmxTransferDetailItem> transferDetailItems = TmxTransferDetailsResponseBody.fromJson(response);
                if (transferDetailItems!=null) {
                    callback.onDetailsResponse(transferDetailItems);
                }
            }

            @Override
            public void onError(int statusCode, @Nullable String response) {
                callback.onDetailsError(statusCode, response);
            }
        });
    }

    /**
     * Turns a ticket response into transfer-detail items: an empty, unparsable or ticket-free body
     * gives an empty list; otherwise there is one item per distinct transfer id. Items come out in
     * HashMap key order, not response order.
     */
    private List<TmxTransferDetailsResponseBody.TmxTransferDetailItem> parseTransferDetails(String response) {
        List<TmxTransferDetailsResponseBody.TmxTransferDetailItem> transferDetails = new ArrayList<>();
        if (TextUtils.isEmpty(response)) {
            return transferDetails;
        }
        TmxEventTicketsResponseBody tickets = TmxEventTicketsResponseBody.fromJson(response);
        if (tickets == null) {
            return transferDetails;
        }
        List<TmxEventTicketsResponseBody.EventTicket> ticketList = tickets.getTickets();
        if (ticketList == null || ticketList.isEmpty()) {
            return transferDetails;
        }
        Map<String, List<TmxEventTicketsResponseBody.EventTicket>> transferTicketMap = groupTicketsByTransfer(ticketList);
        for (String transferKey : transferTicketMap.keySet()) {
            List<TmxEventTicketsResponseBody.EventTicket> transferredTickets = transferTicketMap.get(transferKey);
            TmxTransferDetailsResponseBody.TmxTransferDetailItem transferDetailItem = buildTransferItem(transferredTickets);
            transferDetails.add(transferDetailItem);
        }
        return transferDetails;
    }

    /**
     * The first ticket of the group supplies recipient, transfer id and reference order id. Status
     * is set only for "TRANSFER PENDING" (pending) and "TRANSFER COMPLETE" (complete); any other
     * status leaves it at the item's default. The caller must pass a non-empty group, which
     * groupTicketsByTransfer provides.
     */
    private TmxTransferDetailsResponseBody.TmxTransferDetailItem buildTransferItem(List<TmxEventTicketsResponseBody.EventTicket> transferredTickets) {
        TmxTransferDetailsResponseBody.TmxTransferDetailItem item = new TmxTransferDetailsResponseBody.TmxTransferDetailItem();
        TmxEventTicketsResponseBody.EventTicket representativeTicket = transferredTickets.get(0);
        item.setRecipient(representativeTicket.mRecipient);
        item.setTransferId(representativeTicket.mTransferId);
        item.setRefOrderId(representativeTicket.mRefOrderId);
        if ("TRANSFER PENDING".equals(representativeTicket.mTransferStatus)) {
            item.setStatus("pending");
        }
        if ("TRANSFER COMPLETE".equals(representativeTicket.mTransferStatus)) {
            item.setStatus("complete");
        }
        item.setTicketCount(transferredTickets.size());
        item.setTickets(toTransferTickets(transferredTickets));
        return item;
    }

    /**
     * Tickets without a transfer id are dropped. For example A(t1), B(t1), C(no id), D(t2) gives
     * {t1: [A, B], t2: [D]}.
     */
    private Map<String, List<TmxEventTicketsResponseBody.EventTicket>> groupTicketsByTransfer(
            List<TmxEventTicketsResponseBody.EventTicket> tickets) {
        Map<String, List<TmxEventTicketsResponseBody.EventTicket>> transferTicketMap
                = new HashMap<>();
        for (TmxEventTicketsResponseBody.EventTicket ticket : tickets) {
            if (TextUtils.isEmpty(ticket.mTransferId)) {
                continue;
            }
            if (transferTicketMap.containsKey(ticket.mTransferId)) {
                transferTicketMap.get(ticket.mTransferId).add(ticket);
            } else {
                List<TmxEventTicketsResponseBody.EventTicket> ticketList
                        = new ArrayList<>();
                ticketList.add(ticket);
                transferTicketMap.put(ticket.mTransferId, ticketList);
            }
        }
        return transferTicketMap;
    }

    /**
     * Marks transfer done before anything else, so null or empty input still counts as a finished
     * transfer step. A non-empty list is written to the per-backend transfer cache file and then
     * merged into the pending tickets.
     */
    private void storeTransferDetails(List<TmxTransferDetailsResponseBody.TmxTransferDetailItem> transferDetailItems, BackendName backendName) {
        transferDone = true;
        if (transferDetailItems != null && !transferDetailItems.isEmpty()) {

            String fileName = "";

            if (BackendName.HOST == backendName) {
                fileName = String.format("%s_%s%s", event.mEventId, "host_transferdetails", ".ser");
            } else if (BackendName.ARCHTICS == backendName) {
                fileName = String.format("%s_%s%s", event.mEventId, "archtics_transferdetails", ".ser");
            }

            TmxListDataStorage<TmxTransferDetailsResponseBody.TmxTransferDetailItem> tmxDataStorage =
                    new TmxListDataStorage<>(context, TmxTransferDetailsResponseBody.TmxTransferDetailItem.class);
            if (!tmxDataStorage.storeLatestDataToLocalFile(transferDetailItems, fileName)) {
                Log.e(TAG, "Failed to store latest mPosting details info in local storage.");
            }

            if (!transferDetailItems.isEmpty()) {
                applyTransferDetails(transferDetailItems);
            } else {
                pendingTicketLists.saleableTickets.addAll(pendingTicketLists.transferableTickets);
            }
        }
    }

    /**
     * Stamps the event with the current time and copies the stamp to every cached event-list entry
     * whose Archtics event id equals this event's id, so error banners can later show when data
     * was last fresh. A missing event-list file leaves only the in-memory stamp.
     */
    private void saveLastUpdate() {
        Log.d("ErrorBanners", "Save last update(one tickets)");
        event.lastUpdate = System.currentTimeMillis();
        TmxListDataStorage<TmxEventListResponseBody.TmEvent> eventListListDataStorage =
                new TmxListDataStorage<>(context, TmxEventListResponseBody.TmEvent.class);
        final List<TmxEventListResponseBody.TmEvent> eventList = eventListListDataStorage.getLatestKnownDataFromLocalFile(TmxConstants.Events.EVENTLIST_SER_FILENAME);

        if(eventList == null) {
            return;
        }
        for (TmxEventListResponseBody.TmEvent eventItem : eventList) {
            if (eventItem.getArchticsEventId().equals(event.mEventId)) {
                eventItem.setLastUpdate(event.lastUpdate);
            }
        }

        if (!eventListListDataStorage.storeLatestDataToLocalFile(eventList, TmxConstants.Events.EVENTLIST_SER_FILENAME)) {
            Log.e(TAG, "Failed to update ticket count in a local file.");
        }
    }

    /**
     * Only for non-host events, using the stored Archtics member info; with no stored member
     * nothing is requested and both done flags stay as they are. Postings are requested only when
     * the member can resell and native posting is on, and transfer details only when the member
     * can transfer; each skipped lookup is marked done at once.
     */
    private void requestPostingAndTransferDetails() {
        if(!event.mIsHostEvent) {
            broadcastPending.set(false);
            UserInfoManager.MemberInfo archticsMember = UserInfoManager.getInstance(context).getMemberInfoFromStorage(BackendName.ARCHTICS);
            if(archticsMember != null) {
                if(archticsMember.canResell() && TmxTransactionUtilsKt.isNativePostingEnabledInCurrentMarketPlace(ConfigManager.getInstance(context), event)) {
                    requestQueue.addNewRequest(postingsRequest);
                } else {
                    postingsDone = true;
                }
                if(archticsMember.canTransfer()) {
                    requestArchticsTransferDetails(event.mEventId);
                } else {
                    transferDone = true;
                }
            }
        }
    }

    /**
     * Records the status, forwards any alert messages in the error body, shows a retry banner,
     * then falls back to the cached tickets for this order. Cached tickets go into allTickets and
     * are sorted as cache-sourced. ticketsDone is set on every path, including when no cache
     * exists.
     */
    private void handleTicketsError(VolleyError error, final String orderId, final String pollingUrl) {
        lastErrorStatus = 1;
        if(error != null && error.networkResponse != null) {
            lastErrorStatus = error.networkResponse.statusCode;
        }
        String json = "";
        if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
            try {
                // The error body is decoded with the charset named in the response headers; if
                // that charset is unsupported, Arrays.toString of the raw bytes is used instead.
                json = new String(error.networkResponse.data, HttpHeaderParser.parseCharset(error.networkResponse.headers));
            } catch (UnsupportedEncodingException e) {
                json = Arrays.toString(error.networkResponse.data);
            }
        }
        if (!TextUtils.isEmpty(json)) {
            TmxEventTicketErrorResponseBody ticketErrorResponse = TmxEventTicketErrorResponseBody.fromJson(json);
            if (ticketErrorResponse != null) {
                List<TmxAlertMessageResponseObject> alerts = ticketErrorResponse.getAlertMessages();
                view.processAlerts(alerts);
            }
        }

        // Retry builds a fresh request for the same order and polling URL with cancelPending true,
        // rather than resending the failed request object.
        if(!errorBannerShown && view.view != null) {
            errorBannerShown = true;
            long lastUpdate = event.lastUpdate;
            if(lastUpdate == 0) {
                lastUpdate = ErrorBannerHelper.getLastUpdate(context, "prefetch_last_updated");
            }
            view.view.showErrorBanner(ErrorType.ERROR_BANNER_GET_TICKETS_FAILED,
                    lastUpdate,
                    retryRequested,
                    new TmxSnackbar.TmxSnackbarCallback() {
                        @Override
                        public void onAction() {
                            errorBannerShown = false;
                            retryRequested = true;
                            requestQueue.addNewRequest(buildTicketsRequest(orderId, pollingUrl, true));
                        }
                    });
        }

        Log.e(TAG, String.format("Retrieving ticket info from cached file. Server response error for order : %s", orderId));
        TmxListDataStorage<EventTicket> ticketStorage = new TmxListDataStorage<>(context, EventTicket.class);
        List<EventTicket> tickets = ticketStorage.getLatestKnownDataFromLocalFile(
                PresenceSdkFileUtils.buildTicketsFilename(event, orderId, UserInfoManager.getInstance(context).getMemberId()));
        // An empty cached list counts the same as a missing file: nothing is added, and only the
        // failure is logged.
        if (tickets != null && tickets.size() != 0) {
            Log.i(TAG, "Retrieving local cached tickets works, and they will be shown on the UI.");
            if (pendingTicketLists != null) {
                pendingTicketLists.allTickets.addAll(tickets);
                processTickets(tickets, true);
                recalculateCounts();
            }
        } else {
            Log.e(TAG, String.format("Failed to retrieve latest event tickets info in local storage. Maybe cached file does not exist:%s",
                    PresenceSdkFileUtils.buildTicketsFilename(event, orderId, UserInfoManager.getInstance(context).getMemberId())));
        }
        ticketsDone = true;
    }

    /**
     * An empty body returns before ticketsDone is set; any non-empty body sets it, even when it
     * does not parse. The encoded-order and voided-order helpers adjust the parsed response before
     * its tickets are read. The body then takes one of three branches: tickets, voided orders
     * only, or polling orders to request again later.
     */
    private void handleTicketsResponse(String orderJson, String orderId) {
        if(TextUtils.isEmpty(orderJson)) {
            return;
        }
        ticketsDone = true;
        TmxEventTicketsResponseBody response = TmxEventTicketsResponseBody.fromJson(orderJson);
        if (response == null) {
            return;
        }
        List<TmxAlertMessageResponseObject> alerts = response.getAlertMessages();
        view.processAlerts(alerts);

        // Rotating entry tickets depend on the secure entry clock, so it is synced whenever such a
        // ticket arrives.
        if (response.hasRotatingEntryTicket()) {
            CommonUtils.getSecureEntryClock(context).sync();
        }

        HostEncodedOrderSetter encodedOrderSetter = new HostEncodedOrderSetter(event);
        VoidedOrderAdder voidedOrderAdder = new HostVoidedOrderAdder(event, new VoidTicketMapper());
        encodedOrderSetter.setEncodedOrderIdToHostOrderIfNeeded(response);
        voidedOrderAdder.setupTicketAsVoidedOrderIfNeeded(response);

        final List<EventTicket> tickets = response.getTickets();
        if (tickets != null && !tickets.isEmpty()) {
            // Incremented before the response listener calls accumulateTransferDetails, which
            // depends on this count already including the current response.
            ticketResponseCount++;

            // Tickets are cached per order id and member id, the same file name handleTicketsError
            // and loadFromLocalCache read back.
            TmxListDataStorage<EventTicket> tmxDataStorage =
                    new TmxListDataStorage<>(context, EventTicket.class);
            if (!tmxDataStorage.storeLatestDataToLocalFile(tickets, PresenceSdkFileUtils.buildTicketsFilename(
                    event, orderId, UserInfoManager.getInstance(context).getMemberId()))) {
                Log.e(TAG, "Failed to store latest event tickets info in local storage.");
            }

            pendingTicketLists.allTickets.addAll(tickets);
            processTickets(tickets, false);
            recalculateCounts();
        } else if (response.getVoidedOrders() != null && response.getVoidedOrders().size() > 0) {
            ticketResponseCount++;
            voidedResponseCount++;

            // Check if there is already a VOIDED ticket item in saleableTickets,
            // if there isn't, create one, otherwise add the voided orders to the existing item
            EventTicket voidedOrderTicket = null;
            // The saleable list keeps at most one voided-order ticket: the first voided response
            // creates it, and later ones add their order ids to it and re-sort them.
            for(TmxEventTicketsResponseBody.EventTicket ticket : pendingTicketLists.saleableTickets) {
                if (ticket.isVoidedOrder) {
                    voidedOrderTicket = ticket;
                    break;
                }
            }

            if (voidedOrderTicket == null) {
                voidedOrderTicket = ticketBuilder.buildVoidedOrderTicket(response.getVoidedOrders());
                pendingTicketLists.saleableTickets.add(voidedOrderTicket);
            } else {
                ticketBuilder.addVoidedOrderIds(voidedOrderTicket, response.getVoidedOrders());
                Collections.sort(voidedOrderTicket.voidedOrderIds);
            }

            TmxListDataStorage<EventTicket> voidedOrderTmxDataStorage =
                    new TmxListDataStorage<>(context, EventTicket.class);
            // The per-order cache stores a voided ticket built from this response's orders only,
            // not the merged ticket, so each order's file covers just that order.
            if (!voidedOrderTmxDataStorage.storeLatestDataToLocalFile(Arrays.asList(ticketBuilder.buildVoidedOrderTicket(response.getVoidedOrders())),
                    PresenceSdkFileUtils.buildTicketsFilename(event, orderId, UserInfoManager.getInstance(context).getMemberId()))) {
                Log.e(TAG, "Failed to store latest voided orders in local storage.");
            }
            // Voided orders are removed from the pending ids by object equality, so an id is
            // removed only when it matches the stored string exactly; ids were stored as legacy
            // ids when present.
            for(HostVoidedOrder voidedOrder : response.getVoidedOrders()) {
                pendingOrderIds.remove(voidedOrder.mOrderId);
            }
        } else {
            // A response with neither tickets nor voided orders may list polling orders; each is
            // requested again at its own polling URL after its wait.
            final List<HostPollingOrder> pollingOrders = response.getPollingOrders();
            if (pollingOrders != null && !pollingOrders.isEmpty()) {
                for (final HostPollingOrder pollingOrder : pollingOrders) {
                    // The wait is in seconds and converted to milliseconds, so mWait 3 schedules
                    // the request 3000 ms later on the handler's looper.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestQueue.addNewRequest(buildTicketsRequest(pollingOrder.mOrderId, pollingOrder.mPollingUrl, true));
                        }
                    }, pollingOrder.mWait * 1000);
                }
            }
        }
    }

    /**
     * Adds the transfer items to the pending lists, then has the factory turn each item into a
     * ticket matched against allTickets, copying streaming, mUseTmtt and reference order id and
     * adding it if not already saleable. Transferred tickets from processTickets are then added
     * only when no item lists the same seat, so one transfer is not shown twice.
     */
    private void applyTransferDetails(List<TmxTransferDetailsResponseBody.TmxTransferDetailItem> transferDetailItems) {
        pendingTicketLists.transferDetailItems.addAll(transferDetailItems);
        for(TmxTransferDetailsResponseBody.TmxTransferDetailItem item : transferDetailItems) {
            EventTicket ticket = ticketBuilder.applyTransferDetails(item, pendingTicketLists.allTickets);
            ticket.mStreamingEvent = event.mStreamingEvent;
            ticket.mUseTmtt = event.mUseTmtt;
            ticket.mRefOrderId = item.getRefOrderId();
            if (!pendingTicketLists.saleableTickets.contains(ticket)) {
                pendingTicketLists.saleableTickets.add(ticket);
            }
        }

        for(EventTicket ticket : pendingTicketLists.transferableTickets) {
            boolean addTicket = true;
            for(TmxTransferDetailsResponseBody.TmxTransferDetailItem item : transferDetailItems) {
                // A ticket missing its section, row or seat label is never compared, so it keeps
                // addTicket true and is always added.
                if (TextUtils.isEmpty(ticket.mSectionLabel) ||
                        TextUtils.isEmpty(ticket.mRowLabel) ||
                        TextUtils.isEmpty(ticket.mSeatLabel)) {
                    continue;
                }
                List<TmxTransferDetailsResponseBody.TmxTransferDetailItem.Ticket> ticketsList = item.getTickets();
                if (ticketsList != null && !ticketsList.isEmpty()) {
                    for(TmxTransferDetailsResponseBody.TmxTransferDetailItem.Ticket ticketItem : ticketsList) {
                        // Matching ignores case: a ticket at 101/B/5 matches an item ticket at
                        // "101", "b", "5" and is left out.
                        if (ticket.mSectionLabel.equalsIgnoreCase(ticketItem.getSectionLabel()) &&
                                ticket.mRowLabel.equalsIgnoreCase(ticketItem.getRowLabel()) &&
                                ticket.mSeatLabel.equalsIgnoreCase(ticketItem.getSeatLabel())) {
                            addTicket = false;
                            break;
                        }
                    }
                }
                if (!addTicket) {
                    break;
                }
            }
            if (addTicket) {
                // The recipient recorded on the ticket's own transfer object is copied to the
                // ticket before it becomes a card.
                if(ticket.mTransfer != null && ticket.mTransfer.getRecipient() != null) {
                    ticket.setRecipient(ticket.mTransfer.getRecipient());
                }
                if (!pendingTicketLists.saleableTickets.contains(ticket)) {
                    pendingTicketLists.saleableTickets.add(ticket);
                }
            }

        }
        recalculateCounts();
    }

    /**
     * Used when no transfer details are available: every ticket whose transfer is complete or
     * pending and whose posting status is AVAILABLE or NOT AVAILABLE gets event info, a count of 1
     * for its transfer state, and a place in the saleable list if not already there.
     */
    private void addEligibleTickets() {
        for (EventTicket ticket : pendingTicketLists.allTickets) {
            if (TextUtils.isEmpty(ticket.mTransferStatus) ||
                    TextUtils.isEmpty(ticket.mPostingStatus)) {
                Log.d(TmxEventTicketsModel.TAG, String.format("Transfer Status: %s Posting Status: %s", TextUtils.isEmpty(ticket.mTransferStatus), TextUtils.isEmpty(ticket.mPostingStatus)));
                continue;
            }

            // The ticket is skipped if either test fails: its transfer status is neither complete
            // nor pending, or its posting status is neither AVAILABLE nor NOT AVAILABLE.
            if ((!ticket.mTransferStatus.equalsIgnoreCase("TRANSFER COMPLETE") &&
                    !ticket.mTransferStatus.equalsIgnoreCase("TRANSFER PENDING")) ||
                (!ticket.mPostingStatus.equalsIgnoreCase("AVAILABLE") &&
                !ticket.mPostingStatus.equalsIgnoreCase("NOT AVAILABLE"))) {
                continue;
            }

            ticket.mEventDescription = ticketBuilder.buildEventDescription();
            ticket.mEventName = event.mEventName;
            ticket.mEventImageLink = event.mEventImageLink;
            ticket.mIsPastEvent = event.mIsPastEvent;
            ticket.mArtistId = event.mArtistId;
            ticket.mArtistName = event.mArtistName;
            if (ticket.mTransferStatus.equalsIgnoreCase("TRANSFER COMPLETE")) {
                ticket.mTransferClaimedCount = 1;
            } else if(ticket.mTransferStatus.equalsIgnoreCase("TRANSFER PENDING")) {
                ticket.mTransferSentCount = 1;
            }

            if(!pendingTicketLists.saleableTickets.contains(ticket)) {
                pendingTicketLists.saleableTickets.add(ticket);
            }
        }
        recalculateCounts();
    }

    /**
     * Rebuilds every event-level count from the saleable list alone. Each ticket falls into the
     * first matching status branch, and all tickets add to the transfer and resale totals.
     * Example: an untouched ticket counts 1 key ticket, a pending bundle with sent count 2 adds 2
     * transfers, a posted bundle with listed count 3 adds 3 resale; mTicketCount = 1 + 2 + 3 = 6.
     */
    private void recalculateCounts() {
        event.mTransferCount = 0;
        event.mResaleCount = 0;
        event.mTicketCount = 0;
        event.mResaleSoldCount = 0;
        event.mTransferSentCount = 0;
        event.mTransferCompleteCount = 0;
        int keyTicketsCount =0;

        for (EventTicket ticket : pendingTicketLists.saleableTickets) {
            if ("TRANSFER COMPLETE".equalsIgnoreCase(ticket.mTransferStatus)) {
                event.mTransferCompleteCount += ticket.mTransferClaimedCount;
            } else if("TRANSFER PENDING".equalsIgnoreCase(ticket.mTransferStatus)) {
                event.mTransferSentCount += ticket.mTransferSentCount;
            } else if("SOLD".equalsIgnoreCase(ticket.mPostingStatus)) {
                event.mResaleSoldCount += ticket.mResaleSoldCount;
            } else if ("AVAILABLE".equalsIgnoreCase(ticket.mTransferStatus) || "NOT AVAILABLE".equalsIgnoreCase(ticket.mTransferStatus)){
                if (!"POSTED".equalsIgnoreCase(ticket.mPostingStatus) && !"SOLD".equalsIgnoreCase(ticket.mPostingStatus) &&
                        !"PENDING POSTED".equalsIgnoreCase(ticket.mPostingStatus) && !"PENDING CANCELED".equalsIgnoreCase(ticket.mPostingStatus)) {
                    keyTicketsCount++;
                }
            }
            else if("AVAILABLE".equalsIgnoreCase(ticket.mPostingStatus) ||
                    "NOT AVAILABLE".equalsIgnoreCase(ticket.mPostingStatus)){
                if(!"TRANSFER COMPLETE".equalsIgnoreCase(ticket.mTransferStatus) &&
                        !"TRANSFER PENDING".equalsIgnoreCase(ticket.mTransferStatus)){
                    keyTicketsCount++;
                }
            }
            else{
                Log.d("Skipped", "ticket was skipped " + ticket.getBarcode());

            }

            // These totals include every saleable ticket, whichever branch above took it.
            event.mTransferCount += ticket.mTransferClaimedCount + ticket.mTransferSentCount;
            event.mResaleCount += ticket.mResaleSoldCount + ticket.mResaleListedCount;
        }
        event.mTicketCount = keyTicketsCount+ event.mTransferCount + event.mResaleCount;

    }

    /**
     * Removes only the first ticket whose row, section and seat labels all equal the given
     * ticket's, ignoring case, and reports whether one was removed. List tickets with a null label
     * never match.
     */
    private boolean removeMatchingTicket(List<EventTicket> ticketList, EventTicket matcherTicket) {
        EventTicket foundTicket = null;
        for (EventTicket ticket : ticketList) {
            if (ticket.mRowLabel != null &&
                    ticket.mRowLabel.equalsIgnoreCase(matcherTicket.mRowLabel) &&
                    ticket.mSectionLabel != null &&
                    ticket.mSectionLabel.equalsIgnoreCase(matcherTicket.mSectionLabel) &&
                    ticket.mSeatLabel != null &&
                    ticket.mSeatLabel.equalsIgnoreCase(matcherTicket.mSeatLabel)) {
                foundTicket = ticket;
                break;
            }
        }
        if (foundTicket != null) {
            ticketList.remove(foundTicket);
            return true;
        } else {
            return false;
        }
    }

    /**
     * A name the response already gave the ticket is kept; only an empty one is filled from the
     * event.
     */
    private void fillEventName(EventTicket resaleTicket) {
        if (!TextUtils.isEmpty(resaleTicket.mEventName)) {
            return;
        }
        resaleTicket.mEventName = event.mEventName;
    }

    /**
     * Loads the tickets, posting details and transfer details from the local cache and shows them.
     * @param isConnectedToInternet Is the device connected
     */
    private void loadFromLocalCache(boolean isConnectedToInternet) {
        // True when a required ticket file is missing; it decides at the end between the offline
        // notice, showing the cached lists, or leaving the screen to the network load.
        boolean cacheFailed = false;
        ConfigManager cm = ConfigManager.getInstance(context);
        // UK, Mexico, New Zealand and Australia configurations read one ticket file keyed by the
        // host event id. Other host events with order ids read one file per order. Any other event
        // reads a single file with an empty order id, and those tickets are sorted without being
        // added to allTickets.
        if(event != null && (cm.isUKEnvironment() || cm.isMx() || cm.isNewZealand() || cm.isAustralia())) {
            TmxListDataStorage<EventTicket> ticketStorage = new TmxListDataStorage<>(context, EventTicket.class);
            List<EventTicket> tickets = ticketStorage.getLatestKnownDataFromLocalFile(
                    PresenceSdkFileUtils.buildTicketsFilename(event, event.mHostEventId, UserInfoManager.getInstance(context).getMemberId()));
            if(tickets!=null) {
                pendingTicketLists.allTickets.addAll(tickets);
                processTickets(tickets, true);
            } else {
                cacheFailed = true;
            }
        } else {
            if(event!=null && event.mIsHostEvent && event.mHostOrderIds!=null) {
                for(String orderId : event.mHostOrderIds) {
                    TmxListDataStorage<EventTicket> ticketStorage = new TmxListDataStorage<>(context, EventTicket.class);
                    List<EventTicket> tickets = ticketStorage.getLatestKnownDataFromLocalFile(
                            PresenceSdkFileUtils.buildTicketsFilename(event, orderId, UserInfoManager.getInstance(context).getMemberId()));
                    if(tickets!=null) {
                        pendingTicketLists.allTickets.addAll(tickets);
                        processTickets(tickets, true);
                    } else {
                        // If we fail to find an order check the stored voided orders and look for a matching id.
                        TmxListDataStorage<HostVoidedOrder> voidedOrders = new TmxListDataStorage<>(context, HostVoidedOrder.class);

                        // An order with no ticket file is looked up in the stored voided orders,
                        // matched by order id ignoring case; a match becomes a one-order voided
                        // ticket.
                        List<HostVoidedOrder> voidedOrdersList = voidedOrders.getLatestKnownDataFromLocalFile("VOIDED_ORDERS.ser");
                        boolean voidedOrderFound = false;
                        if(voidedOrdersList != null) {
                            for (HostVoidedOrder voidedOrder : voidedOrdersList) {
                                if (!TextUtils.isEmpty(voidedOrder.mOrderId) && voidedOrder.mOrderId.equalsIgnoreCase(orderId)) {
                                    List<HostVoidedOrder> orderidList = new ArrayList<>();
                                    orderidList.add(voidedOrder);
                                    EventTicket voidedOrderTicket = ticketBuilder.buildVoidedOrderTicket(orderidList);
                                    pendingTicketLists.saleableTickets.add(voidedOrderTicket);
                                    voidedOrderFound = true;
                                    break;
                                }
                            }
                        }
                        // A missing order counts as a cache failure only when it is not a known
                        // voided order.
                        if (!voidedOrderFound) {
                            cacheFailed = true;
                        }
                    }
                }

                // Per-order loading can add several voided-order tickets; their order ids are
                // merged into the first one and the rest are removed through the iterator while
                // looping. Example: tickets holding [B] and [A] become one ticket holding [A, B]
                // after the sort.
                EventTicket voidedOrderTicket = null;
                Iterator<EventTicket> ticketIter = pendingTicketLists.saleableTickets.iterator();
                while(ticketIter.hasNext()) {
                    EventTicket ticket = ticketIter.next();
                    if (ticket.isVoidedOrder && voidedOrderTicket == null) {
                        voidedOrderTicket = ticket;
                    } else if(ticket.isVoidedOrder) {
                        voidedOrderTicket.voidedOrderIds.addAll(ticket.voidedOrderIds);
                        ticketIter.remove();
                    }
                }

                if (voidedOrderTicket != null) {
                    Collections.sort(voidedOrderTicket.voidedOrderIds);
                }
            } else {
                TmxListDataStorage<EventTicket> ticketStorage = new TmxListDataStorage<>(context, EventTicket.class);
                List<EventTicket> tickets = ticketStorage.getLatestKnownDataFromLocalFile(
                        PresenceSdkFileUtils.buildTicketsFilename(event, "", UserInfoManager.getInstance(context).getMemberId()));
                if (tickets != null) {
                    processTickets(tickets, true);
                } else {
                    cacheFailed = true;
                }
            }
        }

        // Only non-host events read cached posting details; a missing file just skips the merge.
        if(!event.mIsHostEvent) {
            String fileName = String.format("%s_%s%s", event.mEventId, "archtics_postingdetails", ".ser");
            TmxListDataStorage<TmxPostingDetailsResponseBody.TmxPostingItem> postingsStorage = new TmxListDataStorage<>(context, TmxPostingDetailsResponseBody.TmxPostingItem.class);
            List<TmxPostingDetailsResponseBody.TmxPostingItem> postings = postingsStorage.getLatestKnownDataFromLocalFile(fileName);
            if (postings != null) {
                pendingTicketLists.postingItems = postings;
                applyPostingDetails();
            }
        }

        // The transfer cache is per event type; when it is missing the tickets' own transfer
        // statuses decide which transferred cards to show.
        String fileName = "";
        if (event.mIsHostEvent) {
            fileName = String.format("%s_%s%s", event.mEventId, "host_transferdetails", ".ser");
        } else {
            fileName = String.format("%s_%s%s", event.mEventId, "archtics_transferdetails", ".ser");
        }
        TmxListDataStorage<TmxTransferDetailsResponseBody.TmxTransferDetailItem> transferStorage = new TmxListDataStorage<>(context, TmxTransferDetailsResponseBody.TmxTransferDetailItem.class);
        List<TmxTransferDetailsResponseBody.TmxTransferDetailItem> transfers = transferStorage.getLatestKnownDataFromLocalFile(fileName);
        if (transfers != null) {
            applyTransferDetails(transfers);
        }
        else {
            addEligibleTickets();
        }

        // With a failed cache, the offline notice shows only when there is no connection; online,
        // nothing is shown here and the network load fills the screen. A complete cache is shown
        // only if it has saleable tickets.
        if(cacheFailed && !isConnectedToInternet) {
            view.showNotification(TmxNotificationInfoView.NotificationInfoState.OFFLINE_ERROR);
        } else if(!cacheFailed) {
            ticketLists = pendingTicketLists;
            if (!ticketLists.saleableTickets.isEmpty()) {
                //display tickets with cached response
                Collections.sort(ticketLists.saleableTickets, new EventTicketComparator());
                view.updateTickets(ticketLists.saleableTickets, ticketLists.transferOptions, ticketLists.resaleTickets, null, isConnectedToInternet, false);
            }
        }

        // Starts the next round from empty lists so network responses are not merged with what was
        // just loaded from cache.
        pendingTicketLists = new TicketSelections();
    }

    /**
     * Sends a local broadcast carrying the updated event under "selected_event", the same key the
     * constructor reads it from.
     */
    private void sendEventUpdateBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.dranotix.presencesdk.eventupdate");
        intent.putExtra("selected_event", event);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Handles the transfer items built for mUseTmtt events: it clears the pending broadcast and
     * marks postings done, as this path never requests postings. Items are stored only while the
     * event has host order ids and at least one order remains after voided-order removals;
     * otherwise the host transfer cache is emptied and the transfer step marked done.
     */
    private void finishTransferDetails(List<TmxTransferDetailsResponseBody.TmxTransferDetailItem> transferItems, BackendName backendName) {
        broadcastPending.set(false);
        postingsDone = true;
        boolean hasTransferredItems = false;
        if(event != null && event.mHostOrderIds != null && event.mHostOrderIds.size() > 0 && pendingOrderIds != null && !pendingOrderIds.isEmpty()) {
            hasTransferredItems = true;
            storeTransferDetails(transferItems, backendName);
        }
        if (!hasTransferredItems) {
            clearTransferDetailsFile();
            transferDone = true;
        }
    }

    @VisibleForTesting
    void countResaleListing(EventTicket listedResaleTicket, EventTicket eventTicket) {
        // POSTED and PENDING POSTED raise the listed count, SOLD raises the sold count, and any
        // other status changes nothing. Both arguments may be the same ticket when it starts its
        // own bundle.
        if ("POSTED".equalsIgnoreCase(listedResaleTicket.mPostingStatus)) {
            eventTicket.mResaleListedCount++;
        } else if ("PENDING POSTED".equalsIgnoreCase(listedResaleTicket.mPostingStatus)) {
            eventTicket.mResaleListedCount++;
        } else if ("SOLD".equalsIgnoreCase(listedResaleTicket.mPostingStatus)) {
            eventTicket.mResaleSoldCount++;
        }
    }

    /**
     * The type is chosen in priority order: third-party resale, then host, then Archtics. Counts
     * come from the event fields last set by recalculateCounts, so this should follow a load.
     * Example: a complete transfer with claimed 2 and a pending one with sent 3 give
     * mTransferCount 5 and claimed 2, so transferredTicketCount is 3.
     */
    AnalyticsConstants.EventDetails buildAnalyticsDetails() {
        AnalyticsConstants.EventDetails details = new AnalyticsConstants.EventDetails(event.mEventId);
        if(event.mThirdPartyResale) {
            details.type = AnalyticsConstants.Type.THIRDPARTY;
        } else if(event.mIsHostEvent) {
            details.type = AnalyticsConstants.Type.HOST;
        } else {
            details.type = AnalyticsConstants.Type.ARCHTICS;
        }
        // Millisecond difference divided by 86,400,000 and truncated, so 36 hours before the start
        // gives 1 day.
        long daysToEvent = DateUtil.getMillisToEventStart(event.mEventDate) / (1000 * 60 * 60 * 24);
        details.daysToEvent = (int)daysToEvent;
        details.ticketCount = event.mTicketCount;
        details.postedTicketCount = event.mResaleCount;
        details.soldTicketCount = event.mResaleSoldCount;
        details.claimedTicketCount = event.mTransferCompleteCount;
        details.transferredTicketCount = event.mTransferCount - details.claimedTicketCount;

        for (EventTicket ticket : ticketLists.saleableTickets) {
            if (ticket.isVoidedOrder) {
                details.voidedOrderCount += ticket.voidedOrderIds.size();
            }
            if ("VIP".equalsIgnoreCase(ticket.mTicketType)) {
                details.vipTicketCount++;
            }

            // A ticket counts as delayed entry only if its delivery date is set and still lies in
            // the future.
            boolean isDelayedZoneEnabled = ticket.mDelivery != null
                && !TextUtils.isEmpty(ticket.mDelivery.mDeliveryDate)
                && ticket.getDurationToDeliveryDate() > 0;
            // The entry categories are exclusive and checked in order: renderable barcode first,
            // then delayed delivery, then the delivery service type. A ticket counts in at most
            // one of them.
            if ("AVAILABLE".equalsIgnoreCase(ticket.mRenderStatus) &&
                    (ticket.mDelivery != null &&
                    ticket.mDelivery.segmentType != null &&
                    ticket.mDelivery.segmentType.equalsIgnoreCase(TmxTicketBarcodeModel.SegmentType.BARCODE.name()))) {
                details.barcodeEntryTicketCount++;
            } else if (isDelayedZoneEnabled &&
                    ("AVAILABLE".equalsIgnoreCase(ticket.mTransferStatus) ||
                            "NOT AVAILABLE".equalsIgnoreCase(ticket.mTransferStatus)) &&
                    ("AVAILABLE".equalsIgnoreCase(ticket.mPostingStatus) ||
                            "NOT AVAILABLE".equalsIgnoreCase(ticket.mPostingStatus))) {
                details.delayedEntryTicketCount++;
            } else if (!TextUtils.isEmpty(ticket.mDeliveryServiceType)){
                if("CREDITCARD".equalsIgnoreCase(ticket.mDeliveryServiceType)){
                    details.creditCardEntryCount++;
                } else if("PRINTER".equalsIgnoreCase(ticket.mDeliveryServiceType)){
                    details.printAtHomeCount++;
                } else if("BOXOFFICE".equalsIgnoreCase(ticket.mDeliveryServiceType)){
                    details.willCallCount++;
                } else if("MAIL".equalsIgnoreCase(ticket.mDeliveryServiceType)){
                    details.sentByMailCount++;
                }
            }
        }
        return details;
    }

    /**
     * True as soon as one shown ticket is renderable, has no delivery service (empty or "NONE"),
     * is neither transferred nor posted, has a barcode or NFC segment type and carries an Android
     * wallet JWT. Unlike most checks in this class, these string comparisons are case-sensitive.
     */
    boolean hasWalletPass() {
        for(EventTicket ticket : ticketLists.allTickets) {
            if("AVAILABLE".equals(ticket.mRenderStatus) &&
                    (TextUtils.isEmpty(ticket.mDeliveryServiceType) || "NONE".equals(ticket.mDeliveryServiceType)) &&
                    ("AVAILABLE".equals(ticket.mTransferStatus) ||  "NOT AVAILABLE".equals(ticket.mTransferStatus)) &&
                    ("AVAILABLE".equals(ticket.mPostingStatus) ||  "NOT AVAILABLE".equals(ticket.mPostingStatus)) &&
                    ticket.getDelivery()!=null &&
                    (TmxTicketBarcodeModel.SegmentType.BARCODE.name().equals(ticket.getDelivery().segmentType) || TmxTicketBarcodeModel.SegmentType.NFC.name().equals(ticket.getDelivery().segmentType) || TmxTicketBarcodeModel.SegmentType.NFC_ROTATING_SYMBOLOGY.name().equals(ticket.getDelivery().segmentType)) &&
                    !TextUtils.isEmpty(ticket.getDelivery().getAndroidWalletJwt())) {
                return true;
            }
        }
        return false;
    }

    /**
     * For every posting bundle with more than one seat, the labels are sorted as strings and the
     * bundle's label becomes "first-last", so seats "1", "2", "3" become "1-3". Every bundle
     * ticket, single-seat or not, is then appended to the saleable list.
     */
    @VisibleForTesting
    void mergeBundledSeats(Map<String, EventTicket> resaleTickets) {
        for (String postingId : resaleTickets.keySet()) {
            EventTicket listedResaleTicket = resaleTickets.get(postingId);
            if (listedResaleTicket.mBundledSeatLabelList.size() > 1) {
                Collections.sort(listedResaleTicket.mBundledSeatLabelList);
                String startNumber = listedResaleTicket.mBundledSeatLabelList.get(0);
                String endNumber = listedResaleTicket.mBundledSeatLabelList.get(listedResaleTicket.mBundledSeatLabelList.size() - 1);
                listedResaleTicket.mSeatLabel = startNumber + "-" + endNumber;
            }
            pendingTicketLists.saleableTickets.add(listedResaleTicket);
        }
    }

    /**
     * Sends the update only while the flag is set, and does not clear the flag.
     */
    void sendPendingBroadcast() {
        if(broadcastPending.get()) {
            sendEventUpdateBroadcast();
        }
    }

    /**
     * Sorts the parsed event tickets into the pending ticket lists.
     *
     * @param tickets            all parsed event tickets
     * @param notBypassZeroCount true when the tickets were loaded from the local cache
     */
    @VisibleForTesting
    void processTickets(List<EventTicket> tickets, boolean notBypassZeroCount) {
        // Groups posted, pending-posted and sold tickets by posting id: the first ticket seen for
        // an id stands for the whole listing.
        Map<String, EventTicket> resaleTickets = new HashMap<>();
        for (EventTicket ticket : tickets) {
            populateEventInfo(ticket);
            // Voided-order tickets become saleable right away, then go on through the same status
            // checks as any other ticket.
            if(ticket.isVoidedOrder) {
                pendingTicketLists.saleableTickets.add(ticket);
            }

            // Tickets missing either status reach no further list.
            if (TextUtils.isEmpty(ticket.mTransferStatus) ||
                    TextUtils.isEmpty(ticket.mPostingStatus)) {
                Log.d(TAG, String.format("Transfer Status: %s Posting Status: %s", TextUtils.isEmpty(ticket.mTransferStatus), TextUtils.isEmpty(ticket.mPostingStatus)));
                continue;
            }
            // Transferred tickets of non-mUseTmtt events get a count of 1 and are kept apart;
            // applyTransferDetails or addEligibleTickets later decide whether they become cards.
            if(!ticket.mUseTmtt){
                if ("TRANSFER COMPLETE".equalsIgnoreCase(ticket.mTransferStatus)) {
                    ticket.mTransferClaimedCount = 1;
                    pendingTicketLists.transferableTickets.add(ticket);
                } else if("TRANSFER PENDING".equalsIgnoreCase(ticket.mTransferStatus)) {
                    ticket.mTransferSentCount = 1;
                    pendingTicketLists.transferableTickets.add(ticket);
                }
            }
            // Posted and sold tickets are remembered so an empty posting-details response can
            // still show them.
            if("POSTED".equalsIgnoreCase(ticket.mPostingStatus) || "SOLD".equalsIgnoreCase(ticket.mPostingStatus)) {
                pendingTicketLists.selectedTickets.add(ticket);
            }

            // Each ticket in a listing adds to the first ticket's counts and seat list; `continue`
            // keeps it out of every list below. Example: three POSTED tickets with posting id P
            // give one ticket with listed count 3 and three seat labels.
            if (!TextUtils.isEmpty(ticket.mPostingId) && (
                    "POSTED".equalsIgnoreCase(ticket.mPostingStatus) ||
                    "PENDING POSTED".equalsIgnoreCase(ticket.mPostingStatus) ||
                    "SOLD".equalsIgnoreCase(ticket.mPostingStatus)
                    )) {
                if (resaleTickets.containsKey(ticket.mPostingId)) {
                    EventTicket listedResaleTicket = resaleTickets.get(ticket.mPostingId);
                    if (listedResaleTicket != null) {
                        countResaleListing(ticket, listedResaleTicket);
                        bundleTicket(ticket, listedResaleTicket);
                    }
                } else {
                    countResaleListing(ticket, ticket);
                    bundleTicket(ticket, ticket);
                    resaleTickets.put(ticket.mPostingId, ticket);
                }
                continue;
            }
            // For host events every ticket still available for transfer is saleable, with any
            // posting status added to its resale counts.
            if (event.mIsHostEvent && (ticket.mTransferStatus.equalsIgnoreCase("AVAILABLE")  ||
                    ticket.mTransferStatus.equalsIgnoreCase("NOT AVAILABLE"))) {

                if (!TextUtils.isEmpty(ticket.mPostingStatus)) {
                    countResaleListing(ticket, ticket);
                }
                pendingTicketLists.saleableTickets.add(ticket);
            } else if(!event.mIsHostEvent && (ticket.mTransferStatus.equalsIgnoreCase("AVAILABLE") ||
                    ticket.mTransferStatus.equalsIgnoreCase("NOT AVAILABLE"))) {
                if(!ticket.mPostingStatus.equalsIgnoreCase("POSTED") &&
                        !ticket.mPostingStatus.equalsIgnoreCase("SOLD") &&
                        !ticket.mPostingStatus.equalsIgnoreCase("PENDING POSTED") &&
                        !ticket.mPostingStatus.equalsIgnoreCase("PENDING CANCELED")) {
                    pendingTicketLists.saleableTickets.add(ticket);
                }
            }

            else if((ticket.mPostingStatus.equalsIgnoreCase("AVAILABLE") || ticket.mPostingStatus.equalsIgnoreCase("NOT AVAILABLE")) &&
                    (!ticket.mTransferStatus.equalsIgnoreCase("TRANSFER COMPLETE") && !ticket.mTransferStatus.equalsIgnoreCase("TRANSFER PENDING"))) {
                pendingTicketLists.saleableTickets.add(ticket);
            }
            // Resale candidates need a transfer status of exactly "AVAILABLE", case-sensitive, and
            // must not already be pending posting.
            if(!TextUtils.isEmpty(ticket.mTransferStatus) && ticket.mTransferStatus.equals("AVAILABLE") && !TextUtils.isEmpty(ticket.mPostingStatus) && !ticket.mPostingStatus.equalsIgnoreCase("PENDING POSTED")) {
                pendingTicketLists.resaleTickets.add(ticket);
            }
            // Transfer options need a posting status of exactly "AVAILABLE", case-sensitive, and
            // must not be fully transferred.
            if(!TextUtils.isEmpty(ticket.mPostingStatus) && ticket.mPostingStatus.equals("AVAILABLE") && !TextUtils.isEmpty(ticket.mTransferStatus) && !ticket.mTransferStatus.equalsIgnoreCase("TRANSFER COMPLETE")) {
                pendingTicketLists.transferOptions.add(ticket);
            }
        }
        // Bundles go into the saleable list only after every ticket has been seen, so each
        // bundle's seat range is complete.
        mergeBundledSeats(resaleTickets);
    }

    /**
     * A posting item is used only when its first ticket has a non-empty posting status other than
     * AVAILABLE. The factory builds a ticket from the item and allTickets, and it is added to the
     * saleable list with no duplicate check.
     */
    void applyPostingDetails() {
        for (TmxPostingDetailsResponseBody.TmxPostingItem postingItem : pendingTicketLists.postingItems) {
            if (postingItem != null && postingItem.getTickets() != null &&
                    !postingItem.getTickets().isEmpty() &&
                    !TextUtils.isEmpty(postingItem.getTickets().get(0).postingStatus) &&
                    !postingItem.getTickets().get(0).postingStatus.equalsIgnoreCase("AVAILABLE")) {
                pendingTicketLists.saleableTickets.add(ticketBuilder.applyPostingDetails(postingItem, pendingTicketLists.allTickets));
            }
        }
        recalculateCounts();
    }

    /**
     * Stores the shown flag on the event and copies it to cached event entries with the same id
     * (host event id for host entries, Archtics id otherwise) and the same member filter. A
     * missing event-list file leaves only the in-memory flag.
     */
    void markAddToPhoneBannerShown() {
        event.hasAddToPhoneBannerShown = true;
        TmxListDataStorage<TmEvent> eventListListDataStorage =
                new TmxListDataStorage<>(context, TmEvent.class);
        final List<TmEvent> eventList = eventListListDataStorage.getLatestKnownDataFromLocalFile(TmxConstants.Events.EVENTLIST_SER_FILENAME);

        if(eventList == null) {
            return;
        }
        for (TmEvent eventItem : eventList) {
            String hostEventId = eventItem.isHostEvent() ? eventItem.mHostEventId : eventItem.getArchticsEventId();
            if(this.event.mEventId != null && !TextUtils.isEmpty(this.event.mEventId) && !TextUtils.isEmpty(hostEventId) && this.event.mEventId.equals(hostEventId) && eventItem.memberIdFilter != null && eventItem.memberIdFilter.equals(this.event.memberIdFilter)) {
                eventItem.hasAddToPhoneBannerShown = this.event.hasAddToPhoneBannerShown;
            }
        }
        if (!eventListListDataStorage.storeLatestDataToLocalFile(eventList, TmxConstants.Events.EVENTLIST_SER_FILENAME)) {
            Log.e(TAG, "Failed to update ticket count in a local file.");
        }
    }

    public void getData(final boolean loadFromCache) {
        // Cancelling in-flight ticket requests and resetting every flag, counter and list keeps
        // responses from a previous load from being mixed into this one.
        requestQueue.cancelTicketInfoRequests();
        voidedResponseCount = 0;
        ticketsDone = false;
        postingsDone = false;
        transferDone = false;
        ticketLists.clearAll();
        pendingTicketLists = new TicketSelections();
        ticketResponseCount = 0;


        final boolean isConnectedToInternet = TmxNetworkUtil.isDeviceConnected();

        if(!isConnectedToInternet) {
            // If no internet connection show banner with last update.
            if(!errorBannerShown && view.view != null) {
                // The no-connection banner's retry action calls getData again with the same cache
                // choice.
                errorBannerShown = true;
                long lastUpdate = event.lastUpdate;
                if(lastUpdate == 0) {
                    lastUpdate = ErrorBannerHelper.getLastUpdate(context, "prefetch_last_updated");
                }
                view.view.showErrorBanner(ErrorType.ERROR_BANNER_NO_CONNECTION,
                        lastUpdate,
                        retryRequested,
                        new TmxSnackbar.TmxSnackbarCallback() {
                            @Override
                            public void onAction() {
                                errorBannerShown = false;
                                retryRequested = true;
                                getData(loadFromCache);
                            }
                        });
            }
        }

        //if loadFromCache, we will show a cached list later.
        if (!loadFromCache) {
            // When not starting from cache, the transfer cache for this event type is deleted, so
            // stale transfer items are not merged again unless a new response stores fresh ones.
            String fileName = "";
            if (event.mIsHostEvent) {
                fileName = String.format("%s_%s%s", event.mEventId, "host_transferdetails", ".ser");
            } else {
                fileName = String.format("%s_%s%s", event.mEventId, "archtics_transferdetails", ".ser");
            }
            TmxListDataStorage<TmxTransferDetailsResponseBody.TmxTransferDetailItem> tmxDataStorage = new TmxListDataStorage<>(context,  TmxTransferDetailsResponseBody.TmxTransferDetailItem.class);
            tmxDataStorage.deleteFile(fileName);
        }

        // Cached data is shown first; when offline the method stops here and sends no request.
        if (event != null && loadFromCache) {
            loadFromLocalCache(isConnectedToInternet);
            if (!isConnectedToInternet) {
                return;
            }
        }

        // Tokens are refreshed before any request of this load is sent.
        hostAccessToken = TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.HOST);
        archticsAccessToken = TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.ARCHTICS);

        if (ticketLists.postingItems == null) {
            ticketLists.postingItems = new ArrayList<>();
        }
        ticketLists.postingItems.clear();

        if (event.mIsHostEvent) {
            // US and Canada host events with orders request each order separately
            ConfigManager configManager = ConfigManager.getInstance(context);
            // One request keyed by the host event id when there are no host orders, or when the
            // configuration is neither US nor Canada; otherwise one request per host order. Host
            // requests pass cancelPending false; the single empty-id request for other events
            // passes true.
            if(event.mHostOrders == null || event.mHostOrders.isEmpty() ||
                    (!configManager.isUS() && !configManager.isCanada())) {
                requestQueue.addNewRequest(buildTicketsRequest(event.mHostEventId, null, false));
            } else {
                for(TmxEventListResponseBody.HostOrder hostOrder : event.mHostOrders) {
                    requestQueue.addNewRequest(buildTicketsRequest(hostOrder.mOrderId, null, false));
                }
            }
        } else {
            // Archtics events use a single get-ticket request
            requestQueue.addNewRequest(buildTicketsRequest("", null, true));
        }

        if (event.mIsHostEvent) {
            // Keeps track of the host orders being requested
            pendingOrderIds = new ArrayList<>();
            // Each order is tracked by its legacy id when it has one, else its order id; an event
            // without host orders leaves the list empty.
            if (event.mHostOrders != null && !event.mHostOrders.isEmpty()) {
                for (TmxEventListResponseBody.HostOrder hostOrder : event.mHostOrders) {
                    if (!TextUtils.isEmpty(hostOrder.mLegacyOrderId)) {
                        pendingOrderIds.add(hostOrder.mLegacyOrderId);
                    } else {
                        pendingOrderIds.add(hostOrder.mOrderId);
                    }
                }
            }
        } else {
            // The postings request is only built here; it is sent later from
            // requestPostingAndTransferDetails, after a ticket response arrives.
            postingsRequest = buildPostingsRequest(GetTicketsUrlBuilder.buildGetPostingsUrlArchtics(event.mEventId), BackendName.ARCHTICS);
        }
    }

    /**
     * Shows a just-listed resale without a reload. The listed tickets leave the three shown lists,
     * matched by seat labels, and the first one becomes a single PENDING POSTED card. The order's
     * cached tickets and, for non-host tickets, the posting cache are then updated to match.
     */
    void markTicketsPosting(List<EventTicket> resoldTickets, String orderId) {
        if (resoldTickets == null || resoldTickets.isEmpty()) {
            return;
        }
        for (EventTicket resoldTicket : resoldTickets) {
            removeMatchingTicket(ticketLists.saleableTickets, resoldTicket);
            removeMatchingTicket(ticketLists.transferOptions, resoldTicket);
            removeMatchingTicket(ticketLists.resaleTickets, resoldTicket);
        }
        EventTicket postedTicket = resoldTickets.get(0);
        postedTicket.mPostingStatus = "PENDING POSTED";
        postedTicket.mPosting = new TmxPostingDetailsResponseBody.TmxPostingItem();

        TmxListDataStorage<EventTicket> tmxDataStorage =
                new TmxListDataStorage<>(context, EventTicket.class);

        // find the relevant order id for the resale ticket
        String rightOrderId = "";
        // Host tickets must map to a host order, by legacy id or by order id, ignoring case, to
        // find their cache file. Without a match the method returns here, after the shown lists
        // have lost the tickets but before the view or any cache is updated.
        if(resoldTickets.get(0).mIsHostTicket) {

            if (event.mHostOrders != null) {
                for (TmxEventListResponseBody.HostOrder tmOrder : event.mHostOrders) {
                    if (resoldTickets.get(0).mOrderId != null && tmOrder.mLegacyOrderId != null &&
                            resoldTickets.get(0).mOrderId.equalsIgnoreCase(tmOrder.mLegacyOrderId)) {
                        rightOrderId = tmOrder.mOrderId;
                        break;
                    }
                    //considered both orderid and legacy orderid to avoid null pointer exception.
                    else if(resoldTickets.get(0).mOrderId != null && tmOrder.mOrderId != null &&
                    resoldTickets.get(0).mOrderId.equalsIgnoreCase(tmOrder.mOrderId)) {
                        rightOrderId = tmOrder.mOrderId;
                        break;
                    }
                }
            }
            if (TextUtils.isEmpty(rightOrderId)) {
                Log.d(TAG, "No mapped order id found to update order cached file");
                return;
            }
        }

        // A ticket with no listed count yet takes the number of tickets listed, so 4 tickets give
        // a listed count of 4; an existing count is kept.
        if(resoldTickets.get(0).mResaleListedCount == 0) {
            postedTicket.mResaleListedCount = resoldTickets.size();
        } else {
            postedTicket.mResaleListedCount = resoldTickets.get(0).mResaleListedCount;
        }

        String ticketFilename = PresenceSdkFileUtils.buildTicketsFilename(event, rightOrderId, UserInfoManager.getInstance(context).getMemberId());
        List<EventTicket> allTickets = tmxDataStorage.getLatestKnownDataFromLocalFile(ticketFilename);

        // Each listed ticket is matched by seat id ignoring case, taking the first match. Cached
        // host tickets are removed and replaced by the single posted card, while non-host tickets
        // are marked PENDING POSTED where they are.
        if (allTickets != null) {
            List<EventTicket> hostTicketsToBeRemoved = new ArrayList<>();
            for (EventTicket soldTicket : resoldTickets) {
                for (EventTicket localTicket : allTickets) {
                    if(TextUtils.isEmpty(localTicket.getSeatId())){
                        continue;
                    }
                    if(localTicket.getSeatId().equalsIgnoreCase(soldTicket.getSeatId())) {
                        if(localTicket.mIsHostTicket) {
                            hostTicketsToBeRemoved.add(localTicket);
                        } else {
                            localTicket.mPostingStatus = "PENDING POSTED";
                        }
                        break;
                    }
                }
            }
            if(!hostTicketsToBeRemoved.isEmpty()) {
                allTickets.removeAll(hostTicketsToBeRemoved);
                allTickets.add(postedTicket);
            }
        }
        // The card's label spans the first and last seats, so "5" and "8" become "5-8". The cached
        // list holds the same card object and is saved afterwards, so the cache also stores the
        // range.
        if (resoldTickets.size() > 1) {
            postedTicket.mSeatLabel = resoldTickets.get(0).mSeatLabel + "-" + resoldTickets.get(resoldTickets.size() - 1).mSeatLabel;
        }

        ticketLists.saleableTickets.add(postedTicket);
        Collections.sort(ticketLists.saleableTickets, new EventTicketComparator());
        // The list was checked to be non-empty at entry, so the first ticket is always passed as
        // the highlighted resale ticket.
        EventTicket resaleTicket = resoldTickets.isEmpty() ? null : resoldTickets.get(0);
        view.updateTickets(ticketLists.saleableTickets, ticketLists.transferOptions, ticketLists.resaleTickets, resaleTicket, false, false);

        if (allTickets != null && !tmxDataStorage.storeLatestDataToLocalFile(allTickets, ticketFilename)) {
            Log.d(TAG, "failed to update the cached tickets in order serialized file");
        }

        // lets store this information as the cached ticket posting info
        if (!resoldTickets.get(0).mIsHostTicket) {
            String name = String.format("%s_%s%s", event.mEventId, "archtics_postingdetails", ".ser");
            TmxListDataStorage<TmxPostingDetailsResponseBody.TmxPostingItem> tmxPostingStorage =
                    new TmxListDataStorage<>(context, TmxPostingDetailsResponseBody.TmxPostingItem.class);
            List<TmxPostingDetailsResponseBody.TmxPostingItem> cachedPostings = tmxPostingStorage.getLatestKnownDataFromLocalFile(name);
            if (cachedPostings == null) {
                cachedPostings = new ArrayList<>();
                Log.d(TAG, "Failed to read mPosting details cached file. Maybe there is no tickets in any posting states.");
            }
            TmxPostingDetailsResponseBody.TmxPostingItem cachedPostingItem = new TmxPostingDetailsResponseBody.TmxPostingItem();
            cachedPostingItem.setTickets(toPostingTickets(resoldTickets));
            cachedPostings.add(cachedPostingItem);
            if (!tmxPostingStorage.storeLatestDataToLocalFile(cachedPostings, name)) {
                Log.d(TAG, "Failed to write locally updated mPosting details data.");
            }
        }
    }

    /**
     * Shows a just-sent transfer without a reload: the first ticket becomes a TRANSFER PENDING
     * card counting all sent tickets and labelled with the seat range, matching tickets leave the
     * three shown lists, and the ticket and transfer caches are updated.
     */
    void markTicketsTransferPending(List<EventTicket> xferingTickets) {
        if (xferingTickets == null || xferingTickets.isEmpty()) {
            return;
        }
        // The loop below iterates this copy of allTickets plus the saleable list while removing
        // from the shown lists themselves.
        ArrayList<EventTicket> mixedTickets = new ArrayList<>();
        mixedTickets.addAll(ticketLists.allTickets);
        mixedTickets.addAll(ticketLists.saleableTickets);

        EventTicket xferPendingTicket = xferingTickets.get(0);
        xferPendingTicket.mTransferStatus = "TRANSFER PENDING";
        xferPendingTicket.mTransferSentCount = xferingTickets.size();

        if (xferingTickets.size() > 1) {
            xferPendingTicket.mSeatLabel = xferPendingTicket.mSeatLabel + "-" + xferingTickets.get(xferingTickets.size() - 1).mSeatLabel;
        }

        for (EventTicket allTicket : mixedTickets) {
            for (EventTicket xferTicket : xferingTickets) {
                String allSeatLabel = String.format("%s-%s-%s", allTicket.mSeatLabel, allTicket.mSectionLabel, allTicket.mRowLabel);
                String xferSeatLabel = String.format("%s-%s-%s", xferTicket.mSeatLabel, xferTicket.mSectionLabel, xferTicket.mRowLabel);

                // `&&` binds tighter than `||`, so a ticket matches when its non-empty seat id
                // equals the transfer seat id, or when its "seat-section-row" text equals the sent
                // ticket's, ignoring case.
                if(!TextUtils.isEmpty(allTicket.mSeatId) && allTicket.mSeatId.equalsIgnoreCase(xferTicket.getTransferSeatId()) || allSeatLabel.equalsIgnoreCase(xferSeatLabel)) {
                    ticketLists.saleableTickets.remove(allTicket);
                    ticketLists.resaleTickets.remove(allTicket);
                    ticketLists.transferOptions.remove(allTicket);
                }
            }
        }
        ticketLists.saleableTickets.add(xferPendingTicket);
        Collections.sort(ticketLists.saleableTickets, new EventTicketComparator());
        view.updateTickets(ticketLists.saleableTickets, ticketLists.transferOptions, ticketLists.resaleTickets, xferPendingTicket, false, false);

        // lets store this information as the cached ticket transfer info
        if (!xferingTickets.isEmpty()) {

            TmxListDataStorage<EventTicket> tmxDataStorage =
                    new TmxListDataStorage<>(context, EventTicket.class);

            String rightOrderId = "";
            // Host tickets find their cache file only through an order's legacy id. Without a
            // match the method returns after the view was updated but before any cache is written.
            if (event.mIsHostEvent) {
                if (event.mHostOrders != null) {
                    for (TmxEventListResponseBody.HostOrder tmOrder : event.mHostOrders) {
                        if (xferingTickets.get(0).mOrderId != null && tmOrder.mLegacyOrderId != null &&
                                xferingTickets.get(0).mOrderId.equalsIgnoreCase(tmOrder.mLegacyOrderId)) {
                            rightOrderId = tmOrder.mOrderId;
                            break;
                        }
                    }
                }
                if (TextUtils.isEmpty(rightOrderId)) {
                    Log.d(TAG, "No mapped order id found to update order cached file");
                    return;
                }
            }

            String ticketFilename = PresenceSdkFileUtils.buildTicketsFilename(event, rightOrderId, UserInfoManager.getInstance(context).getMemberId());
            List<EventTicket> allTickets = tmxDataStorage.getLatestKnownDataFromLocalFile(ticketFilename);
            if (allTickets != null) {
                for (final EventTicket soldTicket : xferingTickets) {
                    for (EventTicket localTicket : allTickets) {
                        // Cached tickets are matched by transfer seat id, and the first match for
                        // each sent ticket is marked TRANSFER PENDING.
                        if (localTicket.getTransferSeatId().equalsIgnoreCase(soldTicket.getTransferSeatId())) {
                            localTicket.mTransferStatus = "TRANSFER PENDING";
                            break;
                        }
                    }
                }
            }

            if (allTickets != null && !tmxDataStorage.storeLatestDataToLocalFile(allTickets, ticketFilename)) {
                Log.d(TAG, "failed to update the cached tickets in order serialized file");
            }

            // A pending transfer item built from the sent tickets, with the first ticket's
            // transfer id and date, is added to both the cached transfer list and the shown lists.
            String name = String.format("%s_%s%s", event.mEventId, (event.mIsHostEvent ? "host_transferdetails" : "archtics_transferdetails"), ".ser");
            TmxListDataStorage<TmxTransferDetailsResponseBody.TmxTransferDetailItem> tmxTransferStorage =
                    new TmxListDataStorage<>(context, TmxTransferDetailsResponseBody.TmxTransferDetailItem.class);

            List<TmxTransferDetailsResponseBody.TmxTransferDetailItem> transferItemList = tmxTransferStorage.getLatestKnownDataFromLocalFile(name);
            if (transferItemList == null) {
                Log.i(TAG, "Failed to read transfer details cached file.");
                transferItemList = new ArrayList<>();
            }
            TmxTransferDetailsResponseBody.TmxTransferDetailItem transferDetailsResponse = new TmxTransferDetailsResponseBody.TmxTransferDetailItem();
            transferDetailsResponse.setStatus("pending");
            transferDetailsResponse.setTickets(toTransferTickets(xferingTickets));
            transferDetailsResponse.setTransferId(xferPendingTicket.mTransferId);
            transferDetailsResponse.setTransferDate(xferPendingTicket.mTransferDate);
            transferItemList.add(transferDetailsResponse);
            ticketLists.transferDetailItems.add(transferDetailsResponse);
            if (!tmxTransferStorage.storeLatestDataToLocalFile(transferItemList, name)) {
                Log.d(TAG, "Failed to write locally updated transfer details data.");
            }
        }
    }

    /**
     * Detaches from the shared queue, cancels its ticket requests, and, by passing a null token,
     * removes every delayed polling request still waiting on the handler.
     */
    public void onDestroy() {
        if(requestQueue != null) {
            requestQueue.removeTicketsInfoListener();
            requestQueue.cancelTicketInfoRequests();
        }
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Called by the shared queue when its ticket-info requests finish, possibly several times per
     * load. Tickets are shown when all three lookups are done, when tickets are done in the UK
     * host environment, or whenever the locale is es-MX, and in each case only if at least one
     * pending list is non-empty. Otherwise a placeholder or an error notice may be shown.
     */
    @Override
    public void onTicketInfoRequestsFinished(boolean hasUnfinishedPollingRequest) {
        if(pendingTicketLists == null) {
            return;
        }
        if (  ((ticketsDone && postingsDone && transferDone) || // We got all info
            (ticketsDone &&  // We got tickets in the UK environment
        ConfigManager.getInstance(context).getHostEnvironment() == TicketsSDKSingleton.HostEnvironment.UK) ||
        // Or the locale is Mexico
                ConfigManager.getInstance(context).getLocale().equalsIgnoreCase("es-MX")) &&
                // And we have at least one ticket
                (pendingTicketLists.saleableTickets.size() > 0 ||
                        pendingTicketLists.resaleTickets.size() > 0 ||
                        pendingTicketLists.transferableTickets.size() > 0 ||
                        pendingTicketLists.transferOptions.size() > 0)) {

            // The update broadcast is armed only when no polling request is still outstanding.
            broadcastPending.set(!hasUnfinishedPollingRequest);
            // From here until the end of the method ticketLists and pendingTicketLists are the
            // same object, so the transfer merge below changes the shown lists directly.
            ticketLists = pendingTicketLists;
            String fileName = "";
            if (event.mIsHostEvent) {
                fileName = String.format("%s_%s%s", event.mEventId, "host_transferdetails", ".ser");
            } else {
                fileName = String.format("%s_%s%s", event.mEventId, "archtics_transferdetails", ".ser");
            }
            TmxListDataStorage<TmxTransferDetailsResponseBody.TmxTransferDetailItem> tmxDataStorage = new TmxListDataStorage<>(context, TmxTransferDetailsResponseBody.TmxTransferDetailItem.class);
            List<TmxTransferDetailsResponseBody.TmxTransferDetailItem> transfers = tmxDataStorage.getLatestKnownDataFromLocalFile(fileName);
            if (transfers != null) {
                applyTransferDetails(transfers);
            }
            else {
                addEligibleTickets();
            }
            Collections.sort(ticketLists.saleableTickets, new EventTicketComparator());

            // The third list passed on is the resale candidates, or the transferred tickets when
            // there are none.
            List<EventTicket> transferTickets = ticketLists.resaleTickets;
            if (transferTickets.isEmpty()) {
                transferTickets = pendingTicketLists.transferableTickets;
            }
            view.updateTickets(ticketLists.saleableTickets, ticketLists.transferOptions, transferTickets, null, false, true);

            view.showAddToPhoneBanner();

        } else {
             // Nothing shown and nothing parsed: events with host orders get a placeholder ticket
             // built from those orders. Otherwise the banner is dismissed and the notice depends
             // on lastErrorStatus: 0 shows the voided-order notice, anything else the generic
             // error.
             if((ticketLists== null || ticketLists.saleableTickets==null ||ticketLists.saleableTickets.isEmpty()) && pendingTicketLists.allTickets.size() == 0) {
                // Show a placeholder ticket built from the host orders
                List<HostOrder> allEventOrderIds = event.mHostOrders;
                if (allEventOrderIds!=null && allEventOrderIds.size() > 0) {
                    EventTicket fakeTicket = ticketBuilder.buildFakeTicket(event.mHostOrders);
                    ticketLists.saleableTickets.add(fakeTicket);

                    view.updateTickets(ticketLists.saleableTickets, ticketLists.transferOptions, ticketLists.resaleTickets, null, false, false);
                } else {
                    // No Tickets
                    if(errorBannerShown && view.view!=null) {
                        view.view.dismissSnackbar();
                    }
                    if (lastErrorStatus == 0) {
                        view.showNotification(TmxNotificationInfoView.NotificationInfoState.VOIDED_ORDER_ERROR);
                    } else {
                        view.showNotification(TmxNotificationInfoView.NotificationInfoState.GENERIC_ERROR);
                    }
                }
             } else if (!view.isTicketsLoaded()) {
                 view.showNotification(TmxNotificationInfoView.NotificationInfoState.GENERIC_ERROR);
                 if(errorBannerShown && view.view!=null) {
                     view.view.dismissSnackbar();
                 }
             }
        }

        // Runs whichever branch was taken: once all three lookups are done the last-update time is
        // saved and loading stops.
        if(ticketsDone && postingsDone && transferDone) {
            saveLastUpdate();
            view.showLoading(false);
        }

        // The next round of responses starts from empty lists instead of changing what is now
        // shown.
        pendingTicketLists = new TicketSelections();
    }

    /**
     * Adds a ticket's seat label and posting policy to the ticket that represents the bundle.
     *
     * @param newTicket this is the ticket being added to the bundle
     * @param bundledTicket The ticket which will represent the bundle
     */
    @VisibleForTesting
    void bundleTicket(EventTicket newTicket, EventTicket bundledTicket) {
        // The first ticket of a listing calls this with itself as both arguments, so its own seat
        // label is always first in the bundle's list.
        bundledTicket.mBundledSeatLabelList.add(newTicket.mSeatLabel);
        bundledTicket.getPostingPolicyTickets().add(newTicket.toPostingPolicyBody());
    }

    /**
     * Copies event-level details onto a ticket so each card can be shown alone; only an empty
     * event name is filled.
     */
    @VisibleForTesting
    void populateEventInfo(EventTicket ticket) {
        fillEventName(ticket);
        ticket.mEventImageLink = event.mEventImageLink;
        ticket.mIsPastEvent = event.mIsPastEvent;
        ticket.mArtistId = event.mArtistId;
        ticket.mArtistName = event.mArtistName;
        ticket.mEventDate = event.mEventDate;
        ticket.mVenue = event.mEventVenue;
        ticket.mVenueDetails = event.mEventVenueDetails;
        ticket.mIsF2FExchangeEnabled = event.mF2FExchangeEnabled;
        ticket.mStreamingEvent = event.mStreamingEvent;
        ticket.mPromoterBranding = event.mPromoterBranding;
        ticket.mUseTmtt = event.mUseTmtt;
        setEventDescription(ticket);
    }

    /**
     * The description comes from the ticket factory, built from the event given to it in the
     * constructor.
     */
    private void setEventDescription(EventTicket ticket) {
        ticket.mEventDescription = ticketBuilder.buildEventDescription();
    }

    /**
     * Passes transfer-detail results for one backend into this model: responses are stored and
     * merged, and errors fall back to the cached transfer file, may raise a banner, and always
     * mark the transfer step done.
     */
    private class TransferDetailsCallback implements TmxTransferDetailsListener {
        BackendName backendName;
        TransferDetailsCallback(BackendName backendName) {
            this.backendName = backendName;
        }
        @Override
        public void onDetailsError(int code, String error) {
            Log.e("DETAILS", "Transfer details error ->  statusCode" + code + " erorr " + error);
            // Marked done first, so every error path, including the early return for disabled
            // transfers, lets onTicketInfoRequestsFinished go ahead.
            transferDone = true;
            ErrorResponse errorResponse = ErrorResponse.errorFromJson(error);
            if (errorResponse != null && errorResponse.errors != null) {
                for (ErrorResponse.Error errObj : errorResponse.errors) {
                    // Error code 33 means transfer info is off on the server: there is no cache
                    // fallback and no banner.
                    if (errObj.errorCode == 33) {
                        Log.e(TAG, "it seems TransferInfo is disabled on server. Error:" + errObj.description);
                        return;
                    }
                }
            }

            String fileName = "";
            if (BackendName.HOST == backendName) {
                fileName = String.format("%s_%s%s", event.mEventId, "host_transferdetails", ".ser");
            } else if (BackendName.ARCHTICS == backendName) {
                fileName = String.format("%s_%s%s", event.mEventId, "archtics_transferdetails", ".ser");
            }
            TmxListDataStorage<TmxTransferDetailsResponseBody.TmxTransferDetailItem> tmxDataStorage = new TmxListDataStorage<>(context, TmxTransferDetailsResponseBody.TmxTransferDetailItem.class);
            List<TmxTransferDetailsResponseBody.TmxTransferDetailItem> cachedTransfers = tmxDataStorage.getLatestKnownDataFromLocalFile(fileName);
            // A missing cache file falls back to the tickets' own transfer statuses; an empty
            // cache adds the transferred tickets from processTickets directly.
            if (cachedTransfers == null) {
                Log.e(TAG, "Failed to retrieve latest transfer details info from local storage. But we will rely on GetEventTickets result to show the transfer ticket cards on UI.");
                addEligibleTickets();
            } else {
                if (!cachedTransfers.isEmpty()) {
                    applyTransferDetails(cachedTransfers);
                } else {
                    pendingTicketLists.saleableTickets.addAll(pendingTicketLists.transferableTickets);
                }
            }

            // No error banner for client errors
            if(NetworkCodes.isClientError(code)) {
                return;
            }

            // The retry action reruns the whole posting and transfer step, which may resend the
            // postings request too.
            if(!errorBannerShown && view.view != null) {
                errorBannerShown = true;
                long lastUpdate = event.lastUpdate;
                if(lastUpdate == 0) {
                    lastUpdate = ErrorBannerHelper.getLastUpdate(context, "prefetch_last_updated");
                }
                view.view.showErrorBanner(ErrorType.ERROR_BANNER_GET_POSTING_TRANSFER_FAILED,
                        lastUpdate,
                        retryRequested,
                        new TmxSnackbar.TmxSnackbarCallback() {
                            @Override
                            public void onAction() {
                                errorBannerShown = false;
                                retryRequested = true;
                                requestPostingAndTransferDetails();
                            }
                        });
            }

        }

        /**
         * Responses go straight to storeTransferDetails, which marks the step done, caches the
         * items and merges them.
         */
        @Override
        public void onDetailsResponse(List<TmxTransferDetailsResponseBody.TmxTransferDetailItem> transferItems) {
            storeTransferDetails(transferItems, backendName);
        }
    }

    TmxEventListResponseBody.EventDate getEventDate() {
        return this.event.mEventDate;
    }

    /**
     * Reads the in-memory flag, which comes from the parceled event or from
     * markAddToPhoneBannerShown.
     */
    boolean hasAddToPhoneBannerShown() {
        return this.event.hasAddToPhoneBannerShown;
    }
}
