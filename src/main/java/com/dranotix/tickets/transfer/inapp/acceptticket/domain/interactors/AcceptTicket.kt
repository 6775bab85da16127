/*
 * Turns one accept call into a flow that emits Loading, then either Success or Error.
 */
package com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors

import com.dranotix.tickets.transfer.inapp.acceptticket.domain.repository.AcceptTicketRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AcceptTicket(
    private val repository: AcceptTicketRepository
) {
    operator fun invoke(inviteId : String): Flow<AcceptTicketResult> = flow {
        emit(AcceptTicketResult.Loading)
        try {
            repository.acceptTicket(inviteId)//network call
            emit(AcceptTicketResult.Success)
        } catch (e: Throwable) {
            emit(AcceptTicketResult.Error(errorMsg = e.toString()))
        }
    }
}
