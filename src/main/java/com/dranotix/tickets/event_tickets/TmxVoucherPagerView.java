/*
 * A fragment that pages through a ticket's vouchers, with each page showing a title and a barcode.
 * Its arguments carry only a storage key. onViewCreated reads the stored ticket list for that key
 * and hands it to a VoucherPagerPresenter, which calls displayVouchers to build the pager. While
 * the fragment is resumed, a local broadcast receiver reloads tickets from a named file and asks
 * the presenter to swap them in at the current page. Without a key no presenter is created, so
 * nothing is shown and broadcasts are ignored.
 */
package com.dranotix.tickets.event_tickets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dranotix.tickets.R;
import com.dranotix.tickets.datastore.TmxListDataStorage;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.PresenceSdkFileUtils;

import java.util.List;

final public class TmxVoucherPagerView extends Fragment implements TmxTicketAccessPagerView.ViewPagerHolder, TmxVoucherPagerContract.View {

    private static final String TAG = TmxVoucherPagerView.class.getSimpleName();

    private ViewPager viewPager;
    private VoucherPagerPresenter presenter;

    /**
     *
     * Instantiates a new instance of TmxVoucherPagerView
     *
     * @param voucherAddedValuesDataKey stored serialized data key for event ticket's addedValues
     *
     * @return Instance of current Fragment
     */
    public static TmxVoucherPagerView newInstance(String voucherAddedValuesDataKey) {
        // An empty or null key leaves the fragment with no arguments at all, and onViewCreated
        // then treats it as having nothing to load.
        TmxVoucherPagerView fragment = new TmxVoucherPagerView();
        if (!TextUtils.isEmpty(voucherAddedValuesDataKey)) {
            Bundle args = new Bundle();
            args.putString("event_tickets", voucherAddedValuesDataKey);
            fragment.setArguments(args);
        }
        return fragment;
    }

    // Receives updated ticket lists and swaps the displayed vouchers.
    private final BroadcastReceiver ticketsUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the update action is handled; the filter in onResume already limits deliveries
            // to it, and this check also turns away null intents.
            if(intent == null || intent.getAction() == null ||
                    !intent.getAction().equals("com.dranotix.presence.action.UPDATE_AVAILABLE_TICKETS")) {
                return;
            }

            Bundle extras = intent.getBundleExtra("extras");
            if (extras == null) {
                return;
            }

            // The extra holds a file name, not the tickets; the list is read from that file.
            final String fileName = extras.getString("event_tickets");
            if (TextUtils.isEmpty(fileName)) {
                Log.e(TAG, "Error fetching file name where event tickets are stored.");
                return;
            }

            List<TmxEventTicketsResponseBody.EventTicket> tickets = PresenceSdkFileUtils.retrieveTicketList(getContext(), fileName);
            // An empty ticket list keeps the current vouchers instead of clearing them. Passing
            // the current page index lets the presenter keep the user's position.
            if (presenter != null && !tickets.isEmpty()) {
                presenter.swapVouchers(tickets, viewPager.getCurrentItem());
            }
        }
    };

    @Override
    public void displayVouchers(@Nullable List<TmxEventTicketsResponseBody.EventTicket.AddedValue> voucherAddedValues, int selectedPosition) {
        // A fresh adapter is built on every call, so the pager rebuilds all pages from the new
        // list.
        VoucherPagerAdapter adapter = new VoucherPagerAdapter(getContext(), voucherAddedValues);
        viewPager.setAdapter(adapter);
        // Out-of-range positions are skipped; with 3 vouchers, position 3 is ignored and the pager
        // stays where setAdapter left it.
        if (selectedPosition < adapter.getCount()) {
            viewPager.setCurrentItem(selectedPosition);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getContext() == null) { return; }
        // Paired with the registration in onResume, so updates arrive only while the fragment is
        // resumed; LocalBroadcastManager carries only broadcasts sent within the app's own
        // process.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(ticketsUpdateReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getContext() == null) { return; }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dranotix.presence.action.UPDATE_AVAILABLE_TICKETS");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(ticketsUpdateReceiver, intentFilter);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up before the argument check, so getViewPager returns the pager even when nothing
        // is loaded.
        viewPager = view.findViewById(R.id.viewpager_vouchers);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        String voucherAddedValues = args.getString("event_tickets", "");

        TmxListDataStorage<TmxEventTicketsResponseBody.EventTicket> tmxListDataStorage = new TmxListDataStorage<>(getContext(), TmxEventTicketsResponseBody.EventTicket.class);
        List<TmxEventTicketsResponseBody.EventTicket> latestKnownDataFromLocalFile = tmxListDataStorage.getLatestKnownDataFromLocalFile(voucherAddedValues);

        // A null result is only logged and is still passed on to TicketAddedValues.
        if (latestKnownDataFromLocalFile == null) {
            Log.e(TAG, "Failure to read voucher list from serialized file to deliver them to barcode view");
        }

        TicketAddedValues ticketAddedValues = new TicketAddedValues(latestKnownDataFromLocalFile);
        presenter = new VoucherPagerPresenter(ticketAddedValues);
        presenter.setView(this);
        presenter.start();
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tickets_fragment_voucher_pager, container, false);
    }

    private static class VoucherPagerAdapter extends PagerAdapter {

        private Context context;
        private List<TmxEventTicketsResponseBody.EventTicket.AddedValue> addedValues;

        VoucherPagerAdapter(Context context, List<TmxEventTicketsResponseBody.EventTicket.AddedValue> addedValues) {
            this.context = context;
            this.addedValues = addedValues;
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero pages, so instantiateItem is never asked for a
            // position.
            return addedValues == null || addedValues.isEmpty() ? 0 : addedValues.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public @NonNull
        Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // A new view is built for each page, and the view itself is returned as the page key.
            // That is why isViewFromObject compares by identity and destroyItem can cast the key
            // back to a View.
            TmxVoucherView voucherView = new TmxVoucherView(context);
            TmxEventTicketsResponseBody.EventTicket.AddedValue addedValue = addedValues.get(position);

            voucherView.setTitle(addedValue.label);
            voucherView.setBarcode(addedValue.barcode);
            container.addView(voucherView);
            return voucherView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
