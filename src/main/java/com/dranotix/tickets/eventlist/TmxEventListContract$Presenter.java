package com.dranotix.tickets.eventlist;

import com.dranotix.tickets.customui.ErrorBannerHelper;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;

import java.util.List;

/**
 * Presenter side of the event list screen. The view calls it to load, refresh and update events
 * and to report error banners.
 */
public interface TmxEventListContract$Presenter {
    void start();
    void loadEvents(boolean showProgressBar);
    void displayErrorBanner(final ErrorBannerHelper.ErrorType errorType);
    void refreshEventList(final boolean isProgressVisible);
    void onFinishedLoading(List<TmxEventListModel.EventInfo> events);
    List<TmxEventListResponseBody.TmEvent> getAllTmEvents();
    void updateAllEvents(List<? extends TmxEventTicketsResponseBody.EventTicket> events);
    void updateEvent(final TmxEventListModel.EventInfo event);
}
