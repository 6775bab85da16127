/*
 * Holds the event rows for an event-list screen. It builds them from a JSON event-list response
 * merged with events kept in a local serialized file. The intended order is fetchEventList first,
 * which records the current member id and asks the repo for data, then processResponse with the
 * JSON. processResponse parses the JSON, optionally sorts it, stamps each event with a member
 * filter, merges it with the stored file and writes the result back, then filters it into
 * eventInfos. applyTicketData and replaceEventInfo later change ticket counts in eventInfos and
 * write them back into the same file. EventInfo is the flattened, parcelable form of one event
 * that callers receive.
 */
package com.dranotix.tickets.eventlist;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranotix.tickets.TmxConstants;
import com.dranotix.tickets.common.TmxAlertMessageResponseObject;
import com.dranotix.tickets.datastore.TmxListDataStorage;
import com.dranotix.tickets.datastore.TmxObjectDataStorage;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.EventDate;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.HealthCheck;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.HostOrder;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.PromoterBranding;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.TicketManagement;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.TmEvent;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.Venue;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.network.TmxNetworkRequestListener;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.DateUtil;
import com.dranotix.tickets.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TmxEventListModel {

    private static final String logTag = TmxEventListModel.class.getSimpleName();

    /**
     * Cleared by processResponse and then replaced by a new list in populateEventInfoList2, so a
     * caller still holding a list from getEventInfos keeps the old list after a refresh.
     */
    private List<EventInfo> eventInfos = new ArrayList<>();
    private TmxEventListRepo repo;
    private Context context;
    /**
     * Set only in fetchEventList and stamped onto non-host events in processResponse. It stays
     * null if a response is processed before any fetch.
     */
    private String memberId;
    /**
     * Captured once in the constructor, and filterEvents2 filters by it. A member change after
     * construction does not change which stored events are shown.
     */
    private String initialMemberId;
    private int pageNumber;
    private boolean loading;
    private boolean hasMoreData;
    /**
     * Also read once at construction. When true, filterEvents2 keeps host events whatever their
     * member filter is.
     */
    private boolean defaultAccount;
    private TmxListDataStorage<TmEvent> eventStorage;
    /**
     * When false, processResponse returns after filling eventInfos. It then skips the host cache
     * deletes and the prefetch, but the merge and the write of the stored file still happen.
     */
    private boolean persistEnabled;

    TmxEventListModel(Context context, TmxEventListRepo repo, boolean persistEnabled, TmxListDataStorage<TmEvent> eventStorage) {
        this.context = context;
        this.initialMemberId = UserInfoManager.getInstance(context).getMemberId();
        this.defaultAccount = UserInfoManager.getInstance(context).isDefaultAccount();
        this.repo = repo;
        this.persistEnabled = persistEnabled;
        this.eventStorage = eventStorage;
    }

    /**
     * Walks the non-host events and asks DateUtil.isGameDay about each event date, stopping at the
     * first one that returns true.
     */
    private void checkGameDayOnList(List<EventInfo> eventInfos) {
        Log.d(logTag, "checkIfGameDayOnList() called with: " + "events = [" + eventInfos + "]");

        boolean gameDay;
        for (EventInfo info : eventInfos) {
            if (!info.mIsHostEvent) {
                gameDay = DateUtil.isGameDay(info.mEventDate, false);
                if (gameDay) {
                    break;
                }
            }
        }
    }

    /**
     * Resets all six counters and then recounts from the full ticket list, counting only tickets
     * whose refEventId exactly equals this event's id. Transfer status is checked before posting
     * status, so a ticket that is both transfer-complete and SOLD counts only as a transfer.
     * Example: five matching tickets with statuses complete, pending, SOLD, POSTED and none give
     * ticket 5, transfer 2, complete 1, sent 1, resale 2 and resaleSold 1.
     */
    private void updateTicketCounts(EventInfo eventInfo, List<? extends EventTicket> tickets) {
        eventInfo.mTransferCount = 0;
        eventInfo.mResaleCount = 0;
        eventInfo.mTicketCount = 0;
        eventInfo.mResaleSoldCount = 0;
        eventInfo.mTransferCompleteCount = 0;
        eventInfo.mTransferSentCount = 0;
        for (EventTicket ticket : tickets) {
            // A ticket with a null or empty refEventId cannot be matched to any event, so it is
            // logged and skipped.
            if(TextUtils.isEmpty(ticket.refEventId)) {
                Log.e(logTag, "Event ticket ref event id is null.");
                continue;
            }
            if(ticket.refEventId.equals(eventInfo.mEventId)) {
                eventInfo.mTicketCount ++;
                if("TRANSFER COMPLETE".equalsIgnoreCase(ticket.mTransferStatus)) {
                    eventInfo.mTransferCompleteCount++;
                    eventInfo.mTransferCount++;
                } else if("TRANSFER PENDING".equalsIgnoreCase(ticket.mTransferStatus)) {
                    eventInfo.mTransferCount++;
                    eventInfo.mTransferSentCount++;
                } else if("SOLD".equalsIgnoreCase(ticket.mPostingStatus)) {
                    eventInfo.mResaleSoldCount++;
                    eventInfo.mResaleCount++;
                } else if("POSTED".equalsIgnoreCase(ticket.mPostingStatus)) {
                    eventInfo.mResaleCount++;
                }
            }
        }
    }

    /**
     * The local names read from the opposite arguments: lhsEventStatus holds rhs's status. As
     * traced, a postponed rhs with a non-postponed lhs returns -1 and the reverse returns 1, so
     * postponed events sort after the others. Two postponed statuses are ordered by plain string
     * compareTo of lhs against rhs. A null status on either side gives 0, and the stable
     * Collections.sort then keeps response order.
     */
    private static int comparePostponedFirst(TmEvent lhs, TmEvent rhs) {
        String lhsEventStatus = rhs.getEventStatus();
        String rhsEventStatus = lhs.getEventStatus();
        if (rhsEventStatus != null && lhsEventStatus != null) {
            if (lhsEventStatus.equalsIgnoreCase("POSTPONED") && rhsEventStatus.equalsIgnoreCase("POSTPONED")) {
                return rhsEventStatus.compareTo(lhsEventStatus);
            } else if (lhsEventStatus.equalsIgnoreCase("POSTPONED") && !rhsEventStatus.equalsIgnoreCase("POSTPONED")) {
                return -1;
            } else if (!lhsEventStatus.equalsIgnoreCase("POSTPONED") && rhsEventStatus.equalsIgnoreCase("POSTPONED")) {
                return 1;
            } else {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Appends to events every stored event that has no response event with the same non-null
     * archtics id and the same non-null memberIdFilter. Example: the response holds event A for
     * member 1 and the file holds A for member 1 and A for member 2, so only the member-2 copy is
     * appended. Stored events with a null id or a null filter never match, so they are always
     * appended. This mutates the caller's list.
     */
    private void mergeEvents2(List<TmEvent> events, List<TmEvent> storedEvents) {
        Log.d(logTag, "mergeEvents() called with: " + "events = [" + events + "], storedEvents = [" + storedEvents + "]");

        boolean matchFound ;
        for (TmEvent event : storedEvents) {
            matchFound = false;
            for (TmEvent latestEvent : events) {
                if (event.getArchticsEventId() != null
                        && event.getArchticsEventId().equals(latestEvent.getArchticsEventId())) {
                    if (event.memberIdFilter != null && event.memberIdFilter.equals(latestEvent.memberIdFilter)) {
                        matchFound = true;
                        // Carries the banner-shown flag from the stored copy so the banner does
                        // not reappear after a refresh.
                        latestEvent.hasAddToPhoneBannerShown = event.hasAddToPhoneBannerShown;
                    }
                }
            }
            if (!matchFound) {
                events.add(event);
            }
        }
    }

    /**
     * Updates the response events in place from their stored copies, matched on archtics id and
     * memberIdFilter. The response's memberIdFilter must already be set, so processResponse stamps
     * it before calling here. Afterwards this appends the unmatched stored events and persists the
     * combined list.
     */
    private void mergeWithStoredEvents(final List<TmEvent> events) {
        List<TmEvent> storedEvents = eventStorage.getLatestKnownDataFromLocalFile(TmxConstants.Events.EVENTLIST_SER_FILENAME);

        if (storedEvents != null) {

            for (TmEvent latestEvent : events) {
                for (TmEvent event : storedEvents) {
                    if (event.getArchticsEventId() != null
                            && event.getArchticsEventId().equals(latestEvent.getArchticsEventId())) {
                        if (latestEvent.memberIdFilter != null && latestEvent.memberIdFilter.equals(event.memberIdFilter)) {
                            // A stored count is copied only when it is nonzero, so a zero in the
                            // file never hides a real value. Example: stored ticket count 4 with
                            // response 0 gives 4, while stored 0 with response 3 keeps 3.
                            if (event.mTicketCount != 0) {
                                latestEvent.mTicketCount = event.mTicketCount;
                            }
                            if (event.mTransferCount != 0) {
                                latestEvent.mTransferCount = event.mTransferCount;
                            }
                            if (event.mResaleSoldCount != 0) {
                                latestEvent.mResaleSoldCount = event.mResaleSoldCount;
                            }
                            if (event.mTransferCompleteCount != 0) {
                                latestEvent.mTransferCompleteCount = event.mTransferCompleteCount;
                            }
                            if (event.mTransferSentCount != 0) {
                                latestEvent.mTransferSentCount = event.mTransferSentCount;
                            }
                            if (event.mResaleCount != 0) {
                                latestEvent.mResaleCount = event.mResaleCount;
                            }
                            latestEvent.hasAddToPhoneBannerShown = event.hasAddToPhoneBannerShown;
                        }
                    }
                }
            }
            // Runs after the count copy, so the stored events it appends are the untouched stored
            // objects.
            mergeEvents2(events, storedEvents);
        }

        // The file is written even when nothing was stored, so the first response seeds it. A
        // failed write is only logged.
        if (!eventStorage.storeLatestDataToLocalFile(events,
                TmxConstants.Events.EVENTLIST_SER_FILENAME)) {
            Log.e(logTag, "Failed to persist the latest event list to a local file.");
        }
    }

    /**
     * Pushes the in-memory ticket counts back into the stored file. If no file can be read, this
     * returns without writing.
     */
    private void updateTicketCountInCache() {
        Log.d(logTag, "updateTicketCountInEventListCache() called");

        if (eventInfos != null) {
            List<TmEvent> storedEvents = eventStorage.getLatestKnownDataFromLocalFile(TmxConstants.Events.EVENTLIST_SER_FILENAME);
            if (storedEvents == null) {
                return;
            }

            for (EventInfo info : eventInfos) {
                for (TmEvent event : storedEvents) {
                    // EventInfo ids come from the host event id for host events and from the
                    // archtics id otherwise, so the stored id is picked the same way before
                    // comparing.
                    String eventId = info.mEventId;
                    String storedEventId;
                    if (event.isHostEvent()) {
                        storedEventId = event.mHostEventId;
                    } else {
                        storedEventId = event.getArchticsEventId();
                    }
                    if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(storedEventId)
                            && eventId.equals(storedEventId)) {
                        // Unlike the merge, this copies all six counts even when they are zero, so
                        // counts reset by updateTicketCounts reach the file.
                        if (event.memberIdFilter != null && event.memberIdFilter.equals(info.memberIdFilter)) {
                            event.setTicketCount(info.mTicketCount);
                            event.setResaleCount(info.mResaleCount);
                            event.setResaleSoldCount(info.mResaleSoldCount);
                            event.setTransferCompleteCount(info.mTransferCompleteCount);
                            event.setTransferSentCount(info.mTransferSentCount);
                            event.setTransferCount(info.mTransferCount);
                        }
                    }
                }
            }

            if (!eventStorage.storeLatestDataToLocalFile(storedEvents,
                    TmxConstants.Events.EVENTLIST_SER_FILENAME)) {
                Log.e(logTag, "Failed to update ticket count in a local file.");
            }
        }
    }

    /**
     * Builds a fresh list of EventInfo rows and returns an empty list for null input. Host events
     * are kept when the account is the default one. Any other event, including host events on a
     * non-default account, is kept only when initialMemberId is null or equals its memberIdFilter.
     * Example: with initialMemberId "42", a host event stamped "*HOST*" on a non-default account
     * is dropped.
     */
    List<EventInfo> filterEvents2(List<TmEvent> events) {
        Log.d(logTag, "filterEvents() called with: events = [" + events + "]");

        List<EventInfo> filteredEvents = new ArrayList<>();
        if (events == null) {
            return filteredEvents;
        }
        for (TmEvent event : events) {
            if (event.mHostEvent && defaultAccount) {
                filteredEvents.add(new EventInfo(event));
            } else if (initialMemberId == null || initialMemberId.equals(event.memberIdFilter)) {
                filteredEvents.add(new EventInfo(event));
            }
        }
        return filteredEvents;
    }

    /**
     * Copies branding, health check, ticket management and host-order data from eventInfos onto
     * stored events whose eventId equals the row id, ignoring the member filter. It returns that
     * list without writing it back. It reads through its own storage instance rather than
     * eventStorage. It calls size on the stored list and equals on each row id, so both are
     * expected to be non-null.
     */
    List<TmEvent> syncStoredEvents() {
        TmxListDataStorage<TmEvent> tmxListDataStorage = new TmxListDataStorage<>(context, TmEvent.class);
        List<TmEvent> storedEvents = tmxListDataStorage.
                getLatestKnownDataFromLocalFile(TmxConstants.Events.EVENTLIST_SER_FILENAME);

        for (EventInfo info : eventInfos) {
            if(storedEvents.size() > 0) {
                for (TmEvent event: storedEvents) {
                    if(info.mEventId.equals(event.eventId)) {
                        if(info.mPromoterBranding != null) {
                            event.mPromoterBranding = info.mPromoterBranding;
                            // The colour is refreshed only together with the branding, so a row
                            // without branding leaves the stored colour as it was.
                            event.mColor = info.mPromoterBranding.color;
                        }
                        if(info.mHealthCheck != null){
                            event.mHealthCheck = info.mHealthCheck;
                        }
                        if(info.ticketManagement != null){
                            event.ticketManagement = info.ticketManagement;
                        }
                        event.isSportXREvent = info.isSportXREvent;
                        event.mHostOrders = info.mHostOrders;
                        event.mHostOrderIds = info.mHostOrderIds;
                        event.mTicketCount = info.mTicketCount;
                        event.tapEventId = info.tapEventId;
                        event.eventId = info.mEventId;
                    }
                }
            }
        }
        return storedEvents;
    }

    /**
     * If parsing yields null, this returns before the clear, so the previous rows stay visible.
     */
    void processResponse(String responseJson) {

        TmxEventListResponseBody responseBody = TmxEventListResponseBody.fromJson(responseJson);

        if (responseBody == null) {
            return;
        }

        eventInfos.clear();

        List<TmEvent> events = responseBody.getEvents();

        // Only the UK config reorders events, using comparePostponedFirst as traced there.
        if (ConfigManager.getInstance(context).isUK() && !events.isEmpty()) {
            Collections.sort(events, (lhs, rhs) -> comparePostponedFirst(lhs, rhs));
        }

        // Non-host events get the member id recorded at fetch time. Host events get the shared
        // "*HOST*" marker, which the merge and filterEvents2 then compare against.
        for (TmEvent event : events) {
            if (!event.mHostEvent) {
                event.memberIdFilter = memberId;
            } else {
                event.memberIdFilter = "*HOST*";
            }
        }

        // After the merge, events also contains stored events from other members.
        // populateEventInfoList2 filters them out of the rows, but they stay in the persisted file
        // and in the prefetch list.
        mergeWithStoredEvents(events);

        List<TmxAlertMessageResponseObject> alertMessages = responseBody.getAlertMessages();
        // Alert messages are handed on together with an empty string argument.
        CommonUtils.processTmxAlertMessages(context, alertMessages, "");
        populateEventInfoList2(events);

        if (!persistEnabled) {
            return;
        }

        for (TmEvent event : events) {

            // A new storage object is made for each event and is used only for host events.
            TmxObjectDataStorage tmxHostedResponseBodyDataStorage =
                    new TmxObjectDataStorage<>(context);

            if (event.mHostEvent) {
                // Builds the name "<hostEventId>_host_transferdetails.ser" and deletes that file
                // from the app files directory, so each host event's transfer details are
                // refetched after a list refresh.
                String cacheFileName = String.format("%s_%s%s", event.mHostEventId,
                        "host_transferdetails",
                        ".ser");
                if (context != null) {
                    tmxHostedResponseBodyDataStorage
                            .deleteFile(context.getFilesDir().getAbsolutePath(), cacheFileName);
                }
            }
        }

        // Prefetch runs only for a non-empty list outside the UK, MX, AU and NZ configs. It
        // receives the merged list, stored extras included.
        if(!events.isEmpty() && context != null && !ConfigManager.getInstance(context).isUKEnvironment()
                && !ConfigManager.getInstance(context).isMx()
                && !ConfigManager.getInstance(context).isAustralia()
                && !ConfigManager.getInstance(context).isNewZealand()){
            TmxTicketsPrefetcher.getInstance(context).startPrefetch(events);
        }
    }

    /**
     * Reads the stored file and filters it for the initial member without touching eventInfos. A
     * missing file gives an empty list.
     */
    List<EventInfo> loadEventInfosFromCache() {
        List<TmEvent> latestKnownDataFromLocalFile =
                eventStorage.getLatestKnownDataFromLocalFile(TmxConstants.Events.EVENTLIST_SER_FILENAME);
         return filterEvents2(latestKnownDataFromLocalFile);
    }

    /**
     * Replaces the eventInfos reference instead of filling the old list.
     */
    void populateEventInfoList2(List<TmEvent> events) {
        Log.d(logTag, "populateEventInfoList() called with: " + "events = [" + events + "]");

        eventInfos = filterEvents2(events);
        checkGameDayOnList(eventInfos);
    }

    /**
     * The member id is taken at request time, so the response is stamped with the member who asked
     * for it even if the account changes before it arrives.
     */
    void fetchEventList(TmxNetworkRequestListener listener) {
        memberId = UserInfoManager.getInstance(context).getMemberId();
        repo.getEventList(listener);
    }

    /**
     * Every row with a non-empty id is recounted against the whole ticket body. A row with no
     * tickets in this body therefore drops to zero counts, and the result is then written to the
     * stored file. The set call stores back the same object.
     */
    void applyTicketData(String checkEventId,List<? extends EventTicket> body) {
        for (int i = 0; i < eventInfos.size(); i++) {
            EventInfo ei = eventInfos.get(i);
            if (!TextUtils.isEmpty(ei.mEventId)) {
                updateTicketCounts(ei, body);
                eventInfos.set(i, ei);
            }
        }
        updateTicketCountInCache();
    }

    /**
     * Replaces every row whose id matches case-insensitively and whose member filter matches
     * case-insensitively, or where both filters are empty. Example: a row "ab" with filter "42" is
     * replaced by an incoming "AB" with filter "42", but not by one with an empty filter. The new
     * counts are then persisted.
     */
    void replaceEventInfo(EventInfo ei) {
        for (int i = 0; i < eventInfos.size(); i++) {
            EventInfo eventInfo = eventInfos.get(i);
            if (!TextUtils.isEmpty(eventInfo.mEventId) &&
                    eventInfo.mEventId.equalsIgnoreCase(ei.mEventId) &&
                    ((TextUtils.isEmpty(eventInfo.memberIdFilter) && TextUtils.isEmpty(ei.memberIdFilter)) ||
                            (!TextUtils.isEmpty(eventInfo.memberIdFilter) && eventInfo.memberIdFilter.equalsIgnoreCase(ei.memberIdFilter)))) {

                eventInfos.set(i, ei);
            }
        }
        updateTicketCountInCache();
    }

    boolean isLoading() {
        return loading;
    }

    List<EventInfo> getEventInfos() {
        return eventInfos;
    }

    /**
     * The page number starts at 0 and changes only through incrementPageNumber and
     * resetPageNumber.
     */
    int getPageNumber() {
        return pageNumber;
    }

    void incrementPageNumber() {
        pageNumber += 1;
    }

    boolean isHasMoreData() {
        return hasMoreData;
    }

    void resetPageNumber() {
        pageNumber = 0;
    }

    void setLoading(boolean loading) {
        this.loading = loading;
    }

    void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    /**
     * Flattened, parcelable view of one event for display and for passing between screens.
     * writeToParcel and the Parcel constructor must list the fields in the same order and with the
     * same types. Any field added to one must be added at the same position in the other, or every
     * later field is read misaligned.
     */
    public static class EventInfo implements Parcelable {

        /**
         * Holds the member id or the "*HOST*" marker copied from the event. replaceEventInfo and
         * updateTicketCountInCache use it to tell apart the same event held by different members.
         */
        @NonNull
        public String memberIdFilter;

        /**
         * Nothing in this class assigns it apart from the Parcel constructor. It is carried
         * through parcels and stays 0 otherwise.
         */
        public long lastUpdate = 0;
        public boolean canBeTransfered;
        public boolean canBeSold;
        public boolean mF2FExchangeEnabled;
        public int mTransferSentCount;
        /**
         * Stays empty when the event has no date or the date has no display text.
         */
        public String mDisplayDateTime = "";
        @Nullable public String mCountry;
        public PromoterBranding mPromoterBranding;
        public HealthCheck mHealthCheck;
        public TicketManagement ticketManagement;
        public boolean isSportXREvent;
        public boolean mUseTmtt;
        public float latitude;
        public float longitude;

        /**
         * The Parcelable contract requires this static CREATOR. It rebuilds instances through the
         * private Parcel constructor.
         */
        public static final Creator<EventInfo> CREATOR = new Creator<EventInfo>() {
            @Override
            public EventInfo createFromParcel(Parcel in) {
                return new EventInfo(in);
            }

            @Override
            public EventInfo[] newArray(int size) {
                return new EventInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Holds the host event id for host events and the archtics id otherwise. Ticket counting
         * and row replacement key on it.
         */
        @Nullable public String mEventId;
        @Nullable public List<String> mHostOrderIds;
        @Nullable public String mEventName;
        @Nullable public EventDate mEventDate;
        @Nullable public String mEventVenue;
        @Nullable public String mEventVenueId;
        @Nullable public String mEventVenueDetails;
        @Nullable public String mEventImageLink;
        @Nullable String eventCode;
        @Nullable public String mHostEventId;
        @Nullable public String mEventTimeZone;
        @Nullable public String mArtistId;
        @Nullable public String mArtistName;
        @Nullable public String tapEventId;
        @Nullable public String eventStatus;

        public boolean mIsHostEvent;
        public boolean mIsPastEvent;
        public boolean mStreamingEvent;
        public int mTicketCount;
        public int mTransferCount;
        public int mResaleSoldCount;
        public int mTransferCompleteCount;
        public int mResaleCount;

        @Nullable public List<HostOrder> mHostOrders;
        public boolean mThirdPartyResale;
        public boolean hasAddToPhoneBannerShown;

        /**
         * Set only from the event or from a parcel, and exposed read-only through isSeriesChild.
         */
        private boolean seriesChild;

        public boolean isSeriesChild() {
            return seriesChild;
        }

        /**
         * Copies the event's fields. Lists, branding, health check and host orders are shared by
         * reference, not duplicated.
         */
        public EventInfo(TmEvent tmEvent) {
            this.mEventId = tmEvent.mHostEvent ? tmEvent.mHostEventId : tmEvent.mArchticsEventId;
            this.mHostOrderIds = tmEvent.mHostOrderIds;
            this.mEventName = tmEvent.getEventName();
            this.mEventDate = tmEvent.mEventDate;
            this.memberIdFilter = tmEvent.memberIdFilter;
            this.hasAddToPhoneBannerShown = tmEvent.hasAddToPhoneBannerShown;

            // Without a venue, the venue name and time zone become empty strings while the venue
            // id, details and country stay null.
            if (tmEvent.getVenue() != null) {
                this.mEventVenue = tmEvent.getVenue().getVenueName();
                this.mEventVenueId = tmEvent.getVenue().getVenueId();
                this.mEventVenueDetails = tmEvent.getVenue().getVenueAddress();

                Venue.Address address = tmEvent.getVenue().getAddress();
                if (address != null) {
                    this.mCountry = address.getCountry();
                }
            } else {
                this.mEventVenue = "";
            }

            // An event without an image gets a fixed default URL, so mEventImageLink is not null
            // when built from an event.
            if (tmEvent.getEventImage() != null) {
                this.mEventImageLink = tmEvent.getEventImage().getEventImageUrl();
            } else {
                this.mEventImageLink = "http://abc.com/favorite_image.png";
            }

            this.eventCode = tmEvent.mEventCode;
            this.mIsHostEvent = tmEvent.mHostEvent;
            this.mHostEventId = tmEvent.mHostEventId;
            this.mEventTimeZone = tmEvent.getVenue() != null ? tmEvent.getVenue().mTimeZone : "";
            this.mIsPastEvent = tmEvent.isPastEvent();

            this.eventStatus = tmEvent.mEventStatus;

            TmxEventListResponseBody.Attraction atr = tmEvent.mAttraction;
            if (atr != null) {
                this.mArtistId = atr.mId;
                this.mArtistName = atr.mName;
            }

            this.mHostOrders = tmEvent.getHostOrders();
            this.mThirdPartyResale = tmEvent.mThirdPartyResale;

            // The counts come from the event, so rows built from cache show the stored counts
            // until applyTicketData recounts them.
            this.mTicketCount = tmEvent.getTicketCount();
            this.mTransferCompleteCount = tmEvent.getTransferCompleteCount();
            this.mTransferSentCount = tmEvent.getTransferSentCount();
            this.mTransferCount = tmEvent.getTransferCount();
            this.mResaleSoldCount = tmEvent.getResaleSoldCount();
            this.mResaleCount = tmEvent.getResaleCount();
            this.tapEventId = tmEvent.getTapEventId();
            this.seriesChild = tmEvent.isSeriesChild();
            this.canBeTransfered = tmEvent.canBeTransfered();
            this.canBeSold=tmEvent.canBeSold();
            this.mF2FExchangeEnabled=tmEvent.isF2FExchangeEnabled();
            this.mStreamingEvent = tmEvent.isStreamingEvent();

            if (tmEvent.mEventDate != null && tmEvent.mEventDate.mDisplayDateTime != null) {
                this.mDisplayDateTime = tmEvent.mEventDate.mDisplayDateTime;
            }

            mPromoterBranding = tmEvent.mPromoterBranding;
            mHealthCheck = tmEvent.mHealthCheck;
            ticketManagement = tmEvent.ticketManagement;

            isSportXREvent = tmEvent.isSportXREvent;
            mUseTmtt = tmEvent.useTmtt;

            // Latitude and longitude stay 0 when the venue or its geolocation is missing.
            if(tmEvent.getVenue() != null && tmEvent.getVenue().getGeoLocation() != null){
                latitude = tmEvent.getVenue().getGeoLocation().getLatitude();
                longitude = tmEvent.getVenue().getGeoLocation().getLongitude();
            }
        }

        /**
         * Reads each value in exactly the order writeToParcel wrote it. Booleans come back from
         * single bytes, where any nonzero byte means true.
         */
        private EventInfo(Parcel in) {
            this.mEventId = in.readString();
            this.mHostOrderIds = new ArrayList<>();
            // The id list is read into a new list, so the row always has a list object after
            // unparcelling.
            in.readStringList(this.mHostOrderIds);
            this.mEventName = in.readString();
            this.mEventDate = (EventDate) in.readSerializable();
            this.mEventVenue = in.readString();
            this.mEventVenueId = in.readString();
            this.mEventVenueDetails = in.readString();
            this.mEventImageLink = in.readString();
            this.mTicketCount = in.readInt();
            this.mTransferCount = in.readInt();
            this.mResaleSoldCount = in.readInt();
            this.mTransferCompleteCount = in.readInt();
            this.mResaleCount = in.readInt();
            this.mTransferSentCount = in.readInt();
            this.eventCode = in.readString();
            this.mIsHostEvent = in.readByte() != 0;
            this.mHostEventId = in.readString();
            this.mEventTimeZone = in.readString();
            this.mIsPastEvent = in.readByte() != 0;
            this.mArtistId = in.readString();
            this.mArtistName = in.readString();
            this.mHostOrders = new ArrayList<>();
            this.mHostOrders = (List) in.readSerializable();
            this.eventStatus = in.readString();
            this.mThirdPartyResale = in.readByte() != 0;
            this.lastUpdate = in.readLong();
            this.tapEventId = in.readString();
            this.seriesChild = in.readByte() != 0;
            this.memberIdFilter = in.readString();
            this.hasAddToPhoneBannerShown = in.readByte() != 0;
            this.canBeTransfered = in.readByte() != 0;
            this.canBeSold = in.readByte() != 0;
            this.mF2FExchangeEnabled = in.readByte() != 0;
            this.mStreamingEvent = in.readByte() != 0;
            this.mDisplayDateTime = in.readString();
            this.mCountry = in.readString();
            this.mPromoterBranding = (PromoterBranding) in.readSerializable();
            this.mHealthCheck = (HealthCheck) in.readSerializable();
            this.ticketManagement = (TicketManagement) in.readSerializable();

            this.isSportXREvent = in.readByte() != 0;
            this.mUseTmtt = in.readByte() != 0;
            this.latitude = in.readFloat();
            this.longitude = in.readFloat();
        }

        @Override
        public String toString() {
            return String.format("%s %s", mEventName, mEventVenue);
        }

        /**
         * The order here is the contract for the Parcel constructor. Booleans are written as bytes
         * 1 or 0.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mEventId);
            dest.writeStringList(this.mHostOrderIds);
            dest.writeString(this.mEventName);
            dest.writeSerializable(this.mEventDate);
            dest.writeString(this.mEventVenue);
            dest.writeString(this.mEventVenueId);
            dest.writeString(this.mEventVenueDetails);
            dest.writeString(this.mEventImageLink);
            dest.writeInt(this.mTicketCount);
            dest.writeInt(this.mTransferCount);
            dest.writeInt(this.mResaleSoldCount);
            dest.writeInt(this.mTransferCompleteCount);
            dest.writeInt(this.mResaleCount);
            dest.writeInt(this.mTransferSentCount);
            dest.writeString(this.eventCode);
            dest.writeByte((byte) (this.mIsHostEvent ? 1 : 0));
            dest.writeString(this.mHostEventId);
            dest.writeString(this.mEventTimeZone);
            dest.writeByte((byte) (this.mIsPastEvent ? 1 : 0));
            dest.writeString(this.mArtistId);
            dest.writeString(this.mArtistName);
            // The cast requires the host order list's runtime type to implement Serializable, and
            // any other list type throws a ClassCastException here.
            dest.writeSerializable((Serializable) this.mHostOrders);
            dest.writeString(this.eventStatus);
            dest.writeByte((byte) (this.mThirdPartyResale ? 1 : 0));
            dest.writeLong(this.lastUpdate);
            dest.writeString(this.tapEventId);
            dest.writeByte((byte) (this.seriesChild ? 1 : 0));
            dest.writeString(this.memberIdFilter);
            dest.writeByte((byte) (this.hasAddToPhoneBannerShown ? 1 : 0));
            dest.writeByte((byte) (this.canBeTransfered? 1 : 0));
            dest.writeByte((byte) (this.canBeSold? 1 : 0));
            dest.writeByte((byte) (this.mF2FExchangeEnabled? 1 : 0));
            dest.writeByte((byte) (this.mStreamingEvent? 1 : 0));
            dest.writeString(this.mDisplayDateTime);
            dest.writeString(this.mCountry);
            dest.writeSerializable(this.mPromoterBranding);
            dest.writeSerializable(this.mHealthCheck);
            dest.writeSerializable(this.ticketManagement);
            dest.writeByte((byte) (this.isSportXREvent ? 1 : 0));
            dest.writeByte((byte) (this.mUseTmtt ? 1 : 0));
            dest.writeFloat(this.latitude);
            dest.writeFloat(this.longitude);
        }
    }

}
