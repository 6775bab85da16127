/*
 * Shows one event ticket's details in a dialog fragment with a toolbar and a list. newInstance
 * stores the column count, ticket and pager position in the arguments; onCreate reads them back
 * into a TicketDetailsPresenter, and onCreateView builds the toolbar and list before giving itself
 * to the presenter and starting it. displayTicketDetails and refreshPriceCodes fill and refresh
 * the list through TicketDetailsAdapter, using the Context held between onAttach and onDetach. The
 * help menu item forwards to a listener that TicketsSDKSingleton supplies as a weak reference.
 */
package com.dranotix.tickets.event_tickets.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.tickets.R;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;
import com.dranotix.tickets.eventanalytic.UserAnalyticsActions;
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate;
import com.dranotix.tickets.eventlist.ContextMenuListener;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.DeviceIdUtils;
import com.dranotix.tickets.util.TMTicketsBrandingColor;
import com.dranotix.tickets.util.TMTicketsTheme;
import com.dranotix.tickets.util.TMTicketsThemeUtil;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class TmxTicketDetailsView extends DialogFragment implements TmxTicketDetailsContract.View {

    private RecyclerView recyclerView;
    private TicketDetailsAdapter adapter;
    /**
     * Set in onAttach and cleared in onDetach, so methods that use it must run while the fragment
     * is attached.
     */
    private Context context;
    private TicketDetailsPresenter presenter;
    private MenuItem helpMenuItem;
    /**
     * Held weakly, so the listener can be collected; help clicks then do nothing.
     */
    private WeakReference<ContextMenuListener> contextMenuListenerRef;
    /**
     * Pager position from the arguments; stays 0 when no arguments were set.
     */
    private int position;

    /**
     * Reads the keys written by newInstance, so the key strings must match in both places. With no
     * arguments, columnCount stays 0 and the ticket null, and requireNonNull then throws
     * NullPointerException during onCreate.
     */
    private void initPresenter() {
        int columnCount = 0;
        TmxEventTicketsResponseBody.EventTicket eventTicket = null;
        if (getArguments() != null) {
            columnCount = getArguments().getInt("column-count");
            eventTicket = (TmxEventTicketsResponseBody.EventTicket) getArguments().getSerializable("ticket_details_info_key");
            position = getArguments().getInt("pager_position");
        }

        Objects.requireNonNull(eventTicket);
        TicketDetailsArgs args = new TicketDetailsArgs(eventTicket, columnCount);
        presenter = new TicketDetailsPresenter(args);
    }

    private void setupToolbar(@NonNull View root) {
        Toolbar toolbar = (Toolbar) root.findViewById(R.id.tickets_tb_ticket_details);
        toolbar.setBackgroundColor(TMTicketsBrandingColor.getHeaderColor(getContext()));
        toolbar.setTitleTextColor(TMTicketsThemeUtil.getTheme(getContext()).getColor());

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The dark theme takes the black cancel icon; every other theme takes the white one.
        if (TMTicketsThemeUtil.getTheme(context) == TMTicketsTheme.DARK) {
            toolbar.setNavigationIcon(ContextCompat.getDrawable(context, R.drawable.tickets_ic_cancel_black));
        } else {
            toolbar.setNavigationIcon(ContextCompat.getDrawable(context, R.drawable.tickets_ic_cancel_white));
        }

        setupHelpMenuItem(toolbar.getMenu());
    }

    /**
     * Returns false, so the click is not marked as consumed. The ticket is read again from the
     * arguments, and the analytics event is sent only when the listener is still alive.
     */
    private boolean onHelpMenuItemClick(MenuItem menuItem) {
        ContextMenuListener listener = contextMenuListenerRef != null ? contextMenuListenerRef.get() : null;
        if (listener != null) {
            TmxEventTicketsResponseBody.EventTicket eventTicket = (TmxEventTicketsResponseBody.EventTicket) getArguments().getSerializable("ticket_details_info_key");
            listener.openHelp(getContext(), eventTicket.mEventId);
            UserAnalyticsDelegate.INSTANCE.getHandler().sendAnalyticsEvent(new UserAnalyticsDelegate.AnalyticsData(UserAnalyticsActions.Action.ACTION_MY_TICKETS_HELP.getActionName()));
        }
        return false;
    }

    private void setupHelpMenuItem(@NonNull Menu menu) {
        helpMenuItem = menu.findItem(R.id.action_help);
        // The item is shown only when all three checks pass; otherwise it is hidden and gets no
        // click listener.
        if (CommonUtils.checkIfTmApp(getContext()) && !DeviceIdUtils.isFrench() && TicketsSDKSingleton.INSTANCE.getCanShowHelp()) {
            helpMenuItem.setVisible(true);
            helpMenuItem.setOnMenuItemClickListener(item -> onHelpMenuItemClick(item));
        } else {
            helpMenuItem.setVisible(false);
        }
    }

    private void setupRecyclerView(@NonNull View root) {
        recyclerView = (RecyclerView) root.findViewById(R.id.tickets_ticket_details_list);

        // One column or fewer, including the default 0, gives a plain vertical list; a count of 3
        // gives a three-column grid.
        if (presenter.getColumnCount() <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, presenter.getColumnCount()));
        }

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable drawable = Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.tickets_ticket_details_divider));
        dividerItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Tells RecyclerView that changes to its content do not change its own size.
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Packs the ticket and settings into the arguments, which initPresenter reads back during
     * onCreate.
     */
    public static TmxTicketDetailsView newInstance(int columnCount, @NonNull TmxEventTicketsResponseBody.EventTicket eventTicket, int position) {
        TmxTicketDetailsView fragment = new TmxTicketDetailsView();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        args.putSerializable("ticket_details_info_key", eventTicket);
        args.putInt("pager_position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void displayTicketDetails(@NonNull TmxEventTicketsResponseBody.EventTicket eventTicket) {
        // Needs both recyclerView and context, so it must run after onAttach and after
        // setupRecyclerView.
        adapter = new TicketDetailsAdapter(context, eventTicket);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is STYLE_NORMAL, combined with the app's dialog theme. initPresenter runs here so the
        // presenter exists before onCreateView uses it.
        setStyle(0, R.style.TMTicketsAppTheme_Dialog);
        initPresenter();
        contextMenuListenerRef = TicketsSDKSingleton.INSTANCE.getContextMenuListener();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tickets_fragment_ticketdetailsitem_list, container, false);
        setupToolbar(root);
        // The toolbar and list are built before the presenter gets this view, so a
        // displayTicketDetails call made from start finds recyclerView ready.
        setupRecyclerView(root);
        presenter.setView(this);
        presenter.start();
        return root;
    }

    @Override
    public void onDetach() {
        this.context = null;

        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog() is null when the fragment is not shown as a dialog, so the window is styled
        // only when one exists.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setWindowAnimations(R.style.TMTicketsAppTheme_Dialog_WindowAnimations);
            CommonUtils.changeStatusBarColor(window, getActivity());
        }
    }

    /**
     * Tickets without price codes are ignored. The adapter must already exist from
     * displayTicketDetails; updateTicket rebuilds its rows and notifyDataSetChanged redraws them.
     */
    public void refreshPriceCodes(TmxEventTicketsResponseBody.EventTicket eventTicket) {
        if (eventTicket.getPriceCodes() != null) {
            adapter.updateTicket(context, eventTicket);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void sendTicketDetailsScreenShownAnalytics(@NonNull String eventId) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The event id goes into the bundle under the EVENT_ID data name and is sent with the
        // screen-shown action.
        bundle.putString(UserAnalyticsActions.ActionData.EVENT_ID.getActionDataName(), eventId);
        intent.putExtras(bundle);
        UserAnalyticsDelegate.INSTANCE.getHandler().sendAnalyticsEvent(
                new UserAnalyticsDelegate.AnalyticsData(
                        UserAnalyticsActions.Action.ACTION_TICKETDETAILSSCREENSHOWED.getActionName(), bundle
                )
        );
    }

    /**
     * Returns the pager position passed to newInstance, or 0 when no arguments were set.
     */
    public int getPosition() {
        return position;
    }
}
