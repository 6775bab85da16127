/*
 * Maps the repository's shared stream of accept progress into Loading or Success results keyed by
 * invite id.
 */
package com.dranotix.tickets.transfer.inapp.acceptticket.domain.interactors

import com.dranotix.tickets.transfer.inapp.acceptticket.domain.repository.AcceptTicketRepository
import com.dranotix.tickets.transfer.inapp.common.AcceptTicketHelperModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class SubscribeAcceptTicket(
    private val repository: AcceptTicketRepository
) {
    suspend operator fun invoke(): Flow<SubscribeAcceptTicketResult> {
        // mapLatest cancels an unfinished mapping when a newer value arrives; the when must cover
        // every LoadingType value to compile.
        return repository.subscribe().mapLatest {
            when (it.loadingType) {
                AcceptTicketHelperModel.LoadingType.LOADING -> SubscribeAcceptTicketResult.Loading(it.inviteId)
                AcceptTicketHelperModel.LoadingType.DONE -> SubscribeAcceptTicketResult.Success(it.inviteId)
            }
        }
    }
}
