/*
 * Process-wide invite entities and last save time, in epoch milliseconds, shared by
 * InvitesCacheImpl.
 */
package com.dranotix.tickets.transfer.inapp.common.cache

import com.dranotix.tickets.transfer.inapp.common.cache.model.InviteEntity

object InvitesLocalStorage {
    val invitesList = mutableListOf<InviteEntity>()
    var lastCacheTime = 0L
}
