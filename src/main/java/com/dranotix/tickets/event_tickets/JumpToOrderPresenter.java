/*
 * Opens the ticket screen for one event and passes ticket data and user actions between the view
 * and a TmxEventTicketsModel. The event comes from the launch intent in one of three ways: as a
 * parcelable already in the extras, as an order id after '#' in an https VIEW link, or as a search
 * string with an id type from a VIEW_EVENT intent. The last two are first looked up in the locally
 * stored event list. If no event is found, the presenter fetches the event list from the network,
 * receives the result through onResponse or onError, and retries on a shrinking delay until the
 * event is found or the retries run out. Most view and model calls are skipped once detach has
 * cleared the view.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranotix.tickets.R;
import com.dranotix.tickets.TmxConstants;
import com.dranotix.tickets.common.TmxAlertMessageResponseObject;
import com.dranotix.tickets.common.TmxNotificationInfoView;
import com.dranotix.tickets.common.TmxNotificationInfoView.NotificationInfoState;
import com.dranotix.tickets.datastore.TmxListDataStorage;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;
import com.dranotix.tickets.eventanalytic.AnalyticsConstants;
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi;
import com.dranotix.tickets.eventanalytic.UserAnalyticsActions;
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate;
import com.dranotix.tickets.eventlist.TmxEventListModel;
import com.dranotix.tickets.eventlist.TmxEventListModel.EventInfo;
import com.dranotix.tickets.eventlist.TmxEventListRepoImpl;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody;
import com.dranotix.tickets.network.TmxNetworkRequestListener;
import com.dranotix.tickets.network.TmxNetworkRequestQueue;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.DateUtil;
import com.dranotix.tickets.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Also serves as the network listener for event-list fetches, so the model can only be built after
 * onResponse finds a match in the jump-to-order paths.
 */
class JumpToOrderPresenter implements TmxNetworkRequestListener {
    private static final String TAG = "e";

    @Nullable
    TmxEventTicketsView view;
    @Nullable
    private TmxEventTicketsModel model;
    private String orderId;
    private TicketsSDKSingleton.EventIdType idType;
    private String searchString;
    private Bundle extras;
    private boolean ticketsLoaded = false;
    private String selectedTicketId;

    /**
     * Makes processAlerts act only on its first call for the life of this presenter.
     */
    private AtomicBoolean alertShown = new AtomicBoolean();
    @Nullable
    private TmxEventListModel.EventInfo eventInfo = null;
    /**
     * Counts event-list fetches; onError and onResponse compare it with 3 to decide between
     * retrying and finishing the screen.
     */
    private int refreshCount = 0;
    /**
     * Created with the no-argument Handler constructor, so retries run on the looper of the thread
     * that built the presenter; detach removes any pending retry.
     */
    private Handler handler = new Handler();
    /**
     * Last list passed to updateTickets; the select-by-id methods search this list.
     */
    private List<TmxEventTicketsResponseBody.EventTicket> tickets = new ArrayList<>();

    JumpToOrderPresenter(@NonNull TmxEventTicketsView view) {
        alertShown.set(false);
        this.view = view;
        extras = buildLaunchBundle();
        if (extras == null) {
            return;
        }

        // If extras holds no selected event, no model is built here and the view keeps showing
        // loading until onResponse finds one.
        if (extras.getParcelable("selected_event") != null) {
            eventInfo = extras.getParcelable("selected_event");
            // Built only when the event is already known. In the jump-to-order paths, eventInfo
            // is set in onResponse once the event is found.
            model = new TmxEventTicketsModel(view, extras, this);
        }
        // Not reached when buildLaunchBundle returns null, which happens when the intent matches
        // none of the supported cases.
        view.showLoadingView();
    }

    /**
     * Matches case-insensitively against the legacy, current and display order ids of each of the
     * event's orders; an event with no order list never matches.
     */
    private boolean hasMatchingOrder(TmxEventListResponseBody.TmEvent event, String fCorrelationId) {
        // macthes id with any order id in orders for that event
        if (event.mHostOrders == null)
            return false;
        for (TmxEventListResponseBody.HostOrder order : event.mHostOrders) {
            if (fCorrelationId.equalsIgnoreCase(order.mLegacyOrderId) ||
                    fCorrelationId.equalsIgnoreCase(order.mOrderId) ||
                    fCorrelationId.equalsIgnoreCase(order.mDisplayOrderId)
                    ) {
                return true;
            }
        }
        return false;
    }

    @Deprecated
    private TmxEventListModel.EventInfo findEventByOrderId(String fOrderId) {
        TmxListDataStorage dbData = new TmxListDataStorage<>(view, TmxEventListResponseBody.TmEvent.class);
        List<TmxEventListResponseBody.TmEvent> events = dbData.getLatestKnownDataFromLocalFile(TmxConstants.Events.EVENTLIST_SER_FILENAME);
        TmxEventListResponseBody.TmEvent matchedEvent = null;

        if (events != null) {
            for (TmxEventListResponseBody.TmEvent event : events) {
                if (event.mHostOrders == null) {
                    continue;
                }
                for (TmxEventListResponseBody.HostOrder order : event.mHostOrders) {
                    // a legacy order id is swapped for the current order id
                    if (fOrderId != null && fOrderId.equals(order.mLegacyOrderId)) {
                        // Side effect: this.orderId now holds the current id. For example, a link
                        // id "L1" whose order has current id "O9" becomes "O9", and the check
                        // below then matches that same order.
                        this.orderId = order.mOrderId;
                        fOrderId = this.orderId;
                    }
                    if (fOrderId != null && fOrderId.equals(order.mOrderId)) {
                        matchedEvent = event;
                        break;
                    }
                }
                if (matchedEvent != null) {
                    break;
                }
            }
        }
        return matchedEvent != null ? new TmxEventListModel.EventInfo(matchedEvent) : null;
    }

    /**
     * idType decides which ids are compared: order checks only host orders, event checks only the
     * four event ids, and any checks both. The first event in the stored list that matches wins.
     */
    private TmxEventListModel.EventInfo findEventById(@NonNull String fCorrelationId, TicketsSDKSingleton.EventIdType idType) {
        TmxListDataStorage dbData = new TmxListDataStorage<>(view, TmxEventListResponseBody.TmEvent.class);
        List<TmxEventListResponseBody.TmEvent> events = dbData.getLatestKnownDataFromLocalFile(TmxConstants.Events.EVENTLIST_SER_FILENAME);
        TmxEventListResponseBody.TmEvent matchedEvent = null;
        boolean eventIdMatched;
        boolean orderIdMatched;

        if (events != null) {
            for (TmxEventListResponseBody.TmEvent event : events) {
                orderIdMatched = false;
                eventIdMatched = false;
                if (idType == TicketsSDKSingleton.EventIdType.order || idType == TicketsSDKSingleton.EventIdType.any)
                    orderIdMatched = hasMatchingOrder(event, fCorrelationId);

                if (idType == TicketsSDKSingleton.EventIdType.event || idType == TicketsSDKSingleton.EventIdType.any) {
                    // matches CorrelationId with all 4 types of event ids
                    eventIdMatched = (fCorrelationId.equalsIgnoreCase(event.mHostEventId) ||
                            fCorrelationId.equalsIgnoreCase(event.mArchticsEventId) ||
                            fCorrelationId.equalsIgnoreCase(event.tapEventId) ||
                            fCorrelationId.equalsIgnoreCase(event.mArchticsEventCode));
                }
                if (orderIdMatched || eventIdMatched) {
                    matchedEvent = event;
                    break;
                }
            }
        }
        return matchedEvent != null ? new TmxEventListModel.EventInfo(matchedEvent) : null;
    }

    /**
     * Returns the intent extras unchanged when they already hold a selected event. Otherwise it
     * returns a new bundle for the two jump paths, or null when neither path applies or the input
     * is rejected. When the local lookup misses, the bundle it returns is still empty and a
     * network fetch has started.
     */
    private Bundle buildLaunchBundle() {
        Bundle extras = null;
        if (view != null && view.getIntent().getExtras() != null && view.getIntent().getExtras().getParcelable("selected_event") != null) {
            // event or order is already selected don't need to look for event in eventlist
            return view.getIntent().getExtras();
        }
        // The action check reads view even though the check above allows view to be null, so this
        // method requires a view.
        if (Intent.ACTION_VIEW.equals(view.getIntent().getAction())) {
            Uri uri = view.getIntent().getData();
            if (uri == null || !"https".equals(uri.getScheme()) || !"www.eventhost.example".equals(uri.getAuthority())) {
                Log.d(TAG, "Incorrect scheme or authority in uri for jump to order.");
                return null;
            }

            String uriStr = uri.toString();
            this.orderId = uriStr.substring(uriStr.indexOf('#') + 1);
            Log.d(TAG, "JTO url path: " + uriStr);
            // An empty id is only logged. The lookup and network fetch below still run with it.
            if (TextUtils.isEmpty(orderId)) {
                Log.d(TAG, String.format("order id not found for jumping to order: %s", orderId));
            }
            extras = new Bundle();
            EventInfo eventInfo = this.findEventByOrderId(orderId);
            if (eventInfo == null) {
                new TmxEventListRepoImpl(view.getApplicationContext(),
                        TmxNetworkRequestQueue.getInstance(view.getApplicationContext())).getEventList(this);
                // The first fetch sets the count to 1, so onError and onResponse allow three more
                // attempts before they finish the screen.
                ++refreshCount;
                Log.d(TAG, String.format("JTO orde number: %s Number of times refreshing eventlist : %s", orderId, refreshCount));
            } else {
                extras.putParcelable("selected_event", eventInfo);
            }
        }
        if ("android.intent.action.VIEW_EVENT".equals(view.getIntent().getAction())) {
            searchString = view.getIntent().getStringExtra("JUMPTOEVENT_search_string");
            // Enum.valueOf throws if the extra is missing or is not a constant name of
            // EventIdType.
            idType = TicketsSDKSingleton.EventIdType.valueOf(view.getIntent().getStringExtra("JUMPTOEVENT_id_type"));

            Log.d(TAG, "JTEvent id: " + searchString);
            if (TextUtils.isEmpty(searchString)) {
                Log.d(TAG, String.format("order id not found for jumping to order: %s", searchString));
                // Unlike the link path, an empty search string ends setup here with null and no
                // fetch.
                return null;
            } else {
                extras = new Bundle();
                EventInfo eventInfo = this.findEventById(searchString, idType);
                if (eventInfo == null) {
                    new TmxEventListRepoImpl(view.getApplicationContext(),
                            TmxNetworkRequestQueue.getInstance(view.getApplicationContext())).getEventList(this);
                    ++refreshCount;
                    Log.d(TAG, String.format("JTO orde number: %s Number of times refreshing eventlist : %s", orderId, refreshCount));
                } else {
                    extras.putParcelable("selected_event", eventInfo);
                }

            }
        }

        return extras;
    }


    private void scheduleRetry() {
        // The counter is increased inside the runnable, after the delay. The delay is computed
        // from the count at scheduling time, and onError and onResponse only schedule while the
        // count is at most 3.
        handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    new TmxEventListRepoImpl(view.getApplicationContext(),
                                            TmxNetworkRequestQueue.getInstance(view.getApplicationContext())).getEventList(JumpToOrderPresenter.this);

                                    Log.w(TAG, String.format("JTO orde number: %s Number of times refreshing eventlist : %s", orderId, refreshCount));
                                    ++refreshCount;
                                }
                            },
                TimeUnit.SECONDS.toMillis(3 - refreshCount) * 5);
    }

    /**
     * Sends the screen-shown analytics action. When extras exist but eventInfo is still unknown,
     * nothing is sent. When extras is null, the action is sent with an empty bundle.
     */
    private void trackScreenShown() {
        if (view == null)
            return;

        Intent intent = new Intent();
        Bundle extras = new Bundle();
        if (this.extras != null) {
            if (eventInfo == null)
                return;

            extras.putString(UserAnalyticsActions.ActionData.EVENT_ID.getActionDataName(), eventInfo.mEventId);
            extras.putString(UserAnalyticsActions.ActionData.EVENT_NAME.getActionDataName(), eventInfo.mEventName);
            extras.putStringArrayList(UserAnalyticsActions.ActionData.EVENT_ORDER_ID.getActionDataName(), (ArrayList<String>) eventInfo.mHostOrderIds);
            extras.putString(UserAnalyticsActions.ActionData.EVENT_IMAGE_URL.getActionDataName(), eventInfo.mEventImageLink);

            String eventDate = null;
            // Uses the date formatter that takes a context when the view's base context is
            // available, and the context-free formatter otherwise.
            if (view != null && view.getBaseContext() != null) {
                eventDate = DateUtil.getFormattedDate(view.getBaseContext(), eventInfo.mEventDate);
            } else {
                eventDate = DateUtil.getFormattedDate(eventInfo.mEventDate);
            }

            if (eventDate != null) {
                extras.putString(UserAnalyticsActions.ActionData.EVENT_DATE.getActionDataName(), eventDate);
            }
        }

        intent.putExtras(extras);
        UserAnalyticsDelegate.INSTANCE.getHandler().sendAnalyticsEvent(
                new UserAnalyticsDelegate.AnalyticsData(UserAnalyticsActions.Action.ACTION_MANAGETICKETSCREENSHOWED.getActionName(), extras));

        // The separate event-details tracking needs the model, so it is skipped before the event
        // is resolved.
        if (model == null)
            return;
        AnalyticsConstants.EventDetails eventDetails = model.buildAnalyticsDetails();
        TmxProxyAnalyticsApi.getInstance(view.getApplicationContext()).trackEventDetails(eventDetails);
    }

    void showAddToPhoneBanner() {
        // Shows the banner at most once per event, as recorded by the model, only when a wallet
        // pass exists, and never on game day.
        if (view == null || model == null || !model.hasWalletPass() ||
                model.hasAddToPhoneBannerShown() || DateUtil.isGameDay(model.getEventDate(), true)) {
            return;
        }

        // Marked before display, so a second call made while the banner is showing returns early.
        model.markAddToPhoneBannerShown();
        view.displayAddToPhoneBanner(view.getApplicationContext().getResources().getString(R.string.tickets_save_to_phone_banner_message), true);

    }

    void refreshData() {
        if (model != null) {
            model.getData(true);
        }
    }

    void onResumeView() {
        if (view != null) {
            view.openVerificationCode();
        }
    }

    /**
     * After this, view is null, so pending network callbacks and public methods that check it do
     * nothing. Removing callbacks drops any scheduled retry.
     */
    void detach() {
        this.view = null;

        if (this.model != null) {
            this.model.onDestroy();
            this.model = null;
        }

        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    void onPause() {
        if (this.model != null)
            this.model.sendPendingBroadcast();
    }

    void processAlerts(List<TmxAlertMessageResponseObject> alerts) {
        String id = "";
        // If the event is unknown, the alerts are processed with an empty id.
        if (alertShown.compareAndSet(false, true)) {
            if (eventInfo != null) {
                id = eventInfo.mEventId;
            }
            CommonUtils.processTmxAlertMessages(this.view, alerts, id);
        }
    }

    @Override
    public void onError(int errorCode, String response) {
        if (view == null)
            return;

        // Shares the retry limit with onResponse, so errors and empty results count against the
        // same budget.
        if (refreshCount <= 3) {
            scheduleRetry();
        } else {
            Log.e(TAG, "There is a failure due to an error response from the server in event info inquiry for JTO scenario.");
            this.view.finish();
        }

    }

    @Override
    public void onResponse(String response) {
        if (view == null)
            return;

        EventInfo matchedEvent = null;

        // If both a search string and an order id are set, the order-id lookup below replaces this
        // result.
        if (searchString != null) {
            Log.d(TAG, "JumpToEvent - got response from Server");
            matchedEvent = this.findEventById(searchString, idType);
        }

        if (orderId != null) {
            matchedEvent = this.findEventByOrderId(orderId);
        }

        if (matchedEvent != null) {
            // extras here is the bundle created in buildLaunchBundle before the fetch started. It
            // now gets the event the constructor could not set.
            extras.putParcelable("selected_event", matchedEvent);
            eventInfo = matchedEvent;
            model = new TmxEventTicketsModel(view, extras, this);
            model.getData(true);
            // Clearing both keys stops a later stray response from looking the event up again.
            searchString = null;
            orderId = null;
        } else if (refreshCount <= 3) {
            scheduleRetry();
        } else {
            searchString = null;
            orderId = null;
            Log.e(TAG, "Failed to get event info to show order in JTO scenario.");
            this.view.finish();
        }
    }

    void reloadTickets() {
        if (view != null) {
            view.showLoadingView();
        }
        if (model != null)
            model.getData(false);
    }

    void showLoading(boolean loading) {
        if (view != null) {
            view.setTicketsLoading(loading);
        }
    }

    void showNotification(NotificationInfoState state) {
        if (view != null) {
            view.showErrorView(state);
        }
    }

    synchronized boolean isTicketsLoaded() {
        return ticketsLoaded;
    }

    /**
     * Stores the list even when the view is gone, so later selections can search it. The first
     * load, or a forced update, does a full show and records the screen as shown. Later calls only
     * refresh the view's lists.
     */
    synchronized void updateTickets(List<EventTicket> tickets, List<EventTicket> ticketsWithPostingIds, List<EventTicket> ticketsWithTransferIds, @Nullable EventTicket selected, boolean async, boolean forceUpdate) {
        this.tickets = tickets;
        if (view == null)
            return;

        if (!ticketsLoaded || forceUpdate) {
            ticketsLoaded = true;
            EventTicket tmp = selected;
            // A ticket id chosen by selectTicketByPostingId or selectTicketByTransferId wins over
            // the passed selection, but only on a full show. If no ticket has that id, the passed
            // selection is kept.
            if (!TextUtils.isEmpty(selectedTicketId)) {
                for (EventTicket eventTicket : tickets) {
                    if (eventTicket.mTicketId != null && eventTicket.mTicketId.equalsIgnoreCase(selectedTicketId)) {
                        tmp = eventTicket;
                        break;
                    }
                }
            }
            view.showTickets(eventInfo, tickets, ticketsWithPostingIds, ticketsWithTransferIds, tmp, async);
            trackScreenShown();
        } else {
            // Incremental updates pass the caller's selection and ignore selectedTicketId.
            view.updateTickets(tickets, ticketsWithPostingIds, ticketsWithTransferIds, selected, async);
        }
    }

    /**
     * Remembers the ticket whose posting id matches, ignoring case. It then resets ticketsLoaded
     * so that the next updateTickets does a full show and can select that ticket. If nothing
     * matches, any earlier selectedTicketId stays.
     */
    void selectTicketByPostingId(String postingId) {
        if (postingId != null) {
            for (EventTicket ticket : tickets) {
                if (ticket.mPostingId != null && ticket.mPostingId.equalsIgnoreCase(postingId)) {
                    this.selectedTicketId = ticket.mTicketId;
                    break;

                }
            }
        }
        // Without this reset, the reload would arrive as an incremental update and the chosen
        // ticket would not be selected.
        ticketsLoaded = false;
        Log.d("Ticket", "Fetching ticket list.");
        if (model != null)
            model.getData(false);
        if (view != null)
            view.showLoadingView();
    }

    /**
     * Same flow as selectTicketByPostingId, but matches the transfer id, ignoring case.
     */
    void selectTicketByTransferId(String transferId) {
        if (transferId != null) {
            for (EventTicket ticket : tickets) {
                if (ticket.mTransferId != null && ticket.mTransferId.equalsIgnoreCase(transferId)) {
                    this.selectedTicketId = ticket.mTicketId;
                    break;
                }
            }
        }
        ticketsLoaded = false;
        if (model != null)
            model.getData(false);
        if (view != null)
            view.showLoadingView();
    }

    /**
     * Passes the list and posting id to the model, which marks the tickets as posting; without a
     * model nothing happens.
     */
    void applyTicketFilter(List<EventTicket> eventTickets, String postingId) {
        if (model != null) {
            model.markTicketsPosting(eventTickets, postingId);
        }
    }

    /**
     * Passes the list to the model, which marks the tickets as transfer-pending; without a model
     * nothing happens.
     */
    void setTicketsToDisplay(List<EventTicket> eventTickets) {
        if (model != null) {
            model.markTicketsTransferPending(eventTickets);
        }
    }

}
