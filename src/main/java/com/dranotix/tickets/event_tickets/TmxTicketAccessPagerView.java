/*
 * Shows an event's tickets in full-brightness pages with a header (title, date/venue line, image
 * or color) and, when needed, a second voucher tab. onCreate reads the ticket list from a
 * serialized file named in the launching intent and hands it with the tab titles to
 * TicketAccessPresenter, which calls back into the display methods here. The pager adapter writes
 * tickets or vouchers to fixed file names and passes those names to each page fragment. The bottom
 * page navigation is bound to the inner pager of the shown page, and its page changes go back to
 * the presenter. While resumed, a local broadcast can swap in a fresh ticket list, and leaving
 * returns the current ticket position to the caller.
 */
package com.dranotix.tickets.event_tickets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.dranotix.tickets.R;
import com.dranotix.tickets.common.TmxAlertMessageResponseObject;
import com.dranotix.tickets.customui.TmxPageNavigationView;
import com.dranotix.tickets.customui.TmxStickyViewPager;
import com.dranotix.tickets.customui.TmxTabNavigationView;
import com.dranotix.tickets.datastore.TmxObjectDataStorage;
import com.dranotix.tickets.eventanalytic.UserAnalyticsActions;
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate;
import com.dranotix.tickets.eventlist.ContextMenuListener;
import com.dranotix.tickets.permissions.ReadExternalPermissioner;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.DeviceIdUtils;
import com.dranotix.tickets.util.DialogUtils;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.PresenceSdkFileUtils;
import com.dranotix.tickets.util.ScreenshotObserver;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Acts as the presenter's view, receives tab changes from the tab navigation, and receives
 * background changes from the barcode page fragment.
 */
public final class TmxTicketAccessPagerView
        extends AppCompatActivity
        implements TmxTicketAccessContract.View,
        TmxTabNavigationView.NavigationListener,
        TmxTicketBarcodePagerContract.BackgroundChangeListener {

    private static final String TAG = "TmxTicketAccessPagerView";

    /**
     * Created at field time with this activity; onCreate asks for the read permission through it
     * and shares it with the screenshot observer.
     */
    private final ReadExternalPermissioner permissioner = new ReadExternalPermissioner(this);

    private TmxStickyViewPager viewPager;
    /**
     * Held weakly and read from the SDK singleton; the help path checks both the reference and its
     * target for null before asking the presenter.
     */
    private WeakReference<ContextMenuListener> contextMenuListener;
    private ScreenshotObserver screenshotObserver;
    private TicketAccessPresenter presenter;

    private Toolbar toolbar;
    private MenuItem helpMenuItem;
    private ConstraintLayout eventTicketsLayout;

    // Header
    private TextView eventTitleView;
    private TextView eventDateView;
    private ImageView eventImage;

    // Navigation
    private TmxTabNavigationView tabNavigationView;
    private TmxPageNavigationView pageNavigationView;

    /**
     * Registered only between onResume and onPause, so ticket updates are applied only while the
     * screen is in the foreground. The sender passes a file name, not the tickets; the list is
     * read back from that file and passed to the presenter only if it holds at least one ticket.
     */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null && intent.getAction().equals("com.dranotix.presence.action.UPDATE_TICKETS")) {
                Bundle extras = intent.getBundleExtra("extras");
                if (extras != null) {
                    String fileName = extras.getString("event_tickets");
                    // An empty or missing file name aborts the update with a log entry, leaving
                    // the current tickets in place.
                    if (TextUtils.isEmpty(fileName)) {
                        Log.e(TAG, "Error retrieving file name where updated event tickets are stored.");
                        return;
                    }

                    List<TmxEventTicketsResponseBody.EventTicket> tickets = PresenceSdkFileUtils.retrieveTicketList(getApplicationContext(), fileName);
                    if (!tickets.isEmpty()) {
                        presenter.swapTickets(tickets);
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tickets_activity_ticket_access_view);

        // Full screen brightness for as long as this window is shown.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.screenBrightness = 1.0f;
        getWindow().setAttributes(attributes);

        eventTicketsLayout = findViewById(R.id.tickets_cl_event_tickets_barcode);
        eventImage = findViewById(R.id.tickets_iv_event_image_barcode);
        toolbar = findViewById(R.id.tickets_ticket_access_toolbar);
        eventTitleView = findViewById(R.id.tickets_ticket_access_toolbar_event);
        eventDateView = findViewById(R.id.tickets_ticket_access_toolbar_date);

        pageNavigationView = findViewById(R.id.tickets_page_navigation_view);

        tabNavigationView = findViewById(R.id.tickets_tab_navigation_view);

        viewPager = findViewById(R.id.tickets_ticket_access_view_pager);
        // The outer pager's own swiping is turned off; moving between the tickets and vouchers
        // pages goes through onTabSelected.
        viewPager.setCanScroll(false);

        // Needs eventTicketsLayout, toolbar and pageNavigationView, so it must run after the
        // findViewById calls above.
        setupWindowInsets();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The launching intent must carry extras; a null bundle would fail on the next line. The
        // tickets come from a file whose name is under "event_tickets"; a missing name falls back
        // to an empty string.
        Bundle bundle = getIntent().getExtras();

        final int ticketPosition = bundle.getInt("ticket_position");
        final boolean superbowlOnly = bundle.getBoolean("filter_for_superbowl_only");
        final List<TmxEventTicketsResponseBody.EventTicket> tickets = PresenceSdkFileUtils.retrieveTicketList(this, bundle.getString("event_tickets", ""));
        final String[] tabTitles = getResources().getStringArray(R.array.tickets_ticket_access_tab_titles);

        TmxObjectDataStorage<TmxAlertMessageResponseObject> alertMessageDataStorage = new TmxObjectDataStorage<>(this);
        TicketAccessData data = new TicketAccessData(alertMessageDataStorage, tabTitles, tickets, ticketPosition, superbowlOnly);
        // setView must come before start, since start may call the display methods on this
        // activity; checkSecureTicketAndVoucher then runs once for the starting position.
        presenter = new TicketAccessPresenter(data);
        presenter.setView(this);
        presenter.start(this);
        presenter.checkSecureTicketAndVoucher();

        permissioner.launchReadPermission();

        screenshotObserver = new ScreenshotObserver(this, permissioner);

        contextMenuListener = TicketsSDKSingleton.INSTANCE.getContextMenuListener();
    }

    /**
     * The listener adds the system window insets to the toolbar margins and to the layout padding
     * once. It removes itself after the first call because the margins are increased on top of
     * their current values, so each later dispatch would push the toolbar further in.
     */
    private void setupWindowInsets() {
        eventTicketsLayout.setSystemUiVisibility(0x700);
        ViewCompat.setOnApplyWindowInsetsListener(eventTicketsLayout, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
                params.topMargin = params.topMargin + insets.getSystemWindowInsetTop();
                params.leftMargin = params.leftMargin + insets.getSystemWindowInsetLeft();
                params.rightMargin = params.rightMargin + insets.getSystemWindowInsetRight();
                toolbar.setLayoutParams(params);
                int paddingLeft = pageNavigationView.getPaddingLeft() + insets.getSystemWindowInsetLeft();
                int paddingRight = pageNavigationView.getPaddingRight() + insets.getSystemWindowInsetRight();
                int paddingBottom = pageNavigationView.getPaddingBottom() + insets.getSystemWindowInsetBottom();
                // Left, right and bottom padding are built from the page navigation's padding plus
                // the insets but applied to the whole layout; top padding is zero because the
                // toolbar margin already takes the top inset.
                eventTicketsLayout.setPadding(paddingLeft, 0, paddingRight, paddingBottom);
                ViewCompat.setOnApplyWindowInsetsListener(eventTicketsLayout, null);
                return insets.consumeSystemWindowInsets();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tickets_menu_experience, menu);
        setupHelpMenuItem(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the toolbar's home arrow is handled here, going through the same path as the system
        // back key; other items, including help after its click listener returns false, go to the
        // superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        dispatchBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dranotix.presence.action.UPDATE_TICKETS");
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, intentFilter);
    }

    @Override
    public void onStart() {
        super.onStart();
        screenshotObserver.startListeningForScreenshots();
    }

    @Override
    public void onStop() {
        super.onStop();
        screenshotObserver.stopListeningForScreenshots();
    }

    /**
     * Picks the second header line from what is present: both values give the formatted "date
     * venue" string, one value alone is shown as is, and neither hides the line.
     */
    @Override
    public void displayEventTitle(String name, String date, String venue) {
        eventTitleView.setText(name);
        if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(venue)) {
            eventDateView.setVisibility(View.VISIBLE);
            eventDateView.setText(getString(R.string.tickets_event_date_venue, date, venue));
        } else if (!TextUtils.isEmpty(venue)) {
            eventDateView.setVisibility(View.VISIBLE);
            eventDateView.setText(venue);
        } else if (!TextUtils.isEmpty(date)) {
            eventDateView.setVisibility(View.VISIBLE);
            eventDateView.setText(date);
        } else {
            eventDateView.setVisibility(View.GONE);
        }
    }

    @Override
    public void displayVipColor(int color) {
        // Clears any loaded image first so the solid color shows instead of a previous bitmap.
        eventImage.setImageBitmap(null);
        eventImage.setBackgroundColor(color);
    }

    @Override
    public void displayBackgroundImage(String imgUrl) {
        Picasso.get()
                .load(imgUrl)
                .placeholder(R.drawable.tickets_placeholder_event_image)
                .into(eventImage);
    }

    /**
     * Tickets only: the adapter gets null titles, so it has one page and the tab bar is hidden.
     */
    @Override
    public void displayTickets(List<TmxEventTicketsResponseBody.EventTicket> tickets, int ticketPosition) {
        viewPager.setAdapter(new TicketPagerAdapter(getSupportFragmentManager(), null, tickets, ticketPosition));
        tabNavigationView.setVisibility(View.GONE);
    }

    /**
     * With vouchers: the titles array sets the page count (two titles give the tickets page at 0
     * and the vouchers page at 1), and tab changes come back through onTabChanged.
     */
    @Override
    public void displayTicketsWithAddedValue(String[] tickets, List<TmxEventTicketsResponseBody.EventTicket> allTickets, List<TmxEventTicketsResponseBody.EventTicket> onlyVouchers, int ticketPosition) {
        viewPager.setAdapter(new TicketPagerAdapter(getSupportFragmentManager(), tickets, allTickets, onlyVouchers, ticketPosition));
        tabNavigationView.createTabs(tickets);
        tabNavigationView.setTabNavigationListener(this);
    }

    @Override
    public void openHelp(TmxEventTicketsResponseBody.EventTicket ticket) {
        contextMenuListener.get().openHelp(this, ticket.mEventId);

        UserAnalyticsDelegate.AnalyticsData data = new UserAnalyticsDelegate.AnalyticsData(
                UserAnalyticsActions.Action.ACTION_MY_TICKETS_HELP.getActionName());
        UserAnalyticsDelegate.INSTANCE.getHandler().sendAnalyticsEvent(data);
    }

    @Override
    public void displayPageNavigation(boolean showGraphic) {
        pageNavigationView.setVisibility(showGraphic ? View.VISIBLE : View.GONE);
    }

    @Override
    public void displayVoucherTab(boolean showVouchers) {
        tabNavigationView.setVisibility(showVouchers ? View.VISIBLE : View.GONE);
    }

    @Override
    public void displayAlertMessage(TmxAlertMessageResponseObject alert) {
        DialogUtils.showAlertDialog(this, alert);
    }

    /**
     * Returns the ticket position under "ticket_infos" with RESULT_OK so the caller can restore
     * its own position, then closes the screen.
     */
    @Override
    public void handleBackPressed(int currentTicketPosition) {
        Intent intent = new Intent();
        intent.putExtra("ticket_infos", currentTicketPosition);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void updateEventTitle(String title) {
        eventTitleView.setText(title);
    }

    @Override
    public void onTabChanged(TabLayout.Tab tab) {
        onTabSelected(tab);
    }

    @Override
    public void onBackPressed() {
        dispatchBackPressed();
    }

    /**
     * Reads the inner pager position of a barcode page; any other page type, or null, gives 0.
     */
    private int getCurrentPagerIndex(ViewPagerHolder fragment) {
        int currentPosition = 0;
        if (fragment instanceof TmxTicketBarcodePagerContract.View) {
            TmxTicketBarcodePagerContract.View view = (TmxTicketBarcodePagerContract.View) fragment;
            currentPosition = view.getCurrentPagerIndexPosition();
        }
        return currentPosition;
    }

    /**
     * Always reports the position from page 0, the tickets page, even when the vouchers tab is
     * shown. With no adapter set yet, back does nothing.
     */
    private void dispatchBackPressed() {
        TicketPagerAdapter adapter = (TicketPagerAdapter) viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        ViewPagerHolder currentFragment = adapter.getPageAt(0);
        presenter.onBackPressed(getCurrentPagerIndex(currentFragment));
    }

    /**
     * Returns false so the menu keeps handling the item after the presenter is told.
     */
    private boolean onHelpMenuClicked(MenuItem item) {
        if (contextMenuListener != null && contextMenuListener.get() != null) {
            presenter.onHelpPressed();
        }
        return false;
    }

    /**
     * Switches the outer page and then rebinds the bottom navigation to the inner pager of that
     * page.
     */
    private void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        final int index = tab.getPosition();
        bindPageNavigation(index);
    }

    private void setupHelpMenuItem(@NonNull Menu menu) {
        helpMenuItem = menu.findItem(R.id.action_help);
        // Help is shown only when all three checks pass; otherwise the item is hidden and gets no
        // click listener.
        if (CommonUtils.checkIfTmApp(this) && !DeviceIdUtils.isFrench() && TicketsSDKSingleton.INSTANCE.getCanShowHelp()) {
            helpMenuItem.setVisible(true);
            helpMenuItem.setOnMenuItemClickListener(item -> onHelpMenuClicked(item));
        } else {
            helpMenuItem.setVisible(false);
        }
    }

    @Override
    public void sendAnalytics(TmxEventTicketsResponseBody.EventTicket ticket) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        if (ticket != null) {
            UserAnalyticsActions.ActionData actionData = UserAnalyticsActions.ActionData.EVENT_ID;
            String actionDataName = actionData.getActionDataName();
            // Host tickets report their disco event id under the event id key; other tickets
            // report their own event id. With a null ticket the bundle stays empty but the event
            // is still sent.
            String value = ticket.mIsHostTicket ? ticket.mDiscoEventId : ticket.mEventId;

            bundle.putString(actionDataName, value);
            intent.putExtras(bundle);
        }

        UserAnalyticsDelegate.AnalyticsData data = new UserAnalyticsDelegate.AnalyticsData(
                UserAnalyticsActions.Action.ACTION_MYTICKETBARCODESCREENSHOWED.getActionName(), bundle);
        UserAnalyticsDelegate.INSTANCE.getHandler().sendAnalyticsEvent(data);
    }

    /**
     * Writes the list to the same file the tickets page reads and announces it with a different
     * action than the one this activity listens for, so its own broadcast does not come back to
     * updateReceiver.
     */
    @Override
    public void refreshTickets(List<TmxEventTicketsResponseBody.EventTicket> tickets) {
        Intent intent = new Intent("com.dranotix.presence.action.UPDATE_AVAILABLE_TICKETS");
        Bundle extras = new Bundle();
        PresenceSdkFileUtils.storeTicketList(getApplicationContext(), tickets, "presence_sdk_tickets_for_barcode_view.ser");
        extras.putString("event_tickets", "presence_sdk_tickets_for_barcode_view.ser");
        intent.putExtra("extras", extras);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The position is updated before backgroundChanged so the presenter works with the ticket
     * whose background is being changed.
     */
    @Override
    public void onBackgroundChanged(String currentUrl, int desiredViewId, int ticketPosition) {
        presenter.updateTicketPosition(ticketPosition);
        presenter.backgroundChanged(currentUrl, desiredViewId);
    }

    /**
     * Returns early when no adapter is set or the page at this index is not live, which happens
     * before instantiation or after destroyItem. On the tickets page the navigation starts at the
     * inner pager's current item; on any other page it starts at 0.
     */
    private void bindPageNavigation(final int fragmentIndex) {
        TicketPagerAdapter adapter = (TicketPagerAdapter) viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        final ViewPagerHolder currentFragment = adapter.getPageAt(fragmentIndex);
        if (currentFragment == null) {
            return;
        }

        int currentItem = 0;
        if (fragmentIndex == 0) {
            currentItem = currentFragment.getViewPager().getCurrentItem();
        }

        pageNavigationView.setViewPager(currentFragment.getViewPager(), currentItem, new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                presenter.updateTicketPosition(position);
                presenter.onPageChanged();
                presenter.checkSecureTicketAndVoucher();
            }
        });
    }

    /**
     * Keeps the live page fragments by position so the activity can reach their inner pagers;
     * positions are added in instantiateItem and dropped in destroyItem.
     */
    private class TicketPagerAdapter extends FragmentStatePagerAdapter {

        private List<TmxEventTicketsResponseBody.EventTicket> tickets;
        private List<TmxEventTicketsResponseBody.EventTicket> vouchers;
        private String[] tabTitles;
        private int ticketPosition;
        private SparseArray<ViewPagerHolder> fragments = new SparseArray<>();

        /**
         * Used for tickets only; vouchers stays null, which is fine because getCount is 1 when
         * tabTitles is null, so getItem only builds page 0.
         */
        TicketPagerAdapter(FragmentManager fm, String[] tabTitles, List<TmxEventTicketsResponseBody.EventTicket> tickets, int ticketPosition) {
            super(fm);
            this.tabTitles = tabTitles;
            this.tickets = tickets;
            this.ticketPosition = ticketPosition;
        }

        TicketPagerAdapter(FragmentManager fm, String[] tabTitles, List<TmxEventTicketsResponseBody.EventTicket> tickets, List<TmxEventTicketsResponseBody.EventTicket> vouchers, int ticketPosition) {
            super(fm);
            this.tabTitles = tabTitles;
            this.tickets = tickets;
            this.vouchers = vouchers;
            this.ticketPosition = ticketPosition;
        }

        ViewPagerHolder getPageAt(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Dropping the entry keeps getPageAt from returning a fragment whose view has been
            // destroyed.
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Position 0 is the ticket barcode page starting at the given ticket; every other
            // position is the voucher page. Each list is written to its own file first and the
            // fragment gets only the file name.
            if (position == 0) {
                if (PresenceSdkFileUtils.storeTicketList(getApplicationContext(), tickets, "presence_sdk_tickets_for_barcode_view.ser")) {
                    Log.e(TAG, "Failure to write ticket list to serialized file to deliver them to barcode view");
                }
                fragment = TmxTicketBarcodePagerView.newInstance("presence_sdk_tickets_for_barcode_view.ser", ticketPosition);
            } else {
                if (PresenceSdkFileUtils.storeTicketList(getApplicationContext(), vouchers, "presence_sdk_vouchers_for_barcode_view.ser")) {
                    Log.e(TAG, "Failure to write voucher list to serialized file to deliver them to barcode view");
                }
                fragment = TmxVoucherPagerView.newInstance("presence_sdk_vouchers_for_barcode_view.ser");
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // No titles means one page, for example displayTickets; a two-title array gives two
            // pages.
            return tabTitles != null ? tabTitles.length : 1;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The fixed "Tickets" title covers the one-page case, where tabTitles is null.
            CharSequence charSequence = "Tickets";
            if (tabTitles != null) {
                charSequence = tabTitles[position];
            }
            return charSequence;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Every page fragment must implement ViewPagerHolder, since the result is cast to it
            // here.
            ViewPagerHolder object = (ViewPagerHolder) super.instantiateItem(container, position);
            fragments.put(position, object);
            if (position == 0) {
                // Binding for the tickets page is posted 300 ms later instead of run now; by then
                // getPageAt may return null, for example after a destroyItem, and
                // bindPageNavigation then returns without binding.
                container.postDelayed(() -> bindPageNavigation(position), 300);
            }
            return object;
        }
    }

    /**
     * Lets the activity reach the inner ViewPager of a page so the bottom page navigation can
     * follow it.
     */
    interface ViewPagerHolder {

        ViewPager getViewPager();
    }
}
