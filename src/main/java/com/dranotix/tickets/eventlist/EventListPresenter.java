/*
 * Loads the event list for the view and decides what to show when a load succeeds, fails or is
 * throttled. loadEvents either shows cached event infos with a no-connection banner or asks the
 * model to fetch over the network through networkListener. The listener's onResponse and its
 * non-401, non-empty onError path both end in onFinishedLoading, which stops the progress
 * indicator and hands the model's event infos to the view. refreshEventList limits new fetches by
 * page number and by the time since the stored "events_last_updated" stamp, which onResponse
 * records. After a successful fetch, or a cache fallback on error, the events are converted and
 * passed to the SDK's order delegate if one is set.
 */
package com.dranotix.tickets.eventlist;

import android.content.Context;
import android.text.TextUtils;

import com.dranotix.tickets.Event;
import com.dranotix.tickets.R;
import com.dranotix.tickets.TicketsOrderDelegate;
import com.dranotix.tickets.TmxConstants;
import com.dranotix.tickets.base.BasePresenter;
import com.dranotix.tickets.common.TmxAlertMessageResponseObject;
import com.dranotix.tickets.customui.ErrorBannerHelper;
import com.dranotix.tickets.customui.TmxSnackbar;
import com.dranotix.tickets.customui.TmxWebURLHelper;
import com.dranotix.tickets.datastore.TmxListDataStorage;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.network.TmxNetworkRequestListener;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.DateUtil;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.TmEventPresenceKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * getView() may be null, and the network callback paths check for that before calling into it.
 */
final class EventListPresenter extends BasePresenter<TmxEventListContract.View> implements TmxEventListContract.Presenter {
    private static final String TAG = "a";
    private Context context;
    private TmxEventListModel model;

    EventListPresenter(Context context, TmxEventListModel model) {
        this.context = context;
        this.model = model;
    }

    /**
     * Reads the raw body separately from the model so the order delegate can be fed. A null parse
     * result becomes an empty list, so the delegate still receives an update.
     */
    private List<TmxEventListResponseBody.TmEvent> parseEvents(String responseBody) {
        TmxEventListResponseBody eventListResponseBody = TmxEventListResponseBody.fromJson(responseBody);
        if (eventListResponseBody == null) {
            return Collections.emptyList();
        }
        return eventListResponseBody.getEvents();
    }

    /**
     * Shared by the first load, later page loads and the banner's retry action, so every event
     * request ends in the same handling.
     */
    private final TmxNetworkRequestListener networkListener = new TmxNetworkRequestListener() {
        @Override
        public void onError(int statusCode, String responseBody) {
            Log.d(TAG, "onError() called with: statusCode = [" + statusCode + "], error = [" + responseBody + "]");

            // HTTP 401 means the session is no longer valid. The session-expired dialog replaces
            // the error banner and the cache fallback, and the method returns before either runs.
            if (statusCode == 401) {
                handleSessionExpired();
                return;
            }

            displayErrorBanner(ErrorBannerHelper.ErrorType.ERROR_BANNER_GET_EVENTS_FAILED);

            // A status of -1 with no body carries no server detail. The view gets
            // reportError(false), which shows the generic error state. Neither cached data nor
            // onFinishedLoading is used on this path.
            if (statusCode == -1 && (TextUtils.isEmpty(responseBody))) {
                Log.d(TAG, "Volley reports an empty error");
                if (getView() != null) {
                    getView().reportError(false);
                }
            } else {
                // Any alert messages in the error body are handed to CommonUtils with an empty
                // third argument. This step is skipped when parse returns null.
                final TmxEventListErrorResponseBody tmAttractionErrorResponse = TmxEventListErrorResponseBody.parse(responseBody);
                if (tmAttractionErrorResponse != null) {
                    final List<TmxAlertMessageResponseObject> tmxAlertMessages = tmAttractionErrorResponse.getAlertMessages();
                    CommonUtils.processTmxAlertMessages(context, tmxAlertMessages, "");
                }

                // Falls back to the last event list saved under EVENTLIST_SER_FILENAME. The model
                // and the order delegate are updated only if that file yields a list.
                TmxListDataStorage<TmxEventListResponseBody.TmEvent> savedEvents = new TmxListDataStorage<>(context, TmxEventListResponseBody.TmEvent.class);
                List<TmxEventListResponseBody.TmEvent> eventCachedList = savedEvents.getLatestKnownDataFromLocalFile(TmxConstants.Events.EVENTLIST_SER_FILENAME);
                if (eventCachedList != null) {
                    model.populateEventInfoList2(eventCachedList);
                    notifyOrderDelegate(eventCachedList);
                }

                // Runs even without a cache, so progress stops and invites load based on whatever
                // event infos the model already holds.
                onFinishedLoading(model.getEventInfos());
            }
        }

        @Override
        public void onResponse(String rawEventTickets) {
            Log.d(TAG, "onResponse() called with: response = [" + rawEventTickets + "]");
            // model.processResponse takes the raw body, and parseEvents below reads the same body
            // separately for the order delegate.
            model.processResponse(rawEventTickets);
            // Stamps the time that refreshEventList's throttle and displayErrorBanner read back
            // under the same key.
            ErrorBannerHelper.logLastUpdate(context, "events_last_updated");
            notifyOrderDelegate(parseEvents(rawEventTickets));
            onFinishedLoading(model.getEventInfos());
        }
    };

    private void handleSessionExpired() {
        if (getView() == null) {
            return;
        }

        getView().displayProgress(false);
        getView().showExpiredSession();
    }

    /**
     * Converts each TmEvent to an SDK Event and reports them through didUpdateEvents. A null or
     * empty list still sends an empty list, and nothing is sent when no order delegate is
     * registered.
     */
    private void notifyOrderDelegate(List<TmxEventListResponseBody.TmEvent> local) {
        TicketsOrderDelegate orderDelegate = TicketsSDKSingleton.INSTANCE.getOrderDelegate();
        if (orderDelegate != null) {
            ArrayList<Event> events = new ArrayList<>();
            if (local != null && !local.isEmpty()) {
                for (TmxEventListResponseBody.TmEvent tmEvent : local) {
                    Event event = TmEventPresenceKt.toPresenceEvent(tmEvent);
                    events.add(event);
                }
            }
            orderDelegate.didUpdateEvents(events);
        }
    }

    @Override
    public void displayErrorBanner(ErrorBannerHelper.ErrorType errorType) {
        // Retry marks the model as loading, shows progress and re-issues the fetch with
        // networkListener, so its result goes through onResponse or onError again.
        TmxSnackbar.TmxSnackbarCallback callback = new TmxSnackbar.TmxSnackbarCallback() {
            @Override
            public void onAction() {
                Log.d(TAG, "Retry the eventList request");
                model.setLoading(true);
                getView().displayProgress(true);
                model.fetchEventList(networkListener);
            }
        };
        // Without a context or an attached view the banner is skipped.
        if (context != null && getView() != null) {
            long eventsLastUpdated = ErrorBannerHelper.getLastUpdate(context, "events_last_updated");
            getView().displayErrorBanner(errorType, eventsLastUpdated, model.isLoading(), callback);
        }
    }

    @Override
    public List<TmxEventListResponseBody.TmEvent> getAllTmEvents() {
        // Substitutes an empty list when the model has no stored events.
        if (model.syncStoredEvents() != null) {
            return model.syncStoredEvents();
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Resets the model's page number before refreshing. If that leaves getPageNumber() at 0 or
     * below, refreshEventList skips its time-based throttle.
     */
    public void forceRefreshEvents(Boolean isConnected) {
        model.resetPageNumber();
        refreshEventList(isConnected);
    }

    @Override
    public void loadEvents(boolean fetchAllEvents) {
        // The view passes its connectivity as fetchAllEvents. When it is false, cached event infos
        // are shown with a no-connection banner instead of making a network call.
        getView().displayProgress(true);
        if (!fetchAllEvents) {
            displayErrorBanner(ErrorBannerHelper.ErrorType.ERROR_BANNER_NO_CONNECTION);
            onFinishedLoading(model.loadEventInfosFromCache());
        } else {
            model.fetchEventList(networkListener);
        }
        TmxWebURLHelper.checkIfShowWebURL(context);
    }

    @Override
    public void onFinishedLoading(List<TmxEventListModel.EventInfo> events) {
        // An empty list leaves the adapter's current contents in place. loadInvites is still told
        // whether the list was empty.
        if (getView() == null) {
            return;
        }
        getView().displayProgress(false);
        if (!events.isEmpty()) {
            getView().displayData(events);
        }
        getView().loadInvites(events.isEmpty());
    }

    @Override
    public void refreshEventList(boolean connected) {
        if (connected) {
            // When regetMemberInfoIfDirty returns true, the refresh stops here with progress
            // hidden and no event request.
            boolean doLoadEvents = UserInfoManager.getInstance(context).regetMemberInfoIfDirty();
            if (doLoadEvents) {
                getView().displayProgress(false);
                return;
            }

            // Page 1 refuses a refresh within 60 s of the last update, and page 2 onward within
            // 300 s. Example: on page 2 with the last update 90 000 ms ago, 90 000 < 300 000, so
            // no request is made.
            if (model.getPageNumber() > 0) {
                long refreshLimit = 60_000;
                if (model.getPageNumber() > 1) {
                    refreshLimit = 300_000;
                }
                long currentSystemTime = System.currentTimeMillis();
                long eventsLastUpdated = ErrorBannerHelper.getLastUpdate(context, "events_last_updated");
                long lastUpdateInterval = currentSystemTime - eventsLastUpdated;
                Log.d(TAG, "Refresh limit: " + (refreshLimit / 1000) + " seconds. Time since last update: " + lastUpdateInterval / (double) 1000 + " seconds");
                if (lastUpdateInterval < refreshLimit) {
                    // The quota banner shows only while hasMoreData is false. Setting it to true
                    // afterwards makes the next refused refresh return silently, until a permitted
                    // refresh clears the flag again at the step below.
                    if (!model.isHasMoreData()) {
                        String stringDateInterval = DateUtil.makeIntervalTimeText(context, lastUpdateInterval);
                        String noMoreDataText1 = context.getString(R.string.tickets_refresh_quota_line_1, stringDateInterval);
                        String noMoreDataText2 = context.getString(R.string.tickets_refresh_quota_line_2);
                        getView().displayErrorBanner(noMoreDataText1, noMoreDataText2, TmxSnackbar.ButtonType.BUTTON_OK, 0);
                        model.setHasMoreData(true);
                    }
                    getView().displayProgress(false);
                    return;
                }
            }
            // Every permitted refresh advances the page, so the 300 s limit applies once the page
            // passes 1.
            model.setHasMoreData(false);
            model.incrementPageNumber();
            loadEvents(true);
        } else {
            getView().displayProgress(false);
            displayErrorBanner(ErrorBannerHelper.ErrorType.ERROR_BANNER_NO_CONNECTION);
        }
    }

    @Override
    public void updateAllEvents(List<? extends TmxEventTicketsResponseBody.EventTicket> eventTicketList) {
        // Applies ticket data for the current member to the model and redraws the whole list.
        String memberId = UserInfoManager.getInstance(context).getMemberId();
        model.applyTicketData(memberId, eventTicketList);
        getView().displayData(model.getEventInfos());
    }

    @Override
    public void updateEvent(TmxEventListModel.EventInfo eventInfo) {
        model.replaceEventInfo(eventInfo);
        getView().displayData(model.getEventInfos());
    }

    @Override
    public void start() {
        // Hands control to the view, which calls back into loadEvents with its current
        // connectivity.
        getView().loadEvents();
    }
}
