package com.dranotix.tickets.transfer.inapp.acceptticket.data

import com.dranotix.tickets.transfer.inapp.acceptticket.domain.repository.AcceptTicketRepository
import com.dranotix.tickets.transfer.inapp.acceptticket.remote.AcceptTicketApi
import com.dranotix.tickets.transfer.inapp.common.AcceptTicketHelper
import com.dranotix.tickets.transfer.inapp.common.AcceptTicketHelperModel
import com.dranotix.tickets.transfer.inapp.common.data.cache.InvitesCache
import com.dranotix.tickets.transfer.inapp.common.data.model.InvitesDataModel
import kotlinx.coroutines.flow.SharedFlow

internal class AcceptTicketRepositoryImpl(
    private val remote: AcceptTicketApi,
    private val cache: InvitesCache
) :
    AcceptTicketRepository {
    /**
     * If the remote call throws, the exception propagates and the cache goes back to IDLE, so the
     * invite can be accepted again. The helper is not marked done then, as DONE tells its
     * subscribers that the accept succeeded.
     */
    override suspend fun acceptTicket(inviteId: String): String {
        // The helper is marked before the cache update and cleared only after the remote call
        // returns.
        AcceptTicketHelper.setInviteBeingAccepted(inviteId)

        cache.updateAcceptedStatus(inviteId, InvitesDataModel.AcceptedStatus.LOADING)
        val values = try {
            remote.acceptTicket(inviteId)
        } catch (e: Exception) {
            cache.updateAcceptedStatus(inviteId, InvitesDataModel.AcceptedStatus.IDLE)
            throw e
        }
        cache.updateAcceptedStatus(inviteId, InvitesDataModel.AcceptedStatus.DONE)

        AcceptTicketHelper.setInviteAcceptingDone(inviteId)

        return values
    }

    /**
     * This returns state held by AcceptTicketHelper, not by this instance.
     */
    override suspend fun subscribe() : SharedFlow<AcceptTicketHelperModel> {
        return AcceptTicketHelper.inviteBeingAccepted
    }
}
