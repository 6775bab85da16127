/*
 * RecyclerView adapter that shows one row per seat group in the map, each with a header (section,
 * optional row, ticket count) and a nested horizontal list of seats. Row order is fixed at
 * construction by copying the map's keys into sectionKeys, so position i shows the group under
 * sectionKeys[i]. A seat tap in any row goes to the listener with that row's key, the currently
 * selected key and the shared selected-ticket list, and setSelection brings a selected key and
 * tickets back in, locates the row and rebinds every row. While a row is selected, the other rows
 * are dimmed. Position 0 uses the message layout only when a seating info message is present.
 */
package com.dranotix.tickets.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.tickets.R;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.TypeFaceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapter for grouping Specific Seats according to their sections and rows
 */

public class TmxSpecificSeatGroupAdapter extends RecyclerView.Adapter<TmxSpecificSeatGroupAdapter.SeatGroupViewHolder> {
    private static final String logTag = "TmxSpecificSeatGroupAdapter";

    /**
     * When null or empty, position 0 gets the normal group layout instead of the message layout.
     */
    private String seatingInfoMessage;
    private Map<String, List<EventTicket>> ticketsMap;
    private Context context;
    @NonNull
    private OnSeatGroupSelectedListener listener;
    /**
     * Copied once from the map's key set in the constructor.
     */
    private String[] sectionKeys;
    /**
     * Index into sectionKeys of the selected group, or -1 when none is selected.
     */
    private int selectedPosition = -1;
    /**
     * The selected tickets, given to every nested seat adapter and passed to the listener on each
     * tap.
     */
    private List<EventTicket> tickets = new ArrayList<>();

    TmxSpecificSeatGroupAdapter(@NonNull Context context,
                                @NonNull Map<String, List<EventTicket>> ticketsMap,
                                @NonNull OnSeatGroupSelectedListener listener,
                                 String seatingInfoMessage) {
        this.context = context;
        this.ticketsMap = ticketsMap;
        this.listener = listener;
        sectionKeys = ticketsMap.keySet().toArray(new String[0]);
        this.seatingInfoMessage = seatingInfoMessage;
    }

    /**
     * Linear search by key: an unknown or empty key leaves -1, so no row is dimmed. Every row is
     * rebound so that both dimming and seat highlights refresh.
     */
    void setSelection(String key, @NonNull List<EventTicket> tickets) {
        this.selectedPosition = -1;
        for (int i = 0; i < sectionKeys.length; i++) {
            if (sectionKeys[i].equals(key)) {
                this.selectedPosition = i;
                break;
            }
        }
        this.tickets = tickets;

        notifyDataSetChanged();
    }

    List<EventTicket> getTickets() {
        return tickets;
    }

    public Map<String, List<EventTicket>> getTicketsMap() {
        return ticketsMap;
    }

    /**
     * Returns "" when nothing is selected, the same empty key the selection model uses for no
     * group.
     */
    String getSelectedKey() {
        if (selectedPosition >= 0) {
            return sectionKeys[selectedPosition];
        }
        return "";
    }

    @Override
    public void onBindViewHolder(SeatGroupViewHolder holder, int position) {
        // For the message row the message is set, and binding then goes on to fill the header and
        // seats for the same position.
        if (holder.getViewType() == 0) {
            ((MessageViewHolder) holder).setMessage(seatingInfoMessage);
        }

        bindGroupHeader(holder, position);
        List<EventTicket> ticketsFromGroup = ticketsMap.get(sectionKeys[position]);

        // The layout manager and nested adapter are created only the first time a holder is bound;
        // a recycled holder keeps them and only swaps in the group's tickets when its list differs
        // by List.equals.
        RecyclerView.LayoutManager seatsLayoutManager = holder.seatRecyclerView.getLayoutManager();

        if (seatsLayoutManager == null) {
            holder.seatRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }

        SeatSelectionAdapter seatsAdapter;
        if (holder.seatRecyclerView.getAdapter() == null) {
            seatsAdapter = new SeatSelectionAdapter(context, ticketsFromGroup, holder.seatListener);
            holder.seatRecyclerView.setAdapter(seatsAdapter);
        } else {
            seatsAdapter = (SeatSelectionAdapter) holder.seatRecyclerView.getAdapter();
            if (!seatsAdapter.getTickets().equals(ticketsFromGroup)) {
                seatsAdapter.setTickets(ticketsFromGroup);
            }
        }
        // Each nested adapter shares the same selected list and is redrawn on every bind.
        seatsAdapter.setSelectedTickets(tickets);
        seatsAdapter.notifyDataSetChanged();

        // With selectedPosition -1 every row is opaque; with selectedPosition 2, row 2 stays at
        // 1.0 and the others drop to 0.3.
        boolean isSelectedPosition = selectedPosition == -1 || position == selectedPosition;
        //if there is no selected position, no group is selected
        holder.seatRecyclerView.setAlpha(isSelectedPosition ? 1.0f : 0.3f);
    }

    /**
     * Builds the header from the group's first ticket: the section label resource, then the
     * section, then, unless the seat type is GA in any case with an empty row label, the row label
     * resource and the row. A missing or empty group is logged and the header views keep whatever
     * they showed before.
     */
    private void bindGroupHeader(SeatGroupViewHolder holder, int position) {
        List<EventTicket> tickets = ticketsMap.get(sectionKeys[position]);
        if (tickets == null || tickets.isEmpty()) {
            Log.d(logTag, "Empty ticket list.");
            return;
        }

        StringBuilder sectionRowTitle = new StringBuilder();
        StringBuilder accessibilityContent = new StringBuilder();
        String section;
        String row;
        sectionRowTitle.append(context.getString(R.string.tickets_section_title_label)).append(" ");
        sectionRowTitle.append(tickets.get(0).mSectionLabel);

        accessibilityContent.append(context.getString(R.string.tickets_section)).append(" ");
        accessibilityContent.append(tickets.get(0).mSectionLabel);

        section = tickets.get(0).mSectionLabel;
        if ("GA".equalsIgnoreCase(tickets.get(0).mSeatType) && TextUtils.isEmpty(tickets.get(0).mRowLabel)) {
            row = "";
        } else {
            sectionRowTitle.append(", ");
            sectionRowTitle.append(context.getString(R.string.tickets_row_title_label)).append(" ");
            sectionRowTitle.append(tickets.get(0).mRowLabel);

            accessibilityContent.append(", ");
            accessibilityContent.append(context.getString(R.string.tickets_row_title_label)).append(" ");
            accessibilityContent.append(tickets.get(0).mRowLabel);

            row = tickets.get(0).mRowLabel;
        }

        String title = sectionRowTitle.toString();
        String accessibilityLabel = accessibilityContent.toString();

        // The plural form is picked by the group size, which is also passed as the format
        // argument.
        String available = context.getResources().getQuantityString(R.plurals.tickets_resale_ticket_group_count, tickets.size(), tickets.size());

        holder.groupTitleView.setText(title);
        // Tagged as "section:row", for example "101:A", or "101:" for a GA group without a row.
        holder.groupTitleView.setTag(section + ":" + row);
        holder.ticketCountView.setText(available);

        holder.groupTitleView.setContentDescription(accessibilityLabel);
    }

    @Override
    public SeatGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type 0 position gets the message layout only when a message exists; otherwise it gets
        // the group layout, whose holder reports type 1.
        if (viewType == 0 && !TextUtils.isEmpty(seatingInfoMessage)) {
            return new MessageViewHolder(inflateView(parent, R.layout.tickets_pod_seating_info_message));
        }
        return new SeatGroupViewHolder(inflateView(parent, R.layout.tickets_view_group_seat_selection_row));

    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    private View inflateView(ViewGroup parent, @LayoutRes int resId) {
        return LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
    }

    @Override
    public int getItemCount() {
        // One row per map entry; the message row takes position 0 rather than adding a row.
        return ticketsMap.size();
    }

    /**
     * Receives the tapped row's key, the tapped ticket, the key selected before the tap and the
     * current selected list.
     */
    interface OnSeatGroupSelectedListener {
        void onSeatGroupSelected(String sectionRowKey, EventTicket ticket, String selectedGroupKey, List<EventTicket> selectedTickets);
    }

    class MessageViewHolder extends SeatGroupViewHolder {
        private TextView messageView;

        MessageViewHolder(View itemView) {
            super(itemView);
            messageView = itemView.findViewById(R.id.tickets_tv_message);
        }

        void setMessage(String message) {
            messageView.setText(message);
        }

        @Override
        int getViewType() {
            return 0;
        }
    }

    class SeatGroupViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView seatRecyclerView;
        private AppCompatTextView groupTitleView;
        private AppCompatTextView ticketCountView;
        /**
         * Ignores taps while the holder has no valid adapter position (negative, as while it is
         * being removed) or one past the keys; the old key is read before the listener is called.
         */
        private SeatSelectionAdapter.OnTicketClickListener seatListener = new SeatSelectionAdapter.OnTicketClickListener() {
            @Override
            public void onTicketClicked(EventTicket ticket) {
                int position = getAdapterPosition();
                if (position < 0 || position >= sectionKeys.length) {
                    return;
                }
                String oldSelectionKey = getSelectedKey();

                listener.onSeatGroupSelected(sectionKeys[position], ticket, oldSelectionKey, tickets);
            }
        };

        SeatGroupViewHolder(View itemView) {
            super(itemView);
            seatRecyclerView = itemView.findViewById(R.id.tickets_seat_selection_rv);
            groupTitleView = itemView.findViewById(R.id.tickets_group_title_tv);
            ticketCountView = itemView.findViewById(R.id.tickets_tickets_count_tv);

            List<View> views = new ArrayList<>();
            views.add(groupTitleView);
            views.add(ticketCountView);
            TypeFaceUtil.setTypeFace(views);
        }

        /**
         * The message holder overrides this to return 0, which onBindViewHolder uses to spot the
         * message row.
         */
        int getViewType() {
            return 1;
        }
    }
}
