/*
 * Feeds one ticket fragment per page to a view pager from the adapter's own copy of the ticket
 * list. Each fragment is built from a bundle holding its position, its ticket, the current loading
 * flag and the selected event. Setting the loading flag affects only fragments created afterwards,
 * so the new state is also sent as a local broadcast. Returning POSITION_NONE makes every page
 * rebuild on notifyDataSetChanged, which lets replaced tickets and a changed flag reach visible
 * pages.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dranotix.tickets.eventlist.TmxEventListModel;
import com.dranotix.tickets.util.Log;

import java.util.ArrayList;
import java.util.List;

class TicketPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Filled by copying, so the caller's list and this one change independently; it is only
     * refilled through replaceTickets.
     */
    private List<TmxEventTicketsResponseBody.EventTicket> tickets = new ArrayList<>();
    private TmxEventListModel.EventInfo eventInfo;
    private boolean loading;


    TicketPagerAdapter(FragmentManager fragmentManager, List<TmxEventTicketsResponseBody.EventTicket> tickets, TmxEventListModel.EventInfo eventInfo, boolean loading) {
        super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tickets.addAll(tickets);
        this.eventInfo = eventInfo;
        this.loading = loading;
    }

    /**
     * Stores the flag for future getItem calls and broadcasts it to local receivers registered for
     * "is_loading_action".
     */
    void sendLoadingBroadcast(boolean state, Context context) {
        loading = state;
        Intent intent = new Intent("is_loading_action");
        intent.putExtra("is_loading", loading);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    void replaceTickets(List<TmxEventTicketsResponseBody.EventTicket> eventTickets) {
        // The equality result is only logged; the list is replaced and pages are rebuilt either
        // way.
        Log.d("CompareLists", " Lists are the same: " + eventTickets.equals(tickets));
        tickets.clear();
        tickets.addAll(eventTickets);
        notifyDataSetChanged();
    }

    @Override
    public float getPageWidth(int position) {
        return 1.0f;
    }

    @Override
    public int getCount() {
        // Yields 0 for an empty list; the list is assigned only at its declaration.
        return tickets != null && tickets.size() > 0 ? tickets.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("page_position", position);
        bundle.putSerializable("ticket_info_object_key", tickets.get(position));
        bundle.putBoolean("is_loading", loading);
        bundle.putParcelable("selected_event", eventInfo);
        // The keys put here are the ones the page fragment reads its arguments from.
        return TmxSingleTicketView.newInstance(bundle);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
