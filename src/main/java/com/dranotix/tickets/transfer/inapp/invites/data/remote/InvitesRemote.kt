/*
 * Suspends until the member's invites are fetched as data models.
 */
package com.dranotix.tickets.transfer.inapp.invites.data.remote

import com.dranotix.tickets.transfer.inapp.common.data.model.InvitesDataModel

interface InvitesRemote {
    suspend fun fetchInvites(): List<InvitesDataModel>
}
