/*
 * The presenter loads, refreshes and updates events, while the View shows them together with
 * progress, errors, invites and an expired session.
 */
package com.dranotix.tickets.eventlist;

import com.dranotix.tickets.customui.ErrorBannerHelper;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;
import java.util.List;
import com.dranotix.tickets.customui.TmxSnackbar;

public interface TmxEventListContract {

    interface Presenter {
        void start();
        void loadEvents(boolean showProgressBar);
        void displayErrorBanner(final ErrorBannerHelper.ErrorType errorType);
        void refreshEventList(final boolean isProgressVisible);
        void onFinishedLoading(List<TmxEventListModel.EventInfo> events);
        List<TmxEventListResponseBody.TmEvent> getAllTmEvents();
        /**
         * Takes ticket records rather than event infos, with a wildcard so that lists of any
         * EventTicket subtype fit.
         */
        void updateAllEvents(List<? extends TmxEventTicketsResponseBody.EventTicket> events);
        void updateEvent(final TmxEventListModel.EventInfo event);
    }

    interface View {
        void loadEvents();
        void displayData(List<TmxEventListModel.EventInfo> events);
        void displayProgress(boolean show);
        void reportError(boolean show);
        void displayErrorBanner(String buttonTxt, String errorMsg, TmxSnackbar.ButtonType buttonType, int tmErrorCode);
        /**
         * Unlike the form above, which takes ready texts and a button type, this one takes an
         * error type, the last update time, a showBanner flag and a snackbar callback.
         */
        void displayErrorBanner(ErrorBannerHelper.ErrorType errorType, long lastUpdateTime, boolean showBanner, TmxSnackbar.TmxSnackbarCallback tmxSnackbarCallback);
        void loadInvites(boolean forceRefresh);
        void showExpiredSession();
    }
}
