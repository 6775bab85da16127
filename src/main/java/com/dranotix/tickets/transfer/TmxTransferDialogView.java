/*
 * Bottom-sheet dialog that steps the user through a ticket transfer: seat selection, then choosing
 * a recipient, then the send form. onCreateView loads the selected tickets from the file named in
 * the arguments and builds TransferModel and TransferPresenter. onViewCreated then attaches the
 * view and starts the presenter. The presenter drives the flow by calling the show* methods. Each
 * of those swaps the child fragment, rewires the back and forward buttons and records currentPage,
 * which the hardware back key reads. Results and errors go to the parent fragment through
 * TmxInitiateTransferListener.
 */
package com.dranotix.tickets.transfer;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.dranotix.tickets.R;
import com.dranotix.tickets.base.TmxBaseBottomSheetFragment;
import com.dranotix.tickets.common.TmxSpecificSeatSelectionView;
import com.dranotix.tickets.event_tickets.EventTicketsInterface;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.mfa.ValidatorApiImpl;
import com.dranotix.tickets.moreticketactions.MoreTicketActionsExtKt;
import com.dranotix.tickets.network.TmxNetworkRequestQueue;
import com.dranotix.tickets.network.TmxNetworkUtil;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.DialogUtils;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.PresenceSdkFileUtils;
import com.dranotix.tickets.util.TmxToast;
import com.dranotix.tickets.util.TypeFaceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class TmxTransferDialogView extends TmxBaseBottomSheetFragment implements
        TmxTransferDialogContract.View, TmxSendToView.RecipientCallback {

    private static final String TAG = TmxTransferDialogView.class.getSimpleName();

    /**
     * Static flag shared across instances: it is set true in onViewCreated and reset in onDismiss,
     * so other code can check whether a transfer sheet is open.
     */
    public static boolean isTransferDialogShown = false;

    // UI references
    private FrameLayout progressLayout;
    private View resellOverlay;
    private Button initiateTransferButton;
    private AppCompatButton backButton;
    private AppCompatButton forwardButton;
    private TextView messageView;

    /**
     * Taken from the parent fragment in onCreateView and cleared in onDestroyView. Every use
     * checks for null, so callbacks after the view is gone are dropped.
     */
    private TmxInitiateTransferListener listener;

    // Contract handling
    private TransferPresenter presenter;

    /**
     * Set by each show*Fragment method; the key listener uses it to decide what the hardware back
     * key does.
     */
    private TransferPage currentPage;
    private Fragment currentFragment;

    /**
     * The fragment is recorded before the transaction is committed so that sendClickListener can
     * cast it to the send form straight away.
     */
    private void replaceFragment(Fragment fragment) {
        currentFragment = fragment;
        getChildFragmentManager().beginTransaction()
                .replace(R.id.tickets_fragments_container,
                        fragment).commit();
    }

    /**
     * Null extras leave the arguments unset, but onCreateView reads "event_tickets" from them, so
     * callers must pass a bundle.
     */
    public static TmxTransferDialogView newInstance(Bundle extras) {
        TmxTransferDialogView transferDialogView = new TmxTransferDialogView();

        if (extras != null) {
            transferDialogView.setArguments(extras);
        }
        return transferDialogView;
    }

    /**
     * This method will be invoked when the dialog is dismissed.
     *
     * @param dialog The dialog that was dismissed will be passed into the
     *               method.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The flag is cleared before the listener is told, so the listener already sees the dialog
        // as closed.
        isTransferDialogShown = false;

        if (listener != null) {
            listener.onTransferDismissed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.listener = null;
    }

    /**
     * Button click listeners.
     */
    private final View.OnClickListener backClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            presenter.backToSeatsTapped();
        }
    };

    private final View.OnClickListener nextClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            nextScreen();
        }
    };

    /**
     * Only acts while the send form is shown. If currentFragment is another type, the cast fails,
     * the error is logged and the click does nothing. Connectivity and form validity are collected
     * here and handed to the presenter together with the listener.
     */
    private final View.OnClickListener sendClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            try {
                TmxSendTicketsView ticketSendFragment = (TmxSendTicketsView) currentFragment;
                boolean isDeviceConnected = TmxNetworkUtil.isDeviceConnected();
                boolean isFormInputValid = ticketSendFragment.isFormInputValid();
                presenter.onTransferClicked(isDeviceConnected, isFormInputValid, listener);
            } catch (ClassCastException ex) {
                Log.e(TAG, "The parent view is not a TmxSendTicketsView", ex);
            }
        }
    };

    /**
     * Shifts the sheet's parent up by the keyboard height while the keyboard is shown. For a 300
     * px keyboard the margins become top -300 and bottom 300, and they are reset to 0 when it
     * hides. The method returns early when the fragment has no activity, dialog, window or view.
     */
    void adjustForSoftKeyboard(boolean isKeyboardVisible) {
        if (getActivity() == null || getDialog() == null) {
            return;
        }

        final Window dialogWindow = getDialog().getWindow();

        if (dialogWindow == null || getView() == null) {
            return;
        }

        final ViewGroup parent = (ViewGroup) getView().getParent();
        final CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params.topMargin = 0;
        params.bottomMargin = 0;
        if (isKeyboardVisible) {
            // The height comes from the activity only if it implements EventTicketsInterface. Any
            // failure is swallowed and leaves the height at 0, so the margins stay unchanged.
            int softKeyboardHeight = 0;
            try {
                softKeyboardHeight = ((EventTicketsInterface) getActivity()).calcSoftKeyboardSize();
            } catch (Exception e) {
            }
            params.topMargin = -softKeyboardHeight;
            params.bottomMargin = softKeyboardHeight;
            // ADJUST_NOTHING stops the window from panning as well, which would shift the sheet
            // twice. Once the keyboard is hidden, normal panning is restored.
            dialogWindow.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        } else {
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        parent.setLayoutParams(params);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tickets_fragment_base_bottom_sheet, container, false);

        try {
            // If the parent fragment is not a TmxInitiateTransferListener, the failure is logged
            // and the listener stays null. Errors and dismissals are then not reported.
            this.listener = (TmxInitiateTransferListener) getParentFragment();
        } catch (ClassCastException ex) {
            Log.e(TAG, "TmxTicketsPagerView must implement TmxInitiateTransferListener", ex);
        }

        Bundle bundle = getArguments();

        // The arguments hold a file name, not the tickets; the list is read back from that file.
        String ticketsFileName = bundle.getString("event_tickets");
        List<TmxEventTicketsResponseBody.EventTicket> selectedTickets =
                PresenceSdkFileUtils.retrieveTicketList(getContext(), ticketsFileName);

        TmxTransferDetailsRepoImpl tmxTransferDetailsRepo = new TmxTransferDetailsRepoImpl(getContext());

        TmxNetworkRequestQueue queue = TmxNetworkRequestQueue.getInstance(getContext());

        // This regex matches with most valid email addresses with a few exceptions.
        Pattern emailRegex = Pattern.compile(
                "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                        "\\@" +
                        "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                        "(" +
                        "\\." +
                        "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                        ")+"
        );
        ValidatorApiImpl validatorApiImpl = new ValidatorApiImpl(getContext(),
                TmxNetworkRequestQueue.getInstance(getContext()));
        UserInfoManager userinfoManager = UserInfoManager.getInstance(getContext());
        TransferModel model = new TransferModel(getContext(),
                emailRegex, queue, selectedTickets, tmxTransferDetailsRepo,
                validatorApiImpl, userinfoManager);
        presenter = new TransferPresenter(model);

        progressLayout = view.findViewById(R.id.tickets_fl_progress);
        resellOverlay = view.findViewById(R.id.tickets_resell_overlay_main);

        initiateTransferButton = view.findViewById(R.id.tickets_btn_initiate_transfer);
        setHeight(480.f);
        initiateTransferButton.setOnClickListener(sendClickListener);
        CommonUtils.changeButtonsToBranding(getContext(), new Button[]{initiateTransferButton});

        backButton = view.findViewById(R.id.tickets_tv_back);
        backButton.setOnClickListener(backClickListener);

        forwardButton = view.findViewById(R.id.tickets_tv_forward);
        forwardButton.setText(R.string.tickets_transfer_send_to);
        forwardButton.setOnClickListener(nextClickListener);

        messageView = view.findViewById(R.id.tickets_tv_message_send);

        // Back on seat selection returns false, which leaves the key to the dialog's default
        // handling. Back on the recipient step returns to seat selection. On the send form it runs
        // the same action as the send form's back button, presenter.sendToTapped. Only ACTION_DOWN
        // is consumed.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (currentPage == TransferPage.PAGE_SEAT_SELECTION) {
                            return false;
                        } else if (currentPage == TransferPage.PAGE_SEND_TO) {
                            backClickListener.onClick(null);
                            return true;
                        } else if (currentPage == TransferPage.PAGE_SEND_TICKETS) {
                            nextClickListener.onClick(null);
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        List<View> views = new ArrayList<>();
        views.add(initiateTransferButton);
        views.add(backButton);
        views.add(forwardButton);
        views.add(messageView);
        TypeFaceUtil.setTypeFace(views);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The flag is set here rather than in onCreateView, so it becomes true only once the view
        // exists.
        isTransferDialogShown = true;

        // The view must be attached before start, because the presenter responds by calling the
        // show* methods on it.
        presenter.setView(this);
        presenter.start();
        MoreTicketActionsExtKt.subscribeMoreTicketActions(this);
    }

    /*
        ======================================================
        Fragment implementation
        ======================================================
     */
    public void setSelectedTickets(List<TmxEventTicketsResponseBody.EventTicket> listTickets,
                                   String selectedGroupKey) {
        // Button and message texts use the count as both the plural selector and the formatted
        // number, so 3 tickets give the plural form showing 3.
        int listSize = listTickets.size();
        initiateTransferButton.setText(
                getResources().getQuantityString(
                        R.plurals.tickets_button_text_send_tickets_plural,
                        listSize,
                        listSize
                )
        );
        messageView.setText(
                getResources().getQuantityString(
                        R.plurals.tickets_transfer_quantity_selected_plural,
                        listSize,
                        listSize
                )
        );
        messageView.announceForAccessibility(
                getString(R.string.tickets_transfer_quantity_selected_to_transfer, listSize)
        );
        // With zero tickets the message is hidden and forward is disabled, so the user cannot move
        // to the recipient step with nothing selected.
        messageView.setVisibility(listSize > 0 ? View.VISIBLE : View.GONE);
        forwardButton.setEnabled(listSize > 0);
        presenter.setSelectedTickets(listTickets);
        presenter.setSelectedGroupKey(selectedGroupKey);
    }

    @Override
    public void showError(TmxTransferError error) {
        if (listener != null) {
            listener.onTransferInitiateError(error);
        }
    }

    @Override
    public void showNeedDifferentRecipientDialog() {
        if (getContext() == null) {
            return;
        }

        DialogUtils.showNeedDifferentRecipientDialog(getContext(), null);
    }

    @Override
    public void showProgress(boolean isLoading) {
        // While loading, the dialog is locked and the overlay is made clickable so that it absorbs
        // touches on the content below.
        setDialogLocked(isLoading);
        progressLayout.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        resellOverlay.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        resellOverlay.setClickable(isLoading);
    }

    @Override
    public void showSeatSelectionFragment(List<TmxEventTicketsResponseBody.EventTicket> tickets) {
        enableDragging();
        currentPage = TransferPage.PAGE_SEAT_SELECTION;
        backButton.setVisibility(View.GONE);
        forwardButton.setVisibility(View.VISIBLE);
        // Forward starts disabled and is enabled by setSelectedTickets once at least one ticket is
        // chosen.
        forwardButton.setEnabled(false);
        forwardButton.setOnClickListener(nextClickListener);

        // The child fragment receives only the file name, so the list must be written under that
        // name before the fragment is created.
        PresenceSdkFileUtils.storeTicketList(getContext(), tickets, "presence_sdk_tickets_for_barcode_view.ser");

        replaceFragment(
                TmxSpecificSeatSelectionView.newInstanceWithoutPreselectedSeats(
                        "presence_sdk_tickets_for_barcode_view.ser",
                        TmxSpecificSeatSelectionView.TicketOperation.TRANSFER
                        ));
    }

    @Override
    public void showSeatSelectionFragmentWithPreselectedSeats(List<TmxEventTicketsResponseBody.EventTicket> tickets, List<TmxEventTicketsResponseBody.EventTicket> preselectedTickets, String selectedGroupKey) {
        enableDragging();
        currentPage = TransferPage.PAGE_SEAT_SELECTION;
        backButton.setVisibility(View.GONE);
        forwardButton.setVisibility(View.VISIBLE);
        forwardButton.setEnabled(false);
        forwardButton.setOnClickListener(nextClickListener);

        // Same file handoff as above. The preselected tickets are passed to the child as ticket
        // ids together with the group key.
        PresenceSdkFileUtils.storeTicketList(getContext(), tickets, "presence_sdk_tickets_for_barcode_view.ser");

        replaceFragment(
                TmxSpecificSeatSelectionView.newInstanceWithPreselectedSeats(
                        "presence_sdk_tickets_for_barcode_view.ser",
                        TmxSpecificSeatSelectionView.TicketOperation.TRANSFER,
                        MoreTicketActionsExtKt.getTicketIdsFromEventTickets(preselectedTickets), selectedGroupKey
                )
        );
    }

    @Override
    public void showSendTicketsFragment(String errorMessage, String emailText, String firstName, String lastName, List<TmxEventTicketsResponseBody.EventTicket> ticketsToSend) {
        // Dragging is turned off on the send form, and the back button is wired to
        // nextClickListener, so back calls presenter.sendToTapped just as the hardware back key
        // does on this page.
        disableDragging();
        currentPage = TransferPage.PAGE_SEND_TICKETS;
        initiateTransferButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(nextClickListener);
        forwardButton.setVisibility(View.GONE);
        forwardButton.announceForAccessibility(getString(R.string.tickets_transfer_send_tickets));
        replaceFragment(
                TmxSendTicketsView.getInstance(errorMessage,
                        emailText, firstName, lastName, ticketsToSend));
    }

    @Override
    public void showSendToFragment() {
        // On the recipient step, back returns to seat selection and forward is hidden; moving on
        // is triggered from the child fragment through the RecipientCallback methods below.
        enableDragging();
        currentPage = TransferPage.PAGE_SEND_TO;
        messageView.setVisibility(View.GONE);
        initiateTransferButton.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(backClickListener);
        forwardButton.setVisibility(View.GONE);
        forwardButton.announceForAccessibility(getString(R.string.tickets_transfer_send_to));
        replaceFragment(
                TmxSendToView.newInstance()
        );
    }

    void setNote(String note) {
        presenter.setNote(note);
    }

    @Override
    public void dismissWithStateLoss() {
        // Allows dismissal even after the host's state has been saved, when a plain dismiss would
        // throw.
        dismissAllowingStateLoss();
    }

    public void nextScreen() {
        presenter.sendToTapped();
    }

    @Override
    public void onEnterRecipientSelected() {
        presenter.enterRecipientTapped();
    }

    @Override
    public void resetContactDetails() {
        presenter.resetContactDetails();
    }

    @Override
    public void setContactEmailOrPhone(String contactEmailOrPhone) {
        presenter.setContactEmailOrPhone(contactEmailOrPhone);
    }

    @Override
    public void setContactName(String firstName, String lastName) {
        presenter.setContactName(firstName, lastName);
    }

    @Override
    public void showErrorMessageToRetry() {
        // Only the button label changes to the retry text; pressing it again goes through
        // sendClickListener as before.
        initiateTransferButton.setText(R.string.tickets_transfer_initiate_retry);
    }

    @Override
    public void showOfflineError() {
        TmxToast.showLong(getContext(), R.string.tickets_tmx_error_view_offline_error);
    }

    /**
     * The three steps of the flow, in order; currentPage holds the one on screen.
     */
    enum TransferPage {
        PAGE_SEAT_SELECTION,
        PAGE_SEND_TO,
        PAGE_SEND_TICKETS
    }
}
