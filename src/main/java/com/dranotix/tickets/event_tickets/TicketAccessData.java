/*
 * Holds the state of the ticket access page: the full sorted ticket list, the subset shown to the
 * user, the tickets with added values, and the selected position plus display styling. Visible
 * tickets are active tickets, judged from transfer, posting, barcode and delivery status. An
 * inactive ticket is only kept when it passes the completed-order check, and with showAll set this
 * check applies to every ticket. Positions used by the page are visible-list positions;
 * toVisibleIndex and toAllTicketsIndex convert between these and allTickets positions. Whenever
 * the tickets are replaced, all three lists are rebuilt in a fixed order: all tickets, then
 * visible, then added-value.
 */
package com.dranotix.tickets.event_tickets;

import static com.dranotix.tickets.event_tickets.EventTicketsSorterKt.sort;

import androidx.annotation.Nullable;

import com.dranotix.tickets.common.TmxAlertMessageResponseObject;
import com.dranotix.tickets.datastore.TmxObjectDataStorage;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.Delivery;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;
import com.dranotix.tickets.event_tickets.TmxTicketBarcodeModel.SegmentType;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody;

import java.util.ArrayList;
import java.util.List;

/**
 * Data model class for event ticket access page
 *
 */
class TicketAccessData {

    /**
     * Starts empty, so it is never null even when the constructor receives no tickets.
     */
    private List<EventTicket> visibleTickets = new ArrayList<>();

    /**
     * A position in visibleTickets, not in allTickets.
     */
    private int selectedIndex;

    private int vipColor;

    private String[] addedValueLabels;

    /**
     * Subset of allTickets that have at least one added value and are active; rebuilt on every
     * ticket update.
     */
    private List<EventTicket> addedValueTickets;

    private List<EventTicket> allTickets;

    private String backgroundImageUrl;

    private boolean showAll;

    private TmxObjectDataStorage<TmxAlertMessageResponseObject> alertStorage;

    /**
     * selectedIndex here is a position in the full ticket list and is converted to a visible
     * position once both lists exist.
     */
    TicketAccessData(TmxObjectDataStorage<TmxAlertMessageResponseObject> storage,
                     String[] addedValueLabels,
                     List<EventTicket> tickets,
                     int selectedIndex,
                     boolean showAll
    ) {
        this.alertStorage = storage;
        this.addedValueLabels = addedValueLabels;
        // allTickets must be set first, since rebuildAddedValueTickets and toVisibleIndex read it.
        setAllTickets(tickets);
        this.showAll = showAll;

        filterVisibleTickets(tickets);
        rebuildAddedValueTickets();
        // Must run last because it looks up the selected ticket in both allTickets and
        // visibleTickets.
        this.selectedIndex = toVisibleIndex(selectedIndex);
    }

    /**
     * Maps an allTickets index to that ticket's visible position. Returns 0 when either list is
     * null. An index above the visible count, or past allTickets, maps to the last visible
     * position. A hidden ticket, or an empty visible list, maps to 0.
     */
    private int toVisibleIndex(int selectedIndex) {
        if (visibleTickets == null || allTickets == null) {
            return 0;
        }

        // For example with 3 visible tickets and 10 total, an index of 4 gives 2 and an index of
        // 10 gives 2.
        if (selectedIndex > visibleTickets.size() || selectedIndex >= allTickets.size()) {
            return Math.max(0, visibleTickets.size() - 1);
        } else {
            final EventTicket selectedTicket = allTickets.get(selectedIndex);
            // indexOf returns -1 for a hidden ticket, which the max turns into 0.
            return Math.max(0, visibleTickets.indexOf(selectedTicket));
        }
    }

    /**
     * Reuses the existing list when there is one, so callers holding it from getAddedValueTickets
     * see the new contents.
     */
    private void rebuildAddedValueTickets() {
        if (allTickets ==  null) {
            return;
        }

        if (addedValueTickets == null) {
            addedValueTickets = new ArrayList<>();
        } else {
            addedValueTickets.clear();
        }

        for (EventTicket eventTicket : allTickets) {
            if (eventTicket.addedValues != null && eventTicket.addedValues.size() > 0 && isActiveTicket(eventTicket)) {
                addedValueTickets.add(eventTicket);
            }
        }
    }

    /**
     * Keep in visibleTickets only valid tickets
     */
    private void filterVisibleTickets(List<EventTicket> tix){
        // When tix is null or empty the previous visible list is kept unchanged.
        if (tix != null && !tix.isEmpty()) {
            visibleTickets = new ArrayList<>();
            for (EventTicket ticket : tix) {
                // For example with showAll false, an active ticket is kept, while a ticket with
                // "TRANSFER COMPLETE" is dropped unless it passes the completed-order check.
                if (showAll || !isActiveTicket(ticket)) {
                    if (isCompletedSuperbowl(ticket)) {
                        visibleTickets.add(ticket);
                    }
                    continue;
                }

                visibleTickets.add(ticket);
            }

            // The sort is applied after filtering, so the visible order follows the same sort as
            // allTickets.
            visibleTickets = sort(visibleTickets);
        }
    }

    /**
     * Delayed means the third-party delivery status equals the name of the DELAYED enum constant,
     * compared with case.
     */
    private boolean isDelayed(EventTicket ticket) {
        if (ticket.mDelivery != null
                && ticket.mDelivery.mThirdPartyStatus != null
                && ticket.mDelivery.mThirdPartyStatus.equals(Delivery.DeliveryStatus.DELAYED.name())) {
            return true;
        }
        return false;
    }

    /*
        Treat invalid and transferred ticket as an inactive ticket
     */
    private boolean isActiveTicket(EventTicket ticket) {
        // These strings match the ones EventTicketFactory writes for pending and completed
        // transfers.
        if (ticket.mTransferStatus != null && ticket.mTransferStatus.length() != 0) {
            if ("TRANSFER PENDING".equalsIgnoreCase(ticket.mTransferStatus)
                    || "TRANSFER COMPLETE".equalsIgnoreCase(ticket.mTransferStatus)) {
                return false;
            }
        }

        // Listed, pending listed and sold resale tickets all count as inactive.
        if (ticket.mPostingStatus != null && ticket.mPostingStatus.length() != 0) {
            if ("POSTED".equalsIgnoreCase(ticket.mPostingStatus)
                    || "PENDING POSTED".equalsIgnoreCase(ticket.mPostingStatus)
                    || "SOLD".equalsIgnoreCase(ticket.mPostingStatus)) {
                return false;
            }
        }

        //a barcode ticket is active once delivered or when its delivery is not delayed
        if (ticket.getBarcode() != null && ticket.getBarcode().length() != 0
                && (ticket.getDurationToDeliveryDate() <= 0 || !isDelayed(ticket))) {
            return true;
        }

        // otherwise the ticket is active if it has a delivery service type
        return ticket.mDeliveryServiceType != null && ticket.mDeliveryServiceType.length() != 0;
    }

    /**
     * Update the ticket image background url
     *
     * @return true if the background image url is changed
     */
    boolean setBackgroundImageUrl(String url) {
        // A null or empty url, or one equal to the current url, leaves the value unchanged.
        if (url == null) return false;

        if (!url.isEmpty() && !url.equals(backgroundImageUrl)) {
            backgroundImageUrl = url;
            return true;
        }

        return false;
    }

    /**
     * Update ticket VIP color
     */
    boolean setVipColor(int color) {
        // 0 and -1 are both rejected, so neither can be stored as a VIP color.
        if (color != 0 && color != -1 && color != vipColor) {
            vipColor = color;
            return true;
        }

        return false;
    }

    /**
     * Returns -1 when the visible ticket is not in allTickets, and 0 when the index is past the
     * visible list.
     */
    int toAllTicketsIndex(int visibleTicketIndex) {
        if (visibleTickets == null || allTickets == null) {
            return 0;
        }

        if (visibleTickets.size() > visibleTicketIndex) {
            final EventTicket ticket = visibleTickets.get(visibleTicketIndex);
            final int index = allTickets.indexOf(ticket);

            return index;
        }

        return 0;
    }

    EventTicket getTicket(int index) {
        // Returns null for an index past the end.
        if (visibleTickets != null && visibleTickets.size() > index) {
            return visibleTickets.get(index);
        }

        return null;
    }

    int getVisibleCount() {
        if (visibleTickets == null || visibleTickets.isEmpty()) return 0;
        return visibleTickets.size();
    }

    /**
     * Read from the first visible ticket, not the selected one; null when nothing is visible.
     */
    @Nullable TmxEventListResponseBody.EventDate getEventDate() {
        final EventTicket first = getFirstTicket();
        if (first != null) {
            return first.mEventDate;
        }
        return null;
    }

    String getEventName() {
        final int index = getSelectedIndex();
        // A negative selection gives an empty name instead of a lookup.
        final EventTicket current = index >= 0 ? getTicket(index) : null;
        return current != null ? current.mEventName : "";
    }

    String getVenue() {
        final EventTicket first = getFirstTicket();
        return first != null ? first.mVenue : "";
    }

    int getAddedValueCount() {
        if (addedValueTickets == null || addedValueTickets.isEmpty()) return 0;
        return addedValueTickets.size();
    }

    /**
     * Checks only the ticket's own added values, not whether it is active or in addedValueTickets.
     */
    boolean hasAddedValue(EventTicket ticket) {
        if (ticket == null) return false;
        if (ticket.addedValues == null ) return false;
        return ticket.addedValues.size() > 0;
    }

    /**
     * Unlike addedValueTickets, this counts inactive tickets too.
     */
    boolean hasAnyAddedValue() {
        if (allTickets != null) {
            for (EventTicket ticket : allTickets) {
                if (ticket.addedValues != null && ticket.addedValues.size() > 0) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Checks whether the ticket's delivery uses a rotating barcode segment
     *
     * @param ticket EventTicket object
     * @return returns true if ticket contains rotating barcode
     */
    boolean hasRotatingBarcode(EventTicket ticket) {
        if (ticket == null) {
            return false;
        }

        final Delivery delivery = ticket.getDelivery();
        if (delivery == null) {
            return false;
        }

        // Both the plain and the NFC rotating segment types count, matched against the enum names
        // while ignoring case.
        return SegmentType.ROTATING_SYMBOLOGY.name().equalsIgnoreCase(delivery.segmentType) ||
            SegmentType.NFC_ROTATING_SYMBOLOGY.name().equalsIgnoreCase(delivery.segmentType);
    }

    /**
     * selectedIndex is not recomputed here, so it keeps its old visible position after the list
     * changes.
     */
    void updateTickets(List<EventTicket> tickets) {
        setAllTickets(tickets);
        filterVisibleTickets(allTickets);
        rebuildAddedValueTickets();
    }

    private boolean isCompletedSuperbowl(EventTicket ticket){
        return ticket.isSuperbowl() && "COMPLETED".equalsIgnoreCase(ticket.mOrderStatus);
    }

    private void setAllTickets(List<EventTicket> tickets) {
        // Stores the sorted result, so indexes into allTickets follow the sort order rather than
        // the caller's order.
        allTickets = (tickets != null) ? sort(tickets) : null;
    }

    /**
     * Expects a visible-list position, as used by getTicket and getEventName.
     */
    void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Nullable
    TmxAlertMessageResponseObject getAlertMessage() {
        // Returns the latest alert saved in this local file by the data storage, or null when
        // there is none.
        return alertStorage.getLatestKnownDataFromLocalFile("alert_message_barcode_view.dat");
    }

    List<EventTicket> getVisibleTickets() {
        return visibleTickets;
    }

    EventTicket getFirstTicket() {
        return visibleTickets.isEmpty() ? null : visibleTickets.get(0);
    }

    String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    String[] getAddedValueLabels() {
        return addedValueLabels;
    }

    int getSelectedIndex() {
        return selectedIndex;
    }

    int getVipColor() {
        return vipColor;
    }

    List<EventTicket> getAddedValueTickets() {
        return this.addedValueTickets;
    }
}
