/*
 * Fragment that pages through an event's tickets, one TmxTicketBarcodeView per page. onCreate
 * loads the stored ticket list named in its arguments, sorts it, finds the chosen ticket's place
 * in the sorted order and builds the presenter. onCreateView then attaches this view to the
 * presenter, and onViewCreated binds the ViewPager before starting the presenter. While resumed, a
 * local broadcast reloads tickets from a newly named file and hands them to the presenter along
 * with the current page. Background changes are passed to the host, which is cast to the listener
 * interface in onAttach.
 */
package com.dranotix.tickets.event_tickets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.dranotix.tickets.R;
import com.dranotix.tickets.customui.dialog.AuroraDialog;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.PresenceSdkFileUtils;

import java.util.List;

public final class TmxTicketBarcodePagerView extends Fragment implements
        TmxTicketBarcodePagerContract.View,
        TmxTicketAccessPagerView.ViewPagerHolder,
        ViewPager.OnPageChangeListener {

    public static final String TIME_CHANGED_PREF = "time_changed_pref";
    /**
     * Name of the private SharedPreferences file handed to TicketPagerModel in onCreate.
     */
    public static final String TIME_CHANGED_FILENAME = "time_changed";
    private static final String logTag = TmxTicketBarcodePagerView.class.getSimpleName();
    private ViewPager viewPager;
    private TicketPagerPresenter presenter;
    private TmxTicketBarcodePagerContract.BackgroundChangeListener backgroundListener;

    /**
     * Arguments are set only for a non-empty file name. Without them onCreate returns early and
     * the presenter stays null, and the lifecycle methods below skip it. The position indexes the
     * list as stored, before sorting.
     */
    public static TmxTicketBarcodePagerView newInstance(String fileName, int position) {
        TmxTicketBarcodePagerView tmxTicketBarcodePagerFragment = new TmxTicketBarcodePagerView();
        if (!TextUtils.isEmpty(fileName)) {
            Bundle args = new Bundle();
            args.putString("event_tickets", fileName);
            args.putInt("ticket_position", position);
            tmxTicketBarcodePagerFragment.setArguments(args);
        }
        return tmxTicketBarcodePagerFragment;
    }

    /**
     * A fresh adapter replaces all pages on each call; the position is applied after the adapter
     * is set so that the pager has items to move to.
     */
    @Override
    public void displayTickets(List<TmxEventTicketsResponseBody.EventTicket> tickets, int position) {
        TicketPagerAdapter adapter = new TicketPagerAdapter(getChildFragmentManager(), tickets);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
    }

    /**
     * The host must implement BackgroundChangeListener; if it does not, the cast failure is only
     * logged and the listener stays null.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            backgroundListener = (TmxTicketBarcodePagerContract.BackgroundChangeListener) context;
        } catch (ClassCastException e) {
            Log.e(logTag, "Parent must implement the interface" , e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        if (args == null || getContext() == null) {
            return;
        }
        String fileName = args.getString("event_tickets", "");
        List<EventTicket> tickets = PresenceSdkFileUtils.retrieveTicketList(getContext(), fileName);
        // The position refers to the unsorted stored list; indexOf on the sorted copy finds that
        // same ticket's new index. Example: the ticket at stored position 0 that sorts third gives
        // index 2.
        EventTicket ticket = tickets.get(args.getInt("ticket_position"));
        SharedPreferences sharedPrefs =
                getContext().getSharedPreferences(TIME_CHANGED_FILENAME, Context.MODE_PRIVATE);
        List<EventTicket> sortedTickets = EventTicketsSorterKt.sort(tickets);
        int ticketIndex = sortedTickets.indexOf(ticket);
        TicketPagerModel model = new TicketPagerModel(sortedTickets, ticketIndex, sharedPrefs);
        presenter = new TicketPagerPresenter(model);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The presenter is null when onCreate found no arguments or no context.
        if (presenter != null) {
            presenter.setView(this);
        }
        return inflater.inflate(R.layout.tickets_activity_event_tickets_barcodes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pager is assigned before presenter.start, so any view callback the presenter makes,
        // such as displayTickets, finds it set.
        viewPager = view.findViewById(R.id.tickets_vp_event_tickets_barcode);
        viewPager.addOnPageChangeListener(this);
        if (presenter != null) {
            presenter.start();
        }
    }

    /**
     * The receiver is registered only between onResume and onPause, so updates broadcast while
     * paused are not received.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getContext() == null) {
            return;
        }
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(ticketUpdateReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getContext() == null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dranotix.presence.action.UPDATE_AVAILABLE_TICKETS");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(ticketUpdateReceiver, intentFilter);
    }

    @Override
    public void showTOTPModal() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        AuroraDialog auroraDialog = new AuroraDialog(context);
        auroraDialog.setTitle(R.string.tickets_update_time_title);
        auroraDialog.setText(context.getResources().getString(R.string.tickets_update_time_message));
        auroraDialog.addButton(context.getResources().getString(R.string.tickets_okay),
                AuroraDialog.ButtonStyle.COLOR);
        auroraDialog.show();
    }

    @Override
    public void displayBackgroundImage(String backgroundUrl, int secondaryColor) {
        // Passes the current page index along with the URL and color so the host knows which page
        // the background belongs to.
        backgroundListener.onBackgroundChanged(backgroundUrl, secondaryColor, getViewPager().getCurrentItem());
    }

    @Override
    public int getCurrentPagerIndexPosition() {
        // The presenter maps the pager position to its own ticket index.
        return presenter.getCurrentTicketIndex(getViewPager().getCurrentItem());
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onPageScrolled(int position,
                               float positionOffset,
                               int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Moves accessibility focus to the pager so the newly selected page is announced.
        viewPager.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    /**
     * Builds each page as a new TmxTicketBarcodeView carrying its ticket as a serialized argument;
     * FragmentStatePagerAdapter saves and destroys off-screen page fragments.
     */
    private class TicketPagerAdapter extends FragmentStatePagerAdapter {

        private List<EventTicket> tickets;

        TicketPagerAdapter(FragmentManager fragmentManager, List<EventTicket> tickets) {
            super(fragmentManager);
            this.tickets = tickets;
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            args.putSerializable("ticket_info_object_key", tickets.get(position));
            return TmxTicketBarcodeView.newInstance(args);
        }

        /**
         * ViewPager calls this for each existing page fragment when the data set changes. Each
         * fragment it asks about is updated with the ticket at the current page, and the default
         * result keeps the fragment rather than recreating it.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            TmxTicketBarcodeView ticketBarcodeView = (TmxTicketBarcodeView) object;
            ticketBarcodeView.updateTickets(tickets.get(viewPager.getCurrentItem()));
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            // A null list shows zero pages.
            return (tickets != null) ? tickets.size() : 0;
        }
    }

    /**
     * Ignores null intents, missing or other actions, a missing extras bundle and a missing file
     * name, logging only the last case.
     */
    private final BroadcastReceiver ticketUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (intent.getAction() == null) {
                return;
            }
            if (intent.getAction().equals("com.dranotix.presence.action.UPDATE_AVAILABLE_TICKETS")) {
                Bundle extras = intent.getBundleExtra("extras");
                if (extras == null) {
                    return;
                }
                String fileName = extras.getString("event_tickets");
                if (TextUtils.isEmpty(fileName)) {
                    Log.e(logTag, "Error retrieving file name where event tickets are stored.");
                    return;
                }
                // An empty reload, or a missing presenter, leaves the shown pages as they are;
                // otherwise the presenter receives the new list and the current page.
                List<EventTicket> tickets = PresenceSdkFileUtils.retrieveTicketList(getContext(), fileName);
                if (presenter != null && !tickets.isEmpty()) {
                    presenter.swapTickets(tickets, viewPager.getCurrentItem());
                }
            }
        }
    };
}
