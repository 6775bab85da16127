/*
 * Hosts one content frame that the presenter fills with a loading fragment, an error fragment or a
 * tickets pager fragment. Each one replaces the previous one and is committed with
 * commitAllowingStateLoss, so a call that arrives after the activity has saved its state does not
 * throw. Lifecycle callbacks forward to the presenter: resume to onResumeView, pause to onPause
 * and destroy to detach. The Google sign-in client is bound only between start and stop. Callbacks
 * from the pager and the ticket pages go back to the presenter, and most of them end in
 * reloadTickets.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.dranotix.tickets.R;
import com.dranotix.tickets.base.TmxBaseActivity;
import com.dranotix.tickets.common.TmxNotificationInfoView;
import com.dranotix.tickets.common.TmxNotificationInfoView.NotificationInfoState;
import com.dranotix.tickets.customui.ErrorBannerHelper;
import com.dranotix.tickets.customui.TmxSnackbar;
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi;
import com.dranotix.tickets.eventlist.TmxEventListModel.EventInfo;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.safetix.GoogleSignInClient;
import com.dranotix.tickets.util.PersistDataKt;
import com.dranotix.tickets.util.PresenceSdkFileUtils;

import java.util.List;

/**
 * The tickets screen that EventTicketsActivityChooser opens when the new tickets screen is off. It
 * shows what JumpToOrderPresenter loads through TmxEventTicketsModel: the loading view, the
 * tickets pager, the error view and the error banners.
 */
public class TmxEventTicketsView extends TmxBaseActivity implements TmxTicketsPagerView.RequestTickets,
        TmxSingleTicketView.AndroidPayCallback, TmxSingleTicketView.GoogleWalletCallback, EventTicketsInterface {

    private JumpToOrderPresenter presenter;
    /**
     * Null until showTickets first runs. After the loading or error view replaces the pager, this
     * reference stays set but isAdded turns false, so setTicketsLoading and updateTickets are
     * skipped until a new pager is shown.
     */
    private TmxTicketsPagerView ticketsPagerView;
    private FanBannerView addToPhoneBanner;
    /**
     * Holds the error banner now on screen, or null. displayAddToPhoneBanner checks it so the
     * add-to-phone banner does not appear over an error banner.
     */
    private TmxSnackbar snackbar;
    private final GoogleSignInClient googleSignInClient = new GoogleSignInClient();

    @Nullable
    @Override
    protected MaterialToolbar getToolbar() {
        return findViewById(R.id.tickets_tb_event_tickets);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set first, so getToolbar finds the toolbar during the base class's onCreate.
        setContentView(R.layout.tickets_activity_event_tickets);
        super.onCreate(savedInstanceState);
        // The banner attaches to the same root coordinator layout that showErrorBanner and
        // calcSoftKeyboardSize use.
        addToPhoneBanner = new FanBannerView(findViewById(R.id.tickets_cl_activity_tickets_root));
        presenter = new JumpToOrderPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unbind in onStop, so the client is bound only while the activity is started.
        googleSignInClient.bind(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        googleSignInClient.unbind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResumeView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button finishes this activity instead of navigating up.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void showLoadingView() {
        // The loading, error and tickets views all replace the same container, so only one of them
        // is present at a time.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.tickets_fl_ticket_content, TmxTicketsLoadingView.newInstance(), "LoadingView")
                .commitAllowingStateLoss();
    }

    void showErrorView(NotificationInfoState state) {
        Bundle bundle = new Bundle();
        bundle.putString("error_type_key", "tickets_list_error");
        bundle.putSerializable("notification_info_state_key", state);
        TmxNotificationInfoView notificationInfoView = TmxNotificationInfoView.newInstance(bundle);
        // Retry asks the presenter to reload and returns AfterAction.NONE. The error view stays
        // until the presenter shows another view.
        notificationInfoView.setRetryCallback(retryState -> {
            presenter.reloadTickets();
            return TmxNotificationInfoView.AfterAction.NONE;
        });
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.tickets_fl_ticket_content, notificationInfoView, "ErrorView")
                .commitAllowingStateLoss();
    }

    void setTicketsLoading(boolean loading) {
        if (ticketsPagerView != null && ticketsPagerView.isAdded()) {
            ticketsPagerView.setTicketsLoading(loading);
        }
    }

    /**
     * The lists reach the pager through the files named in its bundle, as on the new screen.
     */
    void showTickets(EventInfo eventInfo, List<EventTicket> tickets, List<EventTicket> resellableTickets,
                     List<EventTicket> transferrableTickets, @Nullable EventTicket ticketToSelect, boolean async) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("selected_event", eventInfo);
        bundle.putString("event_tickets", "presence_sdk_tickets_for_barcode_view.ser");
        bundle.putString("resellable_tickets", "presence_sdk_tickets_store_for_resell_flow.ser");
        bundle.putString("transferrable_tickets", "presence_sdk_tickets_store_for_send_flow.ser");
        // The three lists are written to their files here, before the pager fragment is created
        // and committed below.
        PresenceSdkFileUtils.storeTicketList(getApplicationContext(), tickets, "presence_sdk_tickets_for_barcode_view.ser");
        PresenceSdkFileUtils.storeTicketList(getApplicationContext(), resellableTickets, "presence_sdk_tickets_store_for_resell_flow.ser");
        PresenceSdkFileUtils.storeTicketList(getApplicationContext(), transferrableTickets, "presence_sdk_tickets_store_for_send_flow.ser");

        // When the launching intent has no action type, the default is the enum constant's name.
        // For example, a missing extra yields "view".
        String actionType = getIntent().getStringExtra("JUMPTOEVENT_action_type");
        bundle.putString("JUMPTOEVENT_action_type", actionType != null ? actionType : TicketsSDKSingleton.ActionType.view.name());
        // The key is left out of the bundle when there is no ticket to select.
        if (ticketToSelect != null) {
            bundle.putSerializable("ticket_to_select", ticketToSelect);
        }
        // With a null eventInfo, the series, transfer and resale flags are not put in the bundle
        // at all.
        if (eventInfo != null) {
            bundle.putBoolean("is_series_child", eventInfo.isSeriesChild());
            bundle.putBoolean("transfer_enabled", eventInfo.canBeTransfered);
            bundle.putBoolean("resale_enabled", eventInfo.canBeSold);
        }
        // A new pager is built on each call, and the field now points to it, so later
        // updateTickets calls reach this instance.
        ticketsPagerView = TmxTicketsPagerView.newInstance(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.tickets_fl_ticket_content, ticketsPagerView, "TicketView")
                .commitAllowingStateLoss();
    }

    /**
     * Swaps the data of the pager already on screen, without writing files or building a new
     * fragment. Does nothing when no pager is attached.
     */
    void updateTickets(List<EventTicket> tickets, List<EventTicket> resellableTickets,
                       List<EventTicket> transferrableTickets, @Nullable EventTicket selected, boolean async) {
        if (ticketsPagerView != null && ticketsPagerView.isAdded()) {
            ticketsPagerView.swapAdapterData(tickets, resellableTickets, transferrableTickets, selected);
        }
    }

    void displayAddToPhoneBanner(String text, boolean showIcon) {
        // An error banner takes precedence: while one is shown, the add-to-phone banner is not
        // displayed.
        if (snackbar != null && snackbar.isShown()) {
            return;
        }
        addToPhoneBanner.show(text, showIcon);
    }

    void showErrorBanner(ErrorBannerHelper.ErrorType errorType, long lastUpdate, boolean addCheckAgainLater,
                         TmxSnackbar.TmxSnackbarCallback callback) {
        ViewGroup root = findViewById(R.id.tickets_cl_activity_tickets_root);
        // The previous error banner is dismissed first, so only one error banner is tracked at a
        // time.
        dismissSnackbar();
        snackbar = ErrorBannerHelper.makeErrorBanner(root, errorType, lastUpdate, addCheckAgainLater, callback, 0);
        // makeErrorBanner may return null. In that case nothing is shown and the field stays null.
        if (snackbar != null) {
            snackbar.show(root);
        }
    }

    void dismissSnackbar() {
        ErrorBannerHelper.dismissErrorBanner(snackbar);
        // Clearing the field lets displayAddToPhoneBanner show its banner again.
        snackbar = null;
    }

    /**
     * Called on each resume. This screen keeps no pending verification of its own, so nothing is
     * opened here.
     */
    void openVerificationCode() {
    }

    @Override
    public boolean isAddToPhoneBannerDisplayed() {
        return addToPhoneBanner.isShowing();
    }

    @Override
    public int calcSoftKeyboardSize() {
        // Estimates the keyboard height as the root layout height minus the visible window frame
        // height minus the status bar height. For example, a root of 2200, a visible frame of 1400
        // and a status bar of 80 give 720.
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = r.bottom - r.top;
        CoordinatorLayout rootLayout = findViewById(R.id.tickets_cl_activity_tickets_root);
        int statusBar = 0;
        // The status bar height is looked up by name among the platform dimen resources. If it is
        // not found, the id is 0 and the height counts as 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBar = getResources().getDimensionPixelSize(resourceId);
        }
        return rootLayout.getHeight() - screenHeight - statusBar;
    }

    @Override
    public void onTicketsChanged(int index, boolean refresh) {
        // Any ticket change on any page leads to a full reload through the presenter.
        presenter.reloadTickets();
    }

    @Override
    public void onInitiateTransferStarted(List<EventTicket> ticketList) {
        // The tickets of the started transfer are handed to the presenter first, then a reload is
        // requested.
        presenter.setTicketsToDisplay(ticketList);
        presenter.reloadTickets();
    }

    @Override
    public void onInitiatePostingStarted(List<EventTicket> ticketList, String postId) {
        presenter.applyTicketFilter(ticketList, postId);
        presenter.reloadTickets();
    }

    @Override
    public void onCancelTransferStarted(String resourceId) {
        // Cancelling does not reload here; it only asks the presenter to select the ticket with
        // that transfer id. The posting cancel below works the same way with a posting id.
        presenter.selectTicketByTransferId(resourceId);
    }

    @Override
    public void onCancelPostingStarted(String postingId) {
        presenter.selectTicketByPostingId(postingId);
    }

    @Override
    public void refreshTicketsView() {
        presenter.refreshData();
    }

    @Override
    public void onSaveToPhoneTapped(EventTicket ticket, String url) {
        // A null wallet URL shows a short toast and opens nothing.
        if (url == null) {
            Toast.makeText(getApplicationContext(), "Google Wallet error", Toast.LENGTH_SHORT).show();
            return;
        }
        // Wallet analytics are sent only when the ticket and its event id are both present; the
        // URL opens either way.
        if (ticket != null && ticket.getEventId() != null) {
            TmxProxyAnalyticsApi.getInstance(this).trackWallet(ticket.getEventId());
        }
        // ACTION_VIEW lets the system choose which app handles the wallet URL.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void launchSignInWithGoogle(String androidWalletJwt, String ticketId) {
        // The ticket id is stored before the sign-in tab opens, so it is saved before control
        // leaves this screen.
        PersistDataKt.persistTicketId(this, ticketId);
        googleSignInClient.openTab(this);
    }
}
