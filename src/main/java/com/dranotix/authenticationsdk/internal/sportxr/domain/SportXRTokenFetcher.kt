/*
 * Exchanges an authorization code for a SportXR token. It first checks that the state that came
 * back with the code equals the state originally sent, then saves any token the repository returns
 * under the SPORTXR source.
 */
package com.dranotix.authenticationsdk.internal.sportxr.domain

import app.auth.AuthTokenSaver
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRLoginRepository
import javax.inject.Inject

interface SportXRTokenFetcher {
    /**
     * Returns null when the state check fails or when the exchange yields no token.
     */
    suspend fun fetchToken(
        returnedState: String,
        originalState: String,
        originalCodeVerifier: String,
        code: String
    ): AuthToken?

    class Impl @Inject constructor(
        val repository: SportXRLoginRepository,
        val authDataSaver: AuthTokenSaver
    ) : SportXRTokenFetcher {
        override suspend fun fetchToken(
            returnedState: String,
            originalState: String,
            originalCodeVerifier: String,
            code: String
        ): AuthToken? {
            // Only exchange the code when the returned state matches the original one
            originalState
                .takeIf { it.isNotBlank() && returnedState == it }
                ?: return null
            // The original code verifier goes with the code. A null repository result skips saving
            // and is returned as null, so existing stored tokens are not overwritten.
            return repository.fetchToken(code, originalCodeVerifier)
                ?.also { authDataSaver.saveTokens(AuthSource.SPORTXR, it) }
        }
    }
}
