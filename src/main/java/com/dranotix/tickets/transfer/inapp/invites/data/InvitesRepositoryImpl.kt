/*
 * Serves invites from a local cache and refreshes the cache from the remote source only when a
 * refresh is forced or the cache has expired. Removal and the accepting flag are handled by the
 * cache alone, with no remote call.
 */
package com.dranotix.tickets.transfer.inapp.invites.data

import com.dranotix.tickets.transfer.inapp.common.data.cache.InvitesCache
import com.dranotix.tickets.transfer.inapp.invites.data.mapper.mapToDomain
import com.dranotix.tickets.transfer.inapp.invites.data.remote.InvitesRemote
import com.dranotix.tickets.transfer.inapp.invites.domain.model.Invite
import com.dranotix.tickets.transfer.inapp.invites.domain.repository.InvitesRepository

internal class InvitesRepositoryImpl(
    private val remoteSource: InvitesRemote,
    private val invitesCache: InvitesCache
) : InvitesRepository {

    override suspend fun getInvites(forceRefresh: Boolean): List<Invite> {
        invitesCache.areInvitesCached()
        val isInvitesCacheExpired = invitesCache.isInvitesCacheExpired()
        // On a refresh the remote list replaces the cache completely. Clearing first drops invites
        // the server no longer returns, and the time is stored after saving.
        if (forceRefresh || isInvitesCacheExpired) {
            val result = remoteSource.fetchInvites()
            invitesCache.clear()
            invitesCache.saveInvites(result)
            invitesCache.setLastCacheTime(System.currentTimeMillis())
        }
        // The result is always read back from the cache, even right after a fetch.
        return invitesCache.getInvites().mapToDomain()
    }

    override suspend fun removeInvite(inviteId: String) {
        invitesCache.removeInvite(inviteId)
    }

    override suspend fun areInvitesBeingAccepted(): Boolean {
        return invitesCache.areInvitesBeignAccepted()
    }
}
