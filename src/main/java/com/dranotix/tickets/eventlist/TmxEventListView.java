/*
 * A fragment that shows the user's events and invites in a swipe-refresh list, and swaps an error
 * screen into its container when loading fails. onCreate builds the repository, storage, model and
 * EventListPresenter. onViewCreated starts the presenter, which calls loadEvents here and drives
 * displayProgress, displayData, the banners and the error states back through this fragment.
 * Pull-to-refresh goes to the invites screen controller, not to the presenter. From the first
 * resume until onDestroy, a local broadcast receiver passes single-event and all-events updates to
 * the presenter. Error states replace the content of tickets_events_container with a notification
 * view whose retry callback always answers REPLACE_WITH_EVENTS_FRAGMENT.
 */
package com.dranotix.tickets.eventlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranotix.tickets.R;
import com.dranotix.tickets.common.TmxNotificationInfoView;
import com.dranotix.tickets.customui.ErrorBannerHelper;
import com.dranotix.tickets.customui.TmxSnackbar;
import com.dranotix.tickets.datastore.TmxListDataStorage;
import com.dranotix.tickets.event_tickets.EventTicketsActivityChooser;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;
import com.dranotix.tickets.eventanalytic.UserAnalyticsActions;
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.network.TmxNetworkRequestQueue;
import com.dranotix.tickets.network.TmxNetworkUtil;
import com.dranotix.tickets.ticketssdk.SessionExpiredHandler;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.transfer.inapp.invites.di.InvitesDIFactory;
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteItem;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.GameDayHelper;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.PresenceSdkFileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The contract's view callbacks assume onCreate has built the presenter and onCreateView has built
 * the list, swipe layout and invites factory.
 */
public final class TmxEventListView extends Fragment implements TmxEventListContract.View {
    private final static String TAG = TmxEventListView.class.getSimpleName();
    /**
     * Action names matched case-insensitively by eventUpdateReceiver. The first carries one
     * parcelable EventInfo under "selected_event"; the second carries a file name under
     * "event_tickets".
     */
    public static final String UPDATE_EVENT_BROADCAST = "com.dranotix.presencesdk.eventupdate";
    public static final String UPDATE_ALLEVENTS_BROADCAST = "com.dranotix.presencesdk.alleventsupdate";
    
    private AccountSwitchPresenter accountSwitchPresenter;
    private RecyclerView recyclerView;
    public TmxEventListAdapter mAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private EventListPresenter presenter;
    @Nullable
    private final TmxEventListView.OnListFragmentInteractionListener itemListener = info -> openEventTickets(info);
    /**
     * Initialised at construction, since the Activity Result API requires registration before the
     * fragment reaches the created state.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onActivityResultReceived);
    

    /**
     * Assigned in onCreateView before setupRecyclerView hands it to the adapter. The refresh
     * listener and loadInvites also read it.
     */
    @NonNull
    private InvitesDIFactory invitesDIFactory;

    public TmxEventListView() {
    }

    /**
     * Wraps the state in a bundle with the fixed error type "event_list_error" for the
     * notification view.
     */
    @NonNull
    private TmxNotificationInfoView createErrorView(final TmxNotificationInfoView.NotificationInfoState notificationInfoState) {
        final Bundle errorBundle = new Bundle();
        errorBundle.putString("error_type_key", "event_list_error");
        errorBundle.putSerializable("notification_info_state_key", notificationInfoState);
        return TmxNotificationInfoView.newInstance(errorBundle);
    }

    /**
     * RESULT_OK puts a fresh events fragment into the container, RESULT_CANCELED shows the generic
     * error view, and other codes are ignored.
     */
    private void onActivityResultReceived(ActivityResult result) {
        switch (result.getResultCode()) {
            case Activity.RESULT_OK:
                showEventsView();
                break;
            case Activity.RESULT_CANCELED:
                showErrorView(createErrorView(TmxNotificationInfoView.NotificationInfoState.GENERIC_ERROR));
                break;
        }
    }

    /**
     * When the internet is reachable the failure is shown as zero tickets; otherwise it is shown
     * as offline.
     */
    private void onConnectionChecked(Boolean connectionResult) {
        TmxNotificationInfoView.NotificationInfoState state = connectionResult
                ? TmxNotificationInfoView.NotificationInfoState.ZERO_TICKETS_ERROR
                : TmxNotificationInfoView.NotificationInfoState.OFFLINE_ERROR;
        showErrorState(state);
    }

    /**
     * Only a host activity implementing SessionExpiredHandler is told; any other activity just
     * sees the dialog close.
     */
    private void onSessionDialogDismissed(DialogInterface dialogInterface) {
        if (requireActivity() instanceof SessionExpiredHandler) {
            ((SessionExpiredHandler) requireActivity()).onSessionExpired();
        }
    }

    /**
     * EventTicketsActivityChooser picks the tickets activity from the activity and the config. The
     * selected EventInfo travels as the "selected_event" parcelable. Any failure to build or start
     * the intent is only logged.
     */
    private void openEventTickets(TmxEventListModel.EventInfo item) {
        try {
            Intent eventTicketActivityIntent = EventTicketsActivityChooser.Companion.chooseActivity(
                requireActivity(), ConfigManager.getInstance(requireContext()));
            Bundle bundledParcelable = new Bundle();
            bundledParcelable.putParcelable("selected_event", item);
            eventTicketActivityIntent.putExtras(bundledParcelable);
            startActivity(eventTicketActivityIntent);
        } catch (Exception e) {
            Log.i(TAG, "Unable to instantiate EventTicketsActivity " + e);
        }
    }

    /**
     * Skipped when detached, since getParentFragmentManager needs an attached fragment.
     * commitAllowingStateLoss lets the swap run even after state has been saved. The replace can
     * remove this fragment itself from the container.
     */
    private void showErrorView(TmxNotificationInfoView errorView) {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction()
                .replace(R.id.tickets_events_container, errorView, "ErrorView")
                .commitAllowingStateLoss();
        }
    }

    /**
     * Uses a new instance instead of this one, so the replacement runs onCreate again with a new
     * presenter and a new load.
     */
    private void showEventsView() {
        final TmxEventListView eventsView = TmxEventListView.newInstance();
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().replace(R.id.tickets_events_container, eventsView, "EventsFragment")
                .commitAllowingStateLoss();
        }
    }

    /**
     * Every error view shown here gets the same retry callback, whatever the state.
     */
    private void showErrorState(TmxNotificationInfoView.NotificationInfoState state) {
        Log.i(TAG, "Error in events fragment " + state);
        final TmxNotificationInfoView errorView = createErrorView(state);
        errorView.setRetryCallback(notificationInfoState -> getRetryAction(notificationInfoState));
        showErrorView(errorView);
    }

    /**
     * The OK button needs no action of its own; closing the dialog triggers
     * onSessionDialogDismissed.
     */
    private static void onSessionDialogOk(DialogInterface dialog, int which) {}

    @Override
    public void displayErrorBanner(ErrorBannerHelper.ErrorType errorType, long lastUpdateTimeclicked, boolean isLoading, TmxSnackbar.TmxSnackbarCallback callback) {
        // requireView throws once the view is gone, and the catch turns that into a log line. The
        // delayed dismiss is scheduled even when makeErrorBanner returns null, in which case it
        // does nothing.
        try {
            TmxSnackbar tmxSnackbar = ErrorBannerHelper.makeErrorBanner((ViewGroup) requireView(), errorType, lastUpdateTimeclicked, isLoading, callback, 0);
            if (tmxSnackbar != null) {
                tmxSnackbar.show((ViewGroup) requireView());
            }
            dismissBannerDelayed(tmxSnackbar);
        } catch (Exception e) {
            Log.i(TAG, "Fragment view isn't available anymore");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds the chain by hand. The repository on the shared request queue, the prefetch flag
        // from the config and the event storage feed the model, which the presenter then holds.
        // The presenter receives its view here, before onViewCreated calls start.
        TmxEventListRepoImpl repo = new TmxEventListRepoImpl(getContext(), TmxNetworkRequestQueue.getInstance(getContext()));
        boolean prefetchEnabled = ConfigManager.getInstance(getContext()).mPrefetchEnabled;
        TmxListDataStorage<TmxEventListResponseBody.TmEvent> storage = new TmxListDataStorage<>(getContext(), TmxEventListResponseBody.TmEvent.class);
        TmxEventListModel model = new TmxEventListModel(getContext(), repo, prefetchEnabled, storage);

        presenter = new EventListPresenter(getContext(), model);
        presenter.setView(this);

        accountSwitchPresenter = new AccountSwitchPresenter(getActivity());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tickets_fragment_events_list, container, false);
        // Must run before setupRecyclerView, which passes this factory to the adapter.
        invitesDIFactory = createInvitesFactory();
        setupSwipeRefreshLayout(view);
        setupRecyclerView(view);

        // The account switcher is hidden in the TM app, on the UK host and for the es-MX locale
        boolean shouldHideAccountSwitchView = CommonUtils.checkIfTmApp(getContext())
                || ConfigManager.getInstance(getActivity()).getHostEnvironment() == TicketsSDKSingleton.HostEnvironment.UK
                || ConfigManager.getInstance(requireContext()).getLocale().equalsIgnoreCase("es-MX");
        // When the switcher is shown, any touch on the list collapses it. Returning false leaves
        // the touch to the list for scrolling and clicks.
        if (shouldHideAccountSwitchView) {
            accountSwitchPresenter.hideView(view);
        } else {
            accountSwitchPresenter.takeView(view);
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    accountSwitchPresenter.collapse();
                    return false;
                }
            });
        }

        invitesDIFactory.getScreenController().listenEvents();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is removed here rather than in onPause to match the registration kept
        // across pauses. It goes through the same application-context LocalBroadcastManager used
        // in onResume.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).unregisterReceiver(eventUpdateReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UPDATE_EVENT_BROADCAST);
        intentFilter.addAction(UPDATE_ALLEVENTS_BROADCAST);
        if (getActivity() != null) {
            // The receiver stays registered while paused, as the tickets screen on top sends its
            // updates then; it is dropped first so each resume leaves a single registration.
            LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).unregisterReceiver(eventUpdateReceiver);
            LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).registerReceiver(eventUpdateReceiver, intentFilter);
        }
        // Each resume reports the my-tickets-screen analytics action. A game-day flow still marked
        // as foreground is marked dismissed.
        UserAnalyticsDelegate.INSTANCE.getHandler().sendAnalyticsEvent(new UserAnalyticsDelegate.AnalyticsData(UserAnalyticsActions.Action.ACTION_MYTICKETSCREENSHOWED.getActionName()));
        if (GameDayHelper.isGameDayFlowInForeground()) {
            GameDayHelper.gameDayFlowIsDismissed();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starting here ensures the swipe layout and adapter exist before any displayProgress or
        // displayData call.
        presenter.start();
    }

    public void refreshEventList(Boolean forceServerCall) {
        // True goes through forceRefreshEvents, which resets paging before the throttled refresh.
        // False uses the throttled refresh directly. Both pass the device's current connectivity.
        if (forceServerCall) {
            presenter.forceRefreshEvents(TmxNetworkUtil.isDeviceConnected());
        } else {
            presenter.refreshEventList(TmxNetworkUtil.isDeviceConnected());
        }
    }

    @Override
    public void reportError(boolean isErrorConnection) {
        // Connection errors trigger an asynchronous reachability check whose result picks the
        // zero-tickets or offline state. Any other error shows the generic state. The isAdded
        // check keeps requireActivity from throwing.
        if (isErrorConnection) {
            if (isAdded()) {
            Consumer<Boolean> hasInternetListener = new Consumer<Boolean>() {
                @Override
                public void accept(Boolean hasInternet) {
                    onConnectionChecked(hasInternet);
                }
            };
            TmxNetworkUtil.hasInternetConnection(requireActivity(), hasInternetListener);
            }
        } else {
            showErrorState(TmxNotificationInfoView.NotificationInfoState.GENERIC_ERROR);
        }
    }

    @Override
    public void showExpiredSession() {
        // Not cancelable, so the OK button is the only way out. Its dismissal reports the expired
        // session to the host activity.
        new AlertDialog.Builder(requireActivity(), R.style.TMTicketsBrandingColorDialogStyle)
            .setTitle(getString(R.string.tickets_session_expired))
            .setMessage(getString(R.string.tickets_please_signed_in_again))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.tickets_session_expired_ok_button), (dialog, which) -> onSessionDialogOk(dialog, which))
            .setOnDismissListener((dialog) -> {
                onSessionDialogDismissed(dialog);
            })
            .create()
            .show();
    }

    @Override
    public void displayErrorBanner(String mainMessage, String subMessage, TmxSnackbar.ButtonType buttonType, int endOfActionTime) {
        // Used for the presenter's refresh-quota message. Like the other overload, it closes after
        // two seconds and logs instead of throwing when the view is gone.
        try {
            TmxSnackbar tmxSnackbar = TmxSnackbar.make((ViewGroup) requireView(), mainMessage, subMessage, buttonType, endOfActionTime);
            tmxSnackbar.show((ViewGroup) requireView());
            dismissBannerDelayed(tmxSnackbar);
        } catch (Exception e) {
            Log.i(TAG, "Fragment view isn't available anymore");
        }
    }

    @NonNull
    private InvitesDIFactory createInvitesFactory() {
        return new InvitesDIFactory(this, TmxNetworkRequestQueue.getInstance(getActivity()));
    }

    /**
     * Pull-to-refresh calls the invites screen controller's loadEvents rather than the presenter.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            invitesDIFactory.getScreenController().loadEvents();
        }
    };

    private void setupSwipeRefreshLayout(View rootView) {
        swipeRefreshLayout = rootView.findViewById(R.id.tickets_sw_event_list);
        swipeRefreshLayout.setColorSchemeResources(R.color.tickets_tm_brand_blue);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
    }

    private void setupRecyclerView(View rootView) {
        recyclerView = rootView.findViewById(R.id.tickets_rv_event_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Item animations are turned off. The adapter starts empty and is filled through
        // replaceEvents and updateInvites.
        recyclerView.setItemAnimator(null);
        mAdapter = new TmxEventListAdapter(getContext(), new ArrayList<>(), itemListener, invitesDIFactory);
        recyclerView.setAdapter(mAdapter);
    }

    private void dismissBannerDelayed(@Nullable final TmxSnackbar tmxSnackbar) {
        // Posts to the main looper so the dismiss runs on the UI thread 2000 ms later.
        // dismissBanner tolerates a null banner.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> dismissBanner(tmxSnackbar), 2000);
    }
    
    private static void dismissBanner(TmxSnackbar tmxSnackbar) {
        if (tmxSnackbar != null) {
            tmxSnackbar.dismiss();
        }
    }

    /**
     * Takes no arguments; all state is built in onCreate.
     */
    public static TmxEventListView newInstance() {
        TmxEventListView fragment = new TmxEventListView();
        return fragment;
    }

    @Override
    public void displayData(List<TmxEventListModel.EventInfo> events) {
        // Passes the whole event list to the adapter; invites reach it separately through
        // swapInvitesList.
        mAdapter.replaceEvents(events);
    }

    @Override
    public void displayProgress(boolean show) {
        // The swipe layout's spinner serves as the presenter's progress indicator.
        swipeRefreshLayout.setRefreshing(show);
    }

    /**
     * Looks an invite up by id through the adapter and may return null.
     */
    @Nullable
    public InviteItem getInviteAtPosition(String inviteId) {
        return mAdapter.getInviteAtPosition(inviteId);
    }

    @Override
    public void loadEvents() {
        // Connectivity decides between a network fetch and the cached list with a no-connection
        // banner.
        presenter.loadEvents(TmxNetworkUtil.isDeviceConnected());
    }

    @Override
    public void loadInvites(boolean isEventListEmpty) {
        invitesDIFactory.getScreenController().loadInvites(isEventListEmpty);
    }

    public void swapInvitesList(List<InviteItem> inviteItems) {
        mAdapter.updateInvites(inviteItems);
    }

    /**
     * Row click callback. Its single method lets it be written as a lambda, as itemListener is.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(TmxEventListModel.EventInfo item);
    }

    /**
     * Ignores the state, so every error view retries by replacing itself with an events fragment.
     */
    private static final TmxNotificationInfoView.AfterAction getRetryAction(TmxNotificationInfoView.NotificationInfoState notificationInfoState) {
        return TmxNotificationInfoView.AfterAction.REPLACE_WITH_EVENTS_FRAGMENT;
    }

    /**
     * A single-event update passes its parcelable EventInfo to updateEvent. An all-events update
     * reads a file name from the extras, loads the ticket list from that file and passes it to
     * updateAllEvents. Intents with a null action, no extras, or a missing or empty file name are
     * dropped; the last case is logged.
     */
    private final BroadcastReceiver eventUpdateReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                if (intent.getAction().equalsIgnoreCase(UPDATE_EVENT_BROADCAST)) {
                    final TmxEventListModel.EventInfo eventInfo = intent.getParcelableExtra("selected_event");
                    Log.d(TAG, "Updating event...");
                    presenter.updateEvent(eventInfo);
                } else if (intent.getAction().equalsIgnoreCase(UPDATE_ALLEVENTS_BROADCAST)) {
                    if (intent.getExtras() != null) {
                        final String eventTicketsFileName = intent.getExtras().getString("event_tickets");
                        if (TextUtils.isEmpty(eventTicketsFileName)) {
                            Log.e(TAG, "Error fetching file name where event tickets are stored.");
                            return;
                        }
                        List<TmxEventTicketsResponseBody.EventTicket> eventTicketsList = PresenceSdkFileUtils.retrieveTicketList(getContext(), eventTicketsFileName);
                        Log.d(TAG, "Updating ALL events...");
                        presenter.updateAllEvents(eventTicketsList);
                    }
                }
            }
        }
    };
}
