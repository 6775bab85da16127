package com.dranotix.tickets.transfer.inapp.invites.domain.interactors

import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.transfer.inapp.invites.domain.repository.InvitesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Loads the invites: Loading, then Success or Error. Invites are sent to Archtics accounts, so
 * without an Archtics API key the result is Ignore and nothing is fetched.
 */
class GetInvites(
    private val repository: InvitesRepository,
    private val configManager: ConfigManager
) {
    operator fun invoke(forceRefresh: Boolean): Flow<InviteResult> = flow {
        if (configManager.isArchticsOnly() != true) {
            emit(InviteResult.Ignore)
            return@flow
        }
        emit(InviteResult.Loading)
        val result = try {
            InviteResult.Success(repository.getInvites(forceRefresh))
        } catch (e: Exception) {
            InviteResult.Error(e.message.orEmpty())
        }
        emit(result)
    }
}
