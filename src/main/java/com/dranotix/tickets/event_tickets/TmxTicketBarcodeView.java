/*
 * Shows one event ticket as a fragment: onCreate builds a presenter from the fragment arguments,
 * onCreateView binds the layout's views to fields, and onViewCreated hands this fragment to the
 * presenter and starts it. The contract methods below then fill that layout. Seat rows are
 * appended to a seat data container, while delivery-option, secure-entry, delayed and
 * special-event views are appended to the barcode wrapper frame. The wallet buttons check
 * connectivity on each click before passing the click to the presenter. A flag that flips on the
 * first stop makes later resumes report the barcode render again.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.dranotix.presence.SecureEntryView;
import com.dranotix.tickets.R;
import com.dranotix.tickets.common.ContextExtKt;
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.network.TmxNetworkUtil;
import com.dranotix.tickets.safetix.GoogleSignInClient;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.Log;

import java.util.List;

public final class TmxTicketBarcodeView extends Fragment implements TmxTicketBarcodeContract.View {

    /**
     * Bound in onCreateView and null before it. The contract methods that use these fields without
     * a getView() check, such as colorization, seat data and the heading, therefore need the view
     * to exist already.
     */
    private ConstraintLayout barcodeLayout;
    private ConstraintLayout ticketInfoWrapper;
    private AppCompatTextView vipText;
    private AppCompatTextView gateText;
    private AppCompatTextView sectionValue;
    private AppCompatTextView rowValue;
    private AppCompatTextView seatValue;
    private AppCompatTextView seatTypeText;
    private ProgressBar progressBar;
    private TextView customerReferenceText;
    private LinearLayout seatDataContainer;

    private TextView leftBarTitle;

    private TextView centerBarTitle;

    private TextView rightBarTitle;
    private TextView generalAdmissionLabel;

    /**
     * Null when the fragment was created without arguments. onViewCreated and
     * renderBarcodeAnalytics return early in that case, and updateTickets and the click listeners
     * call it directly.
     */
    private TicketBarcodePresenter presenter;

    /* Stays true until the fragment is stopped for the first time */
    private boolean shouldRefreshOnResume = true;

    /**
     * Without args, no presenter is built in onCreate, because initPresenter reads everything from
     * the arguments; the page then shows its layout with no ticket.
     */
    public static TmxTicketBarcodeView newInstance(@Nullable Bundle args) {
        TmxTicketBarcodeView fragment = new TmxTicketBarcodeView();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
    
    @Override
    public void applyLiveNationColorization(String colorBg, String colorDark, String colorLight) {
        // The light color goes to the section, row, seat and gate values, the dark color goes to
        // the bar titles and labels, and the background color goes to the whole barcode layout.
        // Each of the three colors is applied or skipped on its own.
        Integer colorDarkInt = parseColorOrDefault(colorLight);
        Integer colorSecondaryInt = parseColorOrDefault(colorDark);
        Integer colorPrimaryInt = parseColorOrDefault(colorBg);

        // A string that does not parse (null) keeps the layout's own color.
        if (colorPrimaryInt != null) {
            this.barcodeLayout.setBackgroundColor(colorPrimaryInt);
        }

        if (colorDarkInt != null) {
            this.sectionValue.setTextColor(colorDarkInt);
            this.rowValue.setTextColor(colorDarkInt);
            this.seatValue.setTextColor(colorDarkInt);
            this.gateText.setTextColor(colorDarkInt);
        }

        if (colorSecondaryInt != null) {
            this.leftBarTitle.setTextColor(colorSecondaryInt);
            this.centerBarTitle.setTextColor(colorSecondaryInt);
            this.rightBarTitle.setTextColor(colorSecondaryInt);
            this.seatTypeText.setTextColor(colorSecondaryInt);
            this.vipText.setTextColor(colorSecondaryInt);
            this.generalAdmissionLabel.setTextColor(colorSecondaryInt);
        }
    }

    @Override
    public void disableScreenCapture() {
        // FLAG_SECURE stops screenshots and screen recording of this window. Debuggable builds
        // skip it and can still be captured. The window is null when the fragment has no activity,
        // and then nothing is set.
        if (!CommonUtils.isDebuggable(getContext())) {
            Window window = getActivity() != null ? getActivity().getWindow() : null;

            if (window != null) {
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE
                );
            }
        }
    }

    @Override
    public void displayAndroidPay(String url, String eventId) {
        // Without a context the fragment is detached, and startActivity would throw, so nothing is
        // opened and no wallet event is tracked.
        if (getContext() == null) {
            return;
        }

        // An implicit ACTION_VIEW intent lets the system choose the app for this URI, and
        // startActivity throws ActivityNotFoundException if none handles it. The wallet event is
        // tracked only after startActivity returns.
        Intent intent  = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
        TmxProxyAnalyticsApi.getInstance(getContext()).trackWallet(eventId);
    }

    @Override
    public void displayCustomerName(String customerName) {
        // Rows are appended, so each call adds another holder row instead of replacing an earlier
        // one.
        seatDataContainer.setVisibility(View.VISIBLE);
        View seatDataRow = createSeatDataRow(
                String.format(
                        getResources().getString(R.string.tickets_seat_label_placeholder),
                        getResources().getString(R.string.tickets_seat_ticket_holder)),
                customerName);
        // Start and vertical padding set the holder row apart from restriction rows, which keep
        // the inflated layout's own padding.
        seatDataRow.setPadding(
                getResources().getDimensionPixelSize(R.dimen.tickets_text_margin),
                getResources().getDimensionPixelSize(R.dimen.tickets_seat_value_height),
                0,
                getResources().getDimensionPixelSize(R.dimen.tickets_seat_value_height));
        seatDataContainer.addView(seatDataRow);
    }

    @Override
    public void displayCustomerReferenceNumber(String referenceNumber) {
        customerReferenceText.setVisibility(View.VISIBLE);
        customerReferenceText.setText(referenceNumber);
    }

    @Override
    public void displayDelayedTicket() {
        // Unlike the other wrapper methods, this one does not check getView() or the context, so
        // it must only run while the view exists. FrameLayout stacks children, so the delayed
        // layout is drawn above whatever the wrapper already holds.
        FrameLayout wrapper = getView().findViewById(R.id.tickets_fl_barcode_wrapper);
        wrapper.addView(LayoutInflater.from(getContext()).inflate(R.layout.tickets_view_ticket_delayed, wrapper, false));
    }

    @Override
    public void displayDeliverableTicket(String deliveryMethod, boolean mobileEnabled) {
        // A null method leaves the wrapper untouched. An unknown non-null method still adds the
        // option view, showing the layout's default texts and image.
        if (deliveryMethod == null) {
            return;
        }

        if (getContext() != null && getView() != null) {
            FrameLayout wrapper = getView().findViewById(R.id.tickets_fl_barcode_wrapper);
            View barcodeDeliveryOptionView = LayoutInflater.from(getContext()).inflate(R.layout.tickets_view_barcode_delivery_option, wrapper, false);

            @SuppressWarnings("ConstantConditions")
            AppCompatTextView deliveryName = barcodeDeliveryOptionView.findViewById(R.id.tickets_tv_non_mobile_delivery_name);
            @SuppressWarnings("ConstantConditions")
            AppCompatTextView deliveryDescription = barcodeDeliveryOptionView.findViewById(R.id.tickets_tv_non_mobile_delivery_description);
            @SuppressWarnings("ConstantConditions")
            AppCompatImageView deliveryImage = barcodeDeliveryOptionView.findViewById(R.id.tickets_iv_non_mobile_delivery);

            // Matching ignores case, so "creditcard" and "CreditCard" both take this branch. The
            // drawable id is also stored as the image tag, because setImageResource does not
            // expose which resource is shown.
            if ("CREDITCARD".equalsIgnoreCase(deliveryMethod)) {
                deliveryName.setText(R.string.tickets_delivery_type_name_credit_card);
                deliveryDescription.setText(R.string.tickets_delivery_type_description_credit_card);
                deliveryImage.setImageResource(R.drawable.tickets_credit_card_delivery_page);
                deliveryImage.setTag(R.drawable.tickets_credit_card_delivery_page);
            } else if ("BOXOFFICE".equalsIgnoreCase(deliveryMethod)) {
                // The box-office texts depend on the configuration; see setPickupInfoText.
                setPickupInfoText(deliveryName, deliveryDescription);
                deliveryImage.setImageResource(R.drawable.tickets_pickup_info_delivery_page);
                deliveryImage.setTag(R.drawable.tickets_pickup_info_delivery_page);
            } else if ("PRINTER".equalsIgnoreCase(deliveryMethod)) {
                deliveryName.setText(R.string.tickets_delivery_type_name_print_at_home);
                deliveryDescription.setText(R.string.tickets_delivery_type_description_print_at_home);
                deliveryImage.setImageResource(R.drawable.tickets_print_at_home_delivery_page);
                deliveryImage.setTag(R.drawable.tickets_print_at_home_delivery_page);
            } else if ("MAIL".equalsIgnoreCase(deliveryMethod)) {
                deliveryName.setText(R.string.tickets_delivery_type_name_mail);
                deliveryDescription.setText(R.string.tickets_delivery_type_description_mail);
                deliveryImage.setImageResource(R.drawable.tickets_sent_by_mail_icon);
                deliveryImage.setTag(R.drawable.tickets_sent_by_mail_icon);
            }

            wrapper.addView(barcodeDeliveryOptionView);
        } else {
            Log.e("TmxTicketBarcodeView", "Null context.");
        }
    }

    @Override
    public void displayGoogleWallet(@NonNull String eventId, @NonNull TmxEventTicketsResponseBody.EventTicket updatedTicket) {
        // requireContext throws IllegalStateException when the fragment is detached. Past that
        // point the flag is true only when ContextExtKt.getActivity returns an activity for the
        // context.
        boolean isFragmentVisible = ContextExtKt.getActivity(requireContext()) != null;
        if (isFragmentVisible && updatedTicket != null) {
            // A null ticket id is sent as an empty string. The id goes to the binding's handler
            // before the sign-in tab opens and before the wallet event is tracked.
            TicketGoogleBinding.INSTANCE.getHandler().sendTicketId(updatedTicket.mTicketId != null ? updatedTicket.mTicketId : "");

            new GoogleSignInClient().openTab(requireActivity());
            TmxProxyAnalyticsApi.getInstance(getContext()).trackWallet(updatedTicket.mEventId);
        }
    }

    @Override
    public void displayGoogleWalletButton(boolean shouldShow) {
        // Returns quietly when the view is gone. The listener is attached only when the button is
        // shown, and hiding it leaves any earlier listener on a button that GONE makes
        // unreachable.
        if (getView() == null) {
            return;
        }

        Button googleWalletButton = getView().findViewById(R.id.tickets_btn_save_to_google_wallet);
        googleWalletButton.setVisibility(shouldShow ? View.VISIBLE : View.GONE);

        if (shouldShow) {
            googleWalletButton.setOnClickListener(saveToGoogleWalletListener);
        }
    }

    @Override
    public void displaySaveToPhoneButton(boolean shouldShow) {
        // Same pattern as the wallet button above, but with the other button and the other
        // listener.
        if (getView() == null) {
            return;
        }

        Button androidPayButton = getView().findViewById(R.id.tickets_btn_save_to_android_pay);
        androidPayButton.setVisibility(shouldShow ? View.VISIBLE : View.GONE);

        if (shouldShow) {
            androidPayButton.setOnClickListener(saveToAndroidPayListener);
        }
    }

    @Override
    public void displaySeatRestrictions(List<TMXSeatData.SeatRestriction> restrictions) {
        // Each restriction adds one row whose label is upper-cased in the default locale and put
        // into the label placeholder. For example, a label "Age" is passed to the placeholder as
        // "AGE". An empty list still makes the container visible, with no rows.
        seatDataContainer.setVisibility(View.VISIBLE);

        for (TMXSeatData.SeatRestriction restriction : restrictions) {
            View seatDataRow = createSeatDataRow(
                    String.format(
                            getResources().getString(R.string.tickets_seat_label_placeholder),
                            restriction.getLabel().toUpperCase()),
                    restriction.getValue());
            seatDataContainer.addView(seatDataRow);
        }
    }

    @Override
    public void displaySeatSupressionViews(SeatSupression seatSupression) {
        // The full-width banner flag only toggles seatTypeText. The other views depend on whether
        // the section stands in as the title.
        if (seatSupression.getSpecialCase().getShowGAFullWidthBanner()) {
            seatTypeText.setVisibility(View.VISIBLE);
        } else {
            seatTypeText.setVisibility(View.GONE);
        }
        // When the section stands in as the title, only the left title and the section value can
        // show, and the row, the seat and the side label are all hidden.
        if (seatSupression.getSpecialCase().getSectionAsGATitleForBarcode() != null){
            setTextOrHide(leftBarTitle, seatSupression.getSpecialCase().getSectionAsGATitleForBarcode().getTitle());
            setTextOrHide(sectionValue,seatSupression.getSpecialCase().getSectionAsGATitleForBarcode().getValue());

            generalAdmissionLabel.setVisibility(View.GONE);
            centerBarTitle.setVisibility(View.GONE);
            rowValue.setVisibility(View.GONE);
            rightBarTitle.setVisibility(View.GONE);
            seatValue.setVisibility(View.GONE);
        } else {
            // INVISIBLE rather than GONE keeps the side label's space, so the bars around it keep
            // their positions.
            if (seatSupression.getSpecialCase().getShowGASideBanner()) {
                generalAdmissionLabel.setVisibility(View.VISIBLE);
            } else {
                generalAdmissionLabel.setVisibility(View.INVISIBLE);
            }

            // Each title and value goes through setTextOrHide, so a null hides the view and takes
            // no space, while an empty string leaves blank space.
            setTextOrHide(leftBarTitle, seatSupression.getSection().getTitle());

            setTextOrHide(sectionValue, seatSupression.getSection().getValue());

            setTextOrHide(centerBarTitle, seatSupression.getRow().getTitle());

            setTextOrHide(rowValue, seatSupression.getRow().getValue());

            setTextOrHide(rightBarTitle, seatSupression.getSeat().getTitle());

            setTextOrHide(seatValue, seatSupression.getSeat().getValue());
        }
    }

    @Override
    public void displaySecuredEntryView(String token) {
        // Without a context or view, nothing is added and nothing is logged, unlike the delivery
        // and special-event methods. The token is set and the view started only after it is added
        // to the wrapper. The subtitle string doubles as the content description, so accessibility
        // services read the same text.
        if (getContext() != null && getView() != null) {
            FrameLayout wrapper = getView().findViewById(R.id.tickets_fl_barcode_wrapper);
            View secureView = LayoutInflater.from(getContext()).inflate(R.layout.tickets_view_secure_entry, wrapper, false);
            SecureEntryView secureEntryView = secureView.findViewById(R.id.tickets_secure_entry_view);
            secureEntryView.setContentDescription(getString(R.string.tickets_screenshot_subtitle_text));
            secureEntryView.setPdf417Subtitle(getString(R.string.tickets_screenshot_subtitle_text));
            wrapper.addView(secureView);
            secureEntryView.setToken(token);
            secureEntryView.start();
        }
    }

    @Override
    public void displaySuperBowlTicket(@NonNull String section, @NonNull String row, @NonNull String seat, @Nullable TmxEventTicketsResponseBody.Delivery delivery) {
        // The standard ticket info block is hidden before the context check, so it stays hidden
        // even when the replacement view cannot be added.
        ticketInfoWrapper.setVisibility(View.GONE);
        if (getContext() != null && getView() != null) {
            FrameLayout wrapper = getView().findViewById(R.id.tickets_fl_barcode_wrapper);
            View superBowlTicketsView = LayoutInflater.from(getContext()).inflate(R.layout.tickets_view_superbowl_ticket, wrapper, false);

            @SuppressWarnings("ConstantConditions")
            AppCompatTextView sectionView = superBowlTicketsView.findViewById(R.id.tickets_desc_right_bar_section);
            @SuppressWarnings("ConstantConditions")
            AppCompatTextView rowView = superBowlTicketsView.findViewById(R.id.tickets_desc_center_bar_row);
            @SuppressWarnings("ConstantConditions")
            AppCompatTextView seatView = superBowlTicketsView.findViewById(R.id.tickets_desc_left_bar_seat);
            @SuppressWarnings("ConstantConditions")
            AppCompatTextView seatType = superBowlTicketsView.findViewById(R.id.tickets_seat_type);

            @SuppressWarnings("ConstantConditions")
            TextView deliveryLine1 = superBowlTicketsView.findViewById(R.id.tickets_ticket_view_superbowl_location_label);
            @SuppressWarnings("ConstantConditions")
            TextView deliveryLine2 = superBowlTicketsView.findViewById(R.id.tickets_ticket_view_superbowl_location);

            sectionView.setText(section);
            rowView.setText(row);
            seatView.setText(seat);
            seatType.setVisibility(View.GONE);

            // A null delivery leaves both lines with the layout's own text. A null or empty line
            // is set to "" explicitly, because TextUtils.isEmpty treats null as empty.
            if (delivery != null) {
                deliveryLine1.setText(!TextUtils.isEmpty(delivery.descriptionLine1) ? delivery.descriptionLine1 : "");
                deliveryLine2.setText(!TextUtils.isEmpty(delivery.descriptionLine2) ? delivery.descriptionLine2 : "");
            }
            wrapper.addView(superBowlTicketsView);
        } else {
            Log.e("TmxTicketBarcodeView", "Null context.");
        }
    }

    @Override
    public void displayTicketHeading(String textToDisplay) {
        // Null and empty both hide the heading with INVISIBLE, which keeps its space. Any earlier
        // text stays set but is not seen.
        if (!TextUtils.isEmpty(textToDisplay)) {
            vipText.setText(textToDisplay);
            vipText.setVisibility(View.VISIBLE);
        } else {
            vipText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter must exist before renderBarcodeAnalytics runs, since that call returns
        // early without one. The view is attached to the presenter later, in onViewCreated.
        super.onCreate(savedInstanceState);
        initPresenter();
        renderBarcodeAnalytics(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tickets_fragment_ticket_with_delivery_option, container, false);
        this.barcodeLayout = view.findViewById(R.id.tickets_cl_barcode);
        this.ticketInfoWrapper = view.findViewById(R.id.tickets_cl_ticket_info_wrapper);
        this.vipText = view.findViewById(R.id.tickets_tv_vip_text);
        this.gateText = view.findViewById(R.id.tickets_tv_ticket_barcode_gate);
        this.sectionValue = view.findViewById(R.id.tickets_tv_value_section_barcode);
        this.rowValue = view.findViewById(R.id.tickets_tv_value_row_barcode);
        this.seatValue = view.findViewById(R.id.tickets_tv_value_seat_barcode);
        this.progressBar = view.findViewById(R.id.tickets_progress_bar);
        this.customerReferenceText = view.findViewById(R.id.tickets_tv_customer_reference_number);
        this.seatDataContainer = view.findViewById(R.id.tickets_seat_data);
        this.seatTypeText = view.findViewById(R.id.tickets_tv_seat_type);
        this.leftBarTitle = view.findViewById(R.id.tickets_title_left_bar);
        this.centerBarTitle = view.findViewById(R.id.tickets_title_center_bar);
        this.rightBarTitle = view.findViewById(R.id.tickets_title_right_bar);
        this.generalAdmissionLabel = view.findViewById(R.id.tickets_general_admission_label);
        return view;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The first resume after onCreate is skipped, because onCreate already reported the
        // barcode with true. Every resume after a stop reports it again with false.
        if (!shouldRefreshOnResume) {
            renderBarcodeAnalytics(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag never resets, so every later onResume counts as a return to the page.
        shouldRefreshOnResume = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments there is no presenter, and the layout stays as inflated. Connectivity
        // is read once here and passed to start, and colorization is requested only after start.
        if (presenter == null) {
            return;
        }
        presenter.setView(this);
        presenter.start(TmxNetworkUtil.isDeviceConnected());
        presenter.handleLiveNationColorization();
    }

    @Override
    public void showNoInternetDialog() {
        if (getActivity() != null) {
            // Skipped when there is no activity, since the builder needs an activity context. The
            // neutral button only dismisses the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TMTicketsBrandingColorDialogStyle)
                    .setMessage(R.string.tickets_tmx_error_view_offline_error_single_line)
                    .setNeutralButton(R.string.tickets_okay, (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    });
            builder.show();
        }
    }

    @Override
    public void showProgress(boolean shouldShow) {
        // The bar is null until onCreateView binds it, so calls before that are ignored.
        if (progressBar == null) {
            return;
        }

        progressBar.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isAppSupportingColorization() {
        // True when either checkIfLnApp or checkIfTmApp accepts the current context.
        return CommonUtils.checkIfLnApp(getContext()) || CommonUtils.checkIfTmApp(getContext());
    }

    /**
     * Returns null for anything Color.parseColor rejects, since any exception is caught. For example
     * "#FF0000" gives 0xFFFF0000, and "red" is also accepted.
     */
    @Nullable
    private Integer parseColorOrDefault(String s) {
        try {
            return Color.parseColor(s);
        } catch (Exception e) {
            // Do nothing, we will return null and keep the default color
        }
        return null;
    }

    private View createSeatDataRow(String label, String value) {
        // With a null parent, the layout_ attributes on the row's root are dropped, and addView
        // later gives the row the container's default layout params.
        View seatDataView = getLayoutInflater().inflate(R.layout.tickets_view_barcode_seat_data, null);
        ((TextView) seatDataView.findViewById(R.id.tickets_seat_data_label)).setText(label);
        ((TextView) seatDataView.findViewById(R.id.tickets_seat_data_value)).setText(value);
        return seatDataView;
    }

    @Override
    public void updateTickets(TmxEventTicketsResponseBody.EventTicket tmxEventTicket) {
        // Delegates without a null check, so it needs a fragment created with arguments.
        presenter.updateTickets(tmxEventTicket);
    }

    /**
     * Sets the pickup information texts, using the MX variants when the configuration is for MX.
     *
     * @param name        The name of the pickup information used in the ticket view.
     * @param description The description of the pickup informaion in the ticket view.
     */
    private static void setPickupInfoText(AppCompatTextView name, AppCompatTextView description) {
        int nameID = R.string.tickets_delivery_type_name_pickup_info;
        int descriptionID = R.string.tickets_delivery_type_description_pickup_info;

        // The configuration is read from the text view's own context, so this static helper needs
        // no fragment reference.
        if (ConfigManager.getInstance(name.getContext()).isMx()) {
            nameID = R.string.tickets_delivery_type_name_pickup_info_mx;
            descriptionID = R.string.tickets_delivery_type_description_pickup_info_mx;
        }

        name.setText(nameID);
        description.setText(descriptionID);
    }

    private void renderBarcodeAnalytics(boolean isEnabledAtLoad) {
        // Without a ticket there is no presenter and no barcode to report.
        if (presenter == null) {
            return;
        }
        // The ticket and event ids come from the presenter. requireContext throws if this runs
        // while the fragment is detached.
        TmxProxyAnalyticsApi.getInstance(requireContext())
                .renderBarcode(isEnabledAtLoad, presenter.getTicketId(), presenter.getEventId());
    }

    private void initPresenter() {
        Bundle args = getArguments();

        if (args != null) {
            // The ticket is read as a Serializable under a fixed key. A missing key gives a null
            // ticket, which is passed to the model as it is. The barcode V2 flag is read once,
            // when the presenter is created.
            TmxEventTicketsResponseBody.EventTicket ticketInfo =
                    (TmxEventTicketsResponseBody.EventTicket) args.getSerializable("ticket_info_object_key");
            boolean barcodeV2Enabled = ConfigManager.getInstance(getContext()).mBarcodeV2Enabled;
            TmxTicketBarcodeModel model = new TmxTicketBarcodeModel(ticketInfo, barcodeV2Enabled);
            // The labels object supplies default section, row and seat names from resources, plus
            // display labels taken from the ticket. The display getters read model.getTicket()
            // each time they are called, instead of capturing the ticket now.
            this.presenter = new TicketBarcodePresenter(
                    model,
                    ConfigManager.getInstance(getContext()),
                    new SeatSupressionLabels() {
                        @NonNull
                        @Override
                        public String getDefaultSectionLabel() {
                            return getString(R.string.tickets_section_label);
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
                        public String getDisplaySectionLabel() {
                            return SeatSupressionManagerKt.getDisplayTextForLabel(model.getTicket().mSectionLabel);
                        }

                        @NonNull
                        @Override
                        public String getDisplayRowLabel() {
                            return SeatSupressionManagerKt.getDisplayTextForLabel(model.getTicket().mRowLabel);
                        }

                        @NonNull
                        @Override
                        public String getDisplaySeatLabel() {
                            return SeatSupressionManagerKt.getSeatInfo(model.getTicket());
                        }

                        @NonNull
                        @Override
                        public String getGeneralAdmission() {
                            return getString(R.string.tickets_general_admission_label);
                        }
                    }
            );
        }
    }

    private void setTextOrHide(TextView textView,
                               String text) {
        // Null sets GONE and frees the space. An empty string sets INVISIBLE, which keeps the
        // space and leaves the old text in place. Any other text is shown and set.
        if (text == null) {
            textView.setVisibility(View.GONE);
        } else {
            if (text.isEmpty()) {
                textView.setVisibility(View.INVISIBLE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
            }
        }
    }

    /**
     * The listeners are field initializers, so they exist before any view does. On each click they
     * check connectivity and show the offline dialog instead of calling the presenter.
     */
    private View.OnClickListener saveToAndroidPayListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!TmxNetworkUtil.isDeviceConnected()) {
                showNoInternetDialog();
                return;
            }
            presenter.saveToAndroidPayClicked();
        }
    };

    private View.OnClickListener saveToGoogleWalletListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Same connectivity guard as the save-to-phone listener, then the click goes to the
            // presenter's wallet handler.
            if (!TmxNetworkUtil.isDeviceConnected()) {
                showNoInternetDialog();
                return;
            }
            presenter.saveToGoogleWalletClicked();
        }
    };
}
