/*
 * Accept progress for one invite, as emitted by SubscribeAcceptTicket: loading or succeeded.
 */
package com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors

sealed class SubscribeAcceptTicketResult {
    data class Loading(val inviteId:String) : SubscribeAcceptTicketResult()
    data class Success(val inviteId:String) : SubscribeAcceptTicketResult()
}
