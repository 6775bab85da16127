/*
 * Renders one horizontal price-breakdown row with a description and a formatted amount. init
 * inflates the row layout and keeps both text views. bind fills them, and setTotalStyle bolds both
 * for a total line.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.tickets.R;
import com.dranotix.tickets.util.CurrencyExtKt;

import java.util.Locale;

public class PriceBreakdownItemView extends LinearLayout {
    private TextView descriptionView;
    private TextView valueView;

    public PriceBreakdownItemView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        final View contentView = inflate(getContext(), R.layout.tickets_fragment_ticketdetailsitem_price_item, this);
        descriptionView = (TextView) contentView.findViewById(R.id.tickets_tv_price_description);
        valueView = (TextView) contentView.findViewById(R.id.tickets_tv_price_value);
    }

    public void bind(String description, String currencyCode, double value) {
        descriptionView.setText(description);
        // The amount is passed in two forms: String.valueOf (12.5 becomes "12.5") and a
        // two-decimal string in the default locale (12.5 becomes "12.50", or "12,50" where a
        // decimal comma is used).
        final String formattedValue = CurrencyExtKt.getFormattedPriceWithCurrencyByLocale(currencyCode, String.valueOf(value), String.format(Locale.getDefault(), "%.2f", value)) ;
        valueView.setText(formattedValue);
    }

    public void setTotalStyle() {
        // This keeps each view's current typeface family and adds bold; nothing in this class
        // turns bold off again.
        descriptionView.setTypeface(descriptionView.getTypeface(), Typeface.BOLD);
        valueView.setTypeface(valueView.getTypeface(), Typeface.BOLD);
    }

}
