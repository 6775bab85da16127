/*
 * Models the ticket-actions screen as two independent parts, the web view and the seat selection.
 * Each is a sealed class whose cases are objects or data carriers, so a `when` over either part
 * can cover every case, and both parts start as Idle.
 */
package com.dranotix.tickets.moreticketactions

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

data class MoreTicketActionsState(
    val webViewState: WebViewState = WebViewState.Idle,
    val seatSelectionState: SeatSelectionState = SeatSelectionState.Idle,
) {
    sealed class WebViewState {
        object Idle : WebViewState()
        object Start : WebViewState()
        object StartTransferSell : WebViewState()
        object Close : WebViewState()
        data class CloseWithDeeplink(val deeplink: String) : WebViewState()
    }

    sealed class SeatSelectionState {
        object Idle : SeatSelectionState()
        data class TransferViaSMS(val selectedEventIds: List<String>) : SeatSelectionState()
        /**
         * smsData is nullable, so this state can be reported without any SMS details.
         */
        data class SentTextViaSMS(val smsData: MoreTicketActionsJSInterface.SmsData?) : SeatSelectionState()
        data class SelectSeats(val selectedEvents: List<TmxEventTicketsResponseBody.EventTicket>) :
            SeatSelectionState()

        object MoveNext : SeatSelectionState()
    }
}
