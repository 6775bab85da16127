/*
 * Refreshes the modern-accounts token for one auth source. The stored refresh token is read from
 * the auth repository, then sent to the refresh repository with the source name, language, client
 * id, placement id and integrator id. Any token that comes back is saved for that source.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsTokenRefreshRepository
import app.auth.AuthTokenSaver
import javax.inject.Inject

class ModernAccountsTokenRefresh @Inject constructor(
    private val authRepository: AuthRepository,
    private val refreshRepository: ModernAccountsTokenRefreshRepository,
    private val authDataSaver: AuthTokenSaver,
    private val consumerKey: String,
    private val data: ModernAccountsData
) {
    suspend fun refreshToken(source: AuthSource, language: String): AuthToken? {
        // A missing refresh token, placement id or integrator id is sent as an empty string; the
        // call is still made.
        var result = refreshRepository.refreshToken2(
            authRepository.getToken(
                consumerKey,
                source,
                AuthRepository.AuthType.REFRESH_TOKEN
            ) ?: "",
            source.toString(), language, data.clientId,
            data.placementId ?: "",
            data.integratorId ?: ""
        )
        // Only a successfully refreshed token is persisted
        result?.let { authDataSaver.saveTokens(source, it) }
        // Null is passed back unchanged, and in that case nothing was saved.
        return result
    }
}
