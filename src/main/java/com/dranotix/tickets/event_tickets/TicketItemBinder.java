/*
 * Holds what a single ticket page needs for binding: date formats for UTC, offset and transfer
 * timestamps, the ticket view and its container, and one shared click listener. The listener maps
 * the id of the tapped view to one action on ticketView.presenter. Any view given this listener
 * therefore routes its taps to that presenter.
 */
package com.dranotix.tickets.event_tickets;

import android.view.View;
import android.widget.FrameLayout;

import com.dranotix.tickets.R;
import com.dranotix.tickets.eventanalytic.AnalyticsConstants;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

class TicketItemBinder {
    static final String TAG = "b";

    /**
     * Pattern ends in a literal Z, and the static block below sets the zone to UTC, so times are
     * read and written as UTC.
     */
    static final DateFormat utcDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

    static {
        utcDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * When parsing, the zone comes from the numeric offset in the text, such as +0100; no zone is
     * set on the formatter itself.
     */
    static final DateFormat offsetDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

    DateFormat transferDateFormat = null;


    private Set<Integer> infoButtonIds = new HashSet<>();

    // Our own reference to the ticketView.

    final TmxSingleTicketView ticketView;

    // The container of the ticket view.

    final FrameLayout container;
    AnalyticsConstants.EntryType entryType;


    TicketItemBinder(TmxSingleTicketView view, FrameLayout container) {

        this.ticketView = view;

        this.container = container;
        // The pattern comes from a string resource and the device locale, so transfer dates follow
        // the app's localization.
        this.transferDateFormat = new SimpleDateFormat(view.getString(R.string.tickets_date_format_transfer), Locale.getDefault());


        // These four ids all lead to the same info action in the listener below.
        infoButtonIds.add(R.id.tickets_ib_info_icon);
        infoButtonIds.add(R.id.tickets_view_more_info);
        infoButtonIds.add(R.id.tickets_view_tracking_info);
        infoButtonIds.add(R.id.tickets_btn_get_tickets);


    }

    final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ids are checked in order and the first match wins; an id that matches none of the
            // branches is ignored.
            if (v.getId() == R.id.tickets_btn_edit_posting) {
                ticketView.presenter.editPostedTicketTapped();

            } else if (v.getId() == R.id.tickets_btn_cancel_posting) {
                ticketView.presenter.cancelPostedTicketTapped();

            } else if (v.getId() == R.id.tickets_btn_cancel_transfer) {
                ticketView.presenter.cancelTransferTapped();

            } else if (v.getId() == R.id.tickets_view_caption_bar
                    || v.getId() == R.id.tickets_btn_details
                    || v.getId() == R.id.tickets_ticket_not_ready_button_details) {
                ticketView.presenter.ticketDetailsTapped();

            } else if (infoButtonIds.contains(v.getId())) {
                ticketView.presenter.ticketInfoIconTapped();

            } else if (v.getId() == R.id.tickets_btn_download_pdf) {
                ticketView.presenter.downloadThirdPartyTicket();

            } else if (v.getId() == R.id.tickets_btn_combined_view_delivery_button
                    || v.getId() == R.id.tickets_view_barcode_id
                    || v.getId() == R.id.tickets_ticket_not_ready_button_barcode) {
                ticketView.presenter.viewBarcodeTapped();

            } else if (v.getId() == R.id.tickets_ticket_view_flash_seats_btn) {
                ticketView.presenter.viewFlashSeatsTapped();

            } else if (v.getId() == R.id.tickets_ticket_track_package_btn) {
                ticketView.presenter.viewUPSTrackPackageTapped();

            } else if (v.getId() == R.id.tickets_ticket_view_parkwhiz_btn) {
                ticketView.presenter.viewParkwhizTapped();

            } else if (v.getId() == R.id.tickets_ticket_view_superbowl_btn) {
                ticketView.presenter.viewSuperbowlTapped();

            } else if (v.getId() == R.id.tickets_btn_watch_live_stream) {
                ticketView.presenter.watchOnTapped();
            }
        }
    };



}
