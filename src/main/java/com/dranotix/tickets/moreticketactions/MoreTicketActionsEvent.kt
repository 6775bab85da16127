/*
 * Lists the user actions and page events of the more-ticket-actions flow as one sealed hierarchy,
 * so a `when` over it can cover every case. Plain objects are signals without data. The data
 * classes carry a deeplink, event ids, SMS details or the tickets shown for seat selection.
 */
package com.dranotix.tickets.moreticketactions

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

internal sealed class MoreTicketActionsEvent {
    object OnMoreTicketActionsClicked : MoreTicketActionsEvent()
    object OnTransferSellArchticsClicked : MoreTicketActionsEvent()
    object OnMoreTicketActionsPageStarted : MoreTicketActionsEvent()
    object OnCancelTransferSelected : MoreTicketActionsEvent()
    data class OnCloseWithDeeplinkSelected(val deeplink: String) : MoreTicketActionsEvent()
    object OnDeepLinkShown : MoreTicketActionsEvent()
    data class OnSMSTransferSelected(val eventIds: List<String>) : MoreTicketActionsEvent()
    /**
     * smsData is nullable, so this event may arrive without SMS details.
     */
    data class OnSentSMSSelected(val smsData: MoreTicketActionsJSInterface.SmsData?) : MoreTicketActionsEvent()
    data class OnSeatSelectionViewOpened(val eventTickets: List<TmxEventTicketsResponseBody.EventTicket>) : MoreTicketActionsEvent()
    object OnSeatsSelected : MoreTicketActionsEvent()
    object OnNextClicked: MoreTicketActionsEvent()

}
