/*
 * Refreshes the ARCHTICS token from a consumer secret and key, saving a non-null result through
 * the token saver before returning it; a null result is passed back unsaved.
 */
package com.dranotix.authenticationsdk.internal.federated.domain

import app.auth.AuthTokenSaver
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.internal.federated.data.FederatedRefreshRepository
import javax.inject.Inject

class FederatedTokenRefresh @Inject constructor(
    private val federatedRefreshRepository: FederatedRefreshRepository,
    private val authDataSaver: AuthTokenSaver
) {
    /**
     * The secret comes first, then the key, in the same order as the repository call.
     */
    suspend fun refreshToken(teamConsumerSecret: String, teamConsumerKey: String): AuthToken? {
        val authToken = federatedRefreshRepository.refreshToken(teamConsumerSecret, teamConsumerKey)
        authToken?.let {
            authDataSaver.saveTokens(AuthSource.ARCHTICS, it)
        }
        return authToken
    }
}
