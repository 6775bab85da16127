/*
 * Defines the view-presenter pair for an event's ticket pager. View lists what the screen can be
 * told to do: fill the pager and set its page, show or hide action bars and buttons, set loading
 * and progress states, and open web views, dialogs, SMS and transfer or resale flows. Presenter
 * lists what the screen can report or ask for: lifecycle start, page changes, taps, MFA results
 * and adapter updates, plus queries for event data, ticket lists and feature flags. The contract
 * itself fixes no call order.
 */
package com.dranotix.tickets.event_tickets;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.dranotix.authenticationsdk.MFAErrorType;
import com.dranotix.tickets.EventOrders;
import com.dranotix.tickets.eventlist.TmxEventListModel;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody;
import com.dranotix.tickets.moreticketactions.MoreTicketActionsJSInterface;

import java.util.ArrayList;
import java.util.List;

public interface TmxTicketsPagerContract {

    interface View {
        void populateEventList(List<TmxEventTicketsResponseBody.EventTicket> ticketList);

        void hideTicketActions();

        void showTicketActions(List<TmxEventTicketsResponseBody.TicketAction> ticketActions);

        void displayTicketActionActivity(String url);

        void displayPopup();

        /**
         * Takes the full, saleable and transferable lists in one call; selectedTicket is nullable,
         * so implementations must handle having no ticket to select.
         */
        void swapAdapterData(List<TmxEventTicketsResponseBody.EventTicket> tickets, List<TmxEventTicketsResponseBody.EventTicket> saleableTickets, List<TmxEventTicketsResponseBody.EventTicket> transferableTickets, @Nullable TmxEventTicketsResponseBody.EventTicket selectedTicket);

        void updateExperienceActionSheet(boolean canSendTickets, boolean canSellTickets, boolean canTransferTickets);

        void setCurrentPageItem(int pageItem);

        void barcodeSelected(int position, boolean pageChanged);

        void sendTransferInitiateAnalyticEvent(List<TmxEventTicketsResponseBody.EventTicket> saleableTickets, Context context);

        void showMoreOptionsButtonBar();

        void hideMoreOptionsButtonBar();

        /**
         * Marked deprecated, as is hideExperienceButtonBar, but both are still abstract members,
         * so every View implementation must still provide them.
         */
        @Deprecated
        void showExperienceButtonBar();

        @Deprecated
        void hideExperienceButtonBar();

        void navigateTo(int page);

        void startSendTextSMS(MoreTicketActionsJSInterface.SmsData smsData);

        void refreshTicketsView();

        void sendTickets();

        void setResaleButtonProgress(boolean inProgress);

        void launchResaleWebView(String url);

        void displayMfaForTransfer();

        void setMoreOptionsButtonState(boolean enabled);

        void setExperienceButtonState(boolean enabled);

        void setSendButtonState(boolean enabled);

        void setSellButtonState(boolean enabled);

        void setTransferButtonProgress(boolean inProgress);

        void setTicketsLoading(boolean isLoading);

        void setResaleActionButtonProgress(boolean inProgress);

        void displaySeriesDialog();

        void showCannotTransferResaleLabel(boolean isFanPresent, boolean isTapped, boolean displayTransferText);

        void displayTransferResaleDisabledPopup(boolean displayTransfer, boolean isResaleDisabled);

        void showHealthCheckDialog(TmxEventListResponseBody.HealthCheck healthCheck);

        void showError(String errorMessage);

        void startNAMTransfer(String ticketId);

        void startNAMResale(String ticketId);

        void displaySellActionButton(boolean displaySell);

        void displayExperienceActionButton(boolean displayExperience);

        void displayMoreOptionsButton(boolean displayMoreOptions);

        void displayExperienceMenuItem(boolean hasActiveExperience);

        /**
         * healthCheck is nullable here, so implementations must handle a null value when they set
         * the row.
         */
        void displayHealthCheckRow(boolean display, @Nullable TmxEventListResponseBody.HealthCheck healthCheck);

    }

    interface Presenter {
        /**
         * Takes the owner's LifecycleCoroutineScope, so any coroutine launched in it is cancelled
         * when that lifecycle is destroyed.
         */
        void start(LifecycleCoroutineScope lifecycleScope);

        void onPageChanged(int newPage);

        String getEventName();

        String getEventId();

        String getVenueId();

        void onMoreOptionsTapped();

        void experienceBtnClick();

        void startSendTextSMS(MoreTicketActionsJSInterface.SmsData smsData);

        void setTransferableTickets(List<TmxEventTicketsResponseBody.EventTicket> transferableTickets);

        void handleRefreshTicketsView();

        void onDynamicActionTapped(TmxEventTicketsResponseBody.TicketAction ticketAction);

        void setSaleableTickets(List<TmxEventTicketsResponseBody.EventTicket> saleableTickets);

        EventOrders getPresenceEventOrder();

        /**
         * Declared to return the concrete ArrayList type rather than List, so implementations must
         * supply an ArrayList.
         */
        ArrayList<OrderData> getOrderDataList();

        List<TmxEventTicketsResponseBody.EventTicket> getAllTickets();

        boolean isManageTicketsEnabled();

        boolean isSellEnabledForTickets();

        boolean isTransferEnabledForTickets();

        void disableRefreshTicketsView();

        void enableRefreshTicketsView();

        List<TmxEventTicketsResponseBody.EventTicket> getTransferableTickets();

        List<TmxEventTicketsResponseBody.EventTicket> getSaleableTickets();

        void startResale();

        void doSitWithFriendsTickets();

        void startTransfer();

        void doUpgradeTickets();

        void doNotGoingTickets();

        void setTicketsLoading(boolean isLoading);

        void handleSell();

        void handleTransfer();

        boolean isMoreTicketActionsModuleDisabled();

        boolean isSeatUpgradesModuleDisabled();

        boolean isManageTicketsLabelEnabled();

        String getManageTicketsUrl();

        void onTransferResaleDisabledLabelClicked();

        void onHealthCheckMoreInfoTapped();

        boolean isSportsXR();

        /**
         * One of three MFA result callbacks, alongside onMfaForTransferError and
         * onMfaTransferInvalidDvtError; an implementation handles each outcome separately.
         */
        void onMfaForTransferSuccess();

        void onTransferForSeriesOkay();

        void updateActionButtonsState(boolean completed);

        void updateAdapter(List<TmxEventTicketsResponseBody.EventTicket> tickets, int page, TmxEventTicketsResponseBody.EventTicket selectedTicket);

        void onMfaForTransferError(MFAErrorType errorType);

        void onTransferDismissed();

        void onMfaTransferInvalidDvtError();

        TmxEventListModel.EventInfo getEventInfo();

        boolean hasSaleableTickets();

        boolean hasHealthCheck();
    }
}
