/*
 * Hosts a single screen explaining listing prices: on creation it sets the layout and places a
 * notification-info fragment, set to the resale list-price state, into its container. The
 * toolbar's home button and the back key both close the activity.
 */
package com.dranotix.tickets.resale;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.MaterialToolbar;
import com.dranotix.tickets.R;
import com.dranotix.tickets.base.TmxBaseActivity;
import com.dranotix.tickets.common.TmxNotificationInfoView;

/**
 * Shows the fragment with information about listing prices.
 */

public class TmxListPriceInfoView extends TmxBaseActivity {

    void showListPriceInfo() {
        // Arguments for the fragment: the resale list-price state, stored as a Serializable enum,
        // and an error type string, each under a fixed key.
        Bundle bundle = new Bundle();
        bundle.putSerializable("notification_info_state_key",
                TmxNotificationInfoView.NotificationInfoState.RESALE_LIST_PRICE_INFO);
        bundle.putString("error_type_key",
                "tickets_list_error");
        TmxNotificationInfoView listFragment = TmxNotificationInfoView.newInstance(bundle);

        // replace removes any fragment already in the container, so calling this again still
        // leaves only one explanation fragment visible.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.tickets_fl_list_price_info, listFragment, "list_price_info_explanation")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(null)
                .commit();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.tickets_activity_list_price_info);
        super.onCreate(savedInstanceState);
        showListPriceInfo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Gives the base activity this layout's toolbar.
     */
    @Override
    protected MaterialToolbar getToolbar() {
        return findViewById(R.id.tickets_tb_list_price_info);
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly instead of popping the back-stack entry added in
        // showListPriceInfo, which would otherwise leave the container empty first.
        finish();
    }
}
