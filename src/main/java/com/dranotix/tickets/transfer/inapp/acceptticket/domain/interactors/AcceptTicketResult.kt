/*
 * Results that AcceptTicket emits: Loading first, then Success or Error with a message.
 */
package com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors

sealed class AcceptTicketResult {
    object Loading : AcceptTicketResult()
    object Success : AcceptTicketResult()
    data class Error(val errorMsg: String) : AcceptTicketResult()
}
