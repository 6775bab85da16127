/*
 * In-memory invite cache backed by the InvitesLocalStorage singleton, so every instance shares one
 * list and one timestamp. Invites are mapped to cache entities on save and back to data models on
 * read. Accept status is updated in place by invite id.
 */
package com.dranotix.tickets.transfer.inapp.common.cache

import com.dranotix.tickets.transfer.inapp.common.cache.mapper.mapAcceptedStatusFromDataToCache
import com.dranotix.tickets.transfer.inapp.common.cache.mapper.mapToCache
import com.dranotix.tickets.transfer.inapp.common.cache.mapper.mapToData
import com.dranotix.tickets.transfer.inapp.common.data.cache.InvitesCache
import com.dranotix.tickets.transfer.inapp.common.data.model.InvitesDataModel
import java.util.concurrent.TimeUnit

class InvitesCacheImpl : InvitesCache {
    /**
     * Appends without removing duplicates, so saving the same invites twice without clear() stores
     * them twice.
     */
    override fun saveInvites(invites: List<InvitesDataModel>) {
        InvitesLocalStorage.invitesList.addAll(invites.mapToCache())
    }

    override fun removeInvite(inviteId: String) {
        InvitesLocalStorage.invitesList.find { invites ->
            invites.inviteId == inviteId
        }?.also { invites ->
            InvitesLocalStorage.invitesList.remove(invites)
        }
    }

    /**
     * Only the first entry with a matching id is changed, and an unknown id is ignored.
     */
    override fun updateAcceptedStatus(inviteId: String, status: InvitesDataModel.AcceptedStatus) {
        InvitesLocalStorage.invitesList.find { invite ->
            invite.inviteId == inviteId
        }?.acceptedStatus = status.mapAcceptedStatusFromDataToCache()
    }

    override fun areInvitesCached(): Boolean =
        InvitesLocalStorage.invitesList.isNotEmpty()

    override fun areInvitesBeignAccepted(): Boolean =
        InvitesLocalStorage.invitesList.mapToData().run {
            if (isEmpty()) {
                false
            } else {
                find { invites ->
                    invites.acceptedStatus == InvitesDataModel.AcceptedStatus.LOADING
                } != null
            }
        }

    override fun getInvites(): List<InvitesDataModel> =
        InvitesLocalStorage.invitesList.mapToData()

    override fun setLastCacheTime(lastCache: Long) {
        InvitesLocalStorage.lastCacheTime = lastCache
    }

    /**
     * Example: a save at 1000 ms checked at 31000 ms gives 30000, which is not yet expired, while
     * at 31001 it is. Before any save the time is 0, so the cache reads as expired.
     */
    override fun isInvitesCacheExpired(): Boolean {
        val thirtySecondsInMillis = TimeUnit.SECONDS.toMillis(30)
        return System.currentTimeMillis() - InvitesLocalStorage.lastCacheTime > thirtySecondsInMillis
    }

    /**
     * Leaves lastCacheTime untouched.
     */
    override fun clear() {
        InvitesLocalStorage.invitesList.clear()
    }
}
