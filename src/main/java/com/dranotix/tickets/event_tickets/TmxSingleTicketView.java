/*
 * Shows one ticket as a page in a ticket pager and acts as the passive view of a presenter that
 * decides what to show. onCreate reads the fragment arguments, builds the model and presenter, and
 * binds itself to the presenter. onCreateView looks up the widgets and hands a variant view to the
 * presenter. onViewCreated starts the presenter and registers two receivers that forward loading
 * and connectivity changes, and onDestroyView unregisters them. The presenter then calls the
 * display and set methods below to color the ticket, fill seat labels, toggle buttons, and open
 * dialogs, the browser, web pages or the MFA flow. Results from MFA and the web pages come back
 * through launchers created at construction.
 */
package com.dranotix.tickets.event_tickets;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.RequestQueue;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.dranotix.authenticationsdk.MFAErrorType;
import com.dranotix.tickets.R;
import com.dranotix.tickets.common.TmxNotificationInfoView;
import com.dranotix.tickets.event_tickets.details.TmxTicketDetailsView;
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi;
import com.dranotix.tickets.eventlist.TmxEventListModel;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.TokenManager;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.mfa.ValidatorModel;
import com.dranotix.tickets.network.TmxNetworkUtil;
import com.dranotix.tickets.resale.TmxCancelResaleListener;
import com.dranotix.tickets.resale.TmxCancelResaleView;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.transfer.TmxCancelTransferListener;
import com.dranotix.tickets.transfer.TmxCancelTransferView;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.PresenceSdkFileUtils;
import com.dranotix.tickets.util.TMTicketsBrandingColor;
import com.dranotix.tickets.util.TMTicketsThemeUtil;
import com.dranotix.tickets.util.TmxToast;
import com.dranotix.tickets.util.TypeFaceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Also receives countdown expiry from a CountdownTimerView. The host activity is cast to
 * AndroidPayCallback, GoogleWalletCallback and RequestTickets, and the parent fragment is cast to
 * the pager view and to the cancel listeners, so those parents must implement them.
 */
public class TmxSingleTicketView extends Fragment implements TmxSingleTicketContract.View,
        CountdownTimerView.CountdownExpiredListener {
    private static final String TAG = TmxSingleTicketView.class.getSimpleName();

    /**
     * Widget references are assigned in onCreateView, so every method that touches them needs the
     * view to have been created.
     */
    private TextView mGateText;
    private TextView mLeftBarTitle;
    private TextView mRightBarSection;
    private TextView mCenterBarTitle;
    private TextView mCenterBarRow;
    private TextView mRightBarTitle;
    private TextView mLeftBarSeat;
    private TextView seatTypeText;
    private ImageButton mInfoIconButton;
    private ImageView verifiedLogo;
    private TextView generalAdmissionLabel;
    private FrameLayout bottomSmallView;

    private ConstraintLayout seatInfoLayout;

    /**
     * Package-private and created in onCreate. Every contract method that uses them relies on
     * onCreate having run first.
     */
    TmxSingleTicketPresenter presenter;
    TmxSingleTicketModel model;
    ConfigManager configManager;
    /**
     * Set from the host context in onAttach. The casts run in order, so if the host lacks one
     * interface, that field and the ones after it stay null. showUrl checks for this case.
     */
    private AndroidPayCallback mAndroidPayCallback;
    private GoogleWalletCallback mGoogleWalletCallback;
    /**
     * Wraps the ticket-state frame. Its entryType is sent with the entry-method analytics events.
     */
    private TmxSingleTicketVariantView mVariantView;

    private TmxTicketsPagerView.RequestTickets requestTickets;
    /**
     * A shared list passed to TypeFaceUtil. Snackbars, dialogs and progress views append to it,
     * and each setTypeFace call reapplies the typeface to everything collected so far.
     */
    List<View> typefaceViews = new ArrayList<>();

    /**
     * Set only by setAvailableTicket and never reset here. Once it is true, every onResume reloads
     * the available ticket.
     */
    private boolean mTicketAvailable = false;
    /**
     * Mirrors the last displayInfoIcon call and decides whether displayTicketInfo opens the
     * third-party info screen or the seat range screen.
     */
    private boolean mInfoIconShown = true;

    /**
     * Built at construction with this fragment as owner. A non-empty token goes to
     * handleBarcodeMfaSuccess, and errors go to a static handler that only returns Unit.
     */
    private final MFAActivityResultLauncher mfaBarcodeLauncher =
            new MFAActivityResultLauncher(this, this::handleBarcodeMfaSuccess, TmxSingleTicketView::onMfaErrorForBarcode);

    /**
     * Same wiring as the barcode launcher, but success continues the save-to-phone flow in the
     * presenter.
     */
    private final MFAActivityResultLauncher mfaSaveToPhoneLauncher = new MFAActivityResultLauncher(
            this,
            this::handleSaveToPhoneMfaSuccess,
            TmxSingleTicketView::onMfaErrorForSaveToPhone);

    /**
     * Registered through LocalBroadcastManager for "is_loading_action" in onViewCreated. A missing
     * "is_loading" extra counts as not loading, and the current connectivity is sent along with
     * the flag.
     */
    private BroadcastReceiver mLoadingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isLoading = intent.getBooleanExtra("is_loading", false);
            presenter.onLoadingChanged(isLoading, TmxNetworkUtil.isDeviceConnected());
        }
    };

    /**
     * Registered on the activity for CONNECTIVITY_ACTION. The action check skips intents with a
     * null or different action before the presenter is told the current connection state.
     */
    private BroadcastReceiver mConnectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                presenter.onConnectionChanged(TmxNetworkUtil.isDeviceConnected());
            }
        }
    };

    /**
     * registerForActivityResult runs during field initialization because androidx requires
     * registration before the fragment is created. Each result is routed to handleWebViewResult.
     */
    private final ActivityResultLauncher<Intent> webViewLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> handleWebViewResult(result));

    /**
     * Returns early when detached, because getResources needs an attached fragment. mutate() gives
     * each drawable its own state, so recoloring does not change other users of the same drawable
     * resource. The top and bottom shapes get the overlay color composited over the given color,
     * while the seat area gets the raw color. With a fully transparent overlay, all three parts
     * end up the same color.
     */
    private void applyBackgroundColor(int color) {
        if (getContext() == null) return;
        GradientDrawable topDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.tickets_bg_ticket_top).mutate();
        GradientDrawable bottomDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.tickets_bg_ticket_bottom).mutate();

        int mergedColor = ColorUtils.compositeColors(
                ContextCompat.getColor(getContext(), R.color.tickets_ticket_overlay), color);

        topDrawable.setColor(mergedColor);
        bottomDrawable.setColor(mergedColor);

        mGateText.setBackground(topDrawable);
        seatInfoLayout.setBackgroundColor(color);
        bottomSmallView.setBackground(bottomDrawable);
    }

    /**
     * Returns null when there is no context. Otherwise it wraps the MFA host flag from
     * ConfigManager.
     */
    @Nullable
    private ValidatorModel buildValidatorModel() {
        if (getContext() == null) return null;
        final boolean hasMfaInfo = ConfigManager.getInstance(getContext()).mMfaHostEnabled;
        return new ValidatorModel(hasMfaInfo);
    }

    /**
     * A null or empty token is ignored, so only a real token moves the presenter past MFA. Unit is
     * returned because the launcher expects a Kotlin function.
     */
    private Unit handleBarcodeMfaSuccess(String token) {
        if (!TextUtils.isEmpty(token)) {
            presenter.onMFASuccessForBarcode();
        }
        return Unit.INSTANCE;
    }

    private Unit handleSaveToPhoneMfaSuccess(String token) {
        if (!TextUtils.isEmpty(token)) {
            presenter.onMFASuccessForSaveToPhone();
        }
        return Unit.INSTANCE;
    }

    /**
     * Both OK and CANCELED trigger a refresh of the tickets through the host. Any other result
     * code leaves the list untouched. requestTickets is null when the host does not implement
     * RequestTickets.
     */
    private void handleWebViewResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        if (Activity.RESULT_OK == resultCode || Activity.RESULT_CANCELED == resultCode) {
            if (requestTickets != null) {
                requestTickets.refreshTicketsView();
            }
        }
    }

    /**
     * Does nothing when detached or when no authentication object exists. User info is refreshed
     * from that object before the member id is read, so the MFA intent uses the current member. If
     * the builder returns null, nothing is launched.
     */
    private void launchMfa(MFAActivityResultLauncher launcher) {
        if (getActivity() == null) return;
        if (TicketsSDKSingleton.INSTANCE.getTMAuthentication() == null) return;

        UserInfoManager.getInstance(getActivity()).updateUserInfo(TicketsSDKSingleton.INSTANCE.getTMAuthentication());
        String mID = UserInfoManager.getInstance(requireContext()).getMemberId();
        Intent mfaIntent = new MFAIntentBuilder(requireActivity(), mID).build();
        if (mfaIntent != null) {
            launcher.launch(mfaIntent);
        }
    }

    /**
     * Applies the theme color to every seat label and the gate text. The MULTIPLY tint multiplies
     * each color channel, so white parts of the logo and info icon take on the theme color.
     */
    private void applyBrandingTextColor() {
        int textColor = TMTicketsThemeUtil.getTheme(getContext()).getColor();
        mGateText.setTextColor(textColor);
        mLeftBarTitle.setTextColor(textColor);
        mCenterBarTitle.setTextColor(textColor);
        mRightBarTitle.setTextColor(textColor);
        mRightBarSection.setTextColor(textColor);
        mCenterBarRow.setTextColor(textColor);
        mLeftBarSeat.setTextColor(textColor);
        verifiedLogo.setColorFilter(textColor, PorterDuff.Mode.MULTIPLY);
        mInfoIconButton.setColorFilter(textColor, PorterDuff.Mode.MULTIPLY);
    }

    // Streaming and TMTT tickets use the referenced order id, others their own order id
    private void putOrderId(Bundle bundle, TmxEventTicketsResponseBody.EventTicket ticketInfo){
        // Whichever id is chosen, an empty value falls back to mEventId. For example, a
        // non-streaming, non-TMTT ticket with an empty mOrderId puts its event id under
        // "order_id".
        if (ticketInfo.mStreamingEvent == true || ticketInfo.mUseTmtt == true) {
            if (!TextUtils.isEmpty(ticketInfo.mRefOrderId)) {
                bundle.putString("order_id", ticketInfo.mRefOrderId);
            } else {
                bundle.putString("order_id", ticketInfo.mEventId);
            }
        } else {
            if (!TextUtils.isEmpty(ticketInfo.mOrderId)) {
                bundle.putString("order_id", ticketInfo.mOrderId);
            } else {
                bundle.putString("order_id", ticketInfo.mEventId);
            }
        }
    }

    /**
     * Three outcomes: null removes the view from layout (GONE), empty hides it but keeps its space
     * (INVISIBLE), and anything else sets the text. Visibility is never set back to VISIBLE here,
     * so a view hidden by an earlier call stays hidden.
     */
    private void setTextOrHide(TextView textView, @Nullable String text){
        if (text == null) {
            textView.setVisibility(View.GONE);
        } else if (text.isEmpty()) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setText(text);
        }
    }

    /**
     * A null bundle leaves the fragment without arguments, while onCreate reads its keys from
     * getArguments().
     */
    public static TmxSingleTicketView newInstance(Bundle args) {
        TmxSingleTicketView fragment = new TmxSingleTicketView();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Starts from the branding ticket color. Streaming events may replace it with the promoter
     * color; an unparsable color string is logged and the branding color is kept. The color is
     * then chosen only when both posting and transfer status are AVAILABLE or NOT AVAILABLE. In
     * that case a VIP color wins (-1 means none), a non-resale ticket or a COMPLETED resale gets
     * the theme color plus branded text, and other resale tickets get the default. Any other
     * status pair, such as posting "available" with transfer "PENDING", gets the default color
     * without branded text.
     */
    @Override
    public void applyBranding(TmxEventTicketsResponseBody.EventTicket ticketInfo) {
        if (ticketInfo == null) return;
        if (getActivity() == null) return;

        int themeColorEventList = TMTicketsBrandingColor.getTicketColor(getContext());
        if (ticketInfo.mStreamingEvent) {
            if (ticketInfo.mPromoterBranding != null && ticketInfo.mPromoterBranding.color != null) {
                try {
                    themeColorEventList = Color.parseColor(ticketInfo.mPromoterBranding.color);
                } catch (IllegalArgumentException exception) {
                    Log.d(TAG, "Error parsing promoter color", exception);
                }
            }
        }
        int defaultTicketColor = ContextCompat.getColor(getActivity(), R.color.tickets_ticket_top_default_color);

        if (("AVAILABLE".equalsIgnoreCase(ticketInfo.mPostingStatus) ||
                "NOT AVAILABLE".equalsIgnoreCase(ticketInfo.mPostingStatus)) &&
                ("AVAILABLE".equalsIgnoreCase(ticketInfo.mTransferStatus) ||
                        "NOT AVAILABLE".equalsIgnoreCase(ticketInfo.mTransferStatus))) {
            if (ticketInfo.getVipColor() != -1) {
                applyBackgroundColor(ticketInfo.getVipColor());
            } else if (!ticketInfo.mThirdPartyResale) {
                applyBackgroundColor(themeColorEventList);
                applyBrandingTextColor();
            } else if ("COMPLETED".equalsIgnoreCase(ticketInfo.mOrderStatus)) {
                applyBackgroundColor(themeColorEventList);
                applyBrandingTextColor();
            } else {
                applyBackgroundColor(defaultTicketColor);
            }
        } else {
            applyBackgroundColor(defaultTicketColor);
        }

        // Unvoided third-party resale tickets show a pluralized seat count in the header. For
        // example, a quantity of 2 selects the plural form and is also passed as the format
        // argument. A CONFIRMED order then overrides whatever background was chosen above with the
        // default color.
        if (ticketInfo.mThirdPartyResale && !ticketInfo.isVoidedOrder) {
            mGateText.setText(getResources().getQuantityString(R.plurals.tickets_third_part_ticket_count,
                    ticketInfo.mThirdPartySeatQty, ticketInfo.mThirdPartySeatQty));
            if (ticketInfo.mOrderStatus != null && ticketInfo.mOrderStatus.equalsIgnoreCase("CONFIRMED")) {
                applyBackgroundColor(defaultTicketColor);
            }
        } else {
            // Otherwise the header shows the VIP text under the same status rule as the
            // background. Failing that, it shows the formatted type description, then the
            // formatted type, and finally an empty string.
            String vipText = ticketInfo.getVipText();
            if (!TextUtils.isEmpty(vipText) && ("AVAILABLE".equalsIgnoreCase(ticketInfo.mPostingStatus) ||
                    "NOT AVAILABLE".equalsIgnoreCase(ticketInfo.mPostingStatus)) &&
                    ("AVAILABLE".equalsIgnoreCase(ticketInfo.mTransferStatus) ||
                            "NOT AVAILABLE".equalsIgnoreCase(ticketInfo.mTransferStatus))) {
                mGateText.setText(vipText);
            } else {
                String ticketGateText = !TextUtils.isEmpty(ticketInfo.mTicketTypeDescription) ? getString(R.string.tickets_ticket_type, ticketInfo.mTicketTypeDescription) :
                        !TextUtils.isEmpty(ticketInfo.mTicketType) ? getString(R.string.tickets_ticket_type, ticketInfo.mTicketType) : "";
                mGateText.setText(ticketGateText);
            }
        }
    }

    /**
     * The seat text has no Layout until it is measured, so the check waits for a global layout
     * pass. A positive ellipsis count on the first line means the seat range is cut off, and
     * displayInfoIcon(false) then records that tapping info should open the seat range screen. The
     * listener removes itself after one pass, so a null layout on that pass is never checked
     * again.
     */
    @Override
    public void checkIfSeatRangeFits() {
        final ViewTreeObserver viewTreeObserver = mLeftBarSeat.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Layout layout = mLeftBarSeat.getLayout();
                if (layout != null) {
                    int ellipsisCount = layout.getEllipsisCount(0);
                    if (ellipsisCount > 0) {
                        displayInfoIcon(false);
                    }
                }
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * The pager is told which page's barcode was picked, with false marking the normal barcode
     * path (the Superbowl variant passes true). The entry method is only tracked once the variant
     * view exists, that is, after onCreateView.
     */
    @Override
    public void displayBarcodedTicket(int position, TmxEventTicketsResponseBody.EventTicket ticketInfo) {
        if (getParentFragment() != null) {
            ((TmxTicketsPagerView) getParentFragment()).barcodeSelected(position, false);
        }

        if(mVariantView != null) {
            TmxProxyAnalyticsApi.getInstance(getContext()).trackEntryMethod(ticketInfo.mEventId, mVariantView.entryType);
        }
    }

    /**
     * The ticket is not put in the bundle. It is written as a one-item list to a file, and only
     * the file name is passed, together with the host and archtics access tokens. The parent
     * fragment must implement TmxCancelResaleListener to receive the result.
     */
    @Override
    public void displayCancelPostedTicket(TmxEventTicketsResponseBody.EventTicket TicketInfo) {
        Bundle args = new Bundle();
        List<TmxEventTicketsResponseBody.EventTicket> Ticket = new ArrayList<>();
        Ticket.add(TicketInfo);
        PresenceSdkFileUtils.storeTicketList(getContext(), Ticket, "presence_sdk_tickets_store_for_resell_flow.ser");
        args.putString("cancelled_event_ticket",
                "presence_sdk_tickets_store_for_resell_flow.ser");

        args.putString("host_access_token",
                TokenManager.getInstance(getContext()).getAccessToken(TMLoginApi.BackendName.HOST));

        args.putString("archtics_access_token",
                TokenManager.getInstance(getContext()).getAccessToken(TMLoginApi.BackendName.ARCHTICS));

        TmxCancelResaleView cancelPostedView = TmxCancelResaleView.newInstance(args);
        cancelPostedView.setListener((TmxCancelResaleListener) getParentFragment());
        cancelPostedView.show(getChildFragmentManager(), cancelPostedView.getTag());
    }

    /**
     * Passes the transfer id, the order id chosen by putOrderId, the host and streaming flags, and
     * the count of tickets sent. The parent fragment must implement TmxCancelTransferListener.
     */
    @Override
    public void displayCancelTransferForTicket(TmxEventTicketsResponseBody.EventTicket TicketInfo) {
        Bundle args = new Bundle();
        args.putString("host_access_token",
                TokenManager.getInstance(getContext()).getAccessToken(TMLoginApi.BackendName.HOST));
        args.putString("archtics_access_token",
                TokenManager.getInstance(getContext()).getAccessToken(TMLoginApi.BackendName.ARCHTICS));
        args.putString("transfer_id", TicketInfo.mTransferId);
        putOrderId(args, TicketInfo);
        args.putBoolean("is_host_ticket", TicketInfo.mIsHostTicket);
        args.putBoolean("is_streaming_event", TicketInfo.mStreamingEvent);
        args.putInt("transfer_quantity", TicketInfo.mTransferSentCount);
        TmxCancelTransferView cancelTransferView = TmxCancelTransferView.newInstance(args);
        cancelTransferView.setListener((TmxCancelTransferListener) getParentFragment());
        cancelTransferView.show(getChildFragmentManager(), cancelTransferView.getTag());
    }

    /**
     * The message depends on connectivity at the time of the call: an offline-specific text when
     * disconnected, a generic download error otherwise.
     */
    @Override
    public void displayDownloadError() {
        if (!TmxNetworkUtil.isDeviceConnected()) {
            TmxToast.showLong(getContext(), R.string.tickets_download_error_offline);
        } else {
            TmxToast.showLong(getContext(), R.string.tickets_download_error);
        }
    }

    /**
     * Opens the companion app when its package is installed, otherwise its store page. If no
     * activity can open that page, the error is only logged.
     */
    @Override
    public void displayFlashSeatsTickets(TmxEventTicketsResponseBody.EventTicket ticketInfo) {
        if (getContext() == null) return;

        if (CommonUtils.isAppInstalled(getContext(), "com.flashseats.v2")) {
            CommonUtils.launchApplication(getContext(), "com.flashseats.v2");
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.flashseats.v2"));
                this.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Log.e(TAG, "Launching PlayMarket in browser... Error " + anfe.getMessage());
            }
        }
    }

    /**
     * The info icon and the seat value are mutually exclusive. Hiding the icon also clears its
     * click listener, so a stale listener cannot fire.
     */
    @Override
    public void displayInfoIcon(boolean displayIcons) {
        mInfoIconShown = displayIcons;
        if (displayIcons) {
            mLeftBarSeat.setVisibility(View.GONE);
            mInfoIconButton.setVisibility(View.VISIBLE);
            mInfoIconButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.ticketInfoIconTapped();
                }
            });
        } else {
            mLeftBarSeat.setVisibility(View.VISIBLE);
            mInfoIconButton.setVisibility(View.GONE);
            mInfoIconButton.setOnClickListener(null);
        }
    }

    /**
     * The content URI authority is the app package name followed by ".TmxProvider", and the path
     * part is the PDF's absolute path inside the files directory. The chooser lists apps that
     * accept application/pdf.
     */
    @Override
    public void displayIntentChooser(String pdfFileName) {
        if (getContext() == null) return;

        Intent target = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(String.format("content://%s.%s/%s", getContext().getPackageName(),
                "TmxProvider",
                new File(getContext().getFilesDir().getAbsolutePath(), pdfFileName)));
        target.setDataAndType(uri, "application/pdf");

        startActivity(Intent.createChooser(target, getString(R.string.tickets_title_choose_application)));
    }

    /**
     * The section label is used as the URL to open. A missing handler is only logged.
     */
    @Override
    public void displayParkwhizTickets(TmxEventTicketsResponseBody.EventTicket ticketInfo) {
        if (getContext() == null) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ticketInfo.mSectionLabel));
            this.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Log.e(TAG, "Launching PlayMarket in browser... Error " + anfe.getMessage());
        }
    }

    /**
     * The seat text is also stored as the view's tag, so the full string stays available even when
     * the shown text is ellipsized.
     */
    @Override
    public void displaySeatInfo(String seatInfo) {
        mLeftBarSeat.setText(seatInfo);
        mLeftBarSeat.setTag(seatInfo);
    }

    /**
     * The full-width banner is removed when off (GONE), while the side label only becomes
     * INVISIBLE and keeps its space. The six section, row and seat labels then go through
     * setTextOrHide, so null and empty values hide them in different ways.
     */
    @Override
    public void displaySeatSupressionViews(SeatSupression seatSupression) {
        if (seatSupression.getSpecialCase().getShowGAFullWidthBanner()) {
            seatTypeText.setVisibility(View.VISIBLE);
        } else {
            seatTypeText.setVisibility(View.GONE);
        }
        if (seatSupression.getSpecialCase().getShowGASideBanner()) {
            generalAdmissionLabel.setVisibility(View.VISIBLE);
        } else {
            generalAdmissionLabel.setVisibility(View.INVISIBLE);
        }
        setTextOrHide(mLeftBarTitle, seatSupression.getSection().getTitle());
        setTextOrHide(mRightBarSection, seatSupression.getSection().getValue());
        setTextOrHide(mCenterBarTitle, seatSupression.getRow().getTitle());
        setTextOrHide(mCenterBarRow, seatSupression.getRow().getValue());
        setTextOrHide(mRightBarTitle, seatSupression.getSeat().getTitle());
        setTextOrHide(mLeftBarSeat, seatSupression.getSeat().getValue());
    }

    @Override
    public void displaySectionAndRow(String section, String row) {
        mRightBarSection.setText(section);
        this.mCenterBarRow.setText(row);
    }

    /**
     * Any earlier details dialog with the same tag is removed in the same transaction, so at most
     * one is shown. Adding to the back stack lets back dismiss it, and show(ft, tag) commits the
     * transaction.
     */
    @Override
    public void displayTicketDetails(TmxEventTicketsResponseBody.EventTicket ticketInfo, int ticketPosition) {
        if (getActivity() == null) return;
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("ticket_details_dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        TmxTicketDetailsView tmxTicketDetailsView = TmxTicketDetailsView.newInstance(1, ticketInfo, ticketPosition);
        tmxTicketDetailsView.show(ft, "ticket_details_dialog");

        TmxProxyAnalyticsApi.getInstance(getContext()).trackTicketDetails(ticketInfo.mEventId);
    }

    /**
     * Chooses the branded or plain ticket image, and clears the container first so repeated calls
     * replace the image instead of stacking. The logo is loaded only when flagged and given a
     * non-null URL, while its visibility follows a separate flag.
     */
    @Override
    public void displayTicketImageData(ThirdPartyTicketInfo ticketInfo) {
        if(getView() == null) return;

        BaseTicketImage ticketImageView;
        if (ticketInfo.isBrandedTicket()) {
            ticketImageView = new BrandingTicketImage(getContext(), ticketInfo);
        } else {
            ticketImageView = new TicketImage(getContext(), ticketInfo);
        }
        FrameLayout ticketDetailsLayout = getView().findViewById(R.id.tickets_include_ticket_image);
        ticketDetailsLayout.removeAllViews();
        ticketDetailsLayout.addView(ticketImageView);
        if (ticketInfo.shouldLoadBrandedLogo() && ticketInfo.getBrandedUrl() != null) {
            Picasso.get().load(ticketInfo.getBrandedUrl()).into(verifiedLogo);
        }
        verifiedLogo.setVisibility(ticketInfo.isVerifiedLogoShown() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void displayTicketInfo(TmxEventTicketsResponseBody.EventTicket ticketInfo) {
        // The destination depends on mInfoIconShown: the third-party info screen when the icon is
        // shown, otherwise the seat range screen.
        Intent intent;
        Bundle args = new Bundle();
        if (mInfoIconShown) {
            intent = new Intent(getContext(), TmxThirdPartyTicketInfoView.class);
            if (ticketInfo != null) {
                // Only the three known order statuses set a notification state. Any other status
                // leaves the key absent.
                if ("COMPLETED".equalsIgnoreCase(ticketInfo.mOrderStatus)) {
                    args.putSerializable("notification_info_state_key",
                            TmxNotificationInfoView.NotificationInfoState.THIRD_PARTY_TICKET_STATE_COMPLETED);
                } else if ("CONFIRMED".equalsIgnoreCase(ticketInfo.mOrderStatus)) {
                    args.putSerializable("notification_info_state_key",
                            TmxNotificationInfoView.NotificationInfoState.THIRD_PARTY_TICKET_STATE_CONFIRMED);
                } else if ("TICKET_NOTIFICATION".equalsIgnoreCase(ticketInfo.mOrderStatus)) {
                    args.putSerializable("notification_info_state_key",
                            TmxNotificationInfoView.NotificationInfoState.THIRD_PARTY_TICKET_STATE_TICKET_NOTIFICATION);
                }
                args.putBoolean("notification_info_3pe_is_flash_seat", presenter.getModel().isFlashSeats());
                args.putBoolean("notification_info_3pe_is_ups", presenter.getModel().isUps());
                args.putBoolean("notification_info_is_host", ticketInfo.mIsHostTicket);
                args.putBoolean("notification_info_3pe_is_mobile_transfer", presenter.getModel().isMobileTransfer());
                // Tracking extras are added only for delivery-tracked tickets. An empty
                // third-party URL falls back to a fixed tracking page.
                if (presenter.getModel().isUps()) {
                    args.putString("notification_info_3pe_ups_tracking_number", presenter.getModel().getUpsTrackingNumber());
                    String url = presenter.getModel().getThirdPartyUrl();
                    args.putString("notification_info_3pe_ups_tracking_url",
                            TextUtils.isEmpty(url) ? "http://wwwapps.ups.com/" : url);
                }
                if (presenter.getModel().isMobileTransfer()) {
                    if (ticketInfo.mDelivery != null) {
                        args.putString("notification_info_details_text", ticketInfo.mDelivery.displayMessage);
                    }
                }
            }
            args.putString("error_type_key", "tickets_list_error");
        } else {
            intent = new Intent(getContext(), SeatRangeActivity.class);
            if (ticketInfo != null) {
                args.putString("presence_sdk_extra_section_label", ticketInfo.mSectionLabel);
                args.putString("presence_sdk_extra_row_label", ticketInfo.mRowLabel);
                // The bundled seat labels are passed as an array so the seat range screen can list
                // every seat.
                String[] seats = ticketInfo.mBundledSeatLabelList.toArray(new String[0]);
                args.putStringArray("presence_sdk_extra_seats_array", seats);
            }
        }

        intent.putExtras(args);
        this.startActivity(intent);
    }

    /**
     * Same as displayBarcodedTicket, except the pager is told true for this variant.
     */
    @Override
    public void displayTicketsForSuperbowl(int position, TmxEventTicketsResponseBody.EventTicket ticketInfo) {
        if (getParentFragment() != null) {
            ((TmxTicketsPagerView) getParentFragment()).barcodeSelected(position, true);
        }

        if(mVariantView != null) {
            TmxProxyAnalyticsApi.getInstance(getContext()).trackEntryMethod(ticketInfo.mEventId, mVariantView.entryType);
        }
    }

    /**
     * Uses the delivery's third-party URL when it is present and non-empty, otherwise a fixed
     * tracking page. A missing browser is only logged.
     */
    @Override
    public void displayUPSTrackPackage(TmxEventTicketsResponseBody.EventTicket ticketInfo) {
        if (getContext() == null) return;
        String trackingUrl = "http://wwwapps.ups.com/";
        if (ticketInfo != null && ticketInfo.mDelivery != null && !TextUtils.isEmpty(ticketInfo.mDelivery.mThirdPartyUrl)) {
            trackingUrl = ticketInfo.mDelivery.mThirdPartyUrl;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(trackingUrl));
            this.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Log.e(TAG, "Launching UPS Delivery trackingUrl in browser... Error " + anfe.getMessage());
        }
    }

    /**
     * Undoes showProgressBarOnEditListingBtn: the edit button comes back and its spinner goes
     * away. Each view is null-checked because the layout may not contain it.
     */
    @Override
    public void hideProgressBarOnEditListingBtn() {
        if(getView() == null) return;
        Button postingActionBtn = getView().findViewById(R.id.tickets_btn_edit_posting);
        if (postingActionBtn != null) {
            postingActionBtn.setVisibility(View.VISIBLE);
        }

        ProgressBar progressBar = getView().findViewById(R.id.tickets_progressbar_for_edit_posting);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Checks that some activity resolves the intent before starting it, so no
     * ActivityNotFoundException is thrown. When nothing matches, it only logs.
     */
    @Override
    public void launchLiveStream(String url) {
        if (getContext() == null) return;

        Uri s = Uri.parse(url);
        Intent browser = new Intent(Intent.ACTION_VIEW, s);

        PackageManager packageManager = getContext().getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(browser, PackageManager.MATCH_DEFAULT_ONLY);
        boolean isIntentSafe = list.size() > 0;
        if (isIntentSafe)
            startActivity(browser);
        else {
            Log.i(TAG, "You don't have apps that can handle the intent");
        }
    }

    /**
     * Shows the failure snackbar in the app typeface, then restores the delivery area. The
     * save-to-wallet button is hidden, the delivery image and scan text come back, and the PDF
     * button background is reset to black.
     */
    @Override
    public void onAndroidPayPresenceError() {
        if (getView() == null) return;

        final Snackbar snackbar = Snackbar.make(getView(), R.string.tickets_error_android_pay_failed, Snackbar.LENGTH_LONG);
        typefaceViews.add(snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text));
        TypeFaceUtil.setTypeFace(typefaceViews);
        snackbar.show();

        ((RelativeLayout) getView().findViewById(R.id.tickets_btn_download_pdf)).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.tickets_tm_black));
        ((AppCompatButton) getView().findViewById(R.id.tickets_btn_save_to_android_pay)).setVisibility(View.GONE);
        ((AppCompatImageView) getView().findViewById(R.id.tickets_btn_combined_view_delivery_image)).setVisibility(View.VISIBLE);
        ((AppCompatTextView) getView().findViewById(R.id.tickets_btn_combined_view_mobile_delivery_text_scan_barcode)).setVisibility(View.VISIBLE);
    }

    /**
     * Wires the host callbacks. A ClassCastException is caught and logged, so attaching to a host
     * without these interfaces does not crash here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mAndroidPayCallback = (AndroidPayCallback) context;
            mGoogleWalletCallback = (GoogleWalletCallback) context;
            requestTickets = (TmxTicketsPagerView.RequestTickets) context;
        } catch (ClassCastException e) {
            Log.d(TAG, "Parent has not implemented AndroidPayCallback");
        }
    }

    /**
     * Reads the serialized ticket, the event info, the page position and the loading flag from the
     * arguments. These are used to build the model with the files directory, a Volley request
     * queue and the user info manager. setView runs last, so the presenter only receives a view
     * once model and labels are in place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        TmxEventTicketsResponseBody.EventTicket ticketInfoObject = (TmxEventTicketsResponseBody.EventTicket) args.getSerializable("ticket_info_object_key");
        TmxEventListModel.EventInfo eventInfo = args.getParcelable("selected_event");
        int pagePosition = args.getInt("page_position");
        boolean isTmxLoadingShowing = args.getBoolean("is_loading");

        File filesDirectory = getContext().getFilesDir();
        RequestQueue queue = TmxNetworkUtil.initializeRequestQueue(getContext());
        model = new TmxSingleTicketModel(filesDirectory, queue, pagePosition, isTmxLoadingShowing, ticketInfoObject, UserInfoManager.getInstance(requireContext()));
        model.setEventInfo(eventInfo);
        ValidatorModel validatorModel = buildValidatorModel();
        configManager = ConfigManager.getInstance(requireContext());
        // The display labels read model.getTicketInfo() on every call, so they follow the current
        // ticket. The default labels come from string resources, and getString needs the fragment
        // to be attached.
        presenter = new TmxSingleTicketPresenter(model, validatorModel, configManager, new SeatSupressionLabels() {
            @NonNull
            @Override
            public String getDisplayRowLabel() {
                return SeatSupressionManagerKt.getDisplayTextForLabel(model.getTicketInfo().mRowLabel);
            }

            @NonNull
            @Override
            public String getDisplaySeatLabel() {
                return SeatSupressionManagerKt.getSeatInfo(model.getTicketInfo());
            }

            @NonNull
            @Override
            public String getDisplaySectionLabel() {
                return SeatSupressionManagerKt.getDisplayTextForLabel(model.getTicketInfo().mSectionLabel);
            }

            @NonNull
            @Override
            public String getDefaultRowLabel() {
                return getString(R.string.tickets_row_label);
            }

            @NonNull
            @Override
            public String getDefaultSeatLabel() {
                return getString(R.string.tickets_seat_label);
            }

            @NonNull
            @Override
            public String getDefaultSectionLabel() {
                return getString(R.string.tickets_section_label);
            }

            @NonNull
            @Override
            public String getGeneralAdmission() {
                return getString(R.string.tickets_general_admission_label);
            }
        });

        presenter.setView(this);
    }

    /**
     * The root view is tagged with the presenter's page position, so the page's view carries its
     * pager index. Seat labels are looked up inside the info wrapper layout, while the gate, logo
     * and bottom parts are looked up on the root.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.tickets_fragment_ticket, container, false);
        rootView.setTag(presenter.getPosition());

        mGateText = rootView.findViewById(R.id.tickets_tv_gate);

        ConstraintLayout ticketInfoWrapperLayout = rootView.findViewById(R.id.tickets_cl_ticket_info_wrapper);

        mLeftBarTitle = ticketInfoWrapperLayout.findViewById(R.id.tickets_title_left_bar);
        mRightBarSection = ticketInfoWrapperLayout.findViewById(R.id.tickets_desc_right_bar_section);
        mCenterBarTitle = ticketInfoWrapperLayout.findViewById(R.id.tickets_title_center_bar);
        mCenterBarRow = ticketInfoWrapperLayout.findViewById(R.id.tickets_desc_center_bar_row);
        mRightBarTitle = ticketInfoWrapperLayout.findViewById(R.id.tickets_title_right_bar);
        mLeftBarSeat = ticketInfoWrapperLayout.findViewById(R.id.tickets_desc_left_bar_seat);
        mInfoIconButton = ticketInfoWrapperLayout.findViewById(R.id.tickets_ib_info_icon);
        verifiedLogo = rootView.findViewById(R.id.tickets_iv_ticketmaster_verified_logo);
        seatTypeText = ticketInfoWrapperLayout.findViewById(R.id.tickets_seat_type);
        generalAdmissionLabel = ticketInfoWrapperLayout.findViewById(R.id.tickets_general_admission_label);
        FrameLayout flTicketState = rootView.findViewById(R.id.tickets_fl_ticket_state);
        bottomSmallView = rootView.findViewById(R.id.tickets_view_bottom_small);
        seatInfoLayout = rootView.findViewById(R.id.tickets_rl_seat_info);

        // The variant view is built around the ticket-state frame and handed to the presenter
        // before onViewCreated starts it.
        mVariantView = new TmxSingleTicketVariantView(this, flTicketState);
        presenter.takeVariantView(mVariantView);
        typefaceViews.add(mLeftBarTitle);
        typefaceViews.add(mRightBarSection);
        typefaceViews.add(mCenterBarTitle);
        typefaceViews.add(mCenterBarRow);
        typefaceViews.add(mRightBarTitle);
        typefaceViews.add(mLeftBarSeat);
        typefaceViews.add(mGateText);
        TypeFaceUtil.setTypeFace(typefaceViews);
        return rootView;
    }

    /**
     * When the countdown ends, the presenter reloads the available ticket with the current
     * connectivity.
     */
    @Override
    public void onCountDownExpired() {
        presenter.loadAvailableTicket(TmxNetworkUtil.isDeviceConnected());
    }

    /**
     * Unregisters the two receivers that onViewCreated registered, using the same managers: the
     * local one through LocalBroadcastManager and the connectivity one on the activity.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mLoadingReceiver);
            getActivity().unregisterReceiver(mConnectivityReceiver);
        }
    }

    /**
     * A ticket marked available is reloaded on every resume. The three posting and transfer
     * buttons are then refreshed for the current connection.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mTicketAvailable && presenter != null) {
            presenter.loadAvailableTicket(TmxNetworkUtil.isDeviceConnected());
        }

        setCancelTransferButtonState(TmxNetworkUtil.isDeviceConnected());
        setCancelPostingButtonState(TmxNetworkUtil.isDeviceConnected());
        setEditPostingButtonState(TmxNetworkUtil.isDeviceConnected());
    }

    /**
     * The presenter is started with the view lifecycle's coroutine scope, so its work is tied to
     * this view's lifetime. Receivers are registered only when attached, matching the check in
     * onDestroyView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.start(TmxNetworkUtil.isDeviceConnected(), LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()));
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mLoadingReceiver,
                    new IntentFilter("is_loading_action"));
            getActivity().registerReceiver(mConnectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * In UK, New Zealand and Australia setups the cancel-posting button is hidden. Everywhere else
     * it is enabled only while connected, and its visibility is left as is.
     */
    @Override
    public void setCancelPostingButtonState(boolean state) {
        if (getView() == null) return;
        Button postingActionBtn = getView().findViewById(R.id.tickets_btn_cancel_posting);

        if (postingActionBtn != null) {
            if (configManager.isUKEnvironment() || configManager.isNewZealand() || configManager.isAustralia()) {
                postingActionBtn.setVisibility(View.GONE);
            } else {
                postingActionBtn.setEnabled(state);
            }
        }
    }

    /**
     * The cancel-transfer button is shown only for US, Canada or archtics-only setups, and there
     * it is enabled only when state is true. Everywhere else it is hidden.
     */
    @Override
    public void setCancelTransferButtonState(boolean state) {
        if (getView() == null) return;
        AppCompatButton transferBtn = getView().findViewById(R.id.tickets_btn_cancel_transfer);
        if (transferBtn != null) {
            if (configManager.isUS() || configManager.isCanada() || configManager.isArchticsOnly()) {
                transferBtn.setVisibility(View.VISIBLE);
                transferBtn.setEnabled(state);
            } else {
                transferBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same regional rule as the cancel-posting button. Outside those regions, the presenter first
     * recomputes whether editing is available before the enabled state is set.
     */
    @Override
    public void setEditPostingButtonState(boolean state) {
        if (getView() == null) return;
        Button postingActionBtn = getView().findViewById(R.id.tickets_btn_edit_posting);

        if (postingActionBtn != null) {
            if (configManager.isUKEnvironment() || configManager.isNewZealand() || configManager.isAustralia()) {
                postingActionBtn.setVisibility(View.GONE);
            } else {
                presenter.setupEditPostingAvailability();
                postingActionBtn.setEnabled(state);
            }
        }
    }

    /**
     * The views are added to the typeface list on each call. Visibility changes only when the
     * progress bar, text, image and scan label all exist; the PDF row is optional. While
     * downloading, the progress views are shown and the delivery image, PDF row and scan text are
     * hidden, and the reverse when done.
     */
    @Override
    public void showDownloadingProgress(boolean showProgress) {
        if (getView() == null) return;
        ProgressBar downloadPdfProgress = getView().findViewById(R.id.tickets_pb_downloading_pdf);
        ImageView deliveryImage = getView().findViewById(R.id.tickets_btn_combined_view_delivery_image);
        TextView downloadingPdfTextView = getView().findViewById(R.id.tickets_tv_downloading_pdf);
        TextView scanBarcodeText = getView().findViewById(R.id.tickets_btn_combined_view_mobile_delivery_text_scan_barcode);
        LinearLayout view_pdf = getView().findViewById(R.id.tickets_btn_view_pdf);
        AppCompatTextView tittle_tv = getView().findViewById(R.id.tickets_view_pdf_title);
        AppCompatTextView subtittle_tv = getView().findViewById(R.id.tickets_view_pdf_subtitle);
        typefaceViews.add(tittle_tv);
        typefaceViews.add(subtittle_tv);
        typefaceViews.add(downloadingPdfTextView);
        typefaceViews.add(scanBarcodeText);
        TypeFaceUtil.setTypeFace(typefaceViews);

        if (downloadPdfProgress != null && downloadingPdfTextView != null && deliveryImage != null && scanBarcodeText != null) {
            downloadPdfProgress.setVisibility(showProgress ? View.VISIBLE : View.GONE);
            downloadingPdfTextView.setVisibility(showProgress ? View.VISIBLE : View.GONE);
            deliveryImage.setVisibility(showProgress ? View.GONE : View.VISIBLE);
            if (view_pdf != null) {
                view_pdf.setVisibility(showProgress ? View.GONE : View.VISIBLE);
            }
            scanBarcodeText.setVisibility(showProgress ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Skipped when detached. After show(), the message and the neutral button
     * (android.R.id.button3) get the app typeface.
     */
    @Override
    public void showNoInternetDialog() {
        if (getActivity() != null) {
           AppCompatDialog alert = new AlertDialog.Builder(getActivity(), R.style.TMTicketsBrandingColorDialogStyle)
                    .setMessage(R.string.tickets_tmx_error_view_offline_error_single_line)
                    .setNeutralButton(R.string.tickets_okay, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
            typefaceViews.add(alert.findViewById(android.R.id.message));
            typefaceViews.add(alert.findViewById(android.R.id.button3));
            TypeFaceUtil.setTypeFace(typefaceViews);
        }
    }

    /**
     * Swaps the edit-listing button for its spinner while a request runs.
     * hideProgressBarOnEditListingBtn reverses it.
     */
    @Override
    public void showProgressBarOnEditListingBtn() {
        if(getView() == null) return;
        Button postingActionBtn = getView().findViewById(R.id.tickets_btn_edit_posting);
        if (postingActionBtn != null) {
            postingActionBtn.setVisibility(View.GONE);
        }

        ProgressBar progressBar = getView().findViewById(R.id.tickets_progressbar_for_edit_posting);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when the host did not provide AndroidPayCallback. Otherwise the ticket and
     * delivery URL go to the host.
     */
    @Override
    public void showUrl(TmxEventTicketsResponseBody.EventTicket ticket, String deliveryUrl) {
        if (mAndroidPayCallback != null) {
            mAndroidPayCallback.onSaveToPhoneTapped(ticket, deliveryUrl);
        }
    }

    /**
     * MFA errors are swallowed; Unit is returned only to satisfy the Kotlin function type.
     */
    private static Unit onMfaErrorForBarcode(MFAErrorType errorType) {
        return Unit.INSTANCE;
    }

    private static Unit onMfaErrorForSaveToPhone(MFAErrorType errorType) {
        return Unit.INSTANCE;
    }

    @Override
    public void displayNoInfoTicketHeader() {
        mGateText.setText(R.string.tickets_no_info);
    }

    @Override
    public void displayTmxToast() {
        TmxToast.showLong(getContext(), R.string.tickets_error_invalid_url);
    }

    @Override
    public void displayVerifiedLogo(boolean displayLogo) {
        verifiedLogo.setVisibility(displayLogo ? View.VISIBLE : View.GONE);
    }

    /**
     * Exposes the variant view created in onCreateView. It is null before then.
     */
    public TmxSingleTicketVariantView getViewVariant() {
        return mVariantView;
    }

    /**
     * Assumes the view exists, because getView() is used without a null check.
     */
    @Override
    public void hideEditPostingButton() {

        getView().findViewById(R.id.tickets_fl_edit_listing).setVisibility(View.GONE);
    }

    /**
     * Delegates to the host, so mGoogleWalletCallback must have been set in onAttach.
     */
    @Override
    public void launchAddToGoogleWallet(String presenceTicketListId, String clientId) {
        mGoogleWalletCallback.launchSignInWithGoogle(presenceTicketListId, clientId);
    }

    /**
     * A fresh handler builds the cancel-posting page intent. Its result comes back through
     * webViewLauncher, which refreshes the tickets.
     */
    @Override
    public void launchCancelPostingWebView(String postingId, String eventId) {
        NAMWebPageSettings namSettings = new NAMWebPageSettings(requireContext());
        TransferSellNAMHandler namHandler = new TransferSellNAMHandler(namSettings);
        Intent namIntent = namHandler.cancelPosting(postingId, eventId);
        webViewLauncher.launch(namIntent);
    }

    /**
     * Same flow as cancel posting, but the handler builds the edit-listing page.
     */
    @Override
    public void launchEditListingWebView(String postingId, String eventId) {
        NAMWebPageSettings namSettings = new NAMWebPageSettings(requireContext());
        TransferSellNAMHandler namHandler = new TransferSellNAMHandler(namSettings);
        Intent namIntent = namHandler.editListing(postingId, eventId);
        webViewLauncher.launch(namIntent);
    }

    /**
     * Marks the ticket as available so that later resumes reload it.
     */
    @Override
    public void setAvailableTicket() {
        mTicketAvailable = true;
    }

    @Override
    public void showEditPostingButton() {

        getView().findViewById(R.id.tickets_fl_edit_listing).setVisibility(View.VISIBLE);
    }

    /**
     * Uses the barcode launcher, so a successful MFA continues into showing the barcode.
     */
    @Override
    public void showMFAForBarcode() {
        launchMfa(mfaBarcodeLauncher);
    }

    /**
     * Uses the save-to-phone launcher, so success resumes the save-to-phone flow in the presenter.
     */
    @Override
    public void showMFAForSaveToPhone() {
        launchMfa(mfaSaveToPhoneLauncher);
    }

    /**
     * Implemented by the host activity and picked up in onAttach. showUrl passes the delivery URL
     * as the second argument.
     */
    public interface AndroidPayCallback {
        void onSaveToPhoneTapped(TmxEventTicketsResponseBody.EventTicket ticket, String ticketType);
    }

    /**
     * Implemented by the host activity. launchAddToGoogleWallet forwards the ticket list id and
     * client id from the presenter.
     */
    public interface GoogleWalletCallback {
        void launchSignInWithGoogle(String idOfTick, String clientId);
    }
}
