/*
 * Holds the raw ticket list, an index into that raw list and shared preferences. It gives the
 * pager a filtered list of the tickets that can be shown. Positions are mapped between the
 * filtered and raw lists by finding the first equal ticket. It also decides, from preference keys,
 * when the time-sync modal is due. The background image and VIP color are always read from the raw
 * list.
 */
package com.dranotix.tickets.event_tickets;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody;
import com.dranotix.tickets.util.DateUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class TicketPagerModel {
    private List<EventTicket> tickets;
    private SharedPreferences prefs;
    /**
     * Index into the unfiltered list, not the filtered one.
     */
    private int index;

    TicketPagerModel(List<EventTicket> tickets, int index, SharedPreferences prefs) {
        this.prefs = prefs;
        this.tickets = tickets;
        this.index = index;
    }

    /**
     * Removes tickets in place, so callers pass a copy. A ticket stays if it is delayed,
     * deliverable or displayable. For example, a ticket that is not delayed, has no delivery
     * service, has render status NOT AVAILABLE and has an empty barcode and URL is removed.
     */
    private void filterVisibleTickets(List<EventTicket> tickets) {
        Iterator<EventTicket> iterator = tickets.iterator();
        while (iterator.hasNext()) {
            EventTicket eventTicket = iterator.next();
            boolean isDelayed = eventTicket.isInDelayedStatus();
            boolean isDeliverable = !TextUtils.isEmpty(eventTicket.mDeliveryServiceType)
                    && !"NONE".equalsIgnoreCase(eventTicket.mDeliveryServiceType)
                    && !"UNKNOWN".equalsIgnoreCase(eventTicket.mDeliveryServiceType);
            boolean isDisplayable = "AVAILABLE".equalsIgnoreCase(eventTicket.mRenderStatus)
                    || ("NOT AVAILABLE".equalsIgnoreCase(eventTicket.mRenderStatus)
                    && (!TextUtils.isEmpty(eventTicket.getBarcode()) || !TextUtils.isEmpty(eventTicket.getBarcodeUrl())));
            if (!isDelayed && !isDeliverable && !isDisplayable) {
                iterator.remove();
            }
        }
    }

    /**
     * Only the first ticket's date is used, and null is returned for an empty list.
     */
    private TmxEventListResponseBody.EventDate getEventDate() {
        if (getTickets() == null || getTickets().size() == 0) {
            return null;
        }
        return getTickets().get(0).mEventDate;
    }

    private boolean hasRotatingBarcode() {
        if (getTickets() != null && getTickets().size() != 0) {
            for (TmxEventTicketsResponseBody.EventTicket eventTicket : getTickets()) {
                if (eventTicket.mDelivery != null) {
                    // The segment type must match the enum name exactly, case included.
                    if (TmxTicketBarcodeModel.SegmentType.ROTATING_SYMBOLOGY.name().equals(eventTicket.mDelivery.segmentType)
                            || TmxTicketBarcodeModel.SegmentType.NFC_ROTATING_SYMBOLOGY.name().equals(eventTicket.mDelivery.segmentType)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The window is 1000*60*30 = 1,800,000 ms, or 30 minutes, and it must be strictly exceeded. A
     * missing key counts as elapsed.
     */
    private boolean isPopupIntervalElapsed() {
        if (!prefs.contains("ntp_popup_time")) {
            return true;
        }
        long time = prefs.getLong("ntp_popup_time", 0);
        return System.currentTimeMillis() - time > 1000 * 60 * 30;
    }

    /**
     * Maps a filtered position to the raw index of the first equal ticket, or 0 if none matches.
     * An adaptedIndex outside the filtered list throws IndexOutOfBoundsException.
     */
    int getOriginalIndex(int adaptedIndex) {
        final EventTicket selected = getFilteredTickets().get(adaptedIndex);
        for (int i = 0; i < getTickets().size(); i++) {
            if (selected.equals(getTickets().get(i))) {
                return i;
            }
        }
        return 0;
    }

    String getBackgroundImageUrl() {
        final EventTicket ticket = getFirstTicket();
        if (ticket != null && ticket.mEventImageLink != null) {
            return ticket.mEventImageLink;
        }
        // An empty string means no image, whether the list is empty or the link is null.
        return "";
    }

    /**
     * Example: raw list [A hidden, B, C]. Index 2 (C) gives 1, and index 0 (A, filtered out) gives
     * 0, the first visible ticket.
     */
    int getSelectedIndex() {
        final EventTicket selected = getTickets().get(getIndex());
        for (int i = 0; i < getFilteredTickets().size(); i++) {
            if (selected.equals(getFilteredTickets().get(i))) {
                return i;
            }
        }
        return 0;
    }

    List<EventTicket> getFilteredTickets() {
        // Rebuilt on every call from a copy, so the raw list is never altered.
        final List<EventTicket> filtered = new ArrayList<>(getTickets());
        filterVisibleTickets(filtered);
        return filtered;
    }

    @ColorInt
    int getVipColor2(int position) {
        // Null list, null entry and out-of-range position all fall back to white.
        try {
            return tickets.get(position).getVipColor();
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            return Color.WHITE;
        }
    }

    boolean isTotpModalDue() {
        // The checks short-circuit in this order, so the game-day and preference checks run only
        // when a rotating barcode exists.
        return hasRotatingBarcode()
                && DateUtil.isGameDay(getEventDate(), false)
                && isTimeChanged()
                && isPopupIntervalElapsed();
    }

    private EventTicket getFirstTicket() {
        return tickets != null && !tickets.isEmpty() ? tickets.get(0) : null;
    }

    private boolean isTimeChanged() {
        return prefs.getBoolean("time_changed_pref", false);
    }

    void clearTimeChanged() {
        prefs.edit().remove("time_changed_pref").apply();
    }

    List<EventTicket> getTickets() {
        return tickets;
    }

    int getIndex() {
        return index;
    }

    void savePopupTime() {
        prefs.edit()
                .putLong("ntp_popup_time", System.currentTimeMillis())
                .apply();
    }

    void setTickets(List<EventTicket> tickets) {
        // The stored index is kept, so getSelectedIndex looks up that raw position in the new
        // list.
        this.tickets = tickets;
    }
}
