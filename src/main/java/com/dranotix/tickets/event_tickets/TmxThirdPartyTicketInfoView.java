/*
 * Hosts one third-party ticket info fragment. onCreate inflates the layout and then builds the
 * presenter, which at once asks showTicketInfoFragment to place the fragment in the layout's
 * container. The toolbar's home button closes the activity.
 */
package com.dranotix.tickets.event_tickets;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.MaterialToolbar;
import com.dranotix.tickets.R;
import com.dranotix.tickets.base.TmxBaseActivity;
import com.dranotix.tickets.common.TmxNotificationInfoView;

public class TmxThirdPartyTicketInfoView extends TmxBaseActivity {

    private TmxThirdPartyTicketInfoPresenter presenter;

    /**
     * replace swaps out any fragment already in the container, so a repeat call still leaves one
     * fragment under the given tag.
     */
    void showTicketInfoFragment(final Bundle extra, final String tag) {
        final Fragment fragment = TmxNotificationInfoView.newInstance(extra);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.tickets_fl_third_party_ticket_info, fragment, tag)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout comes first so that the fragment container and toolbar exist. The presenter's
        // constructor runs the fragment transaction immediately, so the presenter is created last.
        setContentView(R.layout.tickets_activity_thirdparty_ticket_info);
        super.onCreate(savedInstanceState);
        presenter = new TmxThirdPartyTicketInfoPresenter(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected MaterialToolbar getToolbar() {
        return findViewById(R.id.tickets_tb_third_party_ticket_info);
    }
}
