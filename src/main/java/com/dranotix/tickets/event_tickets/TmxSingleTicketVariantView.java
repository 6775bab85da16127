/*
 * Renders one ticket card in whichever state the presenter picks, such as third-party delivery,
 * available barcode, countdown, transfer, resale, streaming, voided or fake, by implementing the
 * single-ticket view contract. Each entry point inflates its own layout into the shared
 * FrameLayout container and first removes whatever was there, so the last method called decides
 * what is shown. Text comes from the arguments or from the presenter's model, and every button
 * routes to the one inherited clickListener. Some methods also record an analytics entryType, and
 * most add their text views to ticketView.typefaceViews before handing that list to TypeFaceUtil.
 * Three view fields keep the pending-transfer, posted and resold layouts so that follow-up calls
 * can adjust their buttons and descriptions after the presenter has been notified.
 */
package com.dranotix.tickets.event_tickets;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dranotix.tickets.R;
import com.dranotix.tickets.eventanalytic.AnalyticsConstants;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody;
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.ContextKt;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.TMTicketsBrandingColor;
import com.dranotix.tickets.util.TMTicketsThemeUtil;
import com.dranotix.tickets.util.TypeFaceUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A view variant bound to one TmxSingleTicketView and one container; the methods share no state
 * beyond the three layout fields and the members inherited from TicketItemBinder.
 */
public class TmxSingleTicketVariantView extends TicketItemBinder implements TmxSingleTicketContract.ViewVariant {

    /**
     * Used only for the UPS in-progress message, giving an abbreviated weekday, abbreviated month
     * name, day number and four-digit year in the device's default locale at the time the class
     * loads; one static instance serves every view of this class.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault());
    /**
     * Assigned by setupPendingTransfer and read by setupCancelActionForPendingTransfer and
     * disableCancelActionForPendingTransfer; calling either of those before any pending-transfer
     * setup dereferences null and throws.
     */
    View pendingTransferView;
    /**
     * Assigned by setupPostedTicket and read by showEditCancelActionsForPostedTicket, which throws
     * a NullPointerException if no posted layout has been inflated yet.
     */
    View postedTicketView;
    /**
     * Assigned by setupResoldTicket and read by both showSoldDescription methods, so those must
     * run only after a resold layout exists.
     */
    View resoldTicketView;

    /**
     * Passes the owning ticket view and the container to the superclass; every method here then
     * reads them as ticketView and container.
     */
    TmxSingleTicketVariantView(TmxSingleTicketView ticketView, FrameLayout container) {
        super(ticketView, container);
    }

    @Override
    public void displayThirdPartyMobileTransferTicketCompleted(TmxEventTicketsResponseBody.EventTicket ticket) {

        // Inflating with the container as parent but attachToRoot false gives the new view the
        // container's layout params without adding it yet, so the old content can be cleared first
        // and exactly one child remains.
        View thirdPartyView = LayoutInflater.from(ticketView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_mobile_transfer_completed, container, false);
        container.removeAllViews();
        container.addView(thirdPartyView);

        TextView description = thirdPartyView.findViewById(R.id.tickets_tv_entry_description);
        ticketView.typefaceViews.add(description);

        // The entry-gate text replaces the layout's default description only when it is non-empty;
        // a null or empty value leaves the inflated text as is.
        String delivery = ticket.getEntryGate();
        if (!TextUtils.isEmpty(delivery)) {
            description.setText(delivery);
        }

        Button button = thirdPartyView.findViewById(R.id.tickets_btn_get_tickets);
        // This button and the footer below share the inherited clickListener, as does every button
        // this class wires.
        button.setOnClickListener(clickListener);

        Button brandingFooter = thirdPartyView.findViewById(R.id.tickets_view_caption_bar);
        brandingFooter.setOnClickListener(clickListener);
    }

    @Override
    public void displayThirdPartyMobileTransferTicketDelayed(TmxEventTicketsResponseBody.EventTicket ticket) {

        // The delayed state reuses the in-progress layout and overwrites both its status line and
        // its message with the delayed strings.
        View thirdPartyView = LayoutInflater.from(ticketView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_mobile_transfer_in_progress, container, false);
        container.removeAllViews();
        container.addView(thirdPartyView);

        TextView gate = thirdPartyView.findViewById(R.id.tickets_tv_third_party_ticket_state);
        gate.setText(ticketView.getString(R.string.tickets_order_delayed));
        TextView entryDelayed = thirdPartyView.findViewById(R.id.tickets_tv_third_party_in_progress_message);
        entryDelayed.setText(ticketView.getString(R.string.tickets_third_party_mobile_transfer_ticket_delayed_text));

        Button brandingFooter = thirdPartyView.findViewById(R.id.tickets_view_caption_bar);
        brandingFooter.setOnClickListener(clickListener);
        Button moreInformation = thirdPartyView.findViewById(R.id.tickets_view_more_info);
        moreInformation.setOnClickListener(clickListener);

        ticketView.typefaceViews.add(gate);
        // The status view is added just before the typeface call so it is included in the list
        // passed to TypeFaceUtil.
        TypeFaceUtil.setTypeFace(ticketView.typefaceViews);
    }

    @Override
    public void displayThirdPartyMobileTransferTicketInProgress(TmxEventTicketsResponseBody.EventTicket ticket) {

        View thirdPartyView = LayoutInflater.from(ticketView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_mobile_transfer_in_progress, container, false);
        container.removeAllViews();
        container.addView(thirdPartyView);

        TextView deliveryToReady = thirdPartyView.findViewById(R.id.tickets_tv_third_party_in_progress_message);

        // The dates come from the presenter's model rather than from the ticket argument, which
        // this method does not read.
        Date transferStartDate = ticketView.presenter.getModel().getTransferStartDate();
        Date transferEndDate = ticketView.presenter.getModel().getTransferEndDate();

        // When both dates exist and the end is strictly after the start, the start date is shown;
        // otherwise the end date is shown if present, else the no-date text. Example: start
        // present and end null gives the no-date text; equal dates give the end-date text.
        if (transferStartDate == null || transferEndDate == null || !transferEndDate.after(transferStartDate)) {
            if (transferEndDate != null) {
                // The Date object itself is passed as the format argument of the string resource.
                deliveryToReady.setText(ticketView.getString(R.string.tickets_view_ticket_third_party_in_progress_flash_seats_date, transferEndDate));
            } else {
                String defaultText = ticketView.getString(R.string.tickets_view_ticket_third_party_in_progress_flash_seats_text_no_date);
                deliveryToReady.setText(defaultText);
            }
        } else {
            String readyToDeliverText = ticketView.getString(R.string.tickets_view_ticket_third_party_in_progress_flash_seats_date, transferStartDate);
            deliveryToReady.setText(readyToDeliverText);
        }

        Button brandingFooter = thirdPartyView.findViewById(R.id.tickets_view_caption_bar);
        brandingFooter.setOnClickListener(clickListener);
        Button moreInformation = thirdPartyView.findViewById(R.id.tickets_view_more_info);
        moreInformation.setOnClickListener(clickListener);

        TextView ticketStatus = thirdPartyView.findViewById(R.id.tickets_tv_third_party_ticket_state);
        ticketView.typefaceViews.add(ticketStatus);
        TypeFaceUtil.setTypeFace(ticketView.typefaceViews);
    }

    @Override
    public void displayThirdPartyTicketCompletedFlashSeats(TmxEventTicketsResponseBody.EventTicket ticket) {

        View thirdPartyView = LayoutInflater.from(ticketView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_completed_flash_seats, container, false);
        container.removeAllViews();
        container.addView(thirdPartyView);

        // The completed Flash Seats card shows the entry gate, or the no-info string when the
        // ticket has no gate text.
        AppCompatTextView gate = thirdPartyView.findViewById(R.id.tickets_tv_third_party_gate);
        Button deepLink = thirdPartyView.findViewById(R.id.tickets_ticket_view_flash_seats_btn);
        deepLink.setOnClickListener(clickListener);

        String delivery = ticket.getEntryGate();
        if (!TextUtils.isEmpty(delivery)) {
            gate.setText(delivery);
        } else {
            gate.setText(R.string.tickets_no_info);
        }

        AppCompatButton brandingFooter = thirdPartyView.findViewById(R.id.tickets_view_caption_bar);
        brandingFooter.setOnClickListener(clickListener);

        AppCompatButton moreInformation = thirdPartyView.findViewById(R.id.tickets_view_more_info);
        // The more-info button is made visible here instead of relying on the layout's own
        // visibility.
        moreInformation.setVisibility(View.VISIBLE);
        moreInformation.setOnClickListener(clickListener);

        ticketView.typefaceViews.add(gate);
        TypeFaceUtil.setTypeFace(ticketView.typefaceViews);
    }

    @Override
    public void displayThirdPartyTicketCompletedUPS(TmxEventTicketsResponseBody.EventTicket ticket) {

        // The completed UPS card binds no ticket text; it only wires the footer, tracking-info and
        // track-package buttons, then runs the typeface helper over the list collected so far.
        View thirdPartyView = LayoutInflater.from(ticketView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_ups_completed, container, false);
        container.removeAllViews();
        container.addView(thirdPartyView);

        AppCompatButton brandingFooter = thirdPartyView.findViewById(R.id.tickets_view_caption_bar);
        brandingFooter.setOnClickListener(clickListener);

        AppCompatButton viewTrackingInfo = thirdPartyView.findViewById(R.id.tickets_view_tracking_info);
        viewTrackingInfo.setOnClickListener(clickListener);

        AppCompatButton trackPackage = thirdPartyView.findViewById(R.id.tickets_ticket_track_package_btn);
        trackPackage.setOnClickListener(clickListener);

        TypeFaceUtil.setTypeFace(ticketView.typefaceViews);
    }

    @Override
    public void displayThirdPartyTicketDelayedUPS(TmxEventTicketsResponseBody.EventTicket ticket) {

        // The general third-party layout is shared by several methods in this class; each one
        // fills the status and message views differently.
        View thirdPartyView = LayoutInflater.from(ticketView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_general, container, false);
        container.removeAllViews();
        container.addView(thirdPartyView);

        AppCompatTextView ticketStatus = thirdPartyView.findViewById(R.id.tickets_tv_third_party_ticket_state);
        ticketView.typefaceViews.add(ticketStatus);

        AppCompatButton brandingFooter = thirdPartyView.findViewById(R.id.tickets_view_caption_bar);
        brandingFooter.setOnClickListener(clickListener);

        AppCompatButton moreInformation = thirdPartyView.findViewById(R.id.tickets_view_more_info);
        moreInformation.setVisibility(View.VISIBLE);
        moreInformation.setOnClickListener(clickListener);

        TextView message = thirdPartyView.findViewById(R.id.tickets_tv_third_party_broken_state_message);
        // Shows the same notification message as setupThirdPartyNotificationFlashSeatsTicket, in
        // the same message view.
        String notificationText = ticketView.getString(R.string.tickets_third_party_ticket_notification_state_message_flash_seats);
        message.setText(notificationText);
        ticketView.typefaceViews.add(message);
        TypeFaceUtil.setTypeFace(ticketView.typefaceViews);
    }

    @Override
    public void displayThirdPartyTicketInProgress() {

        // The plain in-progress state takes no ticket, so its texts stay as the layout defines
        // them and only the footer is wired.
        View thirdPartyView = LayoutInflater.from(ticketView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_in_progress, container, false);
        container.removeAllViews();
        container.addView(thirdPartyView);

        AppCompatButton brandingFooter = thirdPartyView.findViewById(R.id.tickets_view_caption_bar);
        brandingFooter.setOnClickListener(clickListener);

        TextView ticketStatus = thirdPartyView.findViewById(R.id.tickets_tv_third_party_ticket_state);
        ticketView.typefaceViews.add(ticketStatus);
        TypeFaceUtil.setTypeFace(ticketView.typefaceViews);
    }

    @Override
    public void displayThirdPartyTicketInProgressFlashSeats(TmxEventTicketsResponseBody.EventTicket ticket) {

        View thirdPartyView = LayoutInflater.from(ticketView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_general, container, false);
        container.removeAllViews();
        container.addView(thirdPartyView);

        TextView deliveryToReady = thirdPartyView.findViewById(R.id.tickets_tv_third_party_broken_state_message);
        ticketView.typefaceViews.add(deliveryToReady);

        Date transferStartDate = ticketView.presenter.getModel().getTransferStartDate();
        Date transferEndDate = ticketView.presenter.getModel().getTransferEndDate();

        // Same date rule as the mobile-transfer in-progress state: the start date is shown only
        // when the end is strictly after it, otherwise the end date, otherwise the no-date text.
        if (transferStartDate == null || transferEndDate == null || !transferEndDate.after(transferStartDate)) {
            if (transferEndDate != null) {
                deliveryToReady.setText(ticketView.getResources()
                        .getString(R.string.tickets_view_ticket_third_party_in_progress_flash_seats_date, transferEndDate));
            } else {
                String defaultText = ticketView.getResources()
                        .getString(R.string.tickets_view_ticket_third_party_in_progress_flash_seats_text_no_date);
                deliveryToReady.setText(defaultText);
            }
        } else {
            String readyToDeliverText = ticketView.getResources()
                    .getString(R.string.tickets_view_ticket_third_party_in_progress_flash_seats_date, transferStartDate);
            deliveryToReady.setText(readyToDeliverText);
        }

        AppCompatButton brandingFooter = thirdPartyView.findViewById(R.id.tickets_view_caption_bar);
        brandingFooter.setOnClickListener(clickListener);

        AppCompatButton moreInformation = thirdPartyView.findViewById(R.id.tickets_view_more_info);
        moreInformation.setVisibility(View.VISIBLE);
        moreInformation.setOnClickListener(clickListener);

        TextView ticketStatus = thirdPartyView.findViewById(R.id.tickets_tv_third_party_ticket_state);
        // The layout's default status line is replaced with the not-ready text for this state.
        ticketStatus.setText(R.string.tickets_tickets_are_not_ready_yet);
        ticketView.typefaceViews.add(ticketStatus);
        TypeFaceUtil.setTypeFace(ticketView.typefaceViews);
    }

    @Override
    public void displayThirdPartyTicketInProgressSuperbowl(TmxEventTicketsResponseBody.EventTicket ticket) {
        View thirdPartyView = LayoutInflater.from(ticketView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_general, container, false);
        container.removeAllViews();
        container.addView(thirdPartyView);

        TextView message = thirdPartyView.findViewById(R.id.tickets_tv_third_party_broken_state_message);
        // The Super Bowl in-progress card always shows one fixed message and does not read the
        // ticket argument.
        message.setText(R.string.tickets_view_ticket_third_party_in_progress_superbowl_text);
        ticketView.typefaceViews.add(message);

        AppCompatButton brandingFooter = thirdPartyView.findViewById(R.id.tickets_view_caption_bar);
        brandingFooter.setOnClickListener(clickListener);

        AppCompatButton moreInformation = thirdPartyView.findViewById(R.id.tickets_view_more_info);
        moreInformation.setVisibility(View.VISIBLE);
        moreInformation.setOnClickListener(clickListener);

        TextView ticketStatus = thirdPartyView.findViewById(R.id.tickets_tv_third_party_ticket_state);
        ticketView.typefaceViews.add(ticketStatus);
        TypeFaceUtil.setTypeFace(ticketView.typefaceViews);

    }

    @Override
    public void displayThirdPartyTicketInProgressUPS(TmxEventTicketsResponseBody.EventTicket ticket) {

        View thirdPartyView = LayoutInflater.from(ticketView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_general, container, false);
        container.removeAllViews();
        container.addView(thirdPartyView);

        TextView message = thirdPartyView.findViewById(R.id.tickets_tv_third_party_broken_state_message);
        ticketView.typefaceViews.add(message);

        // The model's transfer start date is used as the ready date; when it is null the message
        // is set to an empty string instead of the formatted text.
        Date readyToShipDate = this.ticketView.presenter.getModel().getTransferStartDate();
        String messageText = "";
        if (readyToShipDate != null) {
            // The shared static format turns the date into weekday, month, day and year text,
            // which is then inserted into the UPS message resource.
            String date = dateFormat.format(readyToShipDate);
            messageText = this.ticketView.getResources()
                    .getString(R.string.tickets_view_ticket_third_party_in_progress_ups_text, date);
        }
        message.setText(messageText);

        AppCompatButton brandingFooter = thirdPartyView.findViewById(R.id.tickets_view_caption_bar);
        brandingFooter.setOnClickListener(clickListener);

        TextView ticketStatus = thirdPartyView.findViewById(R.id.tickets_tv_third_party_ticket_state);
        ticketStatus.setText(R.string.tickets_tickets_are_not_ready_yet);
        ticketView.typefaceViews.add(ticketStatus);
        TypeFaceUtil.setTypeFace(ticketView.typefaceViews);
    }

    @Override
    public void displayThirdPartyTicketPDF() {

        View thirdPartyView = LayoutInflater.from(ticketView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_pdf, container, false);
        container.removeAllViews();
        container.addView(thirdPartyView);

        // The download control is a RelativeLayout rather than a Button, but it takes the same
        // shared click listener.
        RelativeLayout button = thirdPartyView.findViewById(R.id.tickets_btn_download_pdf);
        button.setOnClickListener(clickListener);
        // With SRC_ATOP the branding tint is drawn only where the background already has pixels,
        // so the button keeps its shape and takes the branding color.
        button.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        button.setBackgroundTintList(ColorStateList.valueOf(TMTicketsBrandingColor.getBrandingColor(ticketView.getContext())));

        AppCompatTextView title = thirdPartyView.findViewById(R.id.tickets_view_pdf_title);
        title.setTextColor(ticketView.getContext().getResources().getColor(R.color.tickets_white));
        title.setText(R.string.tickets_view_pdf_tickets_only);

        View subTitle = thirdPartyView.findViewById(R.id.tickets_view_pdf_subtitle);
        // GONE removes the subtitle from the layout entirely, so the title takes its space.
        subTitle.setVisibility(View.GONE);

        AppCompatButton brandingFooter = thirdPartyView.findViewById(R.id.tickets_view_caption_bar);
        brandingFooter.setOnClickListener(clickListener);

        ProgressBar fgImageView = thirdPartyView.findViewById(R.id.tickets_pb_downloading_pdf);
        // MULTIPLY scales the spinner drawable's colors by the branding color, tinting the
        // indeterminate animation.
        fgImageView.getIndeterminateDrawable().setColorFilter(TMTicketsBrandingColor.getBrandingColor(ticketView.getContext()), android.graphics.PorterDuff.Mode.MULTIPLY);

        // Only this method and the two available-ticket setups assign entryType; every other state
        // leaves whatever value was last set.
        entryType = AnalyticsConstants.EntryType.PDF;
    }

    @Override
    public void displayThirdPartyTicketParkwhiz(TmxEventTicketsResponseBody.EventTicket ticket) {

        // The Parkwhiz card mirrors the completed Flash Seats card: gate text or the no-info
        // fallback, a deep-link button, the footer and a visible more-info button.
        View thirdPartyView = LayoutInflater.from(ticketView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_parkwhiz, container, false);
        container.removeAllViews();
        container.addView(thirdPartyView);

        AppCompatTextView gate = thirdPartyView.findViewById(R.id.tickets_tv_third_party_gate);
        Button deepLink = thirdPartyView.findViewById(R.id.tickets_ticket_view_parkwhiz_btn);
        deepLink.setOnClickListener(clickListener);

        String delivery = ticket.getEntryGate();
        if (!TextUtils.isEmpty(delivery)) {
            gate.setText(delivery);
        } else {
            gate.setText(R.string.tickets_no_info);
        }

        AppCompatButton brandingFooter = thirdPartyView.findViewById(R.id.tickets_view_caption_bar);
        brandingFooter.setOnClickListener(clickListener);

        AppCompatButton moreInformation = thirdPartyView.findViewById(R.id.tickets_view_more_info);
        moreInformation.setVisibility(View.VISIBLE);
        moreInformation.setOnClickListener(clickListener);

        ticketView.typefaceViews.add(gate);
        TypeFaceUtil.setTypeFace(ticketView.typefaceViews);
    }

    @Override
    public void displayThirdPartyTicketReadyBy(int ticketQuantity, String month, String day) {

        View thirdPartyView = LayoutInflater.from(ticketView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_ready_by, container, false);
        container.removeAllViews();
        container.addView(thirdPartyView);

        AppCompatTextView ticketStatus = thirdPartyView.findViewById(R.id.tickets_tv_third_party_ticket_state);
        ticketView.typefaceViews.add(ticketStatus);

        AppCompatButton brandingFooter = thirdPartyView.findViewById(R.id.tickets_view_caption_bar);
        brandingFooter.setOnClickListener(clickListener);

        // The calendar is filled only when both month and day are non-empty; if either is missing
        // the whole calendar block is hidden and the confirmed-quantity text is not set.
        if (!TextUtils.isEmpty(month) && !TextUtils.isEmpty(day)) {

            AppCompatTextView confirmedTicketsDescrTV = thirdPartyView.findViewById(R.id.tickets_tv_third_party_confirmed_state_message);
            // The quantity is passed twice, once to choose the plural form and once as the format
            // argument. Example: 3 picks the plural variant and inserts 3.
            confirmedTicketsDescrTV.setText(ticketView.getResources().getQuantityString(R.plurals.tickets_third_party_confirmed_title, ticketQuantity, ticketQuantity));

            AppCompatTextView monthTV = thirdPartyView.findViewById(R.id.tickets_tv_month);
            monthTV.setText(month);

            AppCompatTextView dayTV = thirdPartyView.findViewById(R.id.tickets_tv_day);
            dayTV.setText(day);

            ticketView.typefaceViews.add(confirmedTicketsDescrTV);
            ticketView.typefaceViews.add(monthTV);
            ticketView.typefaceViews.add(dayTV);
            TypeFaceUtil.setTypeFace(ticketView.typefaceViews);
        } else {
            RelativeLayout calendarView = thirdPartyView.findViewById(R.id.tickets_rlCalendar);
            // GONE removes the calendar block from the layout instead of leaving a blank gap.
            calendarView.setVisibility(View.GONE);
        }
        // This final call also covers the status view in the branch where the calendar is hidden.
        TypeFaceUtil.setTypeFace(ticketView.typefaceViews);
    }

    @Override
    public void displayThirdPartyTicketSuperbowl(TmxEventTicketsResponseBody.EventTicket ticket) {

        View thirdPartyView = LayoutInflater.from(ticketView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_superbowl, container, false);
        container.removeAllViews();
        container.addView(thirdPartyView);

        AppCompatTextView gateLabel = thirdPartyView.findViewById(R.id.tickets_tv_third_party_location_label);
        AppCompatTextView gate = thirdPartyView.findViewById(R.id.tickets_tv_third_party_location);
        View deepLink = thirdPartyView.findViewById(R.id.tickets_ticket_view_superbowl_btn);
        deepLink.setOnClickListener(clickListener);

        // Each delivery description line replaces its layout default independently, and only when
        // non-empty; a null delivery leaves both defaults in place.
        if (ticket.getDelivery() != null) {
            if (!TextUtils.isEmpty(ticket.getDelivery().descriptionLine1)) {
                gateLabel.setText(ticket.getDelivery().descriptionLine1);
            }
            if (!TextUtils.isEmpty(ticket.getDelivery().descriptionLine2)) {
                gate.setText(ticket.getDelivery().descriptionLine2);
            }
        }

        AppCompatButton brandingFooter = thirdPartyView.findViewById(R.id.tickets_view_caption_bar);
        brandingFooter.setOnClickListener(clickListener);

        ticketView.typefaceViews.add(gateLabel);
        ticketView.typefaceViews.add(gate);
        TypeFaceUtil.setTypeFace(ticketView.typefaceViews);
    }

    @Override
    public void setupAvailableTicket(String entryGate, TmxEventTicketsResponseBody.Delivery transferDelivery) {

        // The local variable shadows the inherited ticketView field, so the field is reached
        // through this.ticketView for the rest of the method.
        View ticketView = LayoutInflater.from(this.ticketView.getContext()).inflate(R.layout.tickets_view_ticket_available, container, false);
        container.removeAllViews();
        container.addView(ticketView);

        TextView description = ticketView.findViewById(R.id.tickets_tv_entry_description);
        this.ticketView.typefaceViews.add(description);
        // An empty or null entry gate keeps the layout's default description.
        if (!TextUtils.isEmpty(entryGate)) {
            description.setText(entryGate);
        }

        Button brandingFooterBtn = ticketView.findViewById(R.id.tickets_view_caption_bar);
        this.ticketView.typefaceViews.add(brandingFooterBtn);
        brandingFooterBtn.setOnClickListener(clickListener);

        // BARCODE is the default, and it is replaced only when the delivery names an NFC segment
        // type.
        entryType = AnalyticsConstants.EntryType.BARCODE;
        // The segment type is compared case-insensitively with the enum constant names. Example:
        // nfc matches NFC and becomes PRESENCE, while a null delivery or null segment type stays
        // BARCODE.
        if (transferDelivery != null && transferDelivery.segmentType != null &&
                (transferDelivery.segmentType.equalsIgnoreCase(TmxTicketBarcodeModel.SegmentType.NFC.name()) ||
                        transferDelivery.segmentType.equalsIgnoreCase(TmxTicketBarcodeModel.SegmentType.NFC_ROTATING_SYMBOLOGY.name()))) {
            entryType = AnalyticsConstants.EntryType.PRESENCE;
        }

        LinearLayout barcodeContainer = ticketView.findViewById(R.id.tickets_view_barcode_id);
        // The barcode strip uses getBrandingOrTMColor as its background and opens through the
        // shared click listener.
        barcodeContainer.setBackgroundColor(TMTicketsBrandingColor.getBrandingOrTMColor(this.ticketView.getContext()));
        barcodeContainer.setOnClickListener(clickListener);

        ImageView barcodeIcon = ticketView.findViewById(R.id.view_barcode_vector_id);
        barcodeIcon.setVisibility(View.VISIBLE);
        // BlendModeColorFilter and BlendMode exist only from API 29 (Q), so older devices get the
        // equivalent PorterDuff SRC_ATOP filter that tints the icon white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Set this for Q and above
            barcodeIcon.setColorFilter(new BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP));
        } else {
            barcodeIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }

        TypeFaceUtil.setTypeFace(this.ticketView.typefaceViews);
    }

    @Override
    public void setupAvailableTicketForDeliveryType(String entryGate, String deliveryType) {

        // This variant uses the layout that includes a delivery-method button, and again shadows
        // the ticketView field with a local view.
        View ticketView = LayoutInflater.from(this.ticketView.getContext()).inflate(R.layout.tickets_view_ticket_available_with_delivery, container, false);
        container.removeAllViews();
        container.addView(ticketView);

        AppCompatTextView description = ticketView.findViewById(R.id.tickets_tv_entry_description);
        if (!TextUtils.isEmpty(entryGate)) {
            description.setText(entryGate);
        }
        this.ticketView.typefaceViews.add(description);

        Button brandingFooterBtn = ticketView.findViewById(R.id.tickets_view_caption_bar);
        brandingFooterBtn.setOnClickListener(clickListener);

        // With an empty delivery type the delivery button is neither wired nor labelled, and the
        // typeface helper runs only inside this branch.
        if (!TextUtils.isEmpty(deliveryType)) {
            //configure button for each available delivery type
            RelativeLayout deliveryBtn = ticketView.findViewById(R.id.tickets_btn_combined_view_delivery_button);
            deliveryBtn.setOnClickListener(clickListener);

            AppCompatImageView deliveryTypeImage = ticketView.findViewById(R.id.tickets_btn_combined_view_delivery_image);

            TextView deliveryTypeName = ticketView.findViewById(R.id.tickets_btn_combined_view_non_mobile_delivery_text_type);
            TextView description2 = ticketView.findViewById(R.id.tickets_btn_combined_view_non_mobile_delivery_text_disclosure);

            // Each known delivery type is matched case-insensitively and sets the icon, name,
            // disclosure and analytics entry type; a value matching none of them leaves the layout
            // defaults and the previous entryType.
            if ("CREDITCARD".equalsIgnoreCase(deliveryType)) {
                int creditCard = R.drawable.tickets_icon_credit_card_btn;
                deliveryTypeImage.setImageResource(creditCard);
                // The drawable resource id is also stored as the view's tag, so the chosen icon
                // can be read back from the view.
                deliveryTypeImage.setTag(creditCard);
                deliveryTypeName.setText(R.string.tickets_ticket_view_delivery_type_name_credit_card_entry);
                description2.setText(R.string.tickets_ticket_view_delivery_type_disclosure_not_ticket);
                entryType = AnalyticsConstants.EntryType.CREDIT_CARD;
            } else if ("PRINTER".equalsIgnoreCase(deliveryType)) {
                int printAtHome = R.drawable.tickets_icon_printer_on_btn;
                deliveryTypeImage.setImageResource(printAtHome);
                deliveryTypeImage.setTag(printAtHome);
                deliveryTypeName.setText(R.string.tickets_ticket_view_delivery_type_name_print_at_home);
                description2.setText(R.string.tickets_ticket_view_delivery_type_disclosure_not_ticket);
                entryType = AnalyticsConstants.EntryType.PRINT_AT_HOME;
            } else if ("BOXOFFICE".equalsIgnoreCase(deliveryType)) {
                int willCall = R.drawable.tickets_icon_will_call_btn;
                deliveryTypeImage.setImageResource(willCall);
                deliveryTypeImage.setTag(willCall);
                deliveryTypeName.setText(R.string.tickets_ticket_view_delivery_type_name_pickup_info);
                description2.setText(R.string.tickets_ticket_view_delivery_type_disclosure_not_ticket);
                entryType = AnalyticsConstants.EntryType.PICK_UP_INFO;
            } else if ("MAIL".equalsIgnoreCase(deliveryType)) {
                int sentByMail = R.drawable.tickets_envelope;
                deliveryTypeImage.setImageResource(sentByMail);
                deliveryTypeImage.setTag(sentByMail);
                deliveryTypeName.setText(R.string.tickets_ticket_view_delivery_type_name_mail);
                description2.setText(R.string.tickets_ticket_view_delivery_type_disclosure_not_ticket);
                entryType = AnalyticsConstants.EntryType.SENT_BY_MAIL;
            } else if ("NONE".equalsIgnoreCase(deliveryType)) {
                //Hide the delivery button
                deliveryBtn.setVisibility(View.INVISIBLE);
                // INVISIBLE hides these views but keeps their space in the layout, unlike GONE.
                deliveryTypeImage.setVisibility(View.INVISIBLE);
                deliveryTypeName.setVisibility(View.INVISIBLE);
                description2.setVisibility(View.INVISIBLE);
            }

            this.ticketView.typefaceViews.add(deliveryTypeName);
            this.ticketView.typefaceViews.add(description2);
            TypeFaceUtil.setTypeFace(this.ticketView.typefaceViews);
        }
    }

    @Override
    public void setupAvailableTicketWithTimer(TmxEventTicketsResponseBody.EventTicket ticket, long timerDuration) {

        // The countdown is configured on the detached view and only added to the container at the
        // end, after the old content has been removed.
        View ticketView = LayoutInflater.from(this.ticketView.getContext()).inflate(R.layout.tickets_view_ticket_available_soon, container, false);
        container.removeAllViews();

        AppCompatButton brandingFooterBtn = ticketView.findViewById(R.id.tickets_view_caption_bar);
        this.ticketView.typefaceViews.add(brandingFooterBtn);
        brandingFooterBtn.setOnClickListener(clickListener);

        CountdownTimerView countdownTimerView = ticketView.findViewById(R.id.tickets_barcode_timer);
        countdownTimerView.setCountDownDuration(timerDuration);
        // The owning ticket view is registered to be told when the countdown expires.
        countdownTimerView.setCountDownExpiredListener(this.ticketView);
        countdownTimerView.setVisibility(View.VISIBLE);

        container.addView(ticketView);
        TypeFaceUtil.setTypeFace(this.ticketView.typefaceViews);
    }

    @Override
    public void setupCancelActionForPendingTransfer(String transferUrl, boolean canCancelPendingTransfer) {
        // Requires setupPendingTransfer to have run first so that pendingTransferView is set.
        AppCompatButton cancelButton = this.pendingTransferView.findViewById(R.id.tickets_btn_cancel_transfer);
        // With a transfer URL the button is made visible and wired, and its enabled state is the
        // inverse of the flag; a null URL only disables it and leaves its visibility as the layout
        // set it.
        if (transferUrl != null) {
            cancelButton.setEnabled(!canCancelPendingTransfer);
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(clickListener);
        } else {
            cancelButton.setEnabled(false);
        }
    }

    @Override
    public void setupCompletedTransfer(String orderNumber, String claimedDateTime, String recipientFirstName, String recipientLastName, int quantity) {

        View ticketView = LayoutInflater.from(this.ticketView.getContext()).inflate(R.layout.tickets_view_ticket_transfer_completed, container, false);
        container.removeAllViews();
        container.addView(ticketView);
        AppCompatTextView claimedTicketTV = ticketView.findViewById(R.id.tickets_tv_claimed_ticket_title);
        AppCompatTextView recipientAppCompatTV = ticketView.findViewById(R.id.tickets_tv_claimed_recipient);

        // The plain claimed plural is the default; it is switched to the claimed-by form only when
        // a recipient name is available, and the name view is then shown.
        int tickets_claimed_ticket = R.plurals.tickets_claimed_ticket;
        String nameString = CommonUtils.getNameString(recipientFirstName, recipientLastName);
        if (!TextUtils.isEmpty(nameString)) {
            tickets_claimed_ticket = R.plurals.tickets_claimed_ticket_by;
            recipientAppCompatTV.setText(nameString);
            recipientAppCompatTV.setVisibility(View.VISIBLE);
        } else {
            recipientAppCompatTV.setVisibility(View.GONE);
        }

        // The quantity both selects the plural form and fills its placeholder.
        claimedTicketTV.setText(this.ticketView.getResources().getQuantityString(tickets_claimed_ticket, quantity, quantity));

        AppCompatTextView orderNumberTV = ticketView.findViewById(R.id.tickets_tv_order_number_completed_transfer);
        if (!TextUtils.isEmpty(orderNumber)) {
            // Every occurrence of the literal prefix is removed, not only a leading one. Example:
            // cop-order-123 becomes 123 before it goes into the order-number string.
            orderNumber = orderNumber.replace("cop-order-", "");
            orderNumberTV.setText(this.ticketView.getString(R.string.tickets_tmx_order_number, orderNumber));
        }

        AppCompatTextView claimedDateAppCompatTV = ticketView.findViewById(R.id.tickets_tv_claimed_date);

        try {
            // A null date string makes the parse throw NullPointerException and a malformed one
            // ParseException; both fall back to the plain claimed label.
            Date date = utcDateFormat.parse(claimedDateTime);
            // The UTC timestamp is reformatted with the inherited transfer format before it goes
            // into the claimed-on string.
            claimedDateAppCompatTV.setText(this.ticketView.getString(R.string.tickets_claimed_on_date, transferDateFormat.format(date)));
        } catch (NullPointerException | ParseException exception) {
            Log.d(TAG, "setupCompletedTransfer: Error parsing date", exception);
            claimedDateAppCompatTV.setText(R.string.tickets_claimed);
        }

        this.ticketView.typefaceViews.add(claimedTicketTV);
        this.ticketView.typefaceViews.add(recipientAppCompatTV);
        this.ticketView.typefaceViews.add(orderNumberTV);
        this.ticketView.typefaceViews.add(claimedDateAppCompatTV);

        TypeFaceUtil.setTypeFace(this.ticketView.typefaceViews);
    }

    @Override
    public void setupDelayedTicket() {

        View ticketView = LayoutInflater.from(this.ticketView.getContext()).inflate(R.layout.tickets_tickets_delayed, container, false);
        container.removeAllViews();
        container.addView(ticketView);

        // The delayed layout wires only its two buttons and sets no text or typeface.
        AppCompatButton orderDetailsBtn = ticketView.findViewById(R.id.tickets_ticket_not_ready_button_barcode);
        orderDetailsBtn.setOnClickListener(clickListener);

        AppCompatButton moreInformationBtn = ticketView.findViewById(R.id.tickets_ticket_not_ready_button_details);
        moreInformationBtn.setOnClickListener(clickListener);

    }

    @Override
    public void setupFakeTicket(List<String> orderNumbers) {
        View ticketView = LayoutInflater.from(this.ticketView.getContext()).inflate(R.layout.tickets_view_ticket_fake, container, false);
        container.removeAllViews();
        container.addView(ticketView);

        TextView orderNumberTextView = ticketView.findViewById(R.id.tickets_tv_fake_ticket_order_number);
        this.ticketView.typefaceViews.add(orderNumberTextView);

        StringBuilder orderNumberSB = new StringBuilder();
        // A null list throws when iterated, while null entries are skipped.
        for (String orderNumber : orderNumbers) {
            if (orderNumber == null) {
                continue;
            }
            orderNumber = orderNumber.replace("cop-order-", "");
            orderNumberSB.append(orderNumber);
            // Each number is followed by a newline, so the text ends with one. Example:
            // cop-order-12, null, 34 gives 12, newline, 34, newline.
            orderNumberSB.append('\n');
        }
        orderNumberTextView.setText(orderNumberSB);
        TypeFaceUtil.setTypeFace(this.ticketView.typefaceViews);
    }

    @Override
    public void setupPendingTransfer(String orderNumber, boolean canCancelPendingTransfer, String claimTransferUrl, String transfererDateTime, String recipientFirstName, String recipientLastName, int quantity) {

        // The field is assigned before the presenter hook below, so the cancel-button methods that
        // read it can find the inflated view.
        pendingTransferView = LayoutInflater.from(this.ticketView.getContext()).inflate(R.layout.tickets_view_ticket_transfer_pending, container, false);
        container.removeAllViews();
        container.addView(pendingTransferView);

        // The presenter is notified only after the layout is in the container; the rest of the
        // text binding follows.
        ticketView.presenter.onPendingTransferManageCancelButton();

        AppCompatTextView pendingTicketTV = pendingTransferView.findViewById(R.id.tickets_tv_transferred_ticket_title);
        AppCompatTextView recipientAppCompatTV = pendingTransferView.findViewById(R.id.tickets_tv_transferred_ticket_recipient);

        String nameString = CommonUtils.getNameString(recipientFirstName, recipientLastName);
        // The to-recipient plural is the default and is kept when a name exists; without a name
        // the plain sent plural is used and the recipient view is hidden.
        int tickets_sent_ticket_to = R.plurals.tickets_sent_ticket_to;
        if (!TextUtils.isEmpty(nameString)) {
            tickets_sent_ticket_to = R.plurals.tickets_sent_ticket_to;
            recipientAppCompatTV.setText(nameString);
            recipientAppCompatTV.setVisibility(View.VISIBLE);
        } else {
            tickets_sent_ticket_to = R.plurals.tickets_sent_ticket;
            recipientAppCompatTV.setVisibility(View.GONE);
        }

        pendingTicketTV.setText(ticketView.getResources().getQuantityString(tickets_sent_ticket_to, quantity, quantity));

        AppCompatTextView pendingTransferTV = pendingTransferView.findViewById(R.id.tickets_tv_transferred_ticket_desc);
        pendingTransferTV.setText(ticketView.getString(R.string.tickets_waiting_for_recipient));

        AppCompatTextView orderNumberTV = pendingTransferView.findViewById(R.id.tickets_tv_order_number);
        if (!TextUtils.isEmpty(orderNumber)) {
            orderNumber = orderNumber.replace("cop-order-", "");
            orderNumberTV.setText(this.ticketView.getString(R.string.tickets_tmx_order_number, orderNumber));
        }

        AppCompatTextView transferDateAppCompatTV = pendingTransferView.findViewById(R.id.tickets_tv_transfer_date);
        // The transfer-date banner uses the branding color as its background and the theme's color
        // for its text.
        transferDateAppCompatTV.setBackgroundColor(TMTicketsBrandingColor.getBrandingColor(this.ticketView.getActivity()));
        transferDateAppCompatTV.setTextColor(TMTicketsThemeUtil.getTheme(this.ticketView.getActivity()).getColor());

        try {
            // As in the completed transfer, a null or unparseable timestamp falls back to the
            // plain sent label.
            Date date = utcDateFormat.parse(transfererDateTime);
            transferDateAppCompatTV.setText(ticketView.getString(R.string.tickets_sent_on_date, transferDateFormat.format(date)));
        } catch (NullPointerException | ParseException exception) {
            Log.d(TAG, "setupPendingTransfer: Error parsing date", exception);
            transferDateAppCompatTV.setText(R.string.tickets_sent);
        }

        ticketView.typefaceViews.add(pendingTicketTV);
        ticketView.typefaceViews.add(recipientAppCompatTV);
        ticketView.typefaceViews.add(pendingTransferTV);
        ticketView.typefaceViews.add(orderNumberTV);
        ticketView.typefaceViews.add(transferDateAppCompatTV);

        TypeFaceUtil.setTypeFace(this.ticketView.typefaceViews);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setupPostedTicket(TmxPostingDetailsResponseBody.TmxPostingItem tmxPostingItem, String orderNumber, boolean isPending, boolean canCancelPendingPosting, int quantity, String postedDateTime, boolean canUpdatePendingPosting) {
        // Assigned before the presenter hook so showEditCancelActionsForPostedTicket can reach the
        // posted layout.
        postedTicketView = LayoutInflater.from(this.ticketView.getContext()).inflate(R.layout.tickets_view_ticket_resale_posted, container, false);
        container.removeAllViews();
        container.addView(postedTicketView);

        // The presenter hook runs once the posted layout is in the container, before any text is
        // bound.
        ticketView.presenter.onPostedTicketManageCancelEditActions();

        AppCompatTextView postedTicketTV = postedTicketView.findViewById(R.id.tickets_tv_posted_ticket_title);
        ticketView.typefaceViews.add(postedTicketTV);

        String postedDate = getPostingDateSuffix(postedDateTime);

        // The title is the plural text with the date suffix appended. Example: quantity 2 with a
        // parseable date gives the plural for 2, then a space and the on-date phrase; an
        // unparseable date adds nothing.
        postedTicketTV.setText(ticketView.getResources().getQuantityString(R.plurals.tickets_resale_pending_title, quantity, quantity) + postedDate);
        AppCompatTextView orderNumberTV = postedTicketView.findViewById(R.id.tickets_tv_posted_ticket_order_number);

        if (!TextUtils.isEmpty(orderNumber)) {
            orderNumber = orderNumber.replace("cop-order-", "");
            orderNumberTV.setText(ticketView.getString(R.string.tickets_tmx_order_number, orderNumber));
        }
        ticketView.typefaceViews.add(orderNumberTV);

        AppCompatTextView postedDateAppCompatTV = postedTicketView.findViewById(R.id.tickets_tv_posted_ticket_date);
        postedDateAppCompatTV.setBackgroundColor(TMTicketsBrandingColor.getBrandingColor(this.ticketView.getActivity()));
        postedDateAppCompatTV.setTextColor(TMTicketsThemeUtil.getTheme(this.ticketView.getActivity()).getColor());
        ticketView.typefaceViews.add(postedDateAppCompatTV);

        // A pending listing shows only the pending label; otherwise the banner shows the listed
        // price when one exists and the plain listed label when not.
        if (isPending) {
            postedDateAppCompatTV.setText(ticketView.getString(R.string.tickets_listing_pending));
        } else {
            try {
                // The NullPointerException catch also covers failures inside price formatting,
                // falling back to the plain listed label.
                if (tmxPostingItem != null && tmxPostingItem.getTicketPrice() != null) {
                    postedDateAppCompatTV.setText(ticketView.getString(R.string.tickets_listed_at_price, CommonUtils.makePriceWithCurrency(tmxPostingItem.getTicketPrice())));
                } else {
                    postedDateAppCompatTV.setText(ticketView.getString(R.string.tickets_listed));
                }
            } catch (NullPointerException exception) {
                Log.d(TAG, "setupPostedTicket: Error parsing date", exception);
                postedDateAppCompatTV.setText(ticketView.getString(R.string.tickets_listed));
            }
        }

        AppCompatTextView postedDescriptionAppCompatTV = postedTicketView.findViewById(R.id.tickets_tv_posted_ticket_descr);
        ticketView.typefaceViews.add(postedDescriptionAppCompatTV);

        // The payout description is shown only when a payout price exists; otherwise the view is
        // removed from the layout with GONE.
        if (tmxPostingItem != null && tmxPostingItem.getPayoutPrice() != null) {
            String payoutPrice = CommonUtils.makePriceWithCurrency(tmxPostingItem.getPayoutPrice());

            postedDescriptionAppCompatTV.setText(ticketView.getResources().getString(R.string.tickets_posted_ticket_description, payoutPrice));
            postedDescriptionAppCompatTV.setVisibility(View.VISIBLE);
        } else {
            postedDescriptionAppCompatTV.setVisibility(View.GONE);
        }

        TypeFaceUtil.setTypeFace(ticketView.typefaceViews);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setupResoldTicket(TmxPostingDetailsResponseBody.TmxPostingItem postingItem, String orderNumber, boolean canCancelPendingTransfer, int itemCount, String dateSold) {

        resoldTicketView = LayoutInflater.from(this.ticketView.getContext()).inflate(R.layout.tickets_view_ticket_resale_completed, container, false);
        container.removeAllViews();
        container.addView(resoldTicketView);

        AppCompatTextView resoldTicketTV = resoldTicketView.findViewById(R.id.tickets_tv_sold_ticket_title);
        AppCompatTextView resoldDescriptionAppCompatTV = resoldTicketView.findViewById(R.id.tickets_tv_sold_ticket_desc);
        ticketView.typefaceViews.add(resoldTicketTV);
        ticketView.typefaceViews.add(resoldDescriptionAppCompatTV);

        // A count of zero or less leaves the title as the layout defines it; a positive count gets
        // the plural text with an optional date suffix.
        if (itemCount > 0) {
            String soldDate = "";
            try {
                // An empty sold date adds no suffix, and any parse or formatting exception is
                // caught and logged, also leaving the suffix empty.
                if (!TextUtils.isEmpty(dateSold)) {
                    Date date = utcDateFormat.parse(dateSold);
                    soldDate = " " + this.ticketView.getResources().getString(R.string.tickets_on_date, transferDateFormat.format(date));
                }
            } catch (Exception exception) {
                Log.e(TAG, "the posting Date field is wrong or empty");
            }
            // Example: itemCount 1 with a parseable date gives the singular title followed by a
            // space and the on-date phrase.
            resoldTicketTV.setText(ticketView.getResources().getQuantityString(R.plurals.tickets_resale_complete_title, itemCount, itemCount) + soldDate);
        }

        // resoldTicketView is already assigned at this point, which both showSoldDescription
        // methods need when they run.
        ticketView.presenter.showResoldTicketDescription(postingItem);

        AppCompatTextView orderNumberTV = resoldTicketView.findViewById(R.id.tickets_tv_sold_ticket_order_number);
        ticketView.typefaceViews.add(orderNumberTV);

        if (!TextUtils.isEmpty(orderNumber)) {
            orderNumber = orderNumber.replace("cop-order-", "");
            orderNumberTV.setText(ticketView.getString(R.string.tickets_tmx_order_number, orderNumber));
        }

        AppCompatTextView soldDateAppCompatTV = resoldTicketView.findViewById(R.id.tickets_tv_sold_date);
        ticketView.typefaceViews.add(soldDateAppCompatTV);

        try {

            // The sold banner shows the buyer price when present and the plain sold label
            // otherwise, including when price formatting throws NullPointerException.
            if (postingItem != null && postingItem.getBuyerPrice() != null) {
                soldDateAppCompatTV.setText(ticketView.getString(R.string.tickets_sold_at_price, CommonUtils.makePriceWithCurrency(postingItem.getBuyerPrice())));
            } else {
                soldDateAppCompatTV.setText(ticketView.getString(R.string.tickets_sold));
            }
        } catch (NullPointerException exception) {
            Log.d(TAG, "setupResoldTicket: Error parsing date", exception);
            soldDateAppCompatTV.setText(ticketView.getString(R.string.tickets_sold));
        }

        TypeFaceUtil.setTypeFace(ticketView.typefaceViews);
    }

    @Override
    public void setupStreamingAvailableTicket(String title, TmxEventListResponseBody.PromoterBranding promoterBranding) {
        View ticketView = LayoutInflater.from(this.ticketView.getContext()).inflate(R.layout.tickets_view_streaming_ticket, container, false);
        container.removeAllViews();
        container.addView(ticketView);

        TextView titleTV = ticketView.findViewById(R.id.tickets_tv_title);
        // A non-empty title is shown and gets the typeface; an empty one hides the title with
        // GONE.
        if (!TextUtils.isEmpty(title)) {
            titleTV.setVisibility(View.VISIBLE);
            this.ticketView.typefaceViews.add(titleTV);
            titleTV.setText(title);
        } else {
            titleTV.setVisibility(View.GONE);
        }

        Button detailsButton = ticketView.findViewById(R.id.tickets_btn_details);
        this.ticketView.typefaceViews.add(detailsButton);
        detailsButton.setOnClickListener(clickListener);

        Button viewLiveStream = ticketView.findViewById(R.id.tickets_btn_watch_live_stream);

        // The live-stream button depends on the streaming URL from the presenter's model, not on
        // any argument of this method.
        if (!TextUtils.isEmpty(this.ticketView.presenter.getModel().getStreamingUrl())) {
            viewLiveStream.setVisibility(View.VISIBLE);
            this.ticketView.typefaceViews.add(viewLiveStream);

            if (promoterBranding != null && promoterBranding.color != null) {
                try {
                    // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                    // IllegalArgumentException otherwise; on failure the button keeps the layout's
                    // background.
                    int promoterButtonBackgroundColor = Color.parseColor(promoterBranding.color);

                    viewLiveStream.setBackgroundColor(promoterButtonBackgroundColor);
                } catch (IllegalArgumentException exception) {
                    Log.d(TAG, "setupStreamingAvailableTicket: Error parsing color", exception);
                }
            }

            viewLiveStream.setOnClickListener(clickListener);
        } else {
            viewLiveStream.setVisibility(View.GONE);
        }

        TypeFaceUtil.setTypeFace(this.ticketView.typefaceViews);
    }

    @Override
    public void setupStreamingTicketWithTimer(long timerDuration) {

        // Like the timed available ticket, the layout is configured while detached and added after
        // the old content has been cleared.
        View ticketView = LayoutInflater.from(this.ticketView.getContext()).inflate(R.layout.tickets_view_streaming_ticket_with_timer, container, false);
        container.removeAllViews();

        Button detailsButton = ticketView.findViewById(R.id.tickets_btn_details);
        this.ticketView.typefaceViews.add(detailsButton);
        detailsButton.setOnClickListener(clickListener);

        CountdownTimerView countdownTimerView = ticketView.findViewById(R.id.tickets_cdt_watch_on);
        countdownTimerView.setCountDownDuration(timerDuration);
        // When this countdown ends the owning ticket view is notified, the same as in
        // setupAvailableTicketWithTimer.
        countdownTimerView.setCountDownExpiredListener(this.ticketView);
        countdownTimerView.setVisibility(View.VISIBLE);

        container.addView(ticketView);
        TypeFaceUtil.setTypeFace(this.ticketView.typefaceViews);
    }

    @Override
    public void setupThirdPartyNotificationFlashSeatsTicket(TmxEventTicketsResponseBody.EventTicket ticket) {

        View thirdPartyView = LayoutInflater.from(ticketView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_general, container, false);
        container.removeAllViews();
        container.addView(thirdPartyView);

        AppCompatTextView ticketStatus = thirdPartyView.findViewById(R.id.tickets_tv_third_party_ticket_state);
        ticketView.typefaceViews.add(ticketStatus);

        AppCompatButton brandingFooter = thirdPartyView.findViewById(R.id.tickets_view_caption_bar);
        brandingFooter.setOnClickListener(clickListener);

        AppCompatButton moreInformation = thirdPartyView.findViewById(R.id.tickets_view_more_info);
        moreInformation.setVisibility(View.VISIBLE);
        moreInformation.setOnClickListener(clickListener);

        TextView message = thirdPartyView.findViewById(R.id.tickets_tv_third_party_broken_state_message);
        // Uses the same notification text as displayThirdPartyTicketDelayedUPS, placed in the
        // general layout's message view.
        String text = ticketView.getString(R.string.tickets_third_party_ticket_notification_state_message_flash_seats);
        message.setText(text);
        ticketView.typefaceViews.add(message);

        TypeFaceUtil.setTypeFace(ticketView.typefaceViews);
    }

    @Override
    public void setupThirdPartyNotificationTicket(TmxEventTicketsResponseBody.EventTicket ticket) {
        View thirdPartyView = LayoutInflater.from(ticketView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_notification, container, false);
        container.removeAllViews();
        container.addView(thirdPartyView);
        AppCompatButton brandingFooter = thirdPartyView.findViewById(R.id.tickets_view_caption_bar);
        brandingFooter.setOnClickListener(clickListener);
        AppCompatTextView ticketStatus = thirdPartyView.findViewById(R.id.tickets_tv_third_party_ticket_state);
        ticketView.typefaceViews.add(ticketStatus);
        // string parts
        String partsLink = "http://www.help-desk.example/h/customer-service.html?link=help_nav_4_contact";
        // The second part is resolved first because it is the format argument of the first, so the
        // full message contains it verbatim.
        String partsMessagePart2 = ticketView.getString(R.string.tickets_third_party_ticket_notification_state_message_second_part);
        String partsMessagePart1 = ticketView.getString(R.string.tickets_third_party_ticket_notification_state_message_first_part, partsMessagePart2);
        //Apply the span
        SpannableStringBuilder ssb = new SpannableStringBuilder(partsMessagePart1);
        // The span covers the second part inside the full message. Example: if it has length 12
        // and starts at 20, the span runs from 20 to 32; the message must contain it, since
        // indexOf returning -1 gives a range setSpan rejects.
        int linkStart = partsMessagePart1.indexOf(partsMessagePart2);
        int linkEnd = linkStart + partsMessagePart2.length();
        // An anonymous URLSpan keeps the link's click and color handling but turns off the
        // underline after the default drawing state is applied.
        ssb.setSpan(new URLSpan(partsLink) {

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

        }, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView notificationMessage = thirdPartyView.findViewById(R.id.tickets_tv_third_party_broken_state_message);
        // Without LinkMovementMethod the TextView would not pass taps to the URLSpan, so the link
        // would not open.
        notificationMessage.setMovementMethod(LinkMovementMethod.getInstance());
        notificationMessage.setText(ssb);
        // The link text color is set explicitly on the TextView, since the span's draw state uses
        // the view's link color.
        notificationMessage.setLinkTextColor(ContextCompat.getColor(ticketView.getActivity(), R.color.tickets_tm_brand_blue));

        ticketView.typefaceViews.add(notificationMessage);
        TypeFaceUtil.setTypeFace(ticketView.typefaceViews);
    }

    @Override
    public void setupThirdPartyTicket(String message) {
        // The message is shown as given, with no empty check; only the footer is wired and no
        // typeface is applied.
        View thirdPartyView = LayoutInflater.from(ticketView.getContext()).inflate(R.layout.tickets_view_ticket_third_party, container, false);
        container.removeAllViews();
        container.addView(thirdPartyView);

        AppCompatTextView description = thirdPartyView.findViewById(R.id.tickets_tv_entry_description);
        description.setText(message);

        AppCompatButton brandingFooter = thirdPartyView.findViewById(R.id.tickets_view_caption_bar);
        brandingFooter.setOnClickListener(clickListener);
    }

    @Override
    public void setupUnavailableTicket(String entryGate) {
        // The unavailable state reuses the available-ticket layout but skips the barcode strip,
        // icon tint and entryType assignment.
        View ticketView = LayoutInflater.from(this.ticketView.getContext()).inflate(R.layout.tickets_view_ticket_available, container, false);
        container.removeAllViews();
        container.addView(ticketView);

        AppCompatTextView description = ticketView.findViewById(R.id.tickets_tv_entry_description);
        this.ticketView.typefaceViews.add(description);

        if (!TextUtils.isEmpty(entryGate)) {
            description.setText(entryGate);
        }

        AppCompatButton brandingFooterBtn = ticketView.findViewById(R.id.tickets_view_caption_bar);
        this.ticketView.typefaceViews.add(brandingFooterBtn);
        brandingFooterBtn.setOnClickListener(clickListener);

        TypeFaceUtil.setTypeFace(this.ticketView.typefaceViews);
    }

    @Override
    public void setupUnknownTicketPlaceholder(TmxEventTicketsResponseBody.EventTicket ticket) {
        View thirdPartyView = LayoutInflater.from(ticketView.getContext()).inflate(R.layout.tickets_view_ticket_third_party_general, container, false);
        container.removeAllViews();
        container.addView(thirdPartyView);

        AppCompatTextView ticketStatus = thirdPartyView.findViewById(R.id.tickets_tv_third_party_ticket_state);
        ticketView.typefaceViews.add(ticketStatus);
        // The status line shows the ticket's raw order status field as the placeholder text.
        ticketStatus.setText(ticket.mOrderStatus);

        TypeFaceUtil.setTypeFace(ticketView.typefaceViews);
    }

    @Override
    public void setupVoidedOrder(List<String> orderNumbers) {
        View ticketView = LayoutInflater.from(this.ticketView.getContext()).inflate(R.layout.tickets_view_ticket_voided, container, false);
        container.removeAllViews();
        container.addView(ticketView);

        TextView voidedOrderNumbers = ticketView.findViewById(R.id.tickets_tv_voided_order_number);
        this.ticketView.typefaceViews.add(voidedOrderNumbers);

        StringBuilder orderNumberSB = new StringBuilder();
        // Same rules as the fake-ticket list: a null list throws, null entries are skipped, the
        // prefix is removed and each number ends with a newline.
        for (String orderNumber : orderNumbers) {
            if (orderNumber == null) {
                continue;
            }
            orderNumber = orderNumber.replace("cop-order-", "");
            orderNumberSB.append(orderNumber);
            orderNumberSB.append('\n');
        }
        voidedOrderNumbers.setText(orderNumberSB);

        TypeFaceUtil.setTypeFace(this.ticketView.typefaceViews);
    }

    @Override
    public void showEditCancelActionsForPostedTicket(boolean canCancelPendingPosting, boolean canCancelPendingTransfer, boolean canUpdatePendingPosting) {

        // Requires postedTicketView, so this must follow setupPostedTicket.
        Button cancelButton = postedTicketView.findViewById(R.id.tickets_btn_cancel_posting);
        // The cancel button is hidden when canCancelPendingPosting is true or the region check
        // matches, and its enabled state is the inverse of canCancelPendingTransfer.
        setSellerButtonVisibility(cancelButton, canCancelPendingPosting);
        cancelButton.setEnabled(!canCancelPendingTransfer);
        cancelButton.setOnClickListener(clickListener);
        ticketView.typefaceViews.add(cancelButton);

        Button editButton = postedTicketView.findViewById(R.id.tickets_btn_edit_posting);
        FrameLayout editContainer = postedTicketView.findViewById(R.id.tickets_fl_edit_listing);
        // When canUpdatePendingPosting is true the edit container is hidden entirely; otherwise
        // the edit button follows the same visibility and enabled rules as the cancel button.
        if (canUpdatePendingPosting) {
            editContainer.setVisibility(View.GONE);
        } else {
            setSellerButtonVisibility(editButton, canCancelPendingPosting);
            editButton.setEnabled(!canCancelPendingTransfer);
            editButton.setOnClickListener(clickListener);
            ticketView.typefaceViews.add(editButton);
        }
    }

    @Override
    public void showSoldDescriptionForResoldTicketWithBusinessDays(TmxPostingDetailsResponseBody.TmxPostingItem tmxPostingItem) {
        // Requires resoldTicketView, so this must follow setupResoldTicket.
        AppCompatTextView resoldDescriptionTV = resoldTicketView.findViewById(R.id.tickets_tv_sold_ticket_desc);

        // With a payout price the description includes the formatted amount; without one it falls
        // back to the generic sold description.
        if (tmxPostingItem != null && tmxPostingItem.getPayoutPrice() != null) {
            String payoutPrice = CommonUtils.makePriceWithCurrency(tmxPostingItem.getPayoutPrice());

            resoldDescriptionTV.setText(ticketView.getResources().getString(R.string.tickets_sold_ticket_description_with_price, payoutPrice));
        } else {
            resoldDescriptionTV.setText(ticketView.getString(R.string.tickets_sold_ticket_description));
        }
    }

    @Override
    public void showSoldDescriptionForResoldTicketWithPayoutTiming() {
        // Overwrites the resold description with the payout-timing text, replacing anything set
        // earlier.
        AppCompatTextView resoldDescriptionTV = resoldTicketView.findViewById(R.id.tickets_tv_sold_ticket_desc);
        resoldDescriptionTV.setText(ticketView.getString(R.string.tickets_sold_ticket_description_payout_timing_orders));
    }

    @Override
    public void disableCancelActionForPendingTransfer() {
        // Requires pendingTransferView to be set; the button is removed from the layout with GONE
        // rather than disabled.
        AppCompatButton cancelButton = this.pendingTransferView.findViewById(R.id.tickets_btn_cancel_transfer);
        cancelButton.setVisibility(View.GONE);
    }


    // Tries the UTC format first, then the offset format; empty when neither matches.
    private String getPostingDateSuffix(String postedDateTime) {
        // A null or empty input skips both parse attempts and returns an empty suffix.
        if (TextUtils.isEmpty(postedDateTime)) {
            return "";
        }

        String postedDate = "";
        // The result carries a leading space so it can be appended directly to a title. Example: a
        // timestamp in the UTC format gives a space plus the on-date phrase; one matching neither
        // format gives an empty string.
        try {
            final Date date = utcDateFormat.parse(postedDateTime);
            postedDate = " " + ticketView.getResources().getString(R.string.tickets_on_date, transferDateFormat.format(date));
        } catch (Exception exception) {
            // The log message concatenates the format object itself, so the text printed is its
            // toString output.
            Log.e(TAG, "the posting Date field does not comply format " + utcDateFormat);
            try {
                final Date date = offsetDateFormat.parse(postedDateTime);
                postedDate = " " + ticketView.getResources().getString(R.string.tickets_on_date, transferDateFormat.format(date));
            } catch (Exception ex) {
                Log.e(TAG, "the posting Date field does not comply format " + offsetDateFormat);
            }
        }

        return postedDate;
    }

    private void setSellerButtonVisibility(Button button, boolean shouldHide) {
        // INVISIBLE keeps the button's space in the layout; the button is hidden either when the
        // caller asks or when the ContextKt region check on the activity returns true.
        if (shouldHide || ContextKt.isAustraliaOrNewZeland(ticketView.getActivity())) {
            button.setVisibility(View.INVISIBLE);
        } else {
            button.setVisibility(View.VISIBLE);
        }
    }
}
