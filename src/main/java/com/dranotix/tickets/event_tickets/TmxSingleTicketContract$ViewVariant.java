package com.dranotix.tickets.event_tickets;

import androidx.annotation.Nullable;

import com.dranotix.tickets.eventlist.TmxEventListResponseBody;
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody;

import java.util.List;

/**
 * Per-state layouts for one ticket, with one setup or display method for each ticket or
 * third-party delivery state.
 */
public interface TmxSingleTicketContract$ViewVariant {

    void setupAvailableTicket(String barcodeValue, TmxEventTicketsResponseBody.Delivery delivery);

    void setupAvailableTicketForDeliveryType(String deliveryType, String walletJwt);

    void setupUnavailableTicket(String remainingTime);

    /**
     * The time units differ across this interface. This method takes milliseconds, while
     * setupStreamingTicketWithTimer and displayThirdPartyTicketReadyBy take seconds.
     */
    void setupAvailableTicketWithTimer(TmxEventTicketsResponseBody.EventTicket ticketInfo, long milliInFuture);

    void setupDelayedTicket();

    /**
     * ticketsSent is a string, but ticketsReadyToSend is an int count.
     */
    void setupPendingTransfer(String transferButtonText, boolean transferButtonsState, String memberId, String firstName, String lastName, String ticketsSent, int ticketsReadyToSend);

    void setupCompletedTransfer(String memberId, String firstName, String lastName, String ticketsTransferred, int ticketsReadyToSend);

    void setupPostedTicket(TmxPostingDetailsResponseBody.TmxPostingItem postingInfo, String timeRemaining, boolean isOriginalPoster, boolean buttonsState, int ticketsReadyToSend, String promoBannerUrl, boolean resoldTicket);

    void setupResoldTicket(TmxPostingDetailsResponseBody.TmxPostingItem postingInfo, String timeRemaining, boolean buttonsState, int ticketsReadyToSend, @Nullable String promoBannerUrl);

    void showSoldDescriptionForResoldTicketWithPayoutTiming();

    void showSoldDescriptionForResoldTicketWithBusinessDays(TmxPostingDetailsResponseBody.TmxPostingItem postingInfo);

    void disableCancelActionForPendingTransfer();

    void setupVoidedOrder(List<String> stringParams);

    void showEditCancelActionsForPostedTicket(boolean isCancelEnabled, boolean isEditEnabled, boolean isViewSoldEnabled);

    void setupCancelActionForPendingTransfer(String mTransferButtonText, boolean mTransferButtonsState);

    void setupFakeTicket(List<String> stringParams);

    void setupThirdPartyNotificationTicket(TmxEventTicketsResponseBody.EventTicket ticketInfo);

    void setupThirdPartyNotificationFlashSeatsTicket(TmxEventTicketsResponseBody.EventTicket ticketInfo);

    void setupUnknownTicketPlaceholder(TmxEventTicketsResponseBody.EventTicket placeholderTicket);

    void setupThirdPartyTicket(String remainingTime);

    /**
     * secondsInFuture is an int, so it tops out at about 68 years. deliveryDay and deliveryMonth
     * arrive preformatted; TmxSingleTicketModel yields "" for both when no delivery date parses.
     */
    void displayThirdPartyTicketReadyBy(int secondsInFuture, String deliveryDay, String deliveryMonth);

    void setupStreamingAvailableTicket(String streamUrl, TmxEventListResponseBody.PromoterBranding promoterBranding);

    /**
     * Seconds here, unlike the millisecond argument of setupAvailableTicketWithTimer.
     */
    void setupStreamingTicketWithTimer(long secondsInFuture);

    void displayThirdPartyTicketPDF();

    void displayThirdPartyTicketSuperbowl(TmxEventTicketsResponseBody.EventTicket ticketInfo);

    void displayThirdPartyTicketParkwhiz(TmxEventTicketsResponseBody.EventTicket ticketInfo);

    void displayThirdPartyTicketInProgress();

    void displayThirdPartyTicketInProgressSuperbowl(TmxEventTicketsResponseBody.EventTicket ticketInfo);

    void displayThirdPartyMobileTransferTicketCompleted(TmxEventTicketsResponseBody.EventTicket ticketInfo);

    void displayThirdPartyMobileTransferTicketDelayed(TmxEventTicketsResponseBody.EventTicket ticketInfo);

    void displayThirdPartyMobileTransferTicketInProgress(TmxEventTicketsResponseBody.EventTicket ticketInfo);

    void displayThirdPartyTicketCompletedUPS(TmxEventTicketsResponseBody.EventTicket ticketInfo);

    void displayThirdPartyTicketCompletedFlashSeats(TmxEventTicketsResponseBody.EventTicket ticketInfo);

    void displayThirdPartyTicketDelayedUPS(TmxEventTicketsResponseBody.EventTicket ticketInfo);

    void displayThirdPartyTicketInProgressUPS(TmxEventTicketsResponseBody.EventTicket ticketInfo);

    void displayThirdPartyTicketInProgressFlashSeats(TmxEventTicketsResponseBody.EventTicket ticketInfo);
}
