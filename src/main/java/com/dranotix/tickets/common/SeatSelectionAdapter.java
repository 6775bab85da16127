/*
 * Shows one row per event ticket, labelled by seat name or by its position, with a check box that
 * reflects whether the ticket is in a separately supplied selection list. A tap goes to the
 * OnTicketClickListener first and then flips the check box locally. The adapter never edits the
 * selection list itself, so the owner must pass an updated list through setSelectedTickets for a
 * tap to survive rebinding.
 */
package com.dranotix.tickets.common;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.tickets.R;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;
import com.dranotix.tickets.util.TMTicketsBrandingColor;
import com.dranotix.tickets.util.TMTicketsThemeUtil;
import com.dranotix.tickets.util.TypeFaceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that lists event tickets as clickable seat items with a selection check box.
 */
class SeatSelectionAdapter
    extends RecyclerView.Adapter<SeatSelectionAdapter.SeatItemViewHolder> {

  private Context context;
  private List<EventTicket> tickets;
  /**
   * Starts empty so onBindViewHolder can call contains before any selection is set; whether a
   * ticket counts as selected depends on EventTicket equality.
   */
  private List<EventTicket> selectedTickets = new ArrayList<>();
  private SeatSelectionAdapter.OnTicketClickListener clickListener;

  SeatSelectionAdapter(@NonNull Context context,
                       @NonNull List<EventTicket> tickets,
                       @NonNull SeatSelectionAdapter.OnTicketClickListener listener) {
    this.context = context;
    this.clickListener = listener;
    this.tickets = tickets;
  }

  @Override
  public void onBindViewHolder(SeatItemViewHolder holder, int position) {
    EventTicket ticket = tickets.get(position);
    String ticketText;
    String ticketLabel;
    // A general admission ticket or a missing seat label falls back to a 1-based ordinal, so the
    // row at position 0 reads as the ticket string followed by "1".
    if ("GA".equalsIgnoreCase(ticket.mSeatType) ||
        TextUtils.isEmpty(ticket.mSeatLabel)) {
      ticketText = context.getString(R.string.tickets_resale_specific_seat_info_ticket);
      ticketLabel = String.valueOf(position + 1);
    } else {
      ticketText = context.getString(R.string.tickets_resale_specific_seat_info_name);
      ticketLabel = ticket.mSeatLabel;
    }
    holder.seatNumberView.setText(String.format("%s %s", ticketText, ticketLabel));
    // The tag keeps the raw seat label, which may be empty even when the visible text shows an
    // ordinal.
    holder.seatNumberView.setTag(ticket.mSeatLabel);
    boolean containsTicket = selectedTickets.contains(ticket);
    holder.seatCheckBox.setChecked(containsTicket);
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows.
    return tickets != null && !tickets.isEmpty() ? tickets.size() : 0;
  }

  @Override
  public SeatSelectionAdapter.SeatItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.tickets_view_seat_selection_item, parent, false);
    return new SeatSelectionAdapter.SeatItemViewHolder(view);
  }

  List<EventTicket> getTickets() {
    return tickets;
  }

  void setTickets(@NonNull List<EventTicket> value) {
    // Only swaps the reference; nothing here notifies the RecyclerView, so rows change when they
    // are next bound.
    tickets = value;
  }

  void setSelectedTickets(@NonNull List<EventTicket> selectedTickets) {
    this.selectedTickets = selectedTickets;
  }

  class SeatItemViewHolder extends RecyclerView.ViewHolder {
    AppCompatTextView seatNumberView;
    AppCompatCheckBox seatCheckBox;
    /**
     * Notifies the listener before toggling, so the listener runs while the box is still in its
     * pre-click state.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        EventTicket ticket = tickets.get(getAdapterPosition());
        clickListener.onTicketClicked(ticket);
        seatCheckBox.setChecked(!seatCheckBox.isChecked());
      }
    };

    SeatItemViewHolder(View itemView) {
      super(itemView);

      // The drawable is cast to GradientDrawable and recoloured with the branding ticket colour
      // for each holder before it becomes the seat number background.
      GradientDrawable gradientDrawable =
          (GradientDrawable) context.getResources().
              getDrawable(R.drawable.tickets_top_rounded_blue_background);
      gradientDrawable.setColor(TMTicketsBrandingColor.getTicketColor(context));
      seatNumberView = itemView.findViewById(R.id.tickets_tv_specific_seat_number);
      seatNumberView.setBackground(gradientDrawable);
      seatNumberView.setTextColor(TMTicketsThemeUtil.getTheme(context).getColor());
      seatCheckBox = itemView.findViewById(R.id.tickets_seat_selected_chb);
      itemView.setOnClickListener(itemClickListener);

      List<View> typeFaceViews = new ArrayList<>();
      typeFaceViews.add(seatNumberView);
      TypeFaceUtil.setTypeFace(typeFaceViews);
    }
  }

  interface OnTicketClickListener {
    void onTicketClicked(EventTicket ticket);
  }

}
