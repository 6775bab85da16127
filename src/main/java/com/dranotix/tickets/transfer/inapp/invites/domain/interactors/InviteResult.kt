package com.dranotix.tickets.transfer.inapp.invites.domain.interactors

import com.dranotix.tickets.transfer.inapp.invites.domain.model.Invite

sealed class InviteResult {
    object Loading : InviteResult()
    data class Success(val data: List<Invite>) : InviteResult()
    data class Error(val errorMsg: String) : InviteResult()

    /** Invites don't apply to this account, so none are fetched. */
    object Ignore : InviteResult()
}
