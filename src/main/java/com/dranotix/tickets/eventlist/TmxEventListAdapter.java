/*
 * Drives a RecyclerView of mixed rows, where invite items and event items share one items list.
 * Each entry reports its own view type and binds itself, so onCreateViewHolder only picks a layout
 * and onBindViewHolder hands the holder back to the item. Events arrive as EventInfo lists that
 * are mapped into list items, while updateInvites swaps invites in at the front of the list. The
 * event ViewHolder fills in image, title, counts, date and a status label, using the adapter's
 * shared Picasso instance and click listener. Each later change to items is followed by a notify
 * call so the RecyclerView stays in step.
 */
package com.dranotix.tickets.eventlist;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.dranotix.tickets.R;
import com.dranotix.tickets.transfer.EventItemUI;
import com.dranotix.tickets.transfer.EventListItemUI;
import com.dranotix.tickets.transfer.inapp.invites.di.InvitesDIFactory;
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteItem;
import com.dranotix.tickets.util.DateUtil;
import com.dranotix.tickets.util.ImageViewKt;
import com.dranotix.tickets.util.TypeFaceUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * RecyclerView adapter for getting event(s) data for the events list
 */
public final class TmxEventListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type values that are compared with each item's getViewType result to choose a row
     * layout.
     */
    public static final int INVITE_SECTION = 0;
    public static final int EVENT_SECTION = 1;

    /**
     * Creates the ViewHolder for invite rows once their layout is inflated.
     */
    private final InvitesDIFactory invitesDIFactory;

    /**
     * One Picasso instance built per adapter and reused by every event row, for both the event
     * image and the health check icon.
     */
    private Picasso picasso;
    /**
     * Holds invites and events together; updateInvites, replaceEvents and removeInvite change it
     * in place, so the list must allow insertion and removal.
     */
    private List<EventListItemUI> items;
    /**
     * May be null, in which case row clicks are ignored.
     */
    private final TmxEventListView.OnListFragmentInteractionListener listener;

    /**
     * Builds the starting item list from the events, and builds the Picasso instance from the
     * given context.
     */
    TmxEventListAdapter(Context context, final List<TmxEventListModel.EventInfo> eventList, TmxEventListView.OnListFragmentInteractionListener listener, InvitesDIFactory invitesDIFactory) {
        items = EventItemUI.mapToEventItemUI(eventList);
        this.listener = listener;
        this.invitesDIFactory = invitesDIFactory;
        picasso = new Picasso.Builder(context).build();
    }

    /**
     * Collects every unique order status that is currently present in the list of HostOrder objects.
     *
     * @param hostOrders The list to be searched.
     * @return The list of unique order status values found in the hostOrders list.
     */
    private List<String> collectOrderStatuses(final List<TmxEventListResponseBody.HostOrder> hostOrders) {
        // A HashSet drops duplicates, so the returned list has no defined order; bindStatus reads
        // its first element only when there is exactly one status, so order does not matter there.
        final Set<String> uniqueStatuses = new HashSet<>();

        for (final TmxEventListResponseBody.HostOrder order : hostOrders) {
            uniqueStatuses.add(order.mOrderStatus);
        }

        return new ArrayList<>(uniqueStatuses);
    }


    /**
     * This method is responsible of updating the list of invites with modifications or
     * evaluating new incoming invites
     * @param newInviteList New list of invites
     */
    void updateInvites(List<InviteItem> newInviteList) {
        // A null list leaves the current invites untouched, while an empty list removes them all
        // and triggers a full redraw.
        if (newInviteList == null) {
            return;
        }

        // Removing all the invites from our list,
        // remembering the positions they occupied
        List<Integer> positions = new ArrayList<>();
        // Starts at -1 so the first increment gives 0; it counts positions in the list before
        // removal, which are the rows the RecyclerView still shows.
        int index = -1;
        // Removing through the iterator avoids the ConcurrentModificationException that calling
        // items.remove inside a for-each loop would throw.
        Iterator<EventListItemUI> iter = items.listIterator();
        while(iter.hasNext()){
            index++;
            EventListItemUI item = iter.next();
            if(item instanceof InviteItem){
                positions.add(index);
                iter.remove();
            }
        }

        // Adding new invite list
        items.addAll(0, newInviteList);

        // No invites were present before, or their number changed, so reload everything
        if(positions.isEmpty() || positions.size() != newInviteList.size()) {
            // With no earlier invites, or a different number of them, the positions cannot simply
            // be refreshed, so the whole list is redrawn, including the invites just inserted.
            notifyDataSetChanged();
        } else {
            // Refreshing our new data
            for(int position : positions) {
                // Example: old items [invite, invite, event] give positions [0, 1]; two new
                // invites are inserted at 0 and 1, so only rows 0 and 1 are rebound, without a
                // full reload.
                notifyItemChanged(position);
            }
        }
    }

    /**
     * This method finds an invite element by its inviteId and returns it or null if the item is not found.
     */
    public InviteItem getInviteAtPosition(String inviteId){
        // Linear scan that returns the first invite whose id equals inviteId; event items are
        // skipped by the instanceof check, and null is returned when no invite matches.
        for(EventListItemUI item : items){
            if(item instanceof InviteItem && ((InviteItem) item).getInviteId().equals(inviteId)) {
                return (InviteItem) item;
            }
        }

        return null;
    }

    @Override
    public int getItemCount() {
        // Reports zero when items is null as well as when it is empty.
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    void replaceEvents(final List<TmxEventListModel.EventInfo> eventList) {
        // A null list keeps the current rows; otherwise the new events are mapped, items is handed
        // to EventItemUI.clear, the mapped items are appended, and everything is redrawn.
        if (eventList == null) {
            return;
        }

        // Mapping happens before items is touched, so the list is only modified once the new items
        // are ready.
        List<EventListItemUI> newList = EventItemUI.mapToEventItemUI(eventList);
        EventItemUI.clear(items);
        items.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only INVITE_SECTION gets the invite layout and a holder from invitesDIFactory; every
        // other view type, EVENT_SECTION included, falls through to the event row layout.
        if(viewType == INVITE_SECTION) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tickets_view_transfer_inapp, parent, false);
            return invitesDIFactory.newViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tickets_view_events_row, parent, false);
        return new ViewHolder(view);
    }

    public void removeInvite(InviteItem invite) {
        // The invite must be in items, because the index found by equals is used both to remove it
        // and to tell the RecyclerView which row to animate away.
        int positionOfInvite = items.indexOf(invite);
        items.remove(positionOfInvite);
        notifyItemRemoved(positionOfInvite);
    }

    @Override
    public int getItemViewType(int position) {
        // Each item supplies its own view type, which onCreateViewHolder then uses to pick a
        // layout.
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item binds itself using the holder created for its view type, so its type must match
        // the kind of holder it receives.
        items.get(position).bind(holder, items.get(position));
    }

    public void updateInviteStatus(InviteItem invite) {
        // Rebinds the row showing this invite so that changes made to the invite object appear;
        // the row is located with indexOf, which uses equals.
        notifyItemChanged(items.indexOf(invite));
    }

    /**
     * Event item ViewHolder for event list view that represents an event item view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder and reused each time the row is rebound for another
         * event.
         */
        final AppCompatTextView dateView;
        final ImageView healthCheckView;
        final TextView statusLabel;
        final AppCompatTextView titleView;
        final ImageView imageView;
        final AppCompatTextView ticketCountView;
        final AppCompatTextView sentView;
        final AppCompatTextView soldView;
        final ConstraintLayout eventLayout;
        final View rowView;
        final View pastEventOverlay;

        ViewHolder(View view) {
            super(view);
            rowView = view;
            dateView = view.findViewById(R.id.tickets_tv_event_date);
            titleView = view.findViewById(R.id.tickets_tv_event_title);
            imageView = view.findViewById(R.id.tickets_iv_event_image);
            healthCheckView = view.findViewById(R.id.health_check);
            ticketCountView = view.findViewById(R.id.tickets_tv_ticket_count);
            sentView = view.findViewById(R.id.tickets_tv_sent);
            soldView = view.findViewById(R.id.tickets_tv_sold);
            pastEventOverlay = view.findViewById(R.id.tickets_past_event_overlay_main);
            statusLabel = view.findViewById(R.id.tickets_status_label);
            eventLayout = view.findViewById(R.id.tickets_event_layout);

            // These text views get the shared typeface once, when the holder is created, rather
            // than on every bind.
            final List<View> textViews = new ArrayList<>();
            textViews.add(dateView);
            textViews.add(titleView);
            textViews.add(ticketCountView);
            textViews.add(sentView);
            textViews.add(soldView);
            textViews.add(statusLabel);
            TypeFaceUtil.setTypeFace(textViews);

            // Adds a click action with a custom label from tickets_double_tap_tickets to the event
            // layout's accessibility info, so accessibility services announce that label for the
            // click.
            ViewCompat.setAccessibilityDelegate(
                    eventLayout,
                    new AccessibilityDelegateCompat() {
                        @Override
                        public void onInitializeAccessibilityNodeInfo(
                                View host, AccessibilityNodeInfoCompat info) {
                            super.onInitializeAccessibilityNodeInfo(host, info);
                            info.addAction(
                                    new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                            AccessibilityNodeInfoCompat.ACTION_CLICK,
                                            rowView
                                                    .getContext()
                                                    .getString(R.string.tickets_double_tap_tickets)));
                        }
                    });
        }

        private void setOverlayVisible(boolean visible) {
            // Visibility and enabled state follow the same flag, so the overlay is shown and
            // enabled only when bindItems passes true for a past event.
            pastEventOverlay.setVisibility(visible ? View.VISIBLE : View.GONE);
            pastEventOverlay.setEnabled(visible);
        }

        /**
         * Bind the status label to past event or third party sourced order.
         */
        private void bindStatus(final TmxEventListModel.EventInfo info) {
            // Checks run in priority order and the first match wins: past event, then the event
            // statuses POSTPONED, CANCELLED and RESCHEDULED (compared ignoring case), then
            // third-party order statuses. For example, a past event that is also CANCELLED shows
            // only the past-event label.
            if (info.mIsPastEvent) {
                setStatusLabel(R.string.tickets_past_event, R.color.tickets_past_event_background);
            } else if (!TextUtils.isEmpty(info.eventStatus) && info.eventStatus.equalsIgnoreCase("POSTPONED")) {
                // Apply POSTPONED status
                setStatusLabel(R.string.tickets_event_status_postponed, R.color.tickets_order_status_background);
            } else if (!TextUtils.isEmpty(info.eventStatus) && info.eventStatus.equalsIgnoreCase("CANCELLED")) {
                // Apply CANCELLED status
                setStatusLabel(R.string.tickets_event_status_canceled, R.color.tickets_tm_red);
            } else if (!TextUtils.isEmpty(info.eventStatus) && info.eventStatus.equalsIgnoreCase("RESCHEDULED")) {
                // Apply RESCHEDULED status
                setStatusLabel(R.string.tickets_event_status_rescheduled, R.color.tickets_event_status_rescheduled_color);
            } else if (info.mThirdPartyResale && info.mHostOrders != null && !info.mHostOrders.isEmpty()) {
                // This event was purchased from a third party and the order status needs to be displayed.

                // Grab all the host orders that have non-duplicate order statuses.
                final List<String> orderStatuses = collectOrderStatuses(info.mHostOrders);

                // Example: host order statuses CONFIRMED and CONFIRMED collapse to one entry and
                // show the confirmed label, while CONFIRMED and TICKET_NOTIFICATION give two
                // entries and show the multiple-status label.
                if (orderStatuses.size() > 1) {
                    setStatusLabel(R.string.tickets_order_status_ticket_multiple, R.color.tickets_order_status_background);
                } else if (!orderStatuses.isEmpty() && orderStatuses.get(0).equalsIgnoreCase("CONFIRMED")) {
                    // The only status value is CONFIRMED
                    setStatusLabel(R.string.tickets_order_status_confirmed, R.color.tickets_order_status_background);
                } else if (!orderStatuses.isEmpty() && orderStatuses.get(0).equalsIgnoreCase("TICKET_NOTIFICATION")) {
                    // A lone TICKET_NOTIFICATION status is shown with the delayed-order label.
                    setStatusLabel(R.string.tickets_order_delayed, R.color.tickets_order_status_background);
                } else {
                    // A single status other than CONFIRMED or TICKET_NOTIFICATION hides the label.
                    statusLabel.setVisibility(View.GONE);
                }
            } else {
                // The label is hidden explicitly so a recycled holder does not keep a label set
                // for an earlier event.
                statusLabel.setVisibility(View.GONE);
            }
        }

        private void bindDate(final TmxEventListModel.EventInfo info) {
            // Shows date and venue joined through tickets_event_date_venue when both are
            // non-empty, otherwise whichever one exists, and hides the view when neither does.
            final String localEventDateTime = DateUtil.getFormattedDate(dateView.getContext(), info.mEventDate);
            if (!TextUtils.isEmpty(localEventDateTime) && !TextUtils.isEmpty(info.mEventVenue)) {
                dateView.setVisibility(View.VISIBLE);
                dateView.setText(dateView.getContext().getString(R.string.tickets_event_date_venue, localEventDateTime, info.mEventVenue));
            } else if (!TextUtils.isEmpty(info.mEventVenue)) {
                dateView.setVisibility(View.VISIBLE);
                dateView.setText(info.mEventVenue);
            } else if (!TextUtils.isEmpty(localEventDateTime)) {
                dateView.setVisibility(View.VISIBLE);
                dateView.setText(localEventDateTime);
            } else {
                dateView.setVisibility(View.GONE);
            }
        }

        private void setStatusLabel(final int textResId, final int bgColorResId) {
            statusLabel.setVisibility(View.VISIBLE);
            statusLabel.setText(textResId);
            statusLabel.setBackgroundColor(ContextCompat.getColor(statusLabel.getContext(), bgColorResId));

            // Text colour follows the background: the order status background gets the third-party
            // text colour and any other background gets white. For example, POSTPONED text uses
            // the third-party colour, while CANCELLED on red is white.
            final int txtColorResId = (bgColorResId == R.color.tickets_order_status_background ? R.color.tickets_third_party_order_status_text_color : android.R.color.white);
            statusLabel.setTextColor(ContextCompat.getColor(statusLabel.getContext(), txtColorResId));
        }

        public void bindItems(final TmxEventListModel.EventInfo info) {
            // Loads the event image through the shared Picasso instance, showing the placeholder
            // drawable until it arrives.
            ImageViewKt.loadWithPicasso(imageView, picasso, info.mEventImageLink, R.drawable.tickets_placeholder_event_image);
            // The health check icon is shown only when a large icon URL exists; a failed load
            // falls back to the health_check drawable, and fit() scales the image to the view's
            // size.
            if (info.mHealthCheck != null && info.mHealthCheck.mLargeIcon != null) {
                healthCheckView.setVisibility(View.VISIBLE);
                picasso.load(info.mHealthCheck.mLargeIcon)
                        .error(R.drawable.health_check)
                        .fit()
                        .into(healthCheckView);
            } else {
                healthCheckView.setVisibility(View.GONE);
            }
            titleView.setText(info.mEventName);
            // Both branches set the drawable, as every optional view in this method sets its state
            // both ways, so a recycled row never keeps a live-stream icon or count from an earlier
            // event.
            if (info.mStreamingEvent) {
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tickets_icon_live_stream, 0);
            } else {
                titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0 ,0);
            }

            // Ticket count
            if (info.mTicketCount != 0) {
                // Any non-zero count is shown, and the count serves both as the plural selector
                // and as the format argument.
                ticketCountView.setVisibility(View.VISIBLE);
                ticketCountView.setText(ticketCountView.getResources().getQuantityString(R.plurals.tickets_event_tickets, info.mTicketCount, info.mTicketCount));
            } else {
                ticketCountView.setVisibility(View.GONE);
            }

            // Transfer(s)
            if (info.mTransferCount > 0) {
                sentView.setVisibility(View.VISIBLE);
                // Example: 3 transfers that are all complete show the claimed plural with 3; 3
                // transfers with 1 complete join the sent text for mTransferSentCount with the
                // claimed text for 1; none complete shows only the sent text for
                // mTransferSentCount.
                if (info.mTransferCount == info.mTransferCompleteCount) {
                    sentView.setText(sentView.getResources().getQuantityString(R.plurals.tickets_tickets_claimed, info.mTransferCount, info.mTransferCount));
                } else if (info.mTransferCompleteCount > 0) {
                    sentView.setText(sentView.getContext().getString(R.string.tickets_tickets_sent_and_claimed, sentView.getResources().getQuantityString(R.plurals.tickets_tickets_sent,info.mTransferSentCount,info.mTransferSentCount), sentView.getResources().getQuantityString(R.plurals.tickets_tickets_claimed,info.mTransferCompleteCount,info.mTransferCompleteCount)));
                } else {
                    sentView.setText(sentView.getResources().getQuantityString(R.plurals.tickets_tickets_sent, info.mTransferSentCount, info.mTransferSentCount));
                }
            } else {
                sentView.setVisibility(View.GONE);
            }

            // Resale or Listed
            if (info.mResaleCount > 0) {
                soldView.setVisibility(View.VISIBLE);
                // When every listed ticket is sold, the sold text shows mResaleCount; a partial
                // sale fills tickets_tickets_sold_and_listed with the resale count and then the
                // sold count; with no sales, the listed text is shown.
                if (info.mResaleSoldCount == info.mResaleCount) {
                    soldView.setText(String.format(soldView.getContext().getString(R.string.tickets_tickets_sold), info.mResaleCount));
                } else if (info.mResaleSoldCount > 0) {
                    soldView.setText(soldView.getContext().getString(R.string.tickets_tickets_sold_and_listed, info.mResaleCount, info.mResaleSoldCount));
                } else {
                    soldView.setText(String.format(soldView.getContext().getString(R.string.tickets_tickets_listed), info.mResaleCount));
                }
            } else {
                soldView.setVisibility(View.GONE);
            }

            // Past events get both the overlay and the past-event status label here, and the row
            // itself is disabled just below.
            bindDate(info);
            setOverlayVisible(info.mIsPastEvent);
            bindStatus(info);

            rowView.setEnabled(!info.mIsPastEvent);
            // A new listener is set on each bind so a click reports the EventInfo currently bound,
            // not one from an earlier use of this recycled holder.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onListFragmentInteraction(info);
                    }
                }
            });
        }

        @Override
        public String toString() {
            // Appends the current title to the default holder text, which helps tell rows apart in
            // logs.
            return super.toString() + " '" + titleView.getText() + "'";
        }
    }
}
