/*
 * Passes the extras of the activity's launching intent to a notification info fragment under a
 * fixed tag; nothing happens without a view or without extras.
 */
package com.dranotix.tickets.event_tickets;

import android.os.Bundle;

import androidx.annotation.Nullable;

public class TmxThirdPartyTicketInfoPresenter {

    @Nullable
    TmxThirdPartyTicketInfoView view;

    TmxThirdPartyTicketInfoPresenter(@Nullable final TmxThirdPartyTicketInfoView view) {
        this.view = view;
        forwardIntentExtras();
    }

    private void forwardIntentExtras() {
        if (view == null) {
            return;
        }

        final Bundle extras = view.getIntent().getExtras();

        if (extras == null) {
            return;
        }

        view.showTicketInfoFragment(extras, "third_party_ticket_order_state");
    }
}
