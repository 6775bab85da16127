/*
 * Shows a read-only screen of section, row and seats taken from three intent extras, with a
 * toolbar whose home button closes it. A missing section or row shows "-", and a missing seats
 * array shows an empty list.
 */
package com.dranotix.tickets.event_tickets;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;
import com.dranotix.tickets.R;
import com.dranotix.tickets.base.TmxBaseActivity;

/**
 * Lists every seat of a ticket that stands for a range of seats, under its section and row. The
 * labels come in the extras that TmxSingleTicketView puts.
 */
public class SeatRangeActivity extends TmxBaseActivity {

    @Nullable
    @Override
    protected MaterialToolbar getToolbar() {
        return findViewById(R.id.tickets_seat_range_toolbar);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so getToolbar can already find its view
        // if the base activity asks for it there.
        setContentView(R.layout.tickets_activity_seat_range);
        super.onCreate(savedInstanceState);
        String section = getIntent().getStringExtra("presence_sdk_extra_section_label");
        String row = getIntent().getStringExtra("presence_sdk_extra_row_label");
        String[] seats = getIntent().getStringArrayExtra("presence_sdk_extra_seats_array");

        TextView sectionView = findViewById(R.id.tickets_seat_range_section);
        sectionView.setText(getString(R.string.tickets_section_label) + ": " + (section != null ? section : "-"));
        TextView rowView = findViewById(R.id.tickets_seat_range_row);
        rowView.setText(getString(R.string.tickets_row_label) + ": " + (row != null ? row : "-"));
        ListView seatsView = findViewById(R.id.tickets_seat_range_seats);
        // simple_list_item_1 shows each seat string as one text row. The empty-array fallback
        // keeps the adapter from receiving null.
        seatsView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                seats != null ? seats : new String[0]));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow reports android.R.id.home. Finishing closes this screen, and
        // returning true marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
