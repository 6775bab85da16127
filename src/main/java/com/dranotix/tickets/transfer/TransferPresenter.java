/*
 * Drives the transfer dialog: view callbacks fill the TransferModel, and onTransferClicked starts
 * the request. Replies arrive on two listeners. A transfer reply for a host ticket finishes at
 * once, while one for other tickets first looks up transfer details to attach transfer ids, and
 * either outcome of that lookup finishes. finishTransfer hands the selected tickets and parsed
 * reply to the listener stored by onTransferClicked, then clears the selection and closes the
 * dialog.
 */
package com.dranotix.tickets.transfer;

import androidx.annotation.Nullable;

import com.dranotix.tickets.base.BasePresenter;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;
import com.dranotix.tickets.network.TmxNetworkRequestListener;
import com.dranotix.tickets.util.Log;

import java.util.List;

class TransferPresenter extends BasePresenter<TmxTransferDialogContract.View>
        implements TmxTransferDialogContract.Presenter {

    private TransferModel model;
    private TmxInitiateTransferListener initiateListener;

    TransferPresenter(TransferModel model) {
        this.model = model;
    }

    /**
     * Networking
     */
    private final TmxNetworkRequestListener transferResponseListener = new TmxNetworkRequestListener() {
        @Override
        public void onError(int httpStatusCode, String reason) {
            Log.e("TmxTransferDialogModel", "Transfer failed:" + reason);
            getView().showProgress(false);
            getView().showErrorMessageToRetry();
            // getTransferError also clears the model's selected tickets, so the next attempt
            // rebuilds them.
            getView().showError(model.getTransferError(httpStatusCode, reason));
        }

        @Override
        public void onResponse(String response) {
            model.parseInitiateResponse(response);
            if (model.isHostTicketSelected()) {
                finishTransfer();
            } else {
                model.fetchTransferDetails(transferDetailsListener);
            }
        }
    };

    private final TmxNetworkRequestListener transferDetailsListener = new TmxNetworkRequestListener() {
        @Override
        public void onError(int httpStatusCode, @Nullable String reason) {
            // A failed detail lookup still completes the transfer, leaving the tickets without
            // matched transfer ids.
            finishTransfer();
        }

        @Override
        public void onResponse(@Nullable String response) {
            model.matchTransferIds(response);
            finishTransfer();
        }
    };

    private void finishTransfer() {
        getView().showProgress(false);
        // The listener receives the selected tickets before they are cleared on the next line;
        // swapping the two calls would pass null.
        initiateListener.onTransferInitiateResponse(model.getSelectedTicketsList(), model.getInitiateResponse());
        model.clearSelectedTickets();
        getView().dismissWithStateLoss();
    }

    /**
     * Start of business logic
     */
    @Override
    public void start() {
        getView().showSeatSelectionFragment(model.getAllTickets());
    }

    @Override
    public void onTransferClicked(boolean isOnline, boolean isEnabled, TmxInitiateTransferListener listener) {
        // Stored before any checks because the response listeners use it later in finishTransfer.
        this.initiateListener = listener;
        if (!isOnline) {
            getView().showOfflineError();
        } else if (model.isHostTicketSelected() && model.isRecipientSelf()) {
            // Sending host tickets to the signed-in member's own email is stopped with a dialog;
            // when isEnabled is false, nothing happens after the online and self checks.
            getView().showNeedDifferentRecipientDialog();
        } else if (isEnabled) {
            getView().showProgress(true);
            // The returned body is parsed back into a post body for the started callback; null
            // means no tickets were set, so the progress indicator is hidden again.
            String body = model.startTransfer(transferResponseListener);
            if (body != null) {
                initiateListener.onTransferInitiateStarted(TmxInitiateTransferPostBody.fromJson2(body));
            } else {
                getView().showProgress(false);
                getView().showErrorMessageToRetry();
            }
        }
    }

    @Override
    public void backToSeatsTapped() {
        getView().showSeatSelectionFragmentWithPreselectedSeats(model.getAllTickets(), model.getTicketsToTransfer(), model.getSelectedGroupKey());
    }

    @Override
    public void enterRecipientTapped() {
        getView().showSendTicketsFragment(model.getRecipientName(), model.getRecipientLastName(), model.getRecipientEmail(),
                model.getRecipientPhone(), model.getTicketsToTransfer());
    }

    @Override
    public void resetContactDetails() {
        model.clearContactDetails();
    }

    @Override
    public void sendToTapped() {
        getView().showSendToFragment();
    }

    @Override
    public void setContactEmailOrPhone(String s) {
        model.setContactEmailOrPhone(s);
    }

    @Override
    public void setContactName(String s, String s1) {
        model.setContactName(s, s1);
    }

    @Override
    public void setNote(String s) {
        model.setNote(s);
    }

    @Override
    public void setSelectedGroupKey(String key) {
        model.setSelectedGroupKey(key);
    }

    @Override
    public void setSelectedTickets(List<TmxEventTicketsResponseBody.EventTicket> selectedTicketsList) {
        model.setSelectedTickets(selectedTicketsList);
    }

}
