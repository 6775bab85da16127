/*
 * Turns one event ticket into rows for a RecyclerView. The constructor and updateTicket ask
 * TicketDetailsBuilder for a list of label/value pairs, and the type of each pair's value picks
 * the row kind: a String gives a label-and-text row, a non-empty list of BreakdownPrice gives a
 * price row, and a TicketDetailsHostUSCAWithGA gives a section row. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all read that same list, so they must agree on these
 * checks. updateTicket swaps the list without notifying, so its caller must call
 * notifyDataSetChanged.
 */
package com.dranotix.tickets.event_tickets.details;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.tickets.R;
import com.dranotix.tickets.event_tickets.PriceBreakdownItemView;
import com.dranotix.tickets.event_tickets.TicketDetailsHostUSCAWithGA;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;
import com.dranotix.tickets.login.ConfigManager;

import java.util.List;

class TicketDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the label and text views of a plain attribute row; rootView is the same view that is
     * passed to the base holder as itemView.
     */
    static class AttributeViewHolder extends RecyclerView.ViewHolder {
        final AppCompatTextView keyView;
        final AppCompatTextView valueView;
        public final View rootView;

        AttributeViewHolder(View view) {
            super(view);
            rootView = view;
            keyView = (AppCompatTextView) view.findViewById(R.id.tickets_ticket_detail_attribute_key);
            valueView = (AppCompatTextView) view.findViewById(R.id.tickets_ticket_detail_attribute_value);
        }

        /**
         * Appends the string forms of both text views to the base holder description.
         */
        @NonNull
        @Override
        public String toString() {
            return super.toString() + "'" + keyView + "' '" + valueView + "'";
        }
    }

    /**
     * Holder for a price row; priceLayout is emptied and refilled with one PriceBreakdownItemView
     * per price on every bind.
     */
    static class PriceViewHolder extends RecyclerView.ViewHolder {

        final AppCompatTextView attributeKey;

        final LinearLayout priceLayout;


        PriceViewHolder(View view) {
            super(view);
            attributeKey = (AppCompatTextView) view.findViewById(R.id.tickets_ticket_detail_attribute_key);
            priceLayout = view.findViewById(R.id.tickets_price_layout);
        }
    }

    /**
     * Holder for a section row, which shows only the section of a TicketDetailsHostUSCAWithGA
     * value.
     */
    static class SectionViewHolder extends RecyclerView.ViewHolder {
        final TextView sectionValue;

        SectionViewHolder(View view) {
            super(view);
            sectionValue = view.findViewById(R.id.tv_sec_value);
        }
    }

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final int viewTypeAttribute = 0;
    private final int viewTypePrice = 1;

    private final int viewTypeHost = 2;
    /**
     * Rows in display order; first is the label shown as the key, second decides the row kind.
     * Replaced as a whole by updateTicket.
     */
    private List<Pair<String, ?>> mValues;
    /**
     * Read once from ConfigManager.isNotNA() in the constructor; updateTicket does not refresh it.
     */
    boolean notNa;

    TicketDetailsAdapter(@NonNull Context context, @NonNull TmxEventTicketsResponseBody.EventTicket eventTicket) {
        ConfigManager configManager = ConfigManager.getInstance(context);
        notNa = configManager.isNotNA();
        mValues = TicketDetailsBuilder.buildTicketDetails(configManager, context, eventTicket);
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order, so a String value always gives an attribute row. A list
        // counts as prices only if it is non-empty and its first element is a BreakdownPrice;
        // later elements are not tested.
        if (mValues.get(position).second instanceof String) {
            return viewTypeAttribute;
        } else if (mValues.get(position).second instanceof List
                && !((List) mValues.get(position).second).isEmpty()
                && ((List) mValues.get(position).second).get(0) instanceof TmxEventTicketsResponseBody.BreakdownPrice) {
            return viewTypePrice;
        } else if (mValues.get(position).second instanceof TicketDetailsHostUSCAWithGA) {
            return viewTypeHost;
        }
        // Anything else, such as an empty list or null, returns -1, which onCreateViewHolder sends
        // to the attribute layout.
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder rawHolder, int position) {
        Pair pair = mValues.get(position);
        if (rawHolder instanceof AttributeViewHolder) {
            final AttributeViewHolder holder = (AttributeViewHolder) rawHolder;
            holder.keyView.setText((String) pair.first);
            if (!TextUtils.isEmpty((String) pair.second)) {
                holder.valueView.setText((String) pair.second);
                holder.valueView.setVisibility(View.VISIBLE);
            } else {
                holder.valueView.setVisibility(View.GONE);
            }
        } else if (rawHolder instanceof PriceViewHolder) {
            PriceViewHolder priceViewHolder = (PriceViewHolder) rawHolder;
            priceViewHolder.attributeKey.setText((String) pair.first);

            // Holders are reused, so breakdown views left from an earlier bind are removed first;
            // otherwise each rebind would stack more price lines.
            if (priceViewHolder.priceLayout.getChildCount() > 0) {
                priceViewHolder.priceLayout.removeAllViews();
            }

            List<TmxEventTicketsResponseBody.BreakdownPrice> breakdownPriceList = (List<TmxEventTicketsResponseBody.BreakdownPrice>) pair.second;
            int size = breakdownPriceList.size();

            for (int i = 0; i < size; i++) {
                TmxEventTicketsResponseBody.BreakdownPrice breakdownPrice = breakdownPriceList.get(i);
                final PriceBreakdownItemView breakdownItemView = new PriceBreakdownItemView(priceViewHolder.itemView.getContext());
                priceViewHolder.priceLayout.addView(breakdownItemView);
                breakdownItemView.bind(breakdownPrice.getDescription(),
                                       breakdownPrice.getCurrency(),
                                       breakdownPrice.getAmount());

                // The last entry is styled as the total: with three prices, index 2 gets
                // setTotalStyle while indexes 0 and 1 stay plain.
                if (i == size - 1) {
                    breakdownItemView.setTotalStyle();
                }
            }
        }else if (rawHolder instanceof SectionViewHolder) {
            SectionViewHolder sectionViewHolder = (SectionViewHolder) rawHolder;
            TicketDetailsHostUSCAWithGA ticketDetailsHostUSCAWithGA = (TicketDetailsHostUSCAWithGA) pair.second;
            sectionViewHolder.sectionValue.setText(ticketDetailsHostUSCAWithGA.getSection());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == viewTypePrice) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tickets_fragment_ticketdetailsitem_price, parent, false);
            return new PriceViewHolder(view);
        } else if (viewType == viewTypeHost) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tickets_fragment_ticketdetailsitem_host_usca_ga, parent, false);
            return new SectionViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tickets_fragment_ticketdetailsitem, parent, false);
            return new AttributeViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Rebuilds the rows from a new ticket using the current ConfigManager. It does not notify
     * RecyclerView, so the caller must call notifyDataSetChanged afterwards, as refreshPriceCodes
     * does.
     */
    void updateTicket(@NonNull Context context, @NonNull TmxEventTicketsResponseBody.EventTicket ticket) {
        ConfigManager configManager = ConfigManager.getInstance(context);
        mValues = TicketDetailsBuilder.buildTicketDetails(configManager, context, ticket);
    }
}
