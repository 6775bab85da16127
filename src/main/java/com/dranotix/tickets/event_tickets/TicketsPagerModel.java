/*
 * Holds one event's ticket lists and answers the ticket pager's questions about them: whether any
 * ticket allows transfer, posting, exchange or more actions, which page a ticket lands on after a
 * refresh, and how tickets group into orders. Tickets arrive through setTickets, which copies the
 * list. Most queries then iterate that copy without a null check, so it must be set first. Orders
 * come either from the event's host orders or from grouping tickets by order id, and
 * buildEventOrders joins them with a cached event record to produce EventOrders.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dranotix.tickets.EventOrders;
import com.dranotix.tickets.TicketsModuleDelegate;
import com.dranotix.tickets.TmxConstants;
import com.dranotix.tickets.datastore.TmxListDataStorage;
import com.dranotix.tickets.eventlist.TmxEventListModel;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.util.TmEventPresenceKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manages the processing and presentation logic for displaying tickets as
 * part of an event.
 */
class TicketsPagerModel {
    /**
     * Used for the ConfigManager and UserInfoManager singletons and for reading the cached event
     * list from local storage.
     */
    private Context context;

    /**
     * Primary list, stored as a copy so updateAndFindIndex can clear and refill it in place
     * without touching the caller's list.
     */
    private List<TmxEventTicketsResponseBody.EventTicket> tickets;
    /**
     * Secondary list, stored as given; read by getEventName when tickets is empty, and iterated
     * without a null check by getTransferableTickets.
     */
    private List<TmxEventTicketsResponseBody.EventTicket> fallbackTickets;
    private List<TmxEventTicketsResponseBody.EventTicket> selectedTickets;
    private TmxEventTicketsResponseBody.EventTicket focusedTicket;

    private boolean forceEnabled;

    private boolean isHostMode;

    /**
     * Getters fall back to an empty string, false or null when this is null, but buildEventOrders
     * and matchesEventName read its fields directly and expect it to be set.
     */
    @Nullable
    private TmxEventListModel.EventInfo eventInfo;

    TicketsPagerModel(Context context, TmxEventListModel.EventInfo eventInfo, boolean isHostMode){
        this.context = context;
        this.eventInfo = eventInfo;
        this.isHostMode = isHostMode;
    }

    /**
     * Calling equalsIgnoreCase on the literal means a null status compares false instead of
     * throwing; the loop stops at the first available ticket.
     */
    public boolean hasTransferAvailable() {
        for (TmxEventTicketsResponseBody.EventTicket data : tickets) {
            if ("AVAILABLE".equalsIgnoreCase(data.mTransferStatus)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasPostingAvailable() {
        for (TmxEventTicketsResponseBody.EventTicket data : tickets) {
            // A ticket counts only if posting is available and its transfer is not complete; for
            // example, posting "available" with transfer "Transfer Complete" is skipped.
            if ("AVAILABLE".equalsIgnoreCase(data.mPostingStatus)&&
                    !"TRANSFER COMPLETE".equalsIgnoreCase(data.mTransferStatus)
            ){
                return true;
            }
        }
        return false;
    }

    public boolean hasExchangeAvailable() {
        for (TmxEventTicketsResponseBody.EventTicket data : tickets) {
            if ("AVAILABLE".equalsIgnoreCase(data.getExchangeStatus())){
                return true;
            }
        }
        return false;
    }

    public boolean hasMoreActionsAvailable() {
        for (TmxEventTicketsResponseBody.EventTicket data : tickets) {
            if ("AVAILABLE".equalsIgnoreCase(data.getMoreActionsStatus())){
                return true;
            }
        }
        return false;
    }

    /**
     * Tickets with a null order id are dropped. The result follows HashMap iteration order, not
     * ticket order. Each Order uses the ticket's id as both order id and legacy id, with null
     * display and encoded ids.
     */
    private ArrayList<OrderData> groupTicketsByOrder(){
        ArrayList<OrderData> orderDataList = new ArrayList<>();
        HashMap<String, List<TmxEventTicketsResponseBody.EventTicket>> ordersMap = new HashMap<>();

        for(TmxEventTicketsResponseBody.EventTicket ticket: tickets){
            String legacyOrderId = ticket.mOrderId; //actually legacy or order ID
            if(legacyOrderId == null)
                continue;

            // The first ticket for an id creates its list; later tickets with the same id are
            // appended to it.
            if (ordersMap.get(legacyOrderId) == null) {
                List<TmxEventTicketsResponseBody.EventTicket> ticketList = new ArrayList<>();
                ticketList.add(ticket);
                ordersMap.put(legacyOrderId, ticketList);
            } else {
                List<TmxEventTicketsResponseBody.EventTicket> ticketList = ordersMap.get(legacyOrderId);
                if (ticketList != null)
                    ticketList.add(ticket);
            }
        }

        for(Map.Entry<String, List<TmxEventTicketsResponseBody.EventTicket>> entry: ordersMap.entrySet()){
            List<TmxEventTicketsResponseBody.EventTicket> ticketList = entry.getValue();
            if(ticketList.isEmpty())
                continue;
            // Coordinates are attached only when eventInfo is present; otherwise the location is
            // null.
            Order order = new Order(entry.getKey(),
                    null,
                    null,
                    entry.getKey(),
                    eventInfo == null ? null :  new TicketsModuleDelegate.LatLng(eventInfo.latitude, eventInfo.longitude));
            orderDataList.add(new OrderData(order, ticketList));
        }

        return orderDataList;
    }

    /**
     * One delegate Order per OrderData; each shares the same event and venue id, which are empty
     * strings when eventInfo lacks them.
     */
    private List<TicketsModuleDelegate.Order> buildOrders(List<OrderData> orderDataList){
        List<TicketsModuleDelegate.Order> orders = new ArrayList<>();
        for(OrderData orderData: orderDataList){
            orders.add(new TicketsModuleDelegate.Order(getEventId(),
                    getVenueId(),
                    orderData.toOrderInfo(),
                    orderData.toPresenceTickets()
            ));
        }
        return orders;
    }

    /**
     * Applies only when an Archtics API key is configured; without one the answer is false.
     * Tickets come from getOrderDataList, so when host orders exist, tickets matching no host
     * order are not counted.
     */
    boolean hasNoHostTickets() {
        if (!TextUtils.isEmpty(ConfigManager.getInstance(context).getArchticsApiKey())) {
            int hostTicketCount = 0;
            for(OrderData orderData : getOrderDataList()){
                for(TmxEventTicketsResponseBody.EventTicket ticket: orderData.getTickets()){
                    if(ticket.isHostTicket()){
                        hostTicketCount++;
                    }

                }
            }
            return hostTicketCount == 0;
        }

        return false;
    }

    boolean hasF2FExchange(){
        for (TmxEventTicketsResponseBody.EventTicket ticket : tickets) {
            if (ticket.mIsF2FExchangeEnabled)
                return true;
        }
        return false;
    }

    /**
     * With no event info the event is treated as a host event.
     */
    boolean isHostEvent(){
        if(eventInfo != null){
            return eventInfo.mIsHostEvent;
        }
        return true;
    }

    /**
     * False when the event is not a host event and no Archtics key is set, or when config is
     * neither US nor Canada. Example: a host event in Canada gives isHost false and isUSRegion
     * (!false && !true) false, so true.
     */
    boolean isEligibleRegion(){
        boolean isHost = !isHostEvent() && TextUtils.isEmpty(ConfigManager.getInstance(context).getArchticsApiKey());
        boolean isUSRegion = !ConfigManager.getInstance(context).isUS() && !ConfigManager.getInstance(context).isCanada();
        return !isHost && !isUSRegion;
    }

    /**
     * Replaces the list contents, then finds the new index of the ticket shown before. It returns
     * -1 when there is no current ticket or currentIndex is outside the new list; for example,
     * index 3 against a two-ticket list gives -1 even if the ticket is present. Matching is tried
     * in order: equals, then seat id for host tickets, then section-row-seat labels.
     */
    int updateAndFindIndex(List<TmxEventTicketsResponseBody.EventTicket> newTickets,
                          int currentIndex,
                          TmxEventTicketsResponseBody.EventTicket currentTicket) {

        tickets.clear();
        tickets.addAll(newTickets);

        if (currentTicket == null || currentIndex < 0 || currentIndex >= tickets.size()){
            return -1;
        }

        // match
        if (tickets.contains(currentTicket)) {
            return tickets.indexOf(currentTicket);
        }

        // search for ticket
        for (TmxEventTicketsResponseBody.EventTicket ticket : tickets) {
            // Seat-id matching is only tried when the current ticket is a host ticket; non-host
            // tickets rely on labels alone.
            if (currentTicket.mIsHostTicket && sameSeatId(currentTicket, ticket))
                return tickets.indexOf(ticket);

            // Labels are joined as section-row-seat and compared ignoring case, so "101-A-5"
            // matches "101-a-5". Both tickets need all three labels, so a missing label never
            // yields a "null" piece that could match.
            if (bothHaveSeatLabels(currentTicket, ticket)
                    && String.format("%s-%s-%s", currentTicket.mSectionLabel, currentTicket.mRowLabel, currentTicket.mSeatLabel)
                    .equalsIgnoreCase(String.format("%s-%s-%s", ticket.mSectionLabel, ticket.mRowLabel, ticket.mSeatLabel))) {
                return tickets.indexOf(ticket);
            }
        }

        //Did not find matching ticket
        return currentIndex;
    }

    private boolean bothHaveSeatLabels(TmxEventTicketsResponseBody.EventTicket ticketA, TmxEventTicketsResponseBody.EventTicket ticketB){
        return !TextUtils.isEmpty(ticketA.mSectionLabel) && !TextUtils.isEmpty(ticketA.mRowLabel) && !TextUtils.isEmpty(ticketA.mSeatLabel)
                && !TextUtils.isEmpty(ticketB.mSectionLabel) && !TextUtils.isEmpty(ticketB.mRowLabel) && !TextUtils.isEmpty(ticketB.mSeatLabel);
    }

    /**
     * Both ids must be non-empty, so two tickets without seat ids never count as the same seat.
     */
    private boolean sameSeatId(TmxEventTicketsResponseBody.EventTicket ticketA, TmxEventTicketsResponseBody.EventTicket ticketB){
        return !TextUtils.isEmpty(ticketA.getSeatId()) && !TextUtils.isEmpty(ticketB.getSeatId()) && ticketA.getSeatId().equalsIgnoreCase(ticketB.getSeatId());
    }

    /**
     * Takes the first ticket's name, then the first fallback ticket's, else an empty string.
     */
    String getEventName() {
        if(tickets != null && !tickets.isEmpty()){
            return tickets.get(0).mEventName;
        }
        else if(fallbackTickets != null && !fallbackTickets.isEmpty()){
            return fallbackTickets.get(0).mEventName;
        }
        return "";
    }

    @Nullable
    TmxEventListResponseBody.HealthCheck getHealthCheck() {
        if (eventInfo != null){
            return eventInfo.mHealthCheck;
        }
        return null;
    }

    /**
     * With host orders and tickets present, builds one entry per host order in host-order
     * sequence, holding the tickets whose order id equals that order's legacy id. A host order
     * with no matching tickets still gets an entry with an empty list, and tickets matching no
     * host order are left out. Otherwise tickets are grouped by their own order id.
     */
    ArrayList<OrderData> getOrderDataList(){
        ArrayList<OrderData> orderDataList = new ArrayList<>();
        if(eventInfo == null || eventInfo.mHostOrders == null || tickets == null){
            return groupTicketsByOrder(); //group local tickets by order id
        }

        for (TmxEventListResponseBody.HostOrder hostOrder : eventInfo.mHostOrders){
            List<TmxEventTicketsResponseBody.EventTicket> orderTickets = new ArrayList<>();
            for (TmxEventTicketsResponseBody.EventTicket ticket : tickets){
                if(hostOrder.mLegacyOrderId != null && hostOrder.mLegacyOrderId.equals(ticket.mOrderId)){
                    //match
                    orderTickets.add(ticket);
                }
            }
            orderDataList.add(new OrderData(new Order(
                    hostOrder.mOrderId,
                    hostOrder.mDisplayOrderId,
                    hostOrder.mEncodedOrderId,
                    hostOrder.mLegacyOrderId,
                    new TicketsModuleDelegate.LatLng(eventInfo.latitude, eventInfo.longitude)), orderTickets));
        }
        return orderDataList;
    }

    /**
     * Loads the cached event list, picks the first event whose name equals eventInfo's, and
     * returns null if none matches. Branding, health check and ticket management are copied only
     * when non-null; the remaining fields overwrite the cached object unconditionally before it is
     * converted.
     */
    @Nullable
    EventOrders buildEventOrders(){

        //Get TmEvent info
        TmxListDataStorage<TmxEventListResponseBody.TmEvent> tmxListDataStorage = new TmxListDataStorage<>(context, TmxEventListResponseBody.TmEvent.class);
        List<TmxEventListResponseBody.TmEvent> tmEvents = tmxListDataStorage.getLatestKnownDataFromLocalFile(TmxConstants.Events.EVENTLIST_SER_FILENAME);
        TmxEventListResponseBody.TmEvent tmEvent = null;
        if(tmEvents != null && tmEvents.size() > 0){
            tmEvent = tmEvents.stream().filter(this::matchesEventName).findFirst().orElse(null);
        }
        if (tmEvent == null) {
            return null;
        }

        // The event color is taken from the promoter branding as well, so the two stay consistent.
        if (eventInfo.mPromoterBranding != null){
            tmEvent.mPromoterBranding = eventInfo.mPromoterBranding;
            tmEvent.mColor = eventInfo.mPromoterBranding.color;
        }
        if(eventInfo.mHealthCheck != null){
            tmEvent.mHealthCheck = eventInfo.mHealthCheck;
        }
        if(eventInfo.ticketManagement != null){
            tmEvent.ticketManagement = eventInfo.ticketManagement;
        }
        tmEvent.isSportXREvent = eventInfo.isSportXREvent;
        tmEvent.mHostOrders = eventInfo.mHostOrders;
        tmEvent.mHostOrderIds = eventInfo.mHostOrderIds;

        tmEvent.mTicketCount = eventInfo.mTicketCount;
        tmEvent.tapEventId = eventInfo.tapEventId;
        tmEvent.eventId = eventInfo.mEventId;


        // Orders are built after the event fields are set; they read event and venue ids from
        // eventInfo.
        List<TicketsModuleDelegate.Order> orders = buildOrders(getOrderDataList());

        return new EventOrders(TmEventPresenceKt.toPresenceEvent(tmEvent), orders);
    }

    /**
     * Returns null for an unset list, an out-of-range index, or a ticket without actions, never an
     * empty list.
     */
    List<TmxEventTicketsResponseBody.TicketAction> getTicketActions(int selectedIndex) {
        List<TmxEventTicketsResponseBody.EventTicket> tickets = getTickets2();
        if (tickets != null && selectedIndex >= 0 && selectedIndex < tickets.size()) {
            if (tickets.get(selectedIndex).mTicketActions != null) {
                return tickets.get(selectedIndex).mTicketActions;
            }
        }
        return null;
    }

    /**
     * Transfer status must be exactly "AVAILABLE" here (case-sensitive, unlike
     * hasTransferAvailable), and posting status must be non-empty and not PENDING POSTED in any
     * case.
     */
    List<TmxEventTicketsResponseBody.EventTicket> getTransferableTickets() {
        List<TmxEventTicketsResponseBody.EventTicket> transferableTickets = new ArrayList<>();
        for (TmxEventTicketsResponseBody.EventTicket ticket : fallbackTickets) {
            if (!TextUtils.isEmpty(ticket.mTransferStatus) &&
                    ticket.mTransferStatus.equals("AVAILABLE") &&
                    !TextUtils.isEmpty(ticket.mPostingStatus) &&
                    !ticket.mPostingStatus.equalsIgnoreCase("PENDING POSTED"))
                transferableTickets.add(ticket);

        }
        return transferableTickets;
    }

    boolean hasHealthCheck(){
        return eventInfo != null && eventInfo.mHealthCheck != null;
    }

    boolean hasTicketActions(){
        List<TmxEventTicketsResponseBody.EventTicket> tickets = getTickets2();
        if (tickets != null) {
            for (TmxEventTicketsResponseBody.EventTicket ticket : tickets) {
                if (ticket.mTicketActions != null && !ticket.mTicketActions.isEmpty()){
                    return true;
                }
            }
        }
        return false;
    }

    private boolean matchesEventName(TmxEventListResponseBody.TmEvent event) {
        return eventInfo.mEventName.equals(event.getEventName());
    }

    /**
     * Requires event info with ticket management that has manage enabled, and a SportXR event.
     */
    boolean isTicketManagementEnabled(){
        return eventInfo != null && eventInfo.ticketManagement != null
                && eventInfo.ticketManagement.manageEnabled
                && eventInfo.isSportXREvent;
    }

    boolean isSportXrEvent(){
        return eventInfo != null && eventInfo.isSportXREvent;
    }

    boolean isForceEnabled(){
        return forceEnabled;
    }

    /**
     * A null argument is ignored, keeping the previous list; a non-null one is copied.
     */
    void setTickets(List<TmxEventTicketsResponseBody.EventTicket> tickets) {
        if (tickets != null) {
            this.tickets = new ArrayList<>(tickets);
        }
    }

    void setSelectedTickets(List<TmxEventTicketsResponseBody.EventTicket> selectedTickets) {
        this.selectedTickets = selectedTickets;
    }

    void setFocusedTicket(TmxEventTicketsResponseBody.EventTicket focusedTicket) {
        this.focusedTicket = focusedTicket;
    }

    void setForceEnabled(boolean forceEnabled) {
        this.forceEnabled = forceEnabled;
    }

    void setFallbackTickets(List<TmxEventTicketsResponseBody.EventTicket> fallbackTickets) {
        this.fallbackTickets = fallbackTickets;
    }

    /**
     * Returns the held copy itself, so callers see later updates made by updateAndFindIndex.
     */
    List<TmxEventTicketsResponseBody.EventTicket> getTickets2() {
        return tickets;
    }

    /**
     * Empty string when the event or its id is missing; buildOrders passes this into every order.
     */
    String getEventId() {
        String id = "";
        if(eventInfo != null && eventInfo.mEventId != null){
            id = eventInfo.mEventId;
        }
        return id;
    }

    @Nullable
    public TmxEventListModel.EventInfo getEventInfo() {
        return eventInfo;
    }

    boolean isHostModeEnabled() {
        return isHostMode;
    }

    /**
     * Empty string unless event info, its ticket management and its URL are all present.
     */
    String getManageUrl() {
        String manageUrl = "";
        if (eventInfo != null && eventInfo.ticketManagement != null && eventInfo.ticketManagement.manageUrl != null){
            manageUrl = eventInfo.ticketManagement.manageUrl;
        }
        return manageUrl;
    }

    String getMemberId2() {
        return UserInfoManager.getInstance(context).getMemberId();
    }

    List<TmxEventTicketsResponseBody.EventTicket> getSelectedTickets() {
        return selectedTickets;
    }

    /**
     * True only when a non-null, non-empty selection has been set.
     */
    boolean hasSelectedTickets(){
        return getSelectedTickets() != null && !getSelectedTickets().isEmpty();
    }

    TmxEventTicketsResponseBody.EventTicket getFocusedTicket() {
        return focusedTicket;
    }

    /**
     * Empty string when the event or its venue id is missing.
     */
    String getVenueId() {
        String id = "";
        if(eventInfo != null && eventInfo.mEventVenueId != null){
            id = eventInfo.mEventVenueId;
        }
        return id;
    }

    /**
     * getTransferableTickets returns a new list on each call, so this reduces to whether any
     * fallback ticket qualifies.
     */
    boolean hasTransferableTickets() {
        return getTransferableTickets() != null && !getTransferableTickets().isEmpty();
    }
}
