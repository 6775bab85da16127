/*
 * Shows a full-screen notice for one NotificationInfoState (offline, empty, voided, dual-login,
 * resale-price or a third-party delivery status) as an image, a message, optional linked detail
 * text and a retry button. Callers build it through newInstance with an argument bundle keyed by
 * the constants below. onCreateView inflates the layout, decides whether the account-switch header
 * is shown and, for ticket-list errors, installs a custom action bar with a back or cancel button.
 * onViewCreated then reads the state again and fills the views. Linked detail text is built in a
 * SpannableStringBuilder plus a map from visible link text to target, which addLinksToBuilder
 * turns into web spans or app-launch spans, and the retry button hands the state to an optional
 * RetryCallback whose AfterAction answer may swap this fragment for the event list.
 */
package com.dranotix.tickets.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dranotix.tickets.R;
import com.dranotix.tickets.eventlist.AccountSwitchPresenter;
import com.dranotix.tickets.eventlist.TmxEventListView;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.config.TMLoginConfiguration;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.CountryHelper;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.TMTicketsThemeUtil;
import com.dranotix.tickets.util.TypeFaceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TmxNotificationInfoView extends Fragment {
    private static final String TAG = TmxNotificationInfoView.class.getSimpleName();
    /**
     * Keys of the argument bundle. NOTIFICATION_INFO_STATE holds the NotificationInfoState as a
     * Serializable, and ERROR_TYPE holds a string that onCreateView compares with
     * ERROR_TICKETS_LIST and ERROR_DUAL_LOGIN to choose the header and action bar.
     */
    public static final String NOTIFICATION_INFO_STATE = "notification_info_state_key";
    public static final String NOTIFICATION_INFO_TITLE_TEXT = "notification_info_title_text";
    public static final String NOTIFICATION_INFO_DETAILS_LINKS = "notification_info_details_links";
    public static final String NOTIFICATION_INFO_MESSAGE_TEXT = "notification_info_message_text";
    public static final String NOTIFICATION_INFO_DETAILS_TEXT = "notification_info_details_text";
    public static final String NOTIFICATION_INFO_DETAILS_URLS = "notification_info_details_urls";
    public static final String NOTIFICATION_INFO_IMAGE = "notification_info_custom_image";
    public static final String ERROR_EVENT_LIST = "event_list_error";
    public static final String ERROR_TYPE = "error_type_key";
    public static final String ERROR_TICKETS_LIST = "tickets_list_error";
    public static final String ERROR_DUAL_LOGIN = "dual_login_error";
    /**
     * Inputs for the third-party ticket states: the 3PE_IS_UPS flag with its tracking number and
     * URL, the flash-seat and mobile-transfer flags, and NOTIFICATION_INFO_IS_HOST, which is
     * passed on to the country check.
     */
    public static final String NOTIFICATION_INFO_3PE_IS_UPS = "notification_info_3pe_is_ups";
    public static final String NOTIFICATION_INFO_3PE_UPS_TRACKING_NUMBER = "notification_info_3pe_ups_tracking_number";
    public static final String NOTIFICATION_INFO_3PE_UPS_TRACKING_URL = "notification_info_3pe_ups_tracking_url";
    public static final String NOTIFICATION_INFO_3PE_IS_FLASH_SEAT = "notification_info_3pe_is_flash_seat";
    public static final String NOTIFICATION_INFO_3PE_IS_MOBILE_TRANSFER = "notification_info_3pe_is_mobile_transfer";
    public static final String NOTIFICATION_INFO_IS_HOST = "notification_info_is_host";
    /**
     * View references bound in onCreateView. errorDetails, errorMessage and retryButton also go
     * into errorViews, so their typeface is set in one call.
     */
    private AppCompatTextView errorMessage;
    private AppCompatTextView errorDetails;
    private AppCompatImageView errorImage;
    private AppCompatButton retryButton;
    private ProgressBar progressBar;
    /**
     * Stays null until setRetryCallback is called; while it is null, tapping the retry button does
     * nothing.
     */
    @Nullable
    private RetryCallback retryCallback;
    /**
     * Title view inside the custom action bar. It is assigned only when onCreateView installs that
     * bar for a ticket-list error, and the third-party cases in onViewCreated write to it.
     */
    private TextView actionBarTitle;
    /**
     * Starts as UNKNOWN and is overwritten from the arguments. A missing key makes getSerializable
     * return null, which skips the switch in onViewCreated.
     */
    NotificationInfoState state = NotificationInfoState.UNKNOWN;
    List<View> errorViews = new ArrayList<>();
    private AccountSwitchPresenter accountSwitchPresenter;
    /**
     * Read from the arguments only in the ticket-list branch of onCreateView, which runs before
     * onViewCreated. In every other case it stays false, so the mobile-transfer branches in
     * onViewCreated are not taken.
     */
    private boolean isMobileTransfer = false;

    /**
     * Each value except UNKNOWN has a case in onViewCreated, and UNKNOWN leaves the inflated
     * layout as it is. GENERIC_ERROR and the three DUAL_LOGIN values share one screen.
     */
    public enum NotificationInfoState {
        OFFLINE_ERROR,
        ZERO_TICKETS_ERROR,
        GENERIC_ERROR,
        VOIDED_ORDER_ERROR,
        PAST_EVENT_EMPTY_TICKET,
        RESALE_LIST_PRICE_INFO,
        DUAL_LOGIN_ERROR_FATAL,
        DUAL_LOGIN_ERROR_APIGEE,
        DUAL_LOGIN_ERROR_JS,
        THIRD_PARTY_TICKET_STATE_COMPLETED,
        THIRD_PARTY_TICKET_STATE_CONFIRMED,
        THIRD_PARTY_TICKET_STATE_TICKET_NOTIFICATION,
        OBSOLETE_MODERN_ACCOUNTS_LOGIN,
        UNKNOWN
    }

    /**
     * A null bundle leaves the fragment without arguments. onViewCreated then fills no
     * state-specific content and only wires the retry listener.
     */
    public static TmxNotificationInfoView newInstance(Bundle bundle) {
        TmxNotificationInfoView tmxNotificationInfoView = new TmxNotificationInfoView();
        if (bundle != null) {
            tmxNotificationInfoView.setArguments(bundle);
        }
        return tmxNotificationInfoView;
    }

    /**
     * The team-specific wording needs a non-empty team name plus at least one of attraction id or
     * venue id from the ARCHTICS login configuration. For example, a team name with only a venue
     * id qualifies. A team name with neither id, or a missing configuration, falls back to the
     * generic text.
     */
    private String getZeroTicketsErrorMessage() {
        TMLoginConfiguration tmLoginConfiguration = ConfigManager.getInstance(getActivity()).getLoginConfiguration(TMLoginApi.BackendName.ARCHTICS);
        if (tmLoginConfiguration != null && !TextUtils.isEmpty(tmLoginConfiguration.getSportTeamName())
                && (!TextUtils.isEmpty(tmLoginConfiguration.getAttractionId())
                || !TextUtils.isEmpty(tmLoginConfiguration.getVenueId()))) {
            return getString(R.string.tickets_tmx_error_view_zero_tickets_error_team, tmLoginConfiguration.getSportTeamName());
        } else {
            return getString(R.string.tickets_tmx_error_view_zero_tickets_error);
        }
    }

    /**
     * CountryHelper answers 1 for a match, -1 when it cannot decide, and any other value for no
     * match. Only -1 falls through to comparing the default locale's country. So a helper result
     * of 0 gives false even on a device whose locale country is CA, while -1 with locale fr_CA
     * gives true.
     */
    private boolean isUserInCountry(String countryCode, boolean isHost) {
        int isMatched = CountryHelper.isCountryMatches(getContext(), countryCode, isHost);
        if (isMatched != -1) {
            return isMatched == 1;
        }
        return Locale.getDefault().getCountry().equalsIgnoreCase(countryCode);
    }

    /**
     * Each entry maps visible link text to a target. A target beginning http: or https: becomes a
     * URL span. A target beginning app: has that prefix removed, so app:some.id yields some.id for
     * an AppLinkClickListener. Any other target is skipped and its text stays plain. HashMap
     * iteration order is unspecified, so no link may depend on another being applied first.
     */
    private void addLinksToBuilder(SpannableStringBuilder ssb, Map<String, String> anchors) {
        for(Map.Entry<String, String> entry : anchors.entrySet()) {
            if(entry.getValue().startsWith("http:") || entry.getValue().startsWith("https:")) {
                addLinkSpan(ssb, entry.getKey(), entry.getValue());
            }
            else if(entry.getValue().startsWith("app:")) {
                String appId = entry.getValue().substring("app:".length());
                CommonUtils.addSpannableWithClick(ssb, entry.getKey(), new AppLinkClickListener(appId));
            }
        }

    }

    /**
     * Only the first occurrence of linkText is linked. Underscores become spaces in place, and
     * because that swap keeps the length, startIndex and stopIndex still bracket the new text. For
     * example, a_b found at index 10 spans 10 to 13 both before and after it becomes "a b".
     */
    void addLinkSpan(SpannableStringBuilder ssb, String linkText, String linkUrl) {
        int startIndex = ssb.toString().indexOf(linkText);
        int stopIndex = startIndex + linkText.length();
        linkText = linkText.replace("_", " ");
        //replace to show proper text
        ssb.replace(startIndex, stopIndex, linkText);
        // The anonymous URLSpan keeps the normal link drawing but turns the underline off.
        ssb.setSpan(new URLSpan(linkUrl) {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, startIndex, stopIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment system adds the returned view to
        // container itself.
        View rootView = inflater.inflate(R.layout.tickets_fragment_error_view, container, false);
        errorImage = (AppCompatImageView) rootView.findViewById(R.id.tickets_iv_error_state);
        errorMessage = (AppCompatTextView) rootView.findViewById(R.id.tickets_tv_error_message);
        errorDetails = (AppCompatTextView) rootView.findViewById(R.id.tickets_tv_error_details);
        retryButton = (AppCompatButton) rootView.findViewById(R.id.tickets_btn_retry);
        progressBar = (ProgressBar) rootView.findViewById(R.id.tickets_retry_progress);
        errorViews.add(errorDetails);
        errorViews.add(errorMessage);
        errorViews.add(retryButton);
        TypeFaceUtil.setTypeFace(errorViews);
        // ERROR_TYPE defaults to an empty string, so a missing key counts as neither a ticket-list
        // nor a dual-login error.
        boolean isTicketsDataError = getArguments() != null &&
                getArguments().getString(ERROR_TYPE, "").equals(ERROR_TICKETS_LIST);
        boolean isDualLoginError = getArguments() != null &&
                (getArguments().getString(ERROR_TYPE, "").equals(ERROR_DUAL_LOGIN));
        accountSwitchPresenter = new AccountSwitchPresenter(getActivity());
        // The account-switch header is shown only when CommonUtils.checkIfTmApp is false, the
        // error is neither ticket-list nor dual-login, and the host environment is not UK. Every
        // other combination hides it.
        if (!CommonUtils.checkIfTmApp(getContext()) && !isDualLoginError && !isTicketsDataError
                && ConfigManager.getInstance(getActivity()).getHostEnvironment() != TicketsSDKSingleton.HostEnvironment.UK) {
            accountSwitchPresenter.takeView(rootView);
        } else {
            accountSwitchPresenter.hideView(rootView);
        }
        if (isTicketsDataError) {
            // The host activity must be an AppCompatActivity for getSupportActionBar; any other
            // activity type makes this cast throw ClassCastException.
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar == null) {
                Log.e(TAG, "NO action bar to set ExperienceSDK functions button");
            } else {
                // Replaces the standard title and home display with the custom layout whose title
                // view and back button are set up below.
                actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setCustomView(R.layout.tickets_tickets_action_bar);
                View customView = actionBar.getCustomView();
                actionBarTitle = (TextView)customView.findViewById(R.id.tickets_actionbar_title);
                int themeColor = TMTicketsThemeUtil.getTheme(getContext()).getColor();
                actionBarTitle.setTextColor(themeColor);
                if (getActivity() != null && getArguments() != null) {
                    // State and the mobile-transfer flag are read here, ahead of onViewCreated,
                    // because the back icon chosen below depends on them.
                    state = (NotificationInfoState) getArguments().getSerializable(NOTIFICATION_INFO_STATE);
                    isMobileTransfer = getArguments().getBoolean(NOTIFICATION_INFO_3PE_IS_MOBILE_TRANSFER, false);
                }
                // The three third-party ticket states get a cancel icon instead of a back arrow,
                // but mobile transfer keeps the arrow.
                boolean showCancelButton = NotificationInfoState.THIRD_PARTY_TICKET_STATE_COMPLETED.equals(state)
                        || NotificationInfoState.THIRD_PARTY_TICKET_STATE_CONFIRMED.equals(state)
                        || NotificationInfoState.THIRD_PARTY_TICKET_STATE_TICKET_NOTIFICATION.equals(state);
                ImageView backButton = (ImageView) customView.findViewById(R.id.tickets_action_bar_back);
                Drawable backDrawable;
                if(showCancelButton && !isMobileTransfer) {
                    backDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.tickets_ic_cancel_white);
                } else {
                    backDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.tickets_ic_arrow_back);
                }
                // The tint is applied only when the drawable resolved; a null drawable still goes
                // to setImageDrawable and leaves the button without an image.
                if (backDrawable != null) {
                    DrawableCompat.setTint(backDrawable, themeColor);
                }
                backButton.setImageDrawable(backDrawable);
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentActivity activity = (FragmentActivity) ContextExtKt.getActivity(v.getContext());
                        if (activity == null) {
                            Log.d(TAG, "Failed to get activity object.");
                            return;
                        }
                        FragmentManager fm = activity.getSupportFragmentManager();
                        // With one back-stack entry or fewer there is nothing beneath this screen
                        // in the activity, so the whole activity is closed; otherwise only the top
                        // entry is popped. For example, a count of 1 finishes the activity and a
                        // count of 2 returns to the previous fragment.
                        if (fm == null || fm.getBackStackEntryCount() <= 1) {
                            activity.finish();
                        } else {
                            fm.popBackStack();
                        }
                    }
                });
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null && getArguments() != null) {
            // Read again here because onCreateView reads the state only for ticket-list errors.
            state = (NotificationInfoState) getArguments().getSerializable(NOTIFICATION_INFO_STATE);
            // Shared by the third-party cases. Each case appends text to sb, records link text to
            // target in anchors, and then calls addLinksToBuilder, which searches sb for each link
            // text. The text must therefore be appended before that call.
            Map<String,String> anchors = new HashMap<>();
            SpannableStringBuilder sb = new SpannableStringBuilder();
            if (state != null) {
                switch (state) {
                    case OFFLINE_ERROR:
                        errorImage.setImageResource(R.drawable.tickets_connection_error_icon);
                        errorMessage.setText(R.string.tickets_tmx_error_view_offline_error);
                        retryButton.setText(R.string.tickets_tmx_error_view_button_try_again);
                        break;
                    case GENERIC_ERROR:
                    case DUAL_LOGIN_ERROR_FATAL:
                    case DUAL_LOGIN_ERROR_APIGEE:
                    case DUAL_LOGIN_ERROR_JS:
                        errorImage.setImageResource(R.drawable.tickets_icon_something_wrong);
                        errorMessage.setText(R.string.tickets_tmx_error_view_generic_error);
                        retryButton.setText(R.string.tickets_tmx_error_view_button_try_again);
                        break;
                    case ZERO_TICKETS_ERROR:
                        errorImage.setImageResource(R.drawable.tickets_icon_find);
                        errorMessage.setText(getZeroTicketsErrorMessage());
                        retryButton.setText(R.string.tickets_tmx_error_view_button_refresh);
                        // Unlike the offline and generic screens, this one forces both the button
                        // and the detail text visible and uses refresh wording.
                        retryButton.setVisibility(View.VISIBLE);
                        errorDetails.setText(R.string.tickets_tmx_error_view_zero_tickets_detail);
                        errorDetails.setVisibility(View.VISIBLE);
                        break;
                    case VOIDED_ORDER_ERROR:
                        errorImage.setImageResource(R.drawable.tickets_icon_voided_tickets);
                        errorMessage.setText(R.string.tickets_tmx_error_view_voided_order_error);
                        // The voided-order and past-event screens offer no action, so the button
                        // is removed.
                        retryButton.setVisibility(View.GONE);
                        break;
                    case PAST_EVENT_EMPTY_TICKET:
                        errorImage.setImageResource(R.drawable.tickets_icon_voided_tickets);
                        errorMessage.setText(R.string.tickets_tmx_error_view_past_event_empty_tickets);
                        retryButton.setVisibility(View.GONE);
                        break;
                    case OBSOLETE_MODERN_ACCOUNTS_LOGIN:
                        errorImage.setImageResource(R.drawable.tickets_ticket_exclamation_grey_bg_icon);
                        errorMessage.setText(R.string.tickets_tmx_error_view_obsolete_modern_accounts_login);
                        // The retry button carries logout wording here. What the tap does is left
                        // to the RetryCallback, which receives this state.
                        retryButton.setText(R.string.tickets_logout);
                        break;
                    case RESALE_LIST_PRICE_INFO:
                        // Sets the activity title, not the custom action-bar title, which exists
                        // only for ticket-list errors.
                        getActivity().setTitle(R.string.tickets_about_ticket_sell_price);
                        errorDetails.setVisibility(View.VISIBLE);
                        errorDetails.setText(R.string.tickets_buyers_fee_and_commission_explanation);
                        errorImage.setImageResource(R.drawable.tickets_ic_ticket_icon_bg);
                        errorMessage.setText(R.string.tickets_buyers_fee_and_commission);
                        retryButton.setVisibility(View.GONE);
                        break;
                    case THIRD_PARTY_TICKET_STATE_COMPLETED:
                        // A missing tracking number is shown as "-".
                        String trackingNumber = getArguments().getString(NOTIFICATION_INFO_3PE_UPS_TRACKING_NUMBER, "-");
                        String trackingUrl = getArguments().getString(NOTIFICATION_INFO_3PE_UPS_TRACKING_URL, "");
                        boolean isFlashSeat = getArguments().getBoolean(NOTIFICATION_INFO_3PE_IS_FLASH_SEAT, false);
                        boolean is3peUps = getArguments().getBoolean(NOTIFICATION_INFO_3PE_IS_UPS, false);
                        // -1 means no toolbar title. Only the mobile-transfer branch leaves it at
                        // -1, which blanks the title further down.
                        int toolbarTitle = -1;
                        int message;
                        // Branch priority: the UPS flag wins over flash seat, flash seat wins over
                        // mobile transfer, and with none of them set the PDF seat-info text is
                        // shown.
                        if (is3peUps) {
                            toolbarTitle = R.string.tickets_tracking_info;
                            message = R.string.tickets_tracking_information;
                            sb.append(getString(R.string.tickets_third_party_ticket_notification_ups_complete_text, trackingNumber));
                            // The tracking number is both the visible text inside the formatted
                            // string and the anchor key, so that text becomes the link to
                            // trackingUrl.
                            anchors.put(trackingNumber, trackingUrl);
                            addLinksToBuilder(sb, anchors);
                        } else if(isFlashSeat) {
                            toolbarTitle = R.string.tickets_more_info;
                            message = R.string.tickets_third_party_ticket_notification_flash_seats_complete_message;
                            String link1 = getString(R.string.tickets_third_party_ticket_notification_flash_seats_complete_link1);
                            String link2 = getString(R.string.tickets_third_party_ticket_notification_flash_seats_complete_link2);
                            sb.append(getString(R.string.tickets_third_party_ticket_notification_flash_seats_complete_text, link1, link2));
                            // The CA check picks which of two help pages the resale link opens;
                            // the host flag is passed through to CountryHelper.
                            boolean isUserInCA = isUserInCountry("CA", getArguments().getBoolean(NOTIFICATION_INFO_IS_HOST, false));
                            final String url2 = isUserInCA ? "https://help.boxoffice-ca.example/s/article/resale?language=FR" : "https://help.boxoffice.example/s/article/resale";
                            // The device locale "en_US" is appended as "?lang=en-US", or with "&" when url2 already has a query string.
                            String link2OpenUrl = url2 + (url2.contains("?") ? "&" : "?") + "lang=" + Locale.getDefault().toString().replace("_", "-");
                            // link1 opens an installed app by id through the app: prefix, while
                            // link2 is a plain web link.
                            anchors.put(link1, "app:com.flashseats.v2");
                            anchors.put(link2, link2OpenUrl);
                            addLinksToBuilder(sb, anchors);

                        } else if(isMobileTransfer) {
                            String mobileTransferInfo = getArguments().getString(NOTIFICATION_INFO_DETAILS_TEXT, "");
                            message = R.string.tickets_third_party_mobile_transfer_ticket_completed_more_info_title;
                            // parse HTML
                            AnchorHtmlParser parser = new AnchorHtmlParser();
                            do {
                                String href = parser.extractHref(mobileTransferInfo);
                                String linkText = parser.extractLinkText(mobileTransferInfo);
                                mobileTransferInfo = parser.replaceAnchor(mobileTransferInfo, linkText);
                                anchors.put(linkText, href);
                            }while(mobileTransferInfo.contains("<a"));
                            // Only the text left after the anchor loop is appended. The links are
                            // restored later by addLinksToBuilder matching their text.
                            sb.append(mobileTransferInfo);

                            // add hardcoded link to Resale page
                            String link = getString(R.string.tickets_third_party_ticket_notification_flash_seats_complete_link2);
                            String text = getString(R.string.tickets_third_party_mobile_transfer_completed_more_info_text, link);
                            // A blank line separates the fixed resale sentence. All anchors, from
                            // the HTML and from the resale link, are applied in one call after
                            // both parts are in sb.
                            sb.append("\n\n");
                            sb.append(text);
                            boolean isUserInCA = isUserInCountry("CA", getArguments().getBoolean(NOTIFICATION_INFO_IS_HOST, false));
                            final String linkUrl = isUserInCA ? "https://help.boxoffice-ca.example/s/article/resale?language=FR" : "https://help.boxoffice.example/s/article/resale";
                            anchors.put(link, linkUrl);
                            addLinksToBuilder(sb, anchors);
                        } else {
                            toolbarTitle = R.string.tickets_where_can_I_see_my_seat_info;
                            message = R.string.tickets_your_seat_info_is_on_the_pdf;
                            sb.append(getString(R.string.tickets_your_seats_ready));
                        }
                        if (toolbarTitle != -1) {
                            actionBarTitle.setText(toolbarTitle);
                        } else {
                            actionBarTitle.setText("");
                        }
                        if (is3peUps) {
                            errorImage.setImageResource(R.drawable.tickets_ups_delivery_icon);
                        } else {
                            errorImage.setImageResource(R.drawable.tickets_ic_ticket_icon_bg);
                        }
                        errorMessage.setText(message);
                        errorDetails.setText(sb);
                        // LinkMovementMethod is needed for the URL and click spans in the TextView
                        // to respond to taps.
                        errorDetails.setMovementMethod(LinkMovementMethod.getInstance());
                        errorDetails.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.tickets_tm_brand_blue));
                        // Start gravity left-aligns the multi-line detail text.
                        errorDetails.setGravity(Gravity.START);
                        errorDetails.setVisibility(View.VISIBLE);
                        retryButton.setVisibility(View.GONE);
                        break;
                    case THIRD_PARTY_TICKET_STATE_CONFIRMED:
                        // These locals were declared in the COMPLETED case. All cases of a Java
                        // switch share one scope, so here they are reassigned, not redeclared.
                        isFlashSeat = getArguments().getBoolean(NOTIFICATION_INFO_3PE_IS_FLASH_SEAT, false);
                        is3peUps = getArguments().getBoolean(NOTIFICATION_INFO_3PE_IS_UPS, false);
                        // seatPick is the detail text used only when neither flash seat nor mobile
                        // transfer applies.
                        String seatPick = !(isFlashSeat || isMobileTransfer)? getString(R.string.tickets_once_ready_you_can_view_your_seat_number_on_the_ticket) : "";
                        // Flash seat and UPS share the two-link progress text, in which link1
                        // opens an app and link2 opens a help page chosen by country.
                        if (isFlashSeat || is3peUps) {
                            errorImage.setImageResource(R.drawable.tickets_ic_ticket_icon_bg);
                            String link1 = getString(R.string.tickets_third_party_ticket_progress_flash_seats_link1);
                            String link2 = getString(R.string.tickets_third_party_ticket_progress_flash_seats_link2);
                            sb.append(getString(R.string.tickets_third_party_ticket_progress_flash_seats_text, link1, link2));
                            boolean isUserInCA = isUserInCountry("CA", getArguments().getBoolean(NOTIFICATION_INFO_IS_HOST, false));
                            final String url2 = isUserInCA ? "https://help.boxoffice-ca.example/s/article/resale?language=FR" : "https://help.boxoffice.example/s/article/resale";
                            anchors.put(link1, "app:com.flashseats.v2");
                            anchors.put(link2, url2);
                            addLinksToBuilder(sb, anchors);
                        } else if(isMobileTransfer) {
                            errorImage.setImageResource(R.drawable.tickets_ic_ticket_icon_bg);
                            String link = getString(R.string.tickets_third_party_ticket_progress_flash_seats_link2);
                            String text = getString(R.string.tickets_third_party_mobile_transfer_ticket_progress_text, link);
                            sb.append(text);
                            boolean isUserInCA = isUserInCountry("CA", getArguments().getBoolean(NOTIFICATION_INFO_IS_HOST, false));
                            final String linkUrl = isUserInCA ? "https://help.boxoffice-ca.example/s/article/resale?language=FR" : "https://help.boxoffice.example/s/article/resale";
                            anchors.put(link, linkUrl);
                            addLinksToBuilder(sb, anchors);
                        } else {
                            errorImage.setImageResource(R.drawable.tickets_seat_icon_bg);

                        }
                        // Title, detail text and message follow one test. Flash seat or mobile
                        // transfer shows "more info", the linked text and the progress message;
                        // otherwise the seat-on-the-way wording and seatPick are used. With only
                        // the UPS flag set, sb is built above but seatPick is what appears.
                        int actionId = !(isFlashSeat || isMobileTransfer)? R.string.tickets_why_dont_I_have_a_seat : R.string.tickets_more_info;
                        actionBarTitle.setText(actionId);
                        errorDetails.setText((isFlashSeat || isMobileTransfer)? sb : seatPick);
                        errorDetails.setMovementMethod(LinkMovementMethod.getInstance());
                        errorDetails.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.tickets_tm_brand_blue));
                        errorDetails.setGravity(Gravity.START);
                        errorDetails.setVisibility(View.VISIBLE);
                        int errorResIdMessage = !(isFlashSeat || isMobileTransfer)? R.string.tickets_your_seats_are_on_the_way : R.string.tickets_third_party_ticket_progress_flash_seats_message;
                        errorMessage.setText(errorResIdMessage);
                        retryButton.setVisibility(View.GONE);
                        break;
                    case THIRD_PARTY_TICKET_STATE_TICKET_NOTIFICATION:
                        isFlashSeat = getArguments().getBoolean(NOTIFICATION_INFO_3PE_IS_FLASH_SEAT, false);
                        is3peUps = getArguments().getBoolean(NOTIFICATION_INFO_3PE_IS_UPS, false);
                        String errorMessageText;
                        // Customer-service page used outside CA by the mobile-transfer branch, and
                        // as the non-CA link in the flash-seat or UPS branch.
                        String stringHelpCustomerService = "https://help.boxoffice.example/s/article/How-do-I-contact-Customer-Service?language=en_US";
                        if (isFlashSeat || is3peUps) {
                            String link = getString(R.string.tickets_third_party_ticket_notification_flash_seats_link_text);
                            String messageText = getString(R.string.tickets_third_party_ticket_notification_flash_seats_text, link);
                            boolean isUserInCA = isUserInCountry("CA", getArguments().getBoolean(NOTIFICATION_INFO_IS_HOST, false));
                            // The language suffix is always joined with &, since both candidate
                            // URLs already contain a query string. For locale en_US the result
                            // ends in &lang=en-US.
                            final String url = (isUserInCA ? "https://www.google.com/url?q=https://www.boxoffice-ca.example/h/customer-service.html?tm_link%3Dhelp_nav_4_contact&sa=D&ust=1551305892589000&usg=AFQjCNF9bb_4MEXKyxj41S5LCjLS0Yq-8g" : stringHelpCustomerService) + "&lang=" + Locale.getDefault().toString().replace("_", "-");
                            sb.append(messageText);
                            anchors.put(link, url);
                            addLinksToBuilder(sb, anchors);
                        } else if (isMobileTransfer) {
                            errorImage.setImageResource(R.drawable.tickets_ic_ticket_icon_bg);
                            String link1 = getString(R.string.tickets_third_party_mobile_transfer_delayed_link);
                            String messageText = getString(R.string.tickets_third_party_mobile_transfer_ticket_delayed_more_info_content, link1);
                            final String url = isUserInCountry("CA", getArguments().getBoolean(NOTIFICATION_INFO_IS_HOST, false)) ?
                                                                "https://help.boxoffice-ca.example/s/article/How-do-I-contact-Customer-Service?language=fr"
                                                                : stringHelpCustomerService;
                            sb.append(messageText);
                            anchors.put(link1, url);
                            addLinksToBuilder(sb, anchors);

                        } else {

                            // Only this branch sets the message text. The other branches keep
                            // whatever the message view already shows, and for flash seat the
                            // message is hidden below.
                            String link1 = getString(R.string.tickets_third_party_ticket_notification_state_message_second_part);
                            String link2 = "http://www.boxoffice.example/h/customer-service.html?tm_link=help_nav_4_contact";
                            errorMessageText = getString(R.string.tickets_third_party_ticket_notification_state_message_first_part, link1);
                            errorMessage.setText(R.string.tickets_your_seats_are_on_the_way);
                            anchors.put(link1, link2);
                            sb.append(errorMessageText);
                            addLinksToBuilder(sb, anchors);
                        }
                        errorDetails.setText(sb);
                        errorDetails.setMovementMethod(LinkMovementMethod.getInstance());
                        errorDetails.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.tickets_tm_brand_blue));
                        errorDetails.setGravity(Gravity.START);
                        errorDetails.setVisibility(View.VISIBLE);
                        int errorStateId = (isFlashSeat || isMobileTransfer)? R.string.tickets_more_info : R.string.tickets_why_dont_I_have_a_seat;
                        actionBarTitle.setText(errorStateId);
                        // The final image is chosen here for every branch, replacing the one set
                        // in the mobile-transfer branch above.
                        errorImage.setImageResource(is3peUps ? R.drawable.tickets_ticket_exclamation_grey_bg_icon : R.drawable.tickets_ic_ticket_icon_bg);
                        errorMessage.setVisibility(isFlashSeat ? View.GONE : View.VISIBLE);
                        retryButton.setVisibility(View.GONE);
                        break;
                }
            }
        }
        // Wired for every state, even when the arguments were missing. Before the callback runs,
        // the button is hidden and the progress bar shown; this listener never restores them.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (retryCallback != null) {
                    retryButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    AfterAction afterAction = retryCallback.onRetry(state);
                    // NONE, or any other value, leaves this fragment in place.
                    switch (afterAction) {
                        case REPLACE_WITH_EVENTS_FRAGMENT:
                            replaceWithEventsFragment();
                            break;
                        case NONE:
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The isAdded check matters because getParentFragmentManager throws once the fragment is
     * detached. commitAllowingStateLoss lets the swap go through even after the activity has saved
     * its state. The parent must hold this fragment in tickets_events_container, the container
     * being replaced.
     */
    private void replaceWithEventsFragment() {
        TmxEventListView tmxEventListView = TmxEventListView.newInstance();
        if(isAdded()) {
            getParentFragmentManager().beginTransaction()
                    .replace(R.id.tickets_events_container, tmxEventListView, "EventsFragment").commitAllowingStateLoss();
        }
    }

    /**
     * Must be called for the retry button to have any effect.
     */
    public void setRetryCallback(RetryCallback retryCallback) {
        this.retryCallback = retryCallback;
    }

    /**
     * Called from the retry click with the current state. The returned AfterAction tells the
     * fragment whether to swap itself for the event list.
     */
    public interface RetryCallback {
        AfterAction onRetry(NotificationInfoState state);
    }

    public enum AfterAction {
        NONE,
        REPLACE_WITH_EVENTS_FRAGMENT
    }

    /**
     * Clickable app link
     */
    private class AppLinkClickListener implements View.OnClickListener {
        private final String appId;

        /**
         * Constructs a click listener
         * @param appId Android application ID
         */
        AppLinkClickListener(String appId) {
            this.appId = appId;
        }

        @Override
        public void onClick(View v) {
            // A detached fragment has no context, so the click is ignored.
            if(getContext() == null) return;
            // An installed app is launched directly. Otherwise its store page is opened with an
            // ACTION_VIEW intent, and if no activity can handle that intent the failure is only
            // logged.
            if(CommonUtils.isAppInstalled(getContext(), this.appId)) {
                CommonUtils.launchApplication(getContext(), this.appId);
            }
            else {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+appId));
                    startActivity(i);
                }
                catch (ActivityNotFoundException e) {
                    Log.e(TAG, "Launching PlayMarket in browser... Error " + e.getMessage());
                }
            }
        }
    }
}
