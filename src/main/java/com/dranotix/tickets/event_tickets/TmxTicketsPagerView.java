/*
 * Hosts the ticket pager screen for one event as the view half of a presenter pair. onCreate reads
 * the event from the arguments and builds TicketsPagerPresenter. onViewCreated wires the pager,
 * the indicator and the region-specific action modules in setupViews, then starts the presenter,
 * which calls back through the TmxTicketsPagerContract.View methods to fill pages and toggle
 * buttons. Transfer, resale, SMS, MFA and web flows leave through activity-result launchers; web
 * flows launched through webResultLauncher trigger a presenter refresh when they come back OK or
 * cancelled. The host activity, cast to RequestTickets in onAttach, is told about ticket changes.
 * A weakly referenced Handler delays the one-time transfer tooltip, and a connectivity receiver
 * registered in onViewCreated and unregistered in onDestroyView keeps the action buttons in step
 * with the network.
 */
package com.dranotix.tickets.event_tickets;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Telephony;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.rd.PageIndicatorView;
import com.squareup.picasso.Picasso;
import com.dranotix.authenticationsdk.MFAErrorType;
import com.dranotix.tickets.ModuleBaseDelegate;
import com.dranotix.tickets.R;
import com.dranotix.tickets.TicketsModuleDelegate;
import com.dranotix.tickets.TicketsOrderDelegate;
import com.dranotix.tickets.TransferSellOrderButtonsModule;
import com.dranotix.tickets.common.NetworkExtKt;
import com.dranotix.tickets.customui.dialog.AuroraDialog;
import com.dranotix.tickets.datastore.TmxListDataStorage;
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi;
import com.dranotix.tickets.eventanalytic.UserAnalyticsActions;
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate;
import com.dranotix.tickets.eventlist.ContextMenuListener;
import com.dranotix.tickets.eventlist.TmxEventListModel;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.mfa.ValidatorModel;
import com.dranotix.tickets.moreticketactions.MoreTicketActionsExtKt;
import com.dranotix.tickets.moreticketactions.MoreTicketActionsJSInterface;
import com.dranotix.tickets.network.TmxNetworkUtil;
import com.dranotix.tickets.resale.TmxCancelResaleListener;
import com.dranotix.tickets.resale.TmxSeriesSaleDialog;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.transfer.TmxCancelTransferListener;
import com.dranotix.tickets.transfer.TmxCancelTransferResponseBody;
import com.dranotix.tickets.transfer.TmxInitiateTransferListener;
import com.dranotix.tickets.transfer.TmxInitiateTransferPostBody;
import com.dranotix.tickets.transfer.TmxInitiateTransferResponseBody;
import com.dranotix.tickets.transfer.TmxTransferDialogView;
import com.dranotix.tickets.transfer.TmxTransferError;
import com.dranotix.tickets.transfer.TransferRecipientType;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.ContextKt;
import com.dranotix.tickets.util.CookieResolver;
import com.dranotix.tickets.util.DeviceDimensionHelper;
import com.dranotix.tickets.util.DeviceIdUtils;
import com.dranotix.tickets.util.DialogUtils;
import com.dranotix.tickets.util.LocaleHelper;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.PresenceSdkFileUtils;
import com.dranotix.tickets.util.TMTicketsBrandingColor;
import com.dranotix.tickets.util.TMTicketsThemeUtil;
import com.dranotix.tickets.util.TmxWebUriHelper;
import com.dranotix.tickets.util.TypeFaceUtil;
import com.dranotix.tickets.util.locale.WebActionPrefix;
import com.dranotix.tickets.util.locale.WebLocaleKt;
import com.dranotix.tickets.util.locale.WebLocaleType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The fragment is at once the presenter's view and the listener for transfer and resale callbacks,
 * clicks and custom module events, so most public methods here are entry points that other objects
 * call, not steps the fragment runs itself.
 */
public final class TmxTicketsPagerView extends Fragment implements TmxTicketsPagerContract.View, TmxCancelTransferListener, TmxCancelResaleListener, TmxInitiateTransferListener, View.OnClickListener, ModuleBaseDelegate {

    private static final String logTag = TmxTicketsPagerView.class.getSimpleName();

    public static final String PAGE_POSITION = "page_position";
    public static final String KEY_RESALE_ENABLED = "resale_enabled";
    public static final String KEY_TRANSFER_ENABLED = "transfer_enabled";

    /**
     * Read from the saved preference in setupViews and set to true once displayPopup runs;
     * setSendButtonState checks it so a tooltip already shown is not scheduled again.
     */
    private boolean transferPopupShown = false;

    /**
     * Delivers the delayed tooltip message. It reaches the fragment only through a WeakReference,
     * so a message still queued after the fragment is gone finds null and returns instead of
     * keeping the fragment reachable.
     */
    static class PopupHandler extends Handler {
        WeakReference<TmxTicketsPagerView> activityRef;

        PopupHandler(WeakReference<TmxTicketsPagerView> weakReference) {
            activityRef = weakReference;
        }

        @Override
        public void handleMessage(Message msg) {
            TmxTicketsPagerView activity = activityRef.get();
            // No send button means the send/sell module was not added for this region, so there is
            // nothing to anchor the tooltip to.
            if (activity == null || activity.getSendButton() == null) {
                return;
            }

            // Code 1 is the only message setSendButtonState schedules; posting onto the button
            // queues displayPopup behind work already queued for that view, so the button's size
            // and position are set when the popup measures them.
            if (msg.what == 1) {
                activity.getSendButton().post(() -> showPopup(activity));
            }
        }

        private static void showPopup(TmxTicketsPagerView activity) {
            activity.displayPopup();
        }
    }

    /**
     * Created by displayPopup and dismissed either by its close button or in onDestroyView.
     */
    private PopupWindow popupWindow;

    /**
     * Callback contract for the host activity; onAttach casts the activity to it, and transfer,
     * resale and refresh results are forwarded through it.
     */
    public interface RequestTickets {
        void onTicketsChanged(int index, boolean refresh);
        void onInitiateTransferStarted(List<TmxEventTicketsResponseBody.EventTicket> ticketList);
        void onInitiatePostingStarted(List<TmxEventTicketsResponseBody.EventTicket> ticketList, String postId);
        void onCancelTransferStarted(String resourceId);
        void onCancelPostingStarted(String postingId);
        void refreshTicketsView();
    }

    /**
     * Stays null when the host activity does not implement RequestTickets; see onAttach.
     */
    private RequestTickets ticketsListener;
    private TicketPagerAdapter pagerAdapter;
    private TmxTicketsPagerContract.Presenter presenter;
    private ViewPager viewPager;
    private PageIndicatorView pageIndicator;
    /**
     * Cleared in onDestroyView and rebuilt in onViewCreated, so each view lifetime gets a handler
     * with no leftover messages.
     */
    private PopupHandler handler = new PopupHandler(new WeakReference<>(this));
    /**
     * Set only when setupViews adds the send/sell module for the current region; every method that
     * forwards to it checks for null first.
     */
    @Nullable
    private ModuleSendSellButtons sendSellButtons;
    private boolean streaming;
    private TmxEventListResponseBody.PromoterBranding promoterBranding;
    private Button notGoingButton;
    private Button sitWithFriendsButton;
    private Button upgradeButton;
    private Button sellButton;
    private ProgressBar sellProgressBar;
    private LinearLayout dynamicActionsLayout;
    private TextView transferResaleDisabledLabel;
    private TextView healthCheckMoreInfo;
    private View healthCheckRow;
    /**
     * Taken from TicketsSDKSingleton in onCreate; its referent may already be gone when help is
     * tapped, and then onOptionsItemSelected opens nothing.
     */
    private WeakReference<ContextMenuListener> contextMenuListener;
    /**
     * Replaced each time showMoreOptionsButtonBar runs; sellButton, sellProgressBar and
     * dynamicActionsLayout then point into the latest sheet.
     */
    private AlertDialog moreOptionsDialog;
    private AlertDialog experienceDialog;
    /**
     * True for host events, as reported by TicketsPagerModel.isHostEvent; it withholds
     * ticket-action and invoice modules and switches Australia, New Zealand and Mexico to the web
     * transfer and sell buttons.
     */
    private boolean transferRestricted = false;
    private MenuItem experienceMenuItem;
    private MenuItem helpMenuItem;

    /**
     * Registered at construction; the message the flow returns goes to handleMfaResult, and errors
     * the flow reports go to handleMfaTransferError, both of which hand the outcome to the
     * presenter.
     */
    private final MFAActivityResultLauncher mfaLauncher = new MFAActivityResultLauncher(this, this::handleMfaResult, this::handleMfaTransferError);
    private BroadcastReceiver connectivityReceiver;
    /**
     * Null until populateCustomModules builds a MoreTicketActionsModule;
     * getMoreTicketActionsModule returns whatever is stored here.
     */
    private MoreTicketActionsModule moreTicketActionsModule;

    /**
     * Stored by startSendTextSMS before the permission request, so sendSms can still read it when
     * the permission result arrives.
     */
    private MoreTicketActionsJSInterface.SmsData smsData;
    /**
     * The deep-link action parsed in onCreate; setSendButtonState and setSellButtonState act on
     * transfer or sell once and then reset it to view.
     */
    private TicketsSDKSingleton.ActionType actionType;

    private ActivityResultLauncher<String> permissionLauncher;
    /**
     * Shared by every web flow here (resale, NAM transfer and sell, manage tickets and the module
     * buttons), so each of them returns through handleActivityResult.
     */
    private final ActivityResultLauncher<Intent> webResultLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(), this::handleActivityResult);

    /**
     * OK and cancelled both refresh through the presenter, so tickets are reloaded whether the
     * user finished the web flow or backed out; any other result code, such as RESULT_FIRST_USER,
     * leaves the view as it is.
     */
    private void handleActivityResult(@NonNull ActivityResult result) {
        int resultCode = result.getResultCode();
        if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
            presenter.handleRefreshTicketsView();
        }
    }

    /**
     * Activity-result launchers must be registered before the fragment reaches CREATED, which
     * registering in the constructor and in field initializers satisfies; the receiver is only
     * created here and registered later, in onViewCreated.
     */
    public TmxTicketsPagerView() {
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast that lands after the fragment has detached is ignored, since there
                // is no view left for the presenter to update.
                if (getContext() == null) return;

                if (intent.getAction() == null) return;

                // The current state is read from TmxNetworkUtil rather than from the intent
                // extras, and the presenter enables or disables the action buttons from that
                // single boolean.
                if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION))
                    presenter.updateActionButtonsState(TmxNetworkUtil.isDeviceConnected());
            }
        };
        permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), this::handlePermissionResult);
    }

    /**
     * A grant sends at once with the stored smsData; a denial may show a rationale that lets the
     * user ask again.
     */
    private void handlePermissionResult(Boolean isGranted) {
        if (isGranted) sendSms();
        else showSmsPermissionRationale();
    }

    private void showSmsPermissionRationale() {
        // The snackbar appears only when the system says a rationale should be shown; after a
        // permanent denial that call returns false and the request ends without any message.
        if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.SEND_SMS) && getView() != null) {
            Snackbar.make(getView(), R.string.request_permission_sms, Snackbar.LENGTH_LONG)
                .setAction(R.string.tickets_okay, this::onSmsPermissionRationaleOk)
                .show();
        }
    }

    /**
     * Tapping the snackbar action asks again, so each grant still ends in sendSms through
     * handlePermissionResult.
     */
    private void onSmsPermissionRationaleOk(View view) {
        permissionLauncher.launch(Manifest.permission.SEND_SMS);
    }

    /**
     * Nothing happens when no SMS data was stored. When a default SMS app exists, the intent is
     * pinned to its package; otherwise any handler of the smsto scheme can take it.
     * resolveActivity is checked before startActivity because starting an intent with no handler
     * throws ActivityNotFoundException.
     */
    private void sendSms() {
        if (smsData != null) {
            String packageName = Telephony.Sms.getDefaultSmsPackage(getContext());
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + smsData.getPhoneNumber()));
            if (packageName != null) {
                intent.setPackage(packageName);
            }
            intent.putExtra("sms_body", smsData.getMessage());
            if (getActivity() == null) {
                Log.e(logTag, "Launching SMS app, but activity is null");
                return;
            }
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Log.e(logTag, "Failed to launch SMS application: no Intent handler.");
            }
        }
    }

    /**
     * onCreate reads the selected event, the series-child flag and the action type name from these
     * arguments; the options menu is enabled here and again in onCreate.
     */
    public static TmxTicketsPagerView newInstance(Bundle bundle) {
        TmxTicketsPagerView fragment = new TmxTicketsPagerView();
        fragment.setHasOptionsMenu(true);
        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    /**
     * This and the other display and state setters that forward to sendSellButtons do nothing in
     * regions where that module was not added.
     */
    @Override
    public void displayExperienceActionButton(boolean isVisible) {
        if (sendSellButtons != null) {
            sendSellButtons.displayExperienceActionButton(isVisible);
        }
    }

    @Override
    public void displayHealthCheckRow(boolean show, @Nullable TmxEventListResponseBody.HealthCheck healthCheck) {
        // Hiding returns early; showing with a null health check keeps whatever text and icon the
        // row layout already holds.
        if (!show) {
            healthCheckRow.setVisibility(View.GONE);
            return;
        }

        healthCheckRow.setVisibility(View.VISIBLE);
        if (healthCheck == null) return;

        // Each part is replaced only when present, so an empty summary or icon leaves the layout's
        // own text or image in place.
        if (!TextUtils.isEmpty(healthCheck.mSummary)) {
            TextView healthCheckRequiredMessage = healthCheckRow.findViewById(R.id.health_check_required);
            healthCheckRequiredMessage.setText(healthCheck.mSummary);
        }

        if (!TextUtils.isEmpty(healthCheck.mSmallIcon)) {
            ImageView healthCheckIcon = healthCheckRow.findViewById(R.id.red_cross);
            // Picasso shows the bundled small health-check drawable as a placeholder while the
            // remote icon loads.
            Picasso.get().load(healthCheck.mSmallIcon)
                    .placeholder(R.drawable.health_check_small)
                    .into(healthCheckIcon);
        }
    }

    @Override
    public void displayMoreOptionsButton(boolean isVisible) {
        if (sendSellButtons != null) {
            sendSellButtons.displayMoreOptionsButton(isVisible);
        }
    }

    @Override
    public void displayPopup() {
        // Without a send/sell module there is no anchor, so the tooltip is skipped and the
        // preference is left untouched.
        if (sendSellButtons == null) {
            return;
        }
        // Setting the flag and storing false under the preference key make both this screen and
        // later ones treat the tooltip as already shown; setupViews reads the same key with a
        // default of true.
        transferPopupShown = true;
        CommonUtils.savePreference(getActivity(), "psdk_shared_transfer_popup_need_to_show", false);
        View contentView = View.inflate(getContext(), R.layout.tickets_popup_window, null);
        // The final true makes the popup focusable, so it takes input while shown; with outside
        // touches not dismissing it, the close button is the way the user closes it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.TMTicketsToolTipAnimation);

        AppCompatImageButton closePopupButton = contentView.findViewById(R.id.tickets_btn_close);
        closePopupButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // get the screen location of the button to show transfer popup window
        int[] screenPos = new int[2];
        sendSellButtons.getSendBtnLocationOnScreen(screenPos);
        Button sendBtn = sendSellButtons.getSendTicketsButton();
        // The anchor rectangle covers the button's on-screen bounds, and only its top and height
        // feed the position. The x offset below is the button's getX, which is relative to its
        // parent, plus its left padding and 6 dp.
        Rect anchorRect = new Rect(screenPos[0], screenPos[1], screenPos[0] + sendBtn.getWidth(), screenPos[1] + sendBtn.getHeight());
        // calculate the position on which the toolTip will be shown
        int popupX = (int) sendBtn.getX()
                + sendBtn.getPaddingLeft()
                + (int) DeviceDimensionHelper.convertDpToPixel(6.0f, getContext());
        // The popup is lifted above the button by its height, both vertical paddings and 4 dp.
        // Example: a button top at 1500 px on screen, height 120 px, paddings of 20 px each and 4
        // dp as 12 px give y = 1500 - (120 + 20 + 20 + 12) = 1328.
        int popupY = anchorRect.top - (anchorRect.height() +
                sendBtn.getPaddingBottom() +
                sendBtn.getPaddingTop() +
                (int) (DeviceDimensionHelper.convertDpToPixel(4f, getContext())));

        popupWindow.setContentView(contentView);
        // With NO_GRAVITY, x and y are taken as absolute window coordinates; the button supplies
        // the window token the popup attaches to.
        popupWindow.showAtLocation(sendBtn, Gravity.NO_GRAVITY, popupX, popupY);

        TextView title = contentView.findViewById(R.id.tickets_tv_popup_title);
        // Title and description are both announced, so screen-reader users hear the tooltip's text
        // when it appears.
        title.announceForAccessibility(title.getText());
        TextView desc = contentView.findViewById(R.id.tickets_tv_popup_description);
        desc.announceForAccessibility(desc.getText());
    }

    @Override
    public void displaySellActionButton(boolean isVisible) {
        if (sendSellButtons != null) {
            sendSellButtons.displaySellActionButton(isVisible);
        }
    }

    @Override
    public void displaySeriesDialog() {
        // The dialog's only callback is the okay tap, which lets the presenter carry on with the
        // transfer for a series event.
        TmxSeriesSaleDialog dialog = TmxSeriesSaleDialog.newInstance();
        dialog.setListener(new TmxSeriesSaleDialog.Callback() {
            @Override
            public void onOkayTapped() {
                presenter.onTransferForSeriesOkay();
            }
        });

        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    @Override
    public void displayTicketActionActivity(String title) {
        // The string passed in is parsed as a URI and handed to ACTION_VIEW, so the app that
        // handles its scheme opens it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(title));
        startActivity(intent);
    }

    @Override
    public void navigateTo(int page) {
        // false jumps straight to the page without the scroll animation.
        viewPager.setCurrentItem(page, false);
    }

    @Override
    public void onResaleDeleteStarted() {
        // Shown with no title or message and not cancellable, then restyled with a transparent
        // window and the custom spinner layout; it stays up until onResaleDeleteSuccess or
        // onResaleDeleteFailed dismisses it.
        progressDialog = ProgressDialog.show(getContext(), null, null, false, false);
        progressDialog.setCanceledOnTouchOutside(false);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setContentView(R.layout.tickets_progress_bar);
        }
    }

    @Override
    public void onResaleDeleteSuccess(String postingId) {
        // After dismissal the host activity receives the posting id through
        // onCancelPostingStarted.
        if (progressDialog != null) progressDialog.dismiss();
        if (ticketsListener != null) ticketsListener.onCancelPostingStarted(postingId);
    }

    @Override
    public void onResaleDeleteFailed() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void displayTransferResaleDisabledPopup(boolean showTransferButton, boolean showSellButton) {
        if (getContext() == null) {
            return;
        }

        AuroraDialog dialog = new AuroraDialog(getContext());
        String title = "";
        String msg = "";

        // Three cases are checked in order: both actions disabled, only transfer disabled (the
        // only case that adds the disclaimer), only sell disabled. When both are allowed the
        // strings stay empty and the check below logs and returns, so no dialog appears.
        if (!showTransferButton && !showSellButton) {
            title = getString(R.string.tickets_tickets_cannot_transfer_resale_title);
            msg = getString(R.string.tickets_tickets_cannot_transfer_resale_message);
        } else if (!showTransferButton) {
            title = getString(R.string.tickets_tickets_cannot_transfer_title);
            msg = getString(R.string.tickets_tickets_cannot_transfer_message);
            dialog.setShowDisclaimer(true);
        } else if (!showSellButton) {
            title = getString(R.string.tickets_tickets_cannot_resale_title);
            msg = getString(R.string.tickets_tickets_cannot_resale_message);
        }

        if (title.isEmpty() || msg.isEmpty()) {
            Log.e(logTag, "Title or description is empty");
            return;
        }

        dialog.setTitle(title);
        // The message resource is rendered as HTML, so markup in the string becomes formatting in
        // the dialog.
        dialog.setText(Html.fromHtml(msg));
        dialog.addButton(getContext().getResources().getString(R.string.tickets_tickets_cannot_transfer_resale_button_label), AuroraDialog.ButtonStyle.COLOR);
        dialog.show();
    }

    @Override
    public void hideMoreOptionsButtonBar() {
        // Does nothing when the sheet was never created.
        if (moreOptionsDialog != null) {
            moreOptionsDialog.dismiss();
        }
    }

    @Override
    public void hideTicketActions() {
        // The layout exists only after showMoreOptionsButtonBar has run, so earlier calls have
        // nothing to clear.
        if (dynamicActionsLayout == null) {
            return;
        }

        dynamicActionsLayout.removeAllViews();
    }

    @Override
    public void launchResaleWebView(String url) {
        // The manager receives the order list, the web locale and webResultLauncher, so the resale
        // page it opens returns through handleActivityResult and refreshes the tickets.
        ResellUSModuleManager managerFragment = new ResellUSModuleManager(
                getContext(),
                getChildFragmentManager(),
                presenter.getOrderDataList(),
                ConfigManager.getInstance(getContext()),
                LocaleHelper.getLocaleForWeb(getContext()),
                url,
                webResultLauncher
        );
        managerFragment.invoke();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the host activity does not implement RequestTickets, the failed cast is logged and
        // ticketsListener stays null; the transfer and refresh callbacks below assume it was set.
        try {
            ticketsListener = (RequestTickets) context;
        } catch (ClassCastException ex) {
            Log.e("Interface", "Failed to implement the interface RequestTickets in parent activity", ex);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Fixed ids are matched first and return; any other view falls through to the tag check,
        // which is how the dynamic buttons built by showTicketActions reach the presenter.
        if (id == R.id.health_check_more_info) {
            presenter.onHealthCheckMoreInfoTapped();
            return;
        } else if (id == R.id.tickets_btn_more_options) {
            presenter.onMoreOptionsTapped();
            return;
        } else if (id == R.id.tickets_refund_action_cancel) {
            hideMoreOptionsButtonBar();
            return;
        } else if (id == R.id.tickets_transfer_resale_disabled) {
            presenter.onTransferResaleDisabledLabelClicked();
            return;
        }

        if (view.getTag() instanceof TmxEventTicketsResponseBody.TicketAction) {
            // dynamic action buttons carry their ticket action as tag
            presenter.onDynamicActionTapped((TmxEventTicketsResponseBody.TicketAction) view.getTag());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The MFA host flag from ConfigManager is wrapped in a ValidatorModel, which is passed to
        // the presenter below.
        boolean isMfaHostEnabled = ConfigManager.getInstance(getContext()).mMfaHostEnabled;
        ValidatorModel validatorModel = new ValidatorModel(isMfaHostEnabled);

        // These arguments must be present: the event, a series-child flag defaulting to false and
        // the action type name, which valueOf turns into an ActionType and which must exactly
        // match one of its constant names or valueOf throws IllegalArgumentException.
        TmxEventListModel.EventInfo eventInfo = (TmxEventListModel.EventInfo) getArguments().getParcelable("selected_event");
        boolean isSeriesChild = getArguments().getBoolean("is_series_child", false);
        actionType = TicketsSDKSingleton.ActionType.valueOf(getArguments().getString("JUMPTOEVENT_action_type"));
        // Without event info, streaming stays false and promoterBranding stays null, so branding
        // keeps the brand colour.
        if (eventInfo != null) {
            streaming = eventInfo.mStreamingEvent;
            promoterBranding = eventInfo.mPromoterBranding;
        }
        setHasOptionsMenu(true);
        // The model is built before the presenter because transferRestricted is read from it and
        // the presenter uses it as its data source.
        TicketsPagerModel ticketsPagerModel = new TicketsPagerModel(getContext(), eventInfo, isSeriesChild);
        transferRestricted = ticketsPagerModel.isHostEvent();
        presenter = new TicketsPagerPresenter(this, ticketsPagerModel, getContext(), ConfigManager.getInstance(getContext()), getArguments(), validatorModel);
        TicketsSDKSingleton singleton = TicketsSDKSingleton.INSTANCE;
        contextMenuListener = singleton.getContextMenuListener();
        TicketsOrderDelegate orderDelegate = singleton.getOrderDelegate();
        if (orderDelegate != null) {
            // When the host app has set an order delegate, it is given the current order as soon
            // as the presenter exists.
            orderDelegate.didUpdateTickets(presenter.getPresenceEventOrder());
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The experience item is kept so displayExperienceMenuItem can toggle it later; each menu
        // creation refreshes both stored items.
        inflater.inflate(R.menu.tickets_menu_experience, menu);
        experienceMenuItem = menu.findItem(R.id.tickets_experience_action);
        updateHelpMenuVisibility(menu);
    }

    private void updateHelpMenuVisibility(@NonNull Menu menu) {
        helpMenuItem = menu.findItem(R.id.action_help);
        // Help is visible only when CommonUtils.checkIfTmApp is true, DeviceIdUtils.isFrench is
        // false and the SDK allows help; otherwise it is hidden explicitly.
        if (CommonUtils.checkIfTmApp(getContext()) && !DeviceIdUtils.isFrench() && TicketsSDKSingleton.INSTANCE.getCanShowHelp()) {
            helpMenuItem.setVisible(true);
        } else {
            helpMenuItem.setVisible(false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TicketsModuleDelegate moduleDelegate = TicketsSDKSingleton.INSTANCE.getModuleDelegate();
        // The pager gets the display height minus space reserved for the modules. The reserve
        // starts at 224 dp, or 248 dp with a module delegate, and loses 24 dp for the es-MX
        // locale, 24 dp without a health check and 36 dp without the manage-tickets label.
        // Example: delegate set, another locale, no health check, label shown gives 248 - 24 = 224
        // dp; if that is 672 px on a 2400 px tall display, the pager is 1728 px.
        float modulesHeight = ContextKt.dpToPx(requireContext(), 224);
        if (isModuleDelegateAvailable(moduleDelegate)) {
            modulesHeight = ContextKt.dpToPx(requireContext(), 224 + 24);
        }

        if (ConfigManager.getInstance(requireContext()).getLocale().equalsIgnoreCase("es-MX")) {
            modulesHeight -= ContextKt.dpToPx(requireContext(), 24);
        }

        if (!presenter.hasHealthCheck()) {
            modulesHeight -= ContextKt.dpToPx(requireContext(), 24);
        }

        if (!presenter.isManageTicketsLabelEnabled()) {
            modulesHeight -= ContextKt.dpToPx(requireContext(), 36);
        }

        // Inflated without attaching to the container; onViewCreated then wires its views through
        // setupViews.
        View view = inflater.inflate(R.layout.tickets_tickets_screen, container, false);

        ViewPager viewPager = view.findViewById(R.id.tickets_vp_event_tickets);
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // Math.round turns the float difference into whole pixels, and the pager's layout height
        // is fixed to that value.
        int desiredHeight = Math.round(getResources().getDisplayMetrics().heightPixels - modulesHeight);
        layoutParams.height = desiredHeight;
        viewPager.setLayoutParams(layoutParams);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing all callbacks drops a pending tooltip message and any posted menu or button
        // updates before the view goes; the handler is rebuilt in onViewCreated.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Cancels the branding image loads tagged by BrandingTicketImage so finished loads are not
        // delivered into views that are gone.
        Picasso.get().cancelTag(BrandingTicketImage.BRANDING_EVENT_IMAGE_TAG);
        if (getContext() != null) {
            // Pairs with the registration in onViewCreated; unregistering a receiver that is not
            // registered throws IllegalArgumentException, so the two must stay balanced.
            getContext().unregisterReceiver(connectivityReceiver);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.tickets_experience_action) {
            showExperienceButtonBar();
            return true;
        } else if (itemId == R.id.action_help) {
            // When the listener has been collected, help opens nothing but the item still counts
            // as handled; the analytics event is sent only when help is actually opened.
            ContextMenuListener listener = contextMenuListener != null ? contextMenuListener.get() : null;
            if (listener != null) {
                String eventId = presenter.getEventInfo().mEventId;
                listener.openHelp(getContext(), eventId);
                UserAnalyticsDelegate.INSTANCE.getHandler().sendAnalyticsEvent(
                        new UserAnalyticsDelegate.AnalyticsData(
                                UserAnalyticsActions.Action.ACTION_MY_TICKETS_HELP.getActionName()
                        )
                );
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTransferCancelError(int responseCode, String errorMessage) {
        // Even after a cancel error the host activity is asked to reload, with the current page
        // index and refresh set to true.
        Log.d("Ticket", "onTransferCancelError");
        Log.d("Cancel Error", "status code: " + responseCode + " error: " + errorMessage);
        ticketsListener.onTicketsChanged(viewPager.getCurrentItem(), true);
    }

    /**
     * Both the response and the start callback report onCancelTransferStarted with the resource
     * id; the response body itself is not read.
     */
    @Override
    public void onTransferCancelResponse(TmxCancelTransferResponseBody response, String resourceId) {
        Log.d("Ticket", "onTransferCancelResponse");
        ticketsListener.onCancelTransferStarted(resourceId);
    }

    @Override
    public void onTransferCancelStarted(String resourceId) {
        Log.d("Ticket", "onTransferCancelStarted");
        ticketsListener.onCancelTransferStarted(resourceId);
    }

    @Override
    public void onTransferInitiateError(TmxTransferError transferError) {
        Log.d(logTag, "onTransferInitiateError() called with: transferError = [" + transferError + "]");
        // Only an invalid DVT error is acted on, by handing it to the presenter's MFA path; any
        // other error is only logged.
        if (transferError == TmxTransferError.INVALID_DVT) {
            presenter.onMfaTransferInvalidDvtError();
        }
    }

    @Override
    public void onTransferInitiateResponse(ArrayList<TmxEventTicketsResponseBody.EventTicket> eventTickets, TmxInitiateTransferResponseBody response) {

        // A null response does nothing, not even a refresh. For an SMS transfer with a phone
        // number, the default SMS app is opened with a prepared body before the pager refreshes
        // and analytics are sent.
        if (response != null) {

            if (response.transferType == TransferRecipientType.RECIPIENT_TYPE_SMS &&
                    response.recipient != null && response.recipient.phone != null) {

                String packageName = Telephony.Sms.getDefaultSmsPackage(getContext());
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + response.recipient.phone));
                if (packageName != null) {
                    intent.setPackage(packageName);
                }

                // A missing note becomes empty so the body never ends in the text null. The body
                // is event name, transfer URL and note joined by spaces, so with no note it ends
                // in a trailing space after the URL.
                if (response.note == null) {
                    response.note = "";
                }

                String smsBody = presenter.getEventName() + " " + response.getTransferUrl() + " " + response.note;

                intent.putExtra("sms_body", smsBody);
                // The same body goes into both sms_body and EXTRA_TEXT, so SMS apps that read
                // either extra receive it.
                intent.putExtra(Intent.EXTRA_TEXT, smsBody);

                // Returning here also skips the refresh and the analytics event below.
                if (getActivity() == null) {
                    Log.e(logTag, "Launching SMS app, but activity is null");
                    return;
                }
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Log.e(logTag, "Failed to launch SMS application: no Intent handler.");
                }
            }
            // The host activity reloads with the current page index and refresh set, then the
            // transfer analytics are sent for the tickets involved.
            ticketsListener.onTicketsChanged(viewPager.getCurrentItem(), true);
            sendTransferInitiateAnalyticEvent(eventTickets, getActivity());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After onDestroyView the handler is null; a new one is built so this view lifetime can
        // schedule tooltip and menu messages again.
        if (handler == null) {
            handler = new PopupHandler(new WeakReference<>(this));
        }
        setupViews();
        // The presenter is given the view lifecycle scope, so coroutines launched in it are
        // cancelled when this view is destroyed.
        presenter.start(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()));
        // Registered after setupViews and presenter start, so connectivity broadcasts reach a
        // presenter that already has its views.
        getContext().registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        MoreTicketActionsExtKt.subscribeMoreTicketActions(this);
    }

    /**
     * Null until a send/sell module exists; PopupHandler uses this to decide whether a tooltip can
     * be shown.
     */
    @Nullable
    Button getSendButton() {
        if (sendSellButtons == null) {
            return null;
        } else {
            return sendSellButtons.getSendTicketsButton();
        }
    }

    @Override
    public void populateEventList(List<TmxEventTicketsResponseBody.EventTicket> tickets) {
        // Tickets are sorted before the adapter takes them, and the indicator count uses the same
        // sorted list; the indicator is made invisible, keeping its space, when there is exactly
        // one page.
        List<TmxEventTicketsResponseBody.EventTicket> sortedTickets = EventTicketsSorterKt.sort(tickets);
        pagerAdapter.replaceTickets(sortedTickets);
        pageIndicator.setCount(sortedTickets.size());
        pageIndicator.setVisibility(pagerAdapter.getCount() == 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void sendTickets() {
        // The list read here is the one swapAdapterData sets from nonPostedTickets. The tickets
        // are written to a file and only the file name travels in the bundle under event_tickets;
        // if writing fails, no dialog opens and an error is logged.
        if (presenter.getTransferableTickets() != null && presenter.getTransferableTickets().size() > 0) {
            Bundle bundle = new Bundle();
            if (PresenceSdkFileUtils.storeTicketList(getContext(), presenter.getTransferableTickets(),
                    "presence_sdk_tickets_store_for_send_flow.ser")) {
                bundle.putString("event_tickets", "presence_sdk_tickets_store_for_send_flow.ser");
                TmxTransferDialogView dialog = TmxTransferDialogView.newInstance(bundle);
                dialog.show(getChildFragmentManager(), dialog.getTag());
            } else {
                Log.e(logTag, "Failed to pass transferable tickets to transfer flow.");
            }
        }
    }

    @Override
    public void sendTransferInitiateAnalyticEvent(List<TmxEventTicketsResponseBody.EventTicket> eventTickets, Context ctx) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        // Only the first ticket's event id, name, description, price and the ticket itself are
        // recorded, plus the total count; a null or empty list yields a count of 0 and no ticket
        // details.
        if (eventTickets != null && !eventTickets.isEmpty()) {
            bundle.putString(UserAnalyticsActions.ActionData.EVENT_ID.getActionDataName(), eventTickets.get(0).mEventId);
            bundle.putString(UserAnalyticsActions.ActionData.EVENT_NAME.getActionDataName(), eventTickets.get(0).mEventName);
            bundle.putString(UserAnalyticsActions.ActionData.EVENT_DATE.getActionDataName(), eventTickets.get(0).mEventDescription);
            bundle.putFloat(UserAnalyticsActions.ActionData.INITIATE_TRANSFER_TICKET_FACEVALUE.getActionDataName(), eventTickets.get(0).getTicketPrice());
            bundle.putSerializable(UserAnalyticsActions.ActionData.INITIATE_TRANSFER_TICKET_SERIALIZABLE.getActionDataName(), eventTickets.get(0));
        }

        bundle.putInt(UserAnalyticsActions.ActionData.INITIATE_TRANSFER_TICKET_COUNT.getActionDataName(), eventTickets != null ? eventTickets.size() : 0);
        intent.putExtras(bundle);

        UserAnalyticsDelegate.INSTANCE.getHandler().sendAnalyticsEvent(
                new UserAnalyticsDelegate.AnalyticsData(
                        UserAnalyticsActions.Action.ACTION_TRANSFERINITIATED.getActionName(),
                        bundle));

        // The proxy tracking call is skipped when no usable context was passed, though the
        // delegate event above has already been sent.
        if (ctx == null || ctx.getApplicationContext() == null) {
            return;
        }

        TmxProxyAnalyticsApi.getInstance(getContext()).trackTransferInit(eventTickets != null ? eventTickets.size() : 0);
    }

    @Override
    public void setCurrentPageItem(int position) {
        // -1 stands for no page to select and is ignored; otherwise pager and indicator move
        // together without animation.
        if (position != -1) {
            viewPager.setCurrentItem(position, false);
            pageIndicator.setSelection(position);
        }
    }

    @Override
    public void setExperienceButtonState(boolean enabled) {
        if (sendSellButtons != null) {
            sendSellButtons.setExperienceButtonState(enabled);
        }
    }

    @Override
    public void setMoreOptionsButtonState(boolean enabled) {
        if (sendSellButtons != null) {
            sendSellButtons.setMoreOptionsButtonState(enabled);
        }
    }

    @Override
    public void setResaleActionButtonProgress(boolean loading) {
        // Before the more-options sheet has been shown these views are null and the call is
        // ignored; while loading, the label is cleared so only the spinner shows.
        if (sellButton == null || sellProgressBar == null) return;

        if (loading) {
            sellButton.setText("");
        } else {
            sellButton.setText(R.string.tickets_refund_action_sell_tickets);
        }

        sellProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setResaleButtonProgress(boolean enabled) {
        if (sendSellButtons != null) {
            sendSellButtons.setResaleButtonProgress(enabled);
        }
    }

    @Override
    public void setSellButtonState(boolean enabled) {
        if (sendSellButtons != null) {
            sendSellButtons.setSellButtonState(enabled);
        }
        // A sell deep link starts resale the first time the sell button becomes enabled; resetting
        // actionType to view keeps later enables from starting it again. Example: action type
        // sell, the presenter enables sell, startResale runs once.
        if (enabled && actionType == TicketsSDKSingleton.ActionType.sell) {
            presenter.startResale();
            actionType = TicketsSDKSingleton.ActionType.view;
        }
    }

    @Override
    public void setSendButtonState(boolean enabled) {
        if (sendSellButtons != null) {
            sendSellButtons.setSendTicketsState(enabled);
        }

        // The same one-shot rule applies to a transfer deep link, triggered when the send button
        // is first enabled.
        if(enabled && actionType == TicketsSDKSingleton.ActionType.transfer) {
            presenter.startTransfer();
            actionType = TicketsSDKSingleton.ActionType.view;
        }

        if (viewPager != null && viewPager.getAdapter() != null) {
            // The host activity may implement EventTicketsInterface; if the cast or call throws,
            // the banner is treated as not shown.
            boolean isBannerDisplayed = false;
            if (getActivity() != null) {
                try {
                    isBannerDisplayed = ((EventTicketsInterface) getActivity()).isAddToPhoneBannerDisplayed();
                } catch (Exception e) {
                    // Nothing to do here
                }
            }

            if (handler != null) {
                // The tooltip is scheduled only when the button is enabled, there is more than one
                // ticket page, it was not shown before and no add-to-phone banner is visible.
                // removeMessages first keeps at most one message pending, and any failing
                // condition cancels a pending one. Example: 3 pages, enabled, tooltip unseen, so
                // it appears about 300 ms later.
                if (enabled && viewPager.getAdapter().getCount() > 1
                        && !transferPopupShown && !isBannerDisplayed) {
                    handler.removeMessages(1);
                    Message msg = Message.obtain(handler, 1);
                    handler.sendMessageDelayed(msg, 300);
                } else {
                    handler.removeMessages(1);
                }
            }
        }
    }

    @Override
    public void setTicketsLoading(boolean isLoading) {
        // The presenter's loading state is updated first, then the adapter's sendLoadingBroadcast
        // receives the same flag.
        presenter.setTicketsLoading(isLoading);
        pagerAdapter.sendLoadingBroadcast(isLoading, getContext());
    }

    @Override
    public void setTransferButtonProgress(boolean enabled) {
        if (sendSellButtons != null) {
            sendSellButtons.setTransferButtonProgress(enabled);
        }
    }

    @Override
    public void showCannotTransferResaleLabel(boolean should, boolean showTransferButton, boolean showSellButton) {
        // The label names what is off: both actions, transfer only or sell only; when both are
        // allowed, or should is false, it is removed from the layout.
        if (should) {
            if (!showTransferButton && !showSellButton) {
                transferResaleDisabledLabel.setVisibility(View.VISIBLE);
                transferResaleDisabledLabel.setText(R.string.tickets_tickets_cannot_transfer_resale_label);
            } else if (!showTransferButton) {
                transferResaleDisabledLabel.setVisibility(View.VISIBLE);
                transferResaleDisabledLabel.setText(R.string.tickets_tickets_cannot_transfer_label);
            } else if (!showSellButton) {
                transferResaleDisabledLabel.setVisibility(View.VISIBLE);
                transferResaleDisabledLabel.setText(R.string.tickets_tickets_cannot_resale_label);
            } else {
                transferResaleDisabledLabel.setVisibility(View.GONE);
            }
        } else {
            transferResaleDisabledLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void showExperienceButtonBar() {
        // A new dialog is built on every call and its buttons are bound to the presenter's
        // experience actions; hideExperienceButtonBar dismisses the one created last.
        View view = getLayoutInflater().inflate(R.layout.tickets_action_buttons_experience_events, null);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(requireContext(), R.style.TMTicketsBrandingColorDialogStyle)
                .setView(view);
        experienceDialog = mBuilder.create();
        experienceDialog.show();

        View btnUpgradeTickets = view.findViewById(R.id.tickets_experience_action_upgrade_tickets);

        btnUpgradeTickets.setOnClickListener(this::onUpgradeClicked);

        View btnSitWithFriendsTickets = view.findViewById(R.id.tickets_experience_action_sitwithfriends_tickets);

        btnSitWithFriendsTickets.setOnClickListener(this::onSitWithFriendsClicked);

        View btnNotGoingTickets = view.findViewById(R.id.tickets_experience_action_notgoing_tickets);

        btnNotGoingTickets.setOnClickListener(this::onNotGoingClicked);

        View btnCancel = view.findViewById(R.id.tickets_experience_action_cancel);
        btnCancel.setOnClickListener(this::onExperienceCancelClicked);
    }

    @Override
    public void showHealthCheckDialog(TmxEventListResponseBody.HealthCheck healthCheck) {
        // The dialog's click callback picks between opening the learn-more link and dismissing;
        // the more-info analytics event is sent when the dialog is shown.
        DialogUtils.showHealthCheckDialog(getContext(), healthCheck, (d, w) -> handleHealthCheckDialogClick(healthCheck, d, w));
        UserAnalyticsDelegate.INSTANCE.getHandler().sendAnalyticsEvent(
                new UserAnalyticsDelegate.AnalyticsData(
                        UserAnalyticsActions.Action.ACTION_HEALTH_CHECK_MORE_INFO_CLICK.getActionName()
                )
        );
    }

    @Override
    public void showMoreOptionsButtonBar() {
        // Each call inflates a fresh sheet and points sellButton, sellProgressBar and
        // dynamicActionsLayout at it, so later progress and action updates reach the visible
        // sheet; sell starts enabled only when the presenter has saleable tickets.
        View view = getLayoutInflater().inflate(R.layout.tickets_action_buttons_refund_actions, null);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(requireContext(), R.style.TMTicketsBrandingColorDialogStyle)
                .setView(view);
        moreOptionsDialog = mBuilder.create();
        moreOptionsDialog.show();
        sellButton = view.findViewById(R.id.tickets_btn_sell_action);
        sellButton.setOnClickListener(this::onSellClicked);
        sellButton.setEnabled(presenter.hasSaleableTickets());
        sellProgressBar = view.findViewById(R.id.tickets_btn_sell_action_progress);
        View btnCancel = view.findViewById(R.id.tickets_refund_action_cancel);
        btnCancel.setOnClickListener(this::onMoreOptionsCancelClicked);
        dynamicActionsLayout = view.findViewById(R.id.tickets_ll_dynamic_actions);
    }

    @Override
    public void showTicketActions(List<TmxEventTicketsResponseBody.TicketAction> actions) {
        if (dynamicActionsLayout == null) {
            return;
        }

        // Old buttons are cleared so repeated calls replace rather than append; each new button
        // carries its action as tag and uses this fragment as click listener, so onClick routes it
        // to the presenter.
        dynamicActionsLayout.removeAllViews();
        for (TmxEventTicketsResponseBody.TicketAction action : actions) {
            Button tmxTicketAction = (Button)getLayoutInflater().inflate(R.layout.tickets_view_colored_button, null);
            tmxTicketAction.setText(action.buttonLabel);
            tmxTicketAction.setTag(action);
            tmxTicketAction.setOnClickListener(this);
            dynamicActionsLayout.addView(tmxTicketAction);
        }
    }

    @Override
    public void startNAMResale(String baseUrl) {
        if (sendSellButtons != null) {
            // The module builds the intent from the base URL and the NAM handler; launching
            // through webResultLauncher brings the return back to handleActivityResult. Without
            // the module nothing starts.
            webResultLauncher.launch(sendSellButtons.startResale(
                    baseUrl,
                    new TransferSellNAMHandler(new NAMWebPageSettings(requireContext()))));
        }
    }

    @Override
    public void startNAMTransfer(String baseUrl) {
        if (sendSellButtons != null) {
            webResultLauncher.launch(sendSellButtons.startTransfer(
                    baseUrl,
                    new TransferSellNAMHandler(new NAMWebPageSettings(requireContext()))));
        }
    }

    @Override
    public void startSendTextSMS(MoreTicketActionsJSInterface.SmsData smsData) {
        // Permission is requested on every call; when it is already granted the launcher still
        // reports true and sendSms runs right away.
        this.smsData = smsData;
        permissionLauncher.launch(Manifest.permission.SEND_SMS);
    }

    @Override
    public void swapAdapterData(List<TmxEventTicketsResponseBody.EventTicket> transferableTickets,
                                List<TmxEventTicketsResponseBody.EventTicket> saleableTickets,
                                List<TmxEventTicketsResponseBody.EventTicket> nonPostedTickets,
                                @Nullable TmxEventTicketsResponseBody.EventTicket freshlyPostedTicket) {
        // The presenter's transferable list, later read by sendTickets, is set from
        // nonPostedTickets, while transferableTickets goes to the adapter update together with the
        // current page and any freshly posted ticket.
        presenter.setSaleableTickets(saleableTickets);
        presenter.setTransferableTickets(nonPostedTickets);
        int currentPosition = viewPager.getCurrentItem();
        presenter.updateAdapter(transferableTickets, currentPosition, freshlyPostedTicket);

    }

    @Override
    public void userDidPressActionButton(@Nullable String ticketId, @Nullable String buttonLabel) {
            // Forwarded only when the host app has set a module delegate, with the presence order
            // attached.
            TicketsModuleDelegate moduleDelegate = TicketsSDKSingleton.INSTANCE.getModuleDelegate();
            if (isModuleDelegateAvailable(moduleDelegate)) {
                moduleDelegate.userDidPressActionButton(ticketId, buttonLabel, presenter.getPresenceEventOrder());
            }
    }

    /**
     * Australia and New Zealand build the module with a handler for their locale's base host and
     * cookie; the other regions go through createWebButtonsModule, which builds the same module
     * type.
     */
    private void addAustraliaButtons(LinearLayout internalModuleContainer, TransferSellOrderButtonsModule.ButtonsState ... states) {
        TransferSellOrderButtonsModule buttonsModule = new TransferSellOrderButtonsModule(requireContext(), getChildFragmentManager(), presenter.getEventId(),
                presenter.getOrderDataList(),
                new TicketsTransferSellOrderHandler(WebLocaleKt.getBaseHostUrl(getContext(), WebActionPrefix.OTHERS, WebLocaleType.AU),
                        WebLocaleKt.getBaseCookie(WebLocaleType.AU)), webResultLauncher, states);

        internalModuleContainer.addView(buttonsModule.build());
    }

    private void addNewZealandButtons(LinearLayout internalModuleContainer, TransferSellOrderButtonsModule.ButtonsState ... states) {
        TransferSellOrderButtonsModule buttonsModule = new TransferSellOrderButtonsModule(requireContext(), getChildFragmentManager(), presenter.getEventId(),
                presenter.getOrderDataList(),
                new TicketsTransferSellOrderHandler(WebLocaleKt.getBaseHostUrl(getContext(), WebActionPrefix.OTHERS, WebLocaleType.NZ),
                        WebLocaleKt.getBaseCookie(WebLocaleType.NZ)), webResultLauncher, states);

        internalModuleContainer.addView(buttonsModule.build());
    }

    private void addIrelandButtons(LinearLayout internalModuleContainer, TransferSellOrderButtonsModule.ButtonsState ... states) {
        internalModuleContainer.addView(createWebButtonsModule(
                WebLocaleKt.getBaseHostUrl(getContext(), WebActionPrefix.OTHERS, WebLocaleType.IE),
                WebLocaleKt.getBaseCookie(WebLocaleType.IE),
                states));
    }

    private void addMexicoButtons(LinearLayout internalModuleContainer, TransferSellOrderButtonsModule.ButtonsState ... state) {
        internalModuleContainer.addView(createWebButtonsModule(
                WebLocaleKt.getBaseHostUrl(getContext(), WebActionPrefix.OTHERS, WebLocaleType.MX),
                WebLocaleKt.getBaseCookie(WebLocaleType.MX),
                state));
    }

    private void addUkButtons(LinearLayout internalModuleContainer, TransferSellOrderButtonsModule.ButtonsState ... states) {
        internalModuleContainer.addView(createWebButtonsModule(
                WebLocaleKt.getBaseHostUrl(getContext(), WebActionPrefix.OTHERS, WebLocaleType.UK),
                WebLocaleKt.getBaseCookie(WebLocaleType.UK),
                states));
    }

    private void addSendSellButtons(LinearLayout internalModuleContainer) {
        // The module is built, bound to the presenter and then added; keeping it in the field lets
        // the button-state methods and the tooltip reach it.
        sendSellButtons = new ModuleSendSellButtons(requireContext());
        sendSellButtons.setViews(presenter);
        internalModuleContainer.addView(sendSellButtons);
    }

    private void addManageTicketsModule(LinearLayout internalModuleContainer, String manageTicketsUrl) {
        ModuleBase moduleBase = new ModuleBase(requireContext());
        moduleBase.setListener(this);
        moduleBase.setLeftButtonText(getString(R.string.manage_tickets));
        CookieResolver cookieResolver = new CookieResolver();
        // The cookie name comes from the SportsXR settings; openCookieWebPage turns a null name
        // into an empty string.
        String cookieUrl = ConfigManager.getInstance(requireContext()).getSportsXRServiceSettings().getCookieName();
        Uri uri = Uri.parse(manageTicketsUrl);
        // Each tap goes through checkConnectionAndOpenWeb before any page opens.
        moduleBase.setLeftClickListener((view) -> checkConnectionAndOpenWeb(
                cookieResolver,
                uri,
                manageTicketsUrl,
                cookieUrl,
                view));
        internalModuleContainer.addView(moduleBase);
    }

    /**
     * Returns Unit so it can serve as a Kotlin function; opening the page is handed to
     * NetworkExtKt.isDeviceConnected as a callback.
     */
    private Unit checkConnectionAndOpenWeb(CookieResolver cookieResolver,
                                     Uri uri,
                                     String manageTicketsUrl,
                                     String cookieUrl,
                                     View it) {
        NetworkExtKt.isDeviceConnected(requireContext(), () -> openCookieWebPage(
                cookieResolver,
                uri,
                manageTicketsUrl,
                cookieUrl
        ));
        return Unit.INSTANCE;
    }

    private Unit openCookieWebPage(CookieResolver cookieResolver,
                             Uri uri,
                             String manageTicketsUrl,
                             String cookieUrl) {
        // The cookie is set for the site root built from the URL as scheme, "://", host and "/",
        // while the full manage URL is the page opened; the result comes back through
        // webResultLauncher.
        webResultLauncher.launch(cookieResolver.openWebWithCookie(
                requireContext(),
                uri.getScheme() + "://" + uri.getHost() + "/",
                manageTicketsUrl,
                cookieUrl == null ? "" : cookieUrl
        ));
        return Unit.INSTANCE;
    }

    /**
     * The promoter colour replaces the brand colour only for streaming events that have a colour
     * Color.parseColor can read; any other value keeps the brand colour. The disabled
     * tint is the same colour at 50% alpha.
     */
    private void applyBrandingColors(TmxEventListResponseBody.PromoterBranding promoterBranding, Boolean isStreamingAvailable, Button ... buttons) {
        int startColor, endColor;
        int brandingColor = TMTicketsBrandingColor.getBrandingColor(requireContext());
        int textDisabledColor = TMTicketsThemeUtil.getTheme(requireContext()).getColor();
        if (isStreamingAvailable && promoterBranding != null && promoterBranding.color != null) {
            try {
                brandingColor = Color.parseColor(promoterBranding.color);
            } catch (IllegalArgumentException exception) {
                Log.d(logTag, "Error parsing promoter color", exception);
            }
        }

        startColor = brandingColor;
        endColor = CommonUtils.getColorWithAlpha(brandingColor, .5f);

        // The enabled state is listed first; ColorStateList uses the first state set that matches,
        // so enabled buttons get the full colour and all others the faded one, while the text
        // colour comes from the theme for every button.
        int states[][] = {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled}};
        int colors[] = {startColor, endColor};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        for (Button button : buttons) {
            button.setBackgroundTintList(colorStateList);
            button.setTextColor(textDisabledColor);
        }
    }

    private boolean canShowTicketActions() {
        // Ticket-action and invoice modules are withheld for host events and for SportsXR events.
        return !transferRestricted && !presenter.isSportsXR();
    }


    private void setupAnalytics(View view) {
        LinearLayout internalModuleContainer = view.findViewById(R.id.tickets_tickets_external_module_container);
        ScrollView scrollView = view.findViewById(R.id.tickets_scrollview);

        // Module visibility is tracked over the scroll view and the external container within the
        // view lifecycle scope, so tracking ends with the view.
        new ModuleAnalytics(UserAnalyticsDelegate.INSTANCE.getHandler(),
                new ModuleVisibilityActionHandler(),
                LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                scrollView,
                internalModuleContainer
        ).invoke();
    }

    private void setupCustomModules(View view) {
        LinearLayout internalModuleContainer = view.findViewById(R.id.tickets_tickets_external_module_container);
        ArrayList<OrderData> orders = presenter.getOrderDataList();

        // The order given to the delegate is built from the first order only; without a module
        // delegate the container keeps its layout visibility and nothing is observed.
        TicketsModuleDelegate.Order order = buildOrder(orders);
        TicketsModuleDelegate moduleDelegate = TicketsSDKSingleton.INSTANCE.getModuleDelegate();

        if (isModuleDelegateAvailable(moduleDelegate)) {
            internalModuleContainer.setVisibility(View.VISIBLE);
            // Observed with the view lifecycle owner, so each emission rebuilds the container and
            // observation stops when the view is destroyed.
            moduleDelegate.getCustomModulesLiveData(order).observe(getViewLifecycleOwner(), it -> populateCustomModules(internalModuleContainer, orders, it));
        }
    }

    /**
     * Shared null check used by onCreateView, the custom modules and the action-button forwarding.
     */
    private boolean isModuleDelegateAvailable(TicketsModuleDelegate moduleDelegate) {
        return moduleDelegate != null;
    }

    private void populateCustomModules(LinearLayout internalModuleContainer, ArrayList<OrderData> orders, List<TicketsSDKModule> customModules) {
        // The container is cleared first, so each emission replaces the modules. MoreTicketActions
        // and Invoice modules are skipped when canShowTicketActions is false, and any type not
        // matched is cast directly to ModuleBase.
        internalModuleContainer.removeAllViews();
        for (TicketsSDKModule customModule : customModules) {
            ModuleBase moduleBase = null;

            if (customModule instanceof MoreTicketActionsModule) {
                if (!canShowTicketActions()) {
                    continue;
                }
                // The module is stored so getMoreTicketActionsModule can return it; when the
                // presenter reports it disabled, its first button is disabled.
                moreTicketActionsModule = (MoreTicketActionsModule) customModule;
                moduleBase = moreTicketActionsModule.build(this, webResultLauncher);
                if (presenter.isMoreTicketActionsModuleDisabled()) {
                    CommonUtils.setDisabled(moduleBase.getFirstButton());
                }
            } else if(customModule instanceof SeatUpgradesModule) {
                moduleBase = ((SeatUpgradesModule) customModule).build();
                if (presenter.isSeatUpgradesModuleDisabled()) {
                    CommonUtils.setDisabled(moduleBase.getFirstButton());
                }
            } else if (customModule instanceof InvoiceModule) {
                if (!canShowTicketActions()) {
                    continue;
                }
                moduleBase = ((InvoiceModule) customModule).build(this, webResultLauncher);
            } else {
                moduleBase = (ModuleBase) customModule;
            }

            moduleBase.setListener(this);
            // With zero or one order the module is added as it is. With more orders each side
            // listener it has is wrapped so a tap first goes through a connectivity check and an
            // order picker, and the original listener then receives the chosen order. Example: 2
            // orders, left tap, picker, left listener with that order.
            if (orders.size() <= 1) {
                internalModuleContainer.addView(moduleBase);
                continue;
            }

            Function1<ModuleBase.ExtraData, Unit> left = moduleBase.getLeftClickListenerForOrderSelector();
            if (left != null) {
                moduleBase.setLeftClickListenerWithOrderSelector(it -> checkLeftOrderSelector(orders, left, it));
            }

            Function1<ModuleBase.ExtraData, Unit>  middle = moduleBase.getMiddleClickListenerForOrderSelector();
            if (middle!= null) {
                moduleBase.setMiddleClickListenerWithOrderSelector(it -> checkMiddleOrderSelector(orders, middle, it));
            }

            Function1<ModuleBase.ExtraData, Unit>  right = moduleBase.getRightClickListenerForOrderSelector();
            if (right!= null) {
                moduleBase.setRightClickListenerWithOrderSelector(it -> checkRightOrderSelector(orders, right, it));
            }
            internalModuleContainer.addView(moduleBase);
        }
    }

    /**
     * The check and show helpers for left, middle and right differ only in which listener they
     * pass on; each returns Unit to fit Function1.
     */
    private Unit checkLeftOrderSelector(ArrayList<OrderData> orders,
                                  Function1<ModuleBase.ExtraData, Unit> left,
                                  ModuleBase.ExtraData data) {
        NetworkExtKt.isDeviceConnected(requireContext(), () -> showLeftOrderSelector(orders, left, data));
        return Unit.INSTANCE;
    }

    private Unit showLeftOrderSelector(ArrayList<OrderData> orders,
                                 Function1<ModuleBase.ExtraData, Unit> left,
                                 ModuleBase.ExtraData data) {
        showOrderSelector(orders, left, data);
        return Unit.INSTANCE;
    }

    private Unit checkMiddleOrderSelector(ArrayList<OrderData> orders,
                                    Function1<ModuleBase.ExtraData, Unit> middle,
                                    ModuleBase.ExtraData data) {
        NetworkExtKt.isDeviceConnected(requireContext(), () -> showMiddleOrderSelector(orders, middle, data));
        return Unit.INSTANCE;
    }

    private Unit showMiddleOrderSelector(ArrayList<OrderData> orders,
                                   Function1<ModuleBase.ExtraData, Unit> middle,
                                   ModuleBase.ExtraData data) {
        showOrderSelector(orders, middle, data);
        return Unit.INSTANCE;
    }

    private Unit checkRightOrderSelector(ArrayList<OrderData> orders,
                                   Function1<ModuleBase.ExtraData, Unit> right,
                                   ModuleBase.ExtraData data) {
        NetworkExtKt.isDeviceConnected(requireContext(), () -> showRightOrderSelector(orders, right, data));
        return Unit.INSTANCE;
    }

    private Unit showRightOrderSelector(ArrayList<OrderData> orders,
                                  Function1<ModuleBase.ExtraData, Unit> right,
                                  ModuleBase.ExtraData data) {
        showOrderSelector(orders, right, data);
        return Unit.INSTANCE;
    }

    private void showOrderSelector(ArrayList<OrderData> orders, Function1<ModuleBase.ExtraData, Unit> side, ModuleBase.ExtraData data) {
        // The picker is shown, then given a listener that reports the chosen OrderData back
        // through notifyOrderSelected.
        SelectOrdersDialogView selectOrdersDialogView = SelectOrdersDialogView.Companion.newInstance(getContext(), orders);
        selectOrdersDialogView.show(getChildFragmentManager(), "SelectOrdersDialogView");
        selectOrdersDialogView.setListener(orderData -> notifyOrderSelected(side, data, orderData));
    }

    private void notifyOrderSelected(Function1<ModuleBase.ExtraData, Unit> customModule,
                                     ModuleBase.ExtraData extra,
                                     OrderData orderData) {

        // The tapped view is kept, and the order is rebuilt from the chosen order's info and
        // tickets with the same event and venue ids.
        ModuleBase.ExtraData newExtra = new ModuleBase.ExtraData(extra.getView(),
                new TicketsModuleDelegate.Order(presenter.getEventId(), presenter.getVenueId(), orderData.toOrderInfo(), orderData.toPresenceTickets()));
        customModule.invoke(newExtra);
    }

    @NonNull
    private TicketsModuleDelegate.Order buildOrder(List<OrderData> orderDataList) {
        OrderData orderData;
        // When orders exist, the first one becomes the order handed to the delegate.
        if (orderDataList.size() > 0) {
            orderData = orderDataList.get(0);
        } else {
            // no orders: build one that only carries the event's location
            Order order = presenter.getEventInfo() != null ?
                    new Order(null, null, null, null,
                            new TicketsModuleDelegate.LatLng(
                                    presenter.getEventInfo().latitude,
                                    presenter.getEventInfo().longitude)) : null;
            // Without event info the order is null, and in both cases the OrderData carries an
            // empty ticket list.
            orderData = new OrderData(order, Collections.emptyList());
        }
        return new TicketsModuleDelegate.Order(presenter.getEventId(), presenter.getVenueId(), orderData.toOrderInfo(), orderData.toPresenceTickets());
    }

    @NonNull
    private TransferSellOrderButtonsModule.ButtonsState transferButtonsState(boolean disabled) {
        // disabled maps to DISABLED and otherwise to VISIBLE; these helpers never produce HIDDEN,
        // which only the Mexico case sets directly.
        return new TransferSellOrderButtonsModule.ButtonsState(
                TransferSellOrderButtonsModule.ButtonsState.ButtonType.TRANSFER,
                disabled ? TransferSellOrderButtonsModule.ButtonsState.VisibilityType.DISABLED : TransferSellOrderButtonsModule.ButtonsState.VisibilityType.VISIBLE);
    }

    @NonNull
    private TransferSellOrderButtonsModule.ButtonsState sellButtonsState(boolean disabled) {
        return new TransferSellOrderButtonsModule.ButtonsState(
                TransferSellOrderButtonsModule.ButtonsState.ButtonType.SELL,
                disabled ? TransferSellOrderButtonsModule.ButtonsState.VisibilityType.DISABLED : TransferSellOrderButtonsModule.ButtonsState.VisibilityType.VISIBLE);
    }

    /**
     * Created in onResaleDeleteStarted and dismissed by the success or failure callback.
     */
    private ProgressDialog progressDialog;

    @Override
    public void barcodeSelected(int position, boolean isRenewElementSelected) {
        // The whole ticket list is written to a file and the barcode screen gets its file name,
        // the start page and the renew filter flag. It is started from the activity with request
        // code 2001, so the result goes to the activity, not this fragment; if writing fails, only
        // an error is logged.
        List<TmxEventTicketsResponseBody.EventTicket> selectedList = presenter.getAllTickets();
        TmxListDataStorage<TmxEventTicketsResponseBody.EventTicket> listWriter = new TmxListDataStorage<>(
                getContext(), TmxEventTicketsResponseBody.EventTicket.class);
        if (listWriter.storeLatestDataToLocalFile(selectedList, "presence_sdk_tickets_for_barcode_view.ser")) {
            Intent intent = new Intent(getContext(), TmxTicketAccessPagerView.class);
            intent.putExtra("ticket_position", position);
            intent.putExtra("filter_for_superbowl_only", isRenewElementSelected);
            intent.putExtra("event_tickets", "presence_sdk_tickets_for_barcode_view.ser");
            getActivity().startActivityForResult(intent, 2001);
        } else {
            Log.e(logTag, "Failure to write ticket list to serialized file to deliver them to barcode view");
        }
    }

    @Override
    public void onTransferDismissed() {
        presenter.onTransferDismissed();
    }

    private void onSitWithFriendsClicked(View view) {
        presenter.doSitWithFriendsTickets();
    }

    private void onUpgradeClicked(View view) {
        presenter.doUpgradeTickets();
    }

    private void onNotGoingClicked(View view) {
        presenter.doNotGoingTickets();
    }

    private void onExperienceCancelClicked(View view) {
        hideExperienceButtonBar();
    }

    private void onSellClicked(View view) {
        presenter.startResale();
    }

    private void onMoreOptionsCancelClicked(View view) {
        hideMoreOptionsButtonBar();
    }

    private static void handleHealthCheckDialogClick(TmxEventListResponseBody.HealthCheck healthCheck,
                                              Dialog dialog, int which) {
        // Button index 0 with a learn-more URL opens it outside the app and leaves the dialog
        // open; any other button, or index 0 without a URL, dismisses the dialog and records the
        // got-it event.
        if (which == 0
                && !TextUtils.isEmpty(healthCheck.mLearnMoreUrl)) {
            TmxWebUriHelper.openWebUriExternal(dialog.getContext(), healthCheck.mLearnMoreUrl);
            UserAnalyticsDelegate.INSTANCE.getHandler().sendAnalyticsEvent(
                    new UserAnalyticsDelegate.AnalyticsData(
                            UserAnalyticsActions.Action.ACTION_HEALTH_CHECK_LEARN_MORE_CLICK.getActionName()
                    )
            );
        } else {
            dialog.dismiss();
            UserAnalyticsDelegate.INSTANCE.getHandler().sendAnalyticsEvent(
                    new UserAnalyticsDelegate.AnalyticsData(
                            UserAnalyticsActions.Action.ACTION_HEALTH_CHECK_GOT_IT_CLICK.getActionName()
                    )
            );
        }
    }

    /**
     * Builds the transfer, sell and order module with a handler for the given host and cookie and
     * returns its built view; the button states are passed through unchanged.
     */
    private ModuleBase createWebButtonsModule(String cookieWebHost, String cookieUrl, TransferSellOrderButtonsModule.ButtonsState ... states) {
        return new TransferSellOrderButtonsModule(requireContext(), getChildFragmentManager(), presenter.getEventId(),
                presenter.getOrderDataList(), new TicketsTransferSellOrderHandler(cookieWebHost, cookieUrl), webResultLauncher,
                states
        ).build();
    }

    private Unit handleMfaResult(String message) {
        // An empty or null message from the MFA flow counts as a generic error, and any text
        // counts as success.
        if (TextUtils.isEmpty(message)) {
            presenter.onMfaForTransferError(MFAErrorType.Generic);
        } else {
            presenter.onMfaForTransferSuccess();
        }

        return Unit.INSTANCE;
    }

    /**
     * Nothing is done when a transfer starts; the host activity is told only on completion.
     */
    @Override
    public void onTransferInitiateStarted(TmxInitiateTransferPostBody data) {
    }

    @Override
    public void onTransferInitiateCompleted(List<TmxEventTicketsResponseBody.EventTicket> list) {
        // A null list is ignored; otherwise the host activity receives the tickets through
        // onInitiateTransferStarted.
        if (list != null) {
            ticketsListener.onInitiateTransferStarted(list);
        }
    }

    @Override
    public void displayExperienceMenuItem(boolean visible) {
        // Posted through the handler, so the item changes on the handler's thread after work
        // already queued there; before onCreateOptionsMenu the item is null and the change is
        // dropped.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (experienceMenuItem != null) {
                    experienceMenuItem.setVisible(visible);
                }
            }
        });
    }

    @Override
    public void displayMfaForTransfer() {
        launchMfa(mfaLauncher);
    }

    @Override
    public void refreshTicketsView() {
        ticketsListener.refreshTicketsView();
    }

    /**
     * Needs an attached activity and an authentication object in the SDK singleton, or nothing
     * launches. User info is refreshed from that authentication first so the member id given to
     * the MFA intent is current, and a null intent also ends the flow.
     */
    private void launchMfa(MFAActivityResultLauncher launcher) {
        if (getActivity() == null) {
            return;
        }

        TicketsSDKSingleton instance = TicketsSDKSingleton.INSTANCE;
        if (instance.getTMAuthentication() == null) {
            return;
        }

        UserInfoManager.getInstance(getActivity()).updateUserInfo(instance.getTMAuthentication());
        String memberId = UserInfoManager.getInstance(requireContext()).getMemberId();
        Intent mfaIntent = new MFAIntentBuilder(requireActivity(), memberId).build();
        if (mfaIntent != null) {
            launcher.launch(mfaIntent);
        }
    }

    private Unit handleMfaTransferError(MFAErrorType error) {
        presenter.onMfaForTransferError(error);
        return Unit.INSTANCE;
    }

    public MoreTicketActionsModule getMoreTicketActionsModule() {
        return moreTicketActionsModule;
    }

    public TmxTicketsPagerContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void updateExperienceActionSheet(boolean showUpgrade, boolean showSitWithFriends, boolean showNotGoing) {

        // Posted the same way as the menu item change; each button is updated only if it is set.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (upgradeButton != null) upgradeButton.setEnabled(showUpgrade);
                if (sitWithFriendsButton != null) sitWithFriendsButton.setEnabled(showSitWithFriends);
                if (notGoingButton != null) notGoingButton.setEnabled(showNotGoing);
            }
        });
    }

    @Override
    public void hideExperienceButtonBar() {
        // Relies on showExperienceButtonBar having run, since experienceDialog is assigned only
        // there.
        experienceDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        Log.e(logTag, "Experience event info ERROR comes: " + message);
    }

    private void setupViews() {
        View view = getView();
        if(view == null) return;

        healthCheckRow = view.findViewById(R.id.tickets_health_check_row);
        healthCheckMoreInfo = view.findViewById(R.id.health_check_more_info);
        healthCheckMoreInfo.setOnClickListener(this);

        // The adapter starts empty; populateEventList fills it once the presenter has tickets.
        pagerAdapter = new TicketPagerAdapter(getChildFragmentManager(), new ArrayList<>(), presenter.getEventInfo(), true);
        List<View> viewsToChangeTypeFace = new ArrayList<>();

        viewPager = view.findViewById(R.id.tickets_vp_event_tickets);
        viewPager.setClipToPadding(false);
        viewPager.setPageMargin((int) DeviceDimensionHelper.convertDpToPixel(8f, getContext()));
        viewPager.setAdapter(pagerAdapter);

        pageIndicator = view.findViewById(R.id.tickets_cpi_tickets);
        pageIndicator.setViewPager(viewPager);
        // Each page change updates the indicator's spoken description, for example page 2 of 5 at
        // position 1 of five pages, and tells the presenter the new position.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (viewPager.getAdapter() == null) return;

                int maxSize = viewPager.getAdapter().getCount();
                pageIndicator.setContentDescription("page " + (position + 1) + " of " + maxSize);
                presenter.onPageChanged(position);
            }
        });

        transferResaleDisabledLabel = view.findViewById(R.id.tickets_transfer_resale_disabled);
        transferResaleDisabledLabel.setOnClickListener(this);

        // The preference defaults to true, meaning the tooltip is still due, so on first use
        // transferPopupShown is false; displayPopup stores false under the same key.
        transferPopupShown = !CommonUtils.getPreferenceValue(getActivity(),
                "psdk_shared_transfer_popup_need_to_show", true);
        applyBrandingColors(promoterBranding, streaming);
        viewsToChangeTypeFace.add(notGoingButton);
        viewsToChangeTypeFace.add(sitWithFriendsButton);
        viewsToChangeTypeFace.add(upgradeButton);
        viewsToChangeTypeFace.add(transferResaleDisabledLabel);
        TypeFaceUtil.setTypeFace(viewsToChangeTypeFace);
        ConfigManager configManager = ConfigManager.getInstance(requireContext());
        // These flags decide between DISABLED and VISIBLE for the web transfer and sell buttons
        // added below.
        boolean isTransferDisabled = !presenter.isTransferEnabledForTickets();
        boolean isResaleDisabled = !presenter.isSellEnabledForTickets();
        LinearLayout internalModuleContainer = view.findViewById(R.id.tickets_tickets_internal_module_container);
        // The region checks are separate ifs, not one chain: US or Canada add the send/sell
        // module, Ireland or UK add web buttons unless SportsXR, Australia and New Zealand add web
        // buttons for host events and the send/sell module otherwise, and Mexico adds web buttons
        // only for host events, with sell and order hidden.
        if(configManager.isUS() || configManager.isCanada()) {
            addSendSellButtons(internalModuleContainer);
        }

        if (presenter.isManageTicketsEnabled()) {
            addManageTicketsModule(internalModuleContainer, presenter.getManageTicketsUrl());
        }

        if (!presenter.isSportsXR()) {
            if (configManager.isIE()) {
                addIrelandButtons(
                        internalModuleContainer,
                        transferButtonsState(isTransferDisabled),
                        sellButtonsState(isResaleDisabled));
            } else if (configManager.isUK()) {
                addUkButtons(internalModuleContainer,
                        transferButtonsState(isTransferDisabled),
                        sellButtonsState(isResaleDisabled));
            }
        }

        if (configManager.isAustralia()) {
            if (transferRestricted) {
                addAustraliaButtons(internalModuleContainer,
                        transferButtonsState(isTransferDisabled),
                        sellButtonsState(isResaleDisabled));
            } else {
                addSendSellButtons(internalModuleContainer);
            }
        }

        if (configManager.isNewZealand()) {
            if (transferRestricted) {
                addNewZealandButtons(internalModuleContainer,
                        transferButtonsState(isTransferDisabled),
                        sellButtonsState(isResaleDisabled));
            } else {
                addSendSellButtons(internalModuleContainer);
            }
        }

        if (configManager.isMx() && transferRestricted) {
            addMexicoButtons(internalModuleContainer, transferButtonsState(isTransferDisabled),
                    new TransferSellOrderButtonsModule.ButtonsState(
                            TransferSellOrderButtonsModule.ButtonsState.ButtonType.SELL,
                            TransferSellOrderButtonsModule.ButtonsState.VisibilityType.HIDDEN),
                    new TransferSellOrderButtonsModule.ButtonsState(
                            TransferSellOrderButtonsModule.ButtonsState.ButtonType.ORDER,
                            TransferSellOrderButtonsModule.ButtonsState.VisibilityType.HIDDEN)
                    );
        }

        // Custom modules and analytics come last, after the built-in modules are in place.
        setupCustomModules(view);
        setupAnalytics(view);
    }

}
