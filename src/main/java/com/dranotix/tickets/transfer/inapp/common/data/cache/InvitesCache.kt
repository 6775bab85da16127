package com.dranotix.tickets.transfer.inapp.common.data.cache

import com.dranotix.tickets.transfer.inapp.common.data.model.InvitesDataModel

/** The in-memory store of transfer invites and of the time they were cached. */
interface InvitesCache {
    fun saveInvites(invites: List<InvitesDataModel>)
    fun removeInvite(inviteId: String)
    fun updateAcceptedStatus(inviteId: String, status: InvitesDataModel.AcceptedStatus)
    fun areInvitesCached(): Boolean
    fun areInvitesBeignAccepted(): Boolean
    fun getInvites(): List<InvitesDataModel>
    fun setLastCacheTime(lastCache: Long)
    fun isInvitesCacheExpired(): Boolean
    fun clear()
}
