package com.dranotix.tickets.transfer.inapp.invites.domain.repository

import com.dranotix.tickets.transfer.inapp.invites.domain.model.Invite

interface InvitesRepository {
    /** The cached invites, fetched again when forced or when the cache has expired. */
    suspend fun getInvites(forceRefresh: Boolean): List<Invite>

    suspend fun removeInvite(inviteId: String)

    suspend fun areInvitesBeingAccepted(): Boolean
}
