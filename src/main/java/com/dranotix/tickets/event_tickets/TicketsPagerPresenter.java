/*
 * Drives the ticket pager screen. The view reports taps, page changes, connectivity and loading
 * changes, and the presenter reads the ticket model to decide what to show and which buttons to
 * enable. The connected and loading flags persist between calls, so either change alone can
 * recompute every button state. Transfer may first pass an MFA check, then shows a series dialog
 * in host mode or sends directly. After an MFA error, a force flag in the model makes the next MFA
 * success only clear that flag instead of sending. The coroutine scope used by the MFA check is
 * set only in start, so it is null if start has not run with a view attached.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.dranotix.authenticationsdk.MFAErrorType;
import com.dranotix.tickets.EventOrders;
import com.dranotix.tickets.base.BasePresenter;
import com.dranotix.tickets.eventlist.TmxEventListModel;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.mfa.MFATokenVerifier;
import com.dranotix.tickets.mfa.ValidatorModel;
import com.dranotix.tickets.moreticketactions.MoreTicketActionsJSInterface;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.PresenceSdkFileUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Presenter for the ticket pager. It mirrors the TicketsPagerModel state into pages and button
 * states, and routes transfer and resale to either the NAM flow or the host flow.
 */
class TicketsPagerPresenter extends BasePresenter<TmxTicketsPagerContract.View> implements TmxTicketsPagerContract.Presenter {
    private static final String TAG = "r";
    private TicketsPagerModel ticketModel;
    private ValidatorModel validatorModel;
    private ConfigManager configManager;
    /**
     * Last connectivity value given to updateActionButtonsState. setTicketsLoading receives only
     * the loading flag, so it reuses this stored value.
     */
    private boolean connected;
    /**
     * Set by setTicketsLoading or restored from saved state. While true, updateActionButtonsState
     * disables every action button.
     */
    private boolean loading;
    /**
     * Gates handleRefreshTicketsView. It starts enabled and is toggled by
     * disableRefreshTicketsView and enableRefreshTicketsView.
     */
    private boolean refreshEnabled = true;
    /**
     * Captured in start and handed to the MFA verifier in startTransfer.
     */
    private LifecycleCoroutineScope lifecycleScope;

    TicketsPagerPresenter(final TmxTicketsPagerContract.View view, final TicketsPagerModel ticketModel,
                          final Context context, final ConfigManager configManager, Bundle savedInstanceState,
                          final ValidatorModel validatorModel) {
        setView(view);
        this.ticketModel = ticketModel;
        this.validatorModel = validatorModel;
        this.configManager = configManager;

        // The bundle holds only file locations for the saved ticket lists, which are read back
        // from those files. A missing or empty location leaves that model list as it was.
        if (savedInstanceState != null) {
            String eventTicketFileLocationStr = savedInstanceState.getString("event_tickets");
            if (!TextUtils.isEmpty(eventTicketFileLocationStr))
                ticketModel.setTickets(PresenceSdkFileUtils.retrieveTicketList(context, eventTicketFileLocationStr));
            String saleableTicketFileLocationStr = savedInstanceState.getString("resellable_tickets");
            if (!TextUtils.isEmpty(saleableTicketFileLocationStr))
                ticketModel.setSelectedTickets(PresenceSdkFileUtils.retrieveTicketList(context, saleableTicketFileLocationStr));
            String transferableTicketFileLocationStr = savedInstanceState.getString("transferrable_tickets");
            if (!TextUtils.isEmpty(transferableTicketFileLocationStr))
                ticketModel.setFallbackTickets(PresenceSdkFileUtils.retrieveTicketList(context, transferableTicketFileLocationStr));
            // Only the flag is restored here. Button states are not recomputed until the next
            // setTicketsLoading or updateActionButtonsState call.
            loading = savedInstanceState.getBoolean("is_loading", false);
            // The focused ticket is set only when one was saved; start later navigates to it.
            if(savedInstanceState.containsKey("ticket_to_select"))
                ticketModel.setFocusedTicket((TmxEventTicketsResponseBody.EventTicket) savedInstanceState.getSerializable("ticket_to_select"));
        }
    }

    /**
     * Last step of a transfer once any MFA check has passed. In host mode the series dialog
     * appears first, and onTransferForSeriesOkay then sends; otherwise the tickets are sent
     * directly.
     */
    private void proceedWithTransfer() {
        if (ticketModel.isHostModeEnabled()) {
            getView().displaySeriesDialog();
        } else {
            getView().sendTickets();
        }
    }

    /**
     * Callback given to MFATokenVerifier. True stops the transfer button's progress and continues
     * the transfer; false stops it and asks the view to run MFA instead. The view is checked for
     * null before each use, and Unit.INSTANCE is returned to match the Kotlin function type of the
     * callback.
     */
    private Unit handleMfaResult(Boolean response) {
        if (response) {
            Log.d(TAG, "onResponse() called with: response = [" + response + "]");
            if (getView() != null) {
                getView().setTransferButtonProgress(false);
                proceedWithTransfer();
            }
        } else {
            Log.d(TAG, "onError MFA verification called");
            if (getView() != null) {
                getView().setTransferButtonProgress(false);
                getView().displayMfaForTransfer();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * This experience option, like the two below it, only closes the experience bar; no model
     * state changes.
     */
    @Override
    public void doNotGoingTickets() {
        Log.d(TAG, "doNotGoingTickets() called");
        getView().hideExperienceButtonBar();
    }

    @Override
    public void doSitWithFriendsTickets() {
        Log.d(TAG, "doSitWithFriendsTickets() called");
        getView().hideExperienceButtonBar();
    }

    @Override
    public void doUpgradeTickets() {
        Log.d(TAG, "doUpgradeTickets() called");
        getView().hideExperienceButtonBar();
    }

    @Override
    public void experienceBtnClick() {
        Log.d(TAG, "experienceBtnClick() called");

        // The bar opens only when the model has selected tickets, which is the same condition that
        // updateActionButtonsState uses for the experience button.
        if (ticketModel.hasSelectedTickets()) {
            getView().showExperienceButtonBar();
        }
    }

    @Override
    public List<TmxEventTicketsResponseBody.EventTicket> getAllTickets() {
        Log.d(TAG, "getAllTickets() called");
        return ticketModel.getTickets2();
    }

    @Override
    public String getEventName() {
        Log.d(TAG, "getEventName() called");
        return ticketModel.getEventName();
    }

    /**
     * Saleable tickets live in the model as its selected tickets. Transferable ones are stored
     * through the model's fallback setter (see setTransferableTickets).
     */
    @Override
    public List<TmxEventTicketsResponseBody.EventTicket> getSaleableTickets() {
        Log.d(TAG, "getSaleableTickets() called");
        return ticketModel.getSelectedTickets();
    }

    @Override
    public List<TmxEventTicketsResponseBody.EventTicket> getTransferableTickets() {
        Log.d(TAG, "getTransferableTickets() called");
        return ticketModel.getTransferableTickets();
    }

    @Override
    public String getVenueId() {
        // Returns an empty string when either the event info or its venue id is null, so this
        // never returns null.
        return (ticketModel.getEventInfo() != null && ticketModel.getEventInfo().mEventVenueId != null) ?
                ticketModel.getEventInfo().mEventVenueId : "";
    }

    @Override
    public void handleRefreshTicketsView() {
        // Does nothing while refresh is disabled through disableRefreshTicketsView.
        if (refreshEnabled) {
            getView().refreshTicketsView();
        }
    }

    @Override
    public void handleSell() {
        // Without host tickets, resale goes straight to the NAM flow with the event id. Otherwise
        // startResale applies its region check.
        if (ticketModel.hasNoHostTickets()) {
            getView().startNAMResale(getEventId());
        } else {
            startResale();
        }
    }

    @Override
    public void handleTransfer() {
        // Without host tickets, transfer goes to the NAM flow. Otherwise startTransfer runs, which
        // may require MFA first.
        if (ticketModel.hasNoHostTickets()) {
            getView().startNAMTransfer(getEventId());
        } else {
            startTransfer();
        }
    }

    @Override
    public boolean isManageTicketsLabelEnabled() {
        // True only when the model has an F2F exchange and lacks transferable tickets, selected
        // tickets or both. For example, F2F with both kinds present gives false.
        return ticketModel.hasF2FExchange() && (!ticketModel.hasTransferableTickets() || !ticketModel.hasSelectedTickets());
    }

    @Override
    public void onDynamicActionTapped(TmxEventTicketsResponseBody.TicketAction ticketAction) {
        Log.d(TAG, "onDynamicActionTapped() called with: ticketAction = [" + ticketAction + "]");
        // The options bar is hidden before the action's URL is opened.
        getView().hideMoreOptionsButtonBar();

        getView().displayTicketActionActivity(ticketAction.url);
    }

    @Override
    public void onHealthCheckMoreInfoTapped() {
        Log.d(TAG, "onHealthCheckMoreInfoTapped() called");
        // The dialog opens only when the model has health-check data.
        if(ticketModel.hasHealthCheck()){
            getView().showHealthCheckDialog(ticketModel.getHealthCheck());
        }
    }

    @Override
    public void onMfaForTransferError(final MFAErrorType multiFactorAuthError) {
        Log.d(TAG, "onMfaForTransferError() called with: multiFactorAuthError = [" + multiFactorAuthError + "]");
        // Sets the force flag so the next onMfaForTransferSuccess only clears it and sends
        // nothing.
        ticketModel.setForceEnabled(true);
    }

    @Override
    public void onMfaForTransferSuccess() {
        Log.d(TAG, "onMfaForTransferSuccess() called");
        if (getView() == null) {
            return;
        }

        // A pending force flag (set after an MFA error or an invalid-DVT error) uses up this
        // success: the flag is cleared and nothing is sent. Without the flag, the same host-mode
        // choice as proceedWithTransfer applies.
        if (ticketModel.isForceEnabled()) {
            ticketModel.setForceEnabled(false);
        } else if (ticketModel.isHostModeEnabled()) {
            getView().displaySeriesDialog();
        } else {
            getView().sendTickets();
        }
    }

    @Override
    public void onMfaTransferInvalidDvtError() {
        // Sets the force flag and reopens MFA, so the success that follows only clears the flag.
        ticketModel.setForceEnabled(true);
        getView().displayMfaForTransfer();
    }

    @Override
    public void onMoreOptionsTapped() {
        Log.d(TAG, "onMoreOptionsTapped() called");
        if (ticketModel.hasTicketActions()) {
            getView().showMoreOptionsButtonBar();
        }
    }

    @Override
    public void onPageChanged(final int currentItem) {
        Log.d(TAG, "onPageChanged() called with: position = [" + currentItem + "]");
        // A null action list for the page hides the actions. An empty, non-null list is still
        // passed to showTicketActions.
        List<TmxEventTicketsResponseBody.TicketAction> ticketActions = ticketModel.getTicketActions(currentItem);
        if (ticketActions != null) {
            getView().showTicketActions(ticketActions);
        } else {
            getView().hideTicketActions();
        }
    }

    @Override
    public void onTransferDismissed() {
        Log.d(TAG, "onTransferDismissed() called");
        // Clears any pending force flag so a later MFA success proceeds with the transfer.
        ticketModel.setForceEnabled(false);
    }

    @Override
    public void onTransferForSeriesOkay() {
        Log.d(TAG, "onTransferForSeriesOkay() called");
        if (getView() != null) {
            getView().sendTickets();
        }
    }

    @Override
    public void onTransferResaleDisabledLabelClicked() {
        Log.d(TAG, "onTransferResaleDisabledLabelClicked() called");
        getView().displayTransferResaleDisabledPopup(ticketModel.hasTransferableTickets(), ticketModel.hasSelectedTickets());
    }

    @Override
    public void setSaleableTickets(List<TmxEventTicketsResponseBody.EventTicket> eventTickets) {
        Log.d(TAG, "setSaleableTickets() called with: saleableTickets = [" + eventTickets + "]");
        ticketModel.setSelectedTickets(eventTickets);
    }

    @Override
    public void setTicketsLoading(boolean isLoading) {
        Log.d(TAG, "setTicketsLoading() called with: isLoading = [" + isLoading + "]");
        // Recomputes buttons using the last stored connectivity, which is false until
        // updateActionButtonsState first runs.
        loading = isLoading;
        updateActionButtonsState(connected);
    }

    @Override
    public void setTransferableTickets(List<TmxEventTicketsResponseBody.EventTicket> eventTickets) {
        Log.d(TAG, "setTransferableTickets() called with: transferableTickets = [" + eventTickets + "]");
        ticketModel.setFallbackTickets(eventTickets);
    }

    @Override
    public void start(LifecycleCoroutineScope scope) {
        Log.d(TAG, "start() called");
        Log.d(TAG, "refreshView() called");

        if (getView() == null) {
            return;
        }

        // Stored only after the view check above, so an early return leaves the scope unset.
        lifecycleScope = scope;

        getView().displayHealthCheckRow(ticketModel.hasHealthCheck(), ticketModel.getHealthCheck());

        getView().populateEventList(ticketModel.getTickets2());

        if (ticketModel.getFocusedTicket() != null) {
            // indexOf matches by equals and returns -1 when the ticket is not in the list, in
            // which case no navigation happens.
            int index = ticketModel.getTickets2().indexOf(ticketModel.getFocusedTicket());
            if (index >= 0 && index < ticketModel.getTickets2().size()) {
                getView().navigateTo(index);
            }
        }

        // These first states ignore connectivity and loading; updateActionButtonsState later adds
        // both conditions. Sell is enabled for host events in the US or Canada even when there are
        // no selected tickets.
        getView().showCannotTransferResaleLabel(ticketModel.hasNoHostTickets(), ticketModel.hasTransferableTickets(), ticketModel.hasSelectedTickets());
        getView().setSendButtonState(ticketModel.hasTransferableTickets());
        getView().setSellButtonState(isUsOrCanada() || ticketModel.hasSelectedTickets());
        getView().setExperienceButtonState(false);

        // The more-options button and the sell action button are never shown together; ticket
        // actions decide which one appears.
        if (ticketModel.hasTicketActions()) {
            getView().displayMoreOptionsButton(true);
            getView().displaySellActionButton(false);
        } else {
            getView().displayMoreOptionsButton(false);
            getView().displaySellActionButton(true);
        }
    }

    @Override
    public void startResale() {
        Log.d(TAG, "startResale() called");

        // Resale opens only in an eligible region and only when host tickets exist; otherwise
        // nothing happens. This method is public, so it does not rely on handleSell's routing.
        if (ticketModel.isEligibleRegion()) {
            if (!ticketModel.hasNoHostTickets()) {
                getView().launchResaleWebView(getEventId());
            }
        }
    }

    @Override
    public void startTransfer() {
        Log.d(TAG, "startTransfer() called");
        if (getView() == null) {
            return;
        }

        // MFA is needed only when the validator requires it for this event's host status. The send
        // button shows progress until handleMfaResult turns it off.
        if (validatorModel.isHostMfaEnabled(ticketModel.isHostEvent())) {
            getView().setTransferButtonProgress(true);

            // The model's member id is the token passed to the verifier.
            String userToken = ticketModel.getMemberId2();

            new MFATokenVerifier().verify(lifecycleScope, userToken, result -> handleMfaResult(result));
        } else {
            proceedWithTransfer();
        }
    }

    @Override
    public void updateActionButtonsState(final boolean isConnected) {
        // Stored before the view check, so setTicketsLoading can reuse it even when no view is
        // attached now.
        connected = isConnected;
        Log.d(TAG, "updateButtonsState() called with: isConnected = [" + isConnected + "]");

        if (getView() != null) {
            // Each button needs its own model condition, plus connected and not loading. For
            // example, with transferable tickets, connected true and loading true, send is
            // disabled.
            getView().setSendButtonState(ticketModel.hasTransferableTickets() && isConnected && !loading);

            getView().setSellButtonState((isUsOrCanada() || ticketModel.hasSelectedTickets()) && isConnected && !loading);
            getView().setExperienceButtonState(ticketModel.hasSelectedTickets() && isConnected && !loading);
            getView().setMoreOptionsButtonState(isConnected && !loading);
        }
    }

    @Override
    public void updateAdapter(List<TmxEventTicketsResponseBody.EventTicket> selectedTickets,
                              int currentSelectedPosition,
                              TmxEventTicketsResponseBody.EventTicket ticketToSelect) {

        Log.d(TAG, "updateAdapter() called with: eventTickets = [" + selectedTickets + "], currentSelectedPosition = [" + currentSelectedPosition + "], ticketToSelect = [" + ticketToSelect + "]");
        if (getView() != null) {
            // The model merges the new selection and returns the page to show. The list is
            // repopulated before the page is set, so the index refers to the new contents.
            int index = ticketModel.updateAndFindIndex(selectedTickets, currentSelectedPosition, ticketToSelect);
            // Update adapter
            getView().populateEventList(ticketModel.getTickets2());
            // Update selection
            getView().setCurrentPageItem(index);
        }
    }

    private boolean isUsOrCanada(){
        // True only for host events whose config reports the US or Canada. A null configManager
        // gives false.
        if(ticketModel.isHostEvent() && configManager != null && (configManager.isUS() || configManager.isCanada())){
            return true;
        }
        return false;
    }

    @Override
    public void disableRefreshTicketsView(){
        refreshEnabled = false;
    }

    @Override
    public void enableRefreshTicketsView(){
        refreshEnabled = true;
    }

    @Override
    public String getEventId() {
        return ticketModel.getEventId();
    }

    @Override
    public TmxEventListModel.EventInfo getEventInfo() {
        return ticketModel.getEventInfo();
    }

    @Override
    public String getManageTicketsUrl() {
        return ticketModel.getManageUrl();
    }

    @Override
    public ArrayList<OrderData> getOrderDataList() {
        return ticketModel.getOrderDataList();
    }

    @Override
    public EventOrders getPresenceEventOrder() {
        return ticketModel.buildEventOrders();
    }

    @Override
    public boolean hasHealthCheck() {
        return ticketModel.hasHealthCheck();
    }

    @Override
    public boolean hasSaleableTickets() {
        return ticketModel.hasSelectedTickets();
    }

    @Override
    public boolean isManageTicketsEnabled() {
        return ticketModel.isTicketManagementEnabled();
    }

    @Override
    public boolean isMoreTicketActionsModuleDisabled() {
        // Disabled for every host event, whatever actions are available; the same rule applies to
        // seat upgrades below.
        return ticketModel.isHostEvent() || !ticketModel.hasMoreActionsAvailable();
    }

    @Override
    public boolean isSeatUpgradesModuleDisabled() {
        return ticketModel.isHostEvent() || !ticketModel.hasExchangeAvailable();
    }

    @Override
    public boolean isSellEnabledForTickets() {
        return ticketModel.hasPostingAvailable();
    }

    @Override
    public boolean isSportsXR() {
        return ticketModel.isSportXrEvent();
    }

    @Override
    public boolean isTransferEnabledForTickets() {
        return ticketModel.hasTransferAvailable();
    }

    @Override
    public void startSendTextSMS(MoreTicketActionsJSInterface.SmsData smsData) {
        getView().startSendTextSMS(smsData);
    }
}
