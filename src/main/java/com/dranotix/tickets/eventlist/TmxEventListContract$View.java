package com.dranotix.tickets.eventlist;

import com.dranotix.tickets.customui.ErrorBannerHelper;
import com.dranotix.tickets.customui.TmxSnackbar;

import java.util.List;

/**
 * View side of the event list screen. The presenter drives it to show events, progress, errors,
 * invites and the expired-session state.
 */
public interface TmxEventListContract$View {
    void loadEvents();
    void displayData(List<TmxEventListModel.EventInfo> events);
    void displayProgress(boolean show);
    void reportError(boolean show);
    void displayErrorBanner(String buttonTxt, String errorMsg, TmxSnackbar.ButtonType buttonType, int tmErrorCode);
    void displayErrorBanner(ErrorBannerHelper.ErrorType errorType, long lastUpdateTime, boolean showBanner, TmxSnackbar.TmxSnackbarCallback tmxSnackbarCallback);
    void loadInvites(boolean forceRefresh);
    void showExpiredSession();
}
