/*
 * Connects three ticket screens to the shared MoreTicketActionsFlow state and adds list helpers
 * for picking tickets by id and grouping selections by seat group. Each subscribe function
 * collects the state in a lifecycle scope. When it sees the sub-state it handles, it does the
 * matching UI step and then dispatches a follow-up event. Collection uses collectLatest, so a new
 * state cancels a handler block that has not finished.
 */
package com.dranotix.tickets.moreticketactions

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.dranotix.tickets.common.TmxSpecificSeatGroupAdapter
import com.dranotix.tickets.common.TmxSpecificSeatSelectionView
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.event_tickets.TmxTicketsPagerView
import com.dranotix.tickets.transfer.TmxTransferDialogView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Keeps the receiver's order. A ticket whose mTicketId is null never matches, because eventIds
 * holds only non-null strings.
 */
fun List<TmxEventTicketsResponseBody.EventTicket>.getEventTicketsFromTicketIds(
    eventIds: List<String>
) = this.filter { eventIds.contains(it.mTicketId) }

fun TmxSpecificSeatGroupAdapter.getSelectedTicketsForTransferBySeatGroup(
    selectedTickets: List<TmxEventTicketsResponseBody.EventTicket>
): MutableMap<String, MutableList<TmxEventTicketsResponseBody.EventTicket>> {

    val transferableSelectedTickets: MutableMap<String, MutableList<TmxEventTicketsResponseBody.EventTicket>> =
        HashMap<String, MutableList<TmxEventTicketsResponseBody.EventTicket>>()

    // Groups are keyed as in ticketsMap. A group with no selected ticket is left out, so an empty
    // selection gives an empty map. Matching uses EventTicket equality.
    ticketsMap.forEach { (key, ticketList) ->
        val list = ticketList.filter { ticket -> selectedTickets.contains(ticket) }.toMutableList()
        if (list.isNotEmpty()) {
            transferableSelectedTickets.put(key, list)
        }
    }

    return transferableSelectedTickets
}

fun List<TmxEventTicketsResponseBody.EventTicket>.getTicketIdsFromEventTickets(): ArrayList<String> {
    // Null or blank ids become "", so the output keeps the input's size and positions. For
    // example, ids "A", null and " " give "A", "" and "".
    return ArrayList(this.map { ticket ->
        if (ticket.mTicketId.isNullOrBlank().not()) ticket.mTicketId ?: "" else ""
    })
}

fun TmxTicketsPagerView.subscribeMoreTicketActions() {
    viewLifecycleOwner.lifecycleScope.launch {
        MoreTicketActionsFlow.moreTicketActionsState.collectLatest { state ->

            if (state.webViewState is MoreTicketActionsState.WebViewState.Start) {
                moreTicketActionsModule.openWebView()

                // Launching in lifecycleScope rather than inside the collector means a newer state
                // cancelling the collectLatest block does not cancel this dispatch.
                lifecycleScope.launch {
                    MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnMoreTicketActionsPageStarted)
                }
            } else if (state.webViewState is MoreTicketActionsState.WebViewState.CloseWithDeeplink) {

                Toast.makeText(
                    context,
                    "Jump to event with id ${state.webViewState.deeplink}",
                    Toast.LENGTH_LONG
                ).show()

                lifecycleScope.launch {
                    MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnDeepLinkShown)
                }
            }

            // These checks are separate from the web view branch, so one state can trigger both a
            // web view step and a seat selection step.
            if (state.seatSelectionState is MoreTicketActionsState.SeatSelectionState.TransferViaSMS) {
                presenter.disableRefreshTicketsView()
                val tickets =
                    presenter.transferableTickets.filter { ticket -> state.seatSelectionState.selectedEventIds.contains(ticket.mTicketId) }
                // The body waits until the screen is resumed. Refresh stays disabled from the line
                // above until the transfer has started and the event has been dispatched.
                lifecycleScope.launchWhenResumed {
                    presenter.startTransfer()
                    MoreTicketActionsFlow.dispatch(
                        MoreTicketActionsEvent.OnSeatSelectionViewOpened(
                            tickets
                        )
                    )
                    presenter.enableRefreshTicketsView()
                }
            }

            if (state.seatSelectionState is MoreTicketActionsState.SeatSelectionState.SentTextViaSMS) {
                lifecycleScope.launchWhenResumed {
                    // After the SMS text is started, OnCancelTransferSelected is dispatched.
                    presenter.startSendTextSMS(state.seatSelectionState.smsData)
                    MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnCancelTransferSelected)
                }
            }
        }
    }
}

fun TmxSpecificSeatSelectionView.subscribeMoreTicketActions() {
    // Collection is suspended while the view is not resumed, so seat selection is applied only to
    // a visible screen.
    lifecycleScope.launchWhenResumed {
        MoreTicketActionsFlow.moreTicketActionsState.collectLatest { state ->

            if (state.seatSelectionState is MoreTicketActionsState.SeatSelectionState.SelectSeats) {
                val selectedSeats = getTransferableSelectedSeatsForMoreTicketActionsFlow(
                    state.seatSelectionState.selectedEvents
                )
                selectedSeats.forEach {
                    selectSeatsFromMoreTicketActionsFlow(it.key, it.value)
                }
                // Dispatched only after every seat group from the map has been applied.
                MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnSeatsSelected)
            }
        }
    }
}

fun TmxTransferDialogView.subscribeMoreTicketActions() {
    viewLifecycleOwner.lifecycleScope.launch {
        MoreTicketActionsFlow.moreTicketActionsState.collectLatest { state ->
            if (state.seatSelectionState is MoreTicketActionsState.SeatSelectionState.MoveNext) {
                // Advances the dialog before reporting OnNextClicked.
                nextScreen()
                MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnNextClicked)
            }
        }
    }
}
