/*
 * Keeps one shared state for the more-ticket-actions web view and seat selection, and turns each
 * event into a new state. Callers send events through dispatch, and collectors read
 * moreTicketActionsState. Every dispatch builds a fresh MoreTicketActionsState instead of changing
 * the current one, so any field an event does not set goes back to its default.
 */
package com.dranotix.tickets.moreticketactions

import com.dranotix.tickets.moreticketactions.MoreTicketActionsState.SeatSelectionState.MoveNext
import com.dranotix.tickets.moreticketactions.MoreTicketActionsState.SeatSelectionState.SelectSeats
import com.dranotix.tickets.moreticketactions.MoreTicketActionsState.SeatSelectionState.SentTextViaSMS
import com.dranotix.tickets.moreticketactions.MoreTicketActionsState.SeatSelectionState.TransferViaSMS
import com.dranotix.tickets.moreticketactions.MoreTicketActionsState.WebViewState.Close
import com.dranotix.tickets.moreticketactions.MoreTicketActionsState.WebViewState.CloseWithDeeplink
import com.dranotix.tickets.moreticketactions.MoreTicketActionsState.WebViewState.Start
import com.dranotix.tickets.moreticketactions.MoreTicketActionsState.WebViewState.StartTransferSell
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal object MoreTicketActionsFlow {

    /**
     * There is one instance for the whole process, so every bridge call and every collector uses
     * this same flow, which starts from the default state.
     */
    private val mutableState = MutableStateFlow(MoreTicketActionsState())
    /**
     * Collectors get a read-only view, so only dispatch can change the state.
     */
    val moreTicketActionsState: StateFlow<MoreTicketActionsState> = mutableState.asStateFlow()

    /**
     * Emitting to a MutableStateFlow never suspends, so each branch finishes at once and the last
     * dispatched event decides the current state.
     */
    suspend fun dispatch(event: MoreTicketActionsEvent) {
        when (event) {
            MoreTicketActionsEvent.OnMoreTicketActionsClicked ->
                mutableState.emit(MoreTicketActionsState(webViewState = Start))

            MoreTicketActionsEvent.OnTransferSellArchticsClicked ->
                mutableState.emit(MoreTicketActionsState(webViewState = StartTransferSell))

            // Going back to the default state clears the Start or StartTransferSell value once the
            // page reports that it has started.
            MoreTicketActionsEvent.OnMoreTicketActionsPageStarted ->
                mutableState.emit(MoreTicketActionsState())

            MoreTicketActionsEvent.OnCancelTransferSelected ->
                mutableState.emit(MoreTicketActionsState(webViewState = Close))

            is MoreTicketActionsEvent.OnCloseWithDeeplinkSelected -> {
                mutableState.emit(MoreTicketActionsState(webViewState = CloseWithDeeplink(event.deeplink)))
            }

            // The reset drops the CloseWithDeeplink value after the deeplink has been shown.
            MoreTicketActionsEvent.OnDeepLinkShown -> {
                mutableState.emit(MoreTicketActionsState())
            }

            is MoreTicketActionsEvent.OnSMSTransferSelected ->
                mutableState.emit(
                    MoreTicketActionsState(
                        webViewState = Close,
                        seatSelectionState = TransferViaSMS(event.eventIds)
                    )
                )

            is MoreTicketActionsEvent.OnSentSMSSelected ->
                mutableState.emit(
                    MoreTicketActionsState(
                        webViewState = Close,
                        seatSelectionState = SentTextViaSMS(event.smsData)
                    )
                )

            is MoreTicketActionsEvent.OnSeatSelectionViewOpened ->
                mutableState.emit(MoreTicketActionsState(seatSelectionState = SelectSeats(event.eventTickets)))

            // The tickets held by SelectSeats are not carried into MoveNext, because the new state
            // replaces the old one.
            MoreTicketActionsEvent.OnSeatsSelected ->
                mutableState.emit(MoreTicketActionsState(seatSelectionState = MoveNext))

            MoreTicketActionsEvent.OnNextClicked ->
                mutableState.emit(MoreTicketActionsState())

        }
    }
}
