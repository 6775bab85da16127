/*
 * Process-wide broadcaster of invite accept progress. Callers emit LOADING or DONE events for an
 * invite id, and collectors read them through the read-only inviteBeingAccepted view.
 */
package com.dranotix.tickets.transfer.inapp.common

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object AcceptTicketHelper {
    /**
     * A replay of 5 lets a late collector still receive the latest five events, and older ones
     * drop when no one is collecting.
     */
    private val inviteAcceptingFlow: MutableSharedFlow<AcceptTicketHelperModel> =
        MutableSharedFlow<AcceptTicketHelperModel>(5)

    private val inviteBeingAcceptedStateFlow: SharedFlow<AcceptTicketHelperModel> = inviteAcceptingFlow.asSharedFlow()

    val inviteBeingAccepted: SharedFlow<AcceptTicketHelperModel>
        get() = inviteBeingAcceptedStateFlow

    suspend fun setInviteBeingAccepted(inviteId: String) {
        inviteAcceptingFlow.emit(AcceptTicketHelperModel(inviteId, AcceptTicketHelperModel.LoadingType.LOADING))
    }

    suspend fun setInviteAcceptingDone(inviteId: String) {
        inviteAcceptingFlow.emit(AcceptTicketHelperModel(inviteId, AcceptTicketHelperModel.LoadingType.DONE))
    }
}
