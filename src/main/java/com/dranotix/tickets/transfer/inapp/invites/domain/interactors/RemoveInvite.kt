/*
 * Removes an invite by forwarding its id to InvitesRepository.removeInvite, adding no logic.
 */
package com.dranotix.tickets.transfer.inapp.invites.domain.interactors

import com.dranotix.tickets.transfer.inapp.invites.domain.repository.InvitesRepository

class RemoveInvite(private val repository: InvitesRepository) {
    suspend operator fun invoke(inviteId: String) = repository.removeInvite(inviteId)
}
