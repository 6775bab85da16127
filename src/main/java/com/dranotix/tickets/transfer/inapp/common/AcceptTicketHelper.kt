package com.dranotix.tickets.transfer.inapp.common

import flow.EventFlow
import flow.MutableEventFlow
import flow.StateFlowSource
import kotlinx.coroutines.flow.d

/**
 * One shared instance for the whole process. inviteBeingAccepted carries models for every invite,
 * so observers must filter by inviteId.
 */
object AcceptTicketHelper {
    private val inviteAcceptingFlow: EventFlow<AcceptTicketHelperModel> =
        MutableEventFlow.create<AcceptTicketHelperModel>(5)

    private val inviteBeingAcceptedStateFlow: StateFlowSource<AcceptTicketHelperModel> = d.a(inviteAcceptingFlow)

    val inviteBeingAccepted: StateFlowSource<AcceptTicketHelperModel>
        get() = inviteBeingAcceptedStateFlow

    suspend fun setInviteBeingAccepted(inviteId: String) {
        inviteAcceptingFlow.emit(AcceptTicketHelperModel(inviteId, AcceptTicketHelperModel.LoadingType.LOADING))
    }

    suspend fun setInviteAcceptingDone(inviteId: String) {
        inviteAcceptingFlow.emit(AcceptTicketHelperModel(inviteId, AcceptTicketHelperModel.LoadingType.DONE))
    }
}
