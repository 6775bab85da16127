/*
 * Drives the ticket access page from a TicketAccessData model. View events come in through the
 * contract methods and update the model, and the presenter then pushes the model's derived values
 * back to the view. start builds the page: title, page navigation, either plain or added-value
 * ticket pages, analytics, then a one-time alert. Positions exchanged with the view are
 * visible-list positions, except for back navigation, which is converted to a full-list index.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Context;
import android.text.TextUtils;

import com.dranotix.tickets.base.BasePresenter;
import com.dranotix.tickets.common.TmxAlertMessageResponseObject;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.DateUtil;

import java.util.List;

final class TicketAccessPresenter extends BasePresenter<TmxTicketAccessContract.View> implements TmxTicketAccessContract.Presenter {

    private final TicketAccessData model;

    TicketAccessPresenter(TicketAccessData data) {
        model = data;
    }

    @Override
    public void backgroundChanged(String backgroundUrl, int vipColor) {
        // A VIP color takes precedence; the background image is only used when no color (-1) is
        // given. The view receives the model's current value, which stays the old one when the
        // setter rejects the new one.
        if (vipColor != -1) {
            model.setVipColor(vipColor);
            getView().displayVipColor(model.getVipColor());
        } else if (!TextUtils.isEmpty(backgroundUrl)) {
            model.setBackgroundImageUrl(backgroundUrl);
            getView().displayBackgroundImage(model.getBackgroundImageUrl());
        }
    }

    @Override
    public void checkIfAlertMessageRequested(Context context) {
        final TmxAlertMessageResponseObject alert = model.getAlertMessage();

        // The preference flag makes the alert appear at most once; it is saved before display, so
        // the alert is not shown again even if display fails.
        final boolean alertAlreadyShownBefore = CommonUtils.getPreferenceValue(context, "alert_message_barcode_shown_before", false);
        if (alert != null && !alertAlreadyShownBefore) {
            CommonUtils.savePreference(context, "alert_message_barcode_shown_before", true);
            getView().displayAlertMessage(alert);
        }
    }

    @Override
    public void checkSecureTicketAndVoucher() {
        // The voucher tab needs both a rotating barcode and added values on the currently selected
        // visible ticket.
        final EventTicket ticket = model.getTicket(model.getSelectedIndex());
        getView().displayVoucherTab(model.hasRotatingBarcode(ticket) && model.hasAddedValue(ticket));
    }

    @Override
    public void start(Context context) {
        // The date comes from the first visible ticket, while the name comes from the selected
        // ticket.
        final TmxEventListResponseBody.EventDate ed = model.getEventDate();
        String eventDateString = "";
        if (ed != null) {
            eventDateString = DateUtil.getFormattedDate(context, ed);
        }

        getView().displayEventTitle(model.getEventName(), eventDateString, model.getVenue());
        // Paging is offered when there is more than one visible ticket or more than one
        // added-value ticket.
        getView().displayPageNavigation(model.getVisibleCount() > 1 || model.getAddedValueCount() > 1);

        final String[] addedValueLabels = model.getAddedValueLabels();
        // The added-value layout needs at least one ticket with added values and more than one
        // label.
        if (model.hasAnyAddedValue() && addedValueLabels.length > 1) {
            getView().displayTicketsWithAddedValue(
                addedValueLabels,
                model.getVisibleTickets(),
                model.getAddedValueTickets(),
                model.getSelectedIndex()
            );
        } else {
            getView().displayTickets(model.getVisibleTickets(), model.getSelectedIndex());
        }

        getView().sendAnalytics(model.getFirstTicket());

        // Runs last, so the alert appears over the fully built page.
        checkIfAlertMessageRequested(context);
    }

    @Override
    public void swapTickets(List<EventTicket> tickets) {
        model.updateTickets(tickets);

        // The view gets the rebuilt visible list; the selected position is kept as is.
        getView().refreshTickets(model.getVisibleTickets());
    }

    @Override
    public void onBackPressed(int position) {
        // The page position is converted to an index in the full sorted list before it is passed
        // back.
        getView().handleBackPressed(
            model.toAllTicketsIndex(position)
        );
    }

    @Override
    public void onHelpPressed() {
        getView().openHelp(model.getFirstTicket());
    }

    @Override
    public void onPageChanged() {
        getView().updateEventTitle(model.getEventName());
    }

    @Override
    public void updateTicketPosition(int position) {
        // Stores the visible position, which later name and voucher lookups use.
        model.setSelectedIndex(position);
    }
}
