/*
 * Refreshes the SportXR token through the repository and saves any new token under the SPORTXR
 * source before returning it.
 */
package com.dranotix.authenticationsdk.internal.sportxr.domain

import app.auth.AuthTokenSaver
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRRefreshRepository
import javax.inject.Inject

class SportXRTokenRefresh @Inject constructor(
    private val repository: SportXRRefreshRepository,
    private val authDataSaver: AuthTokenSaver
) {
    suspend fun refresh(): AuthToken? {
        return repository.refreshToken().also {
            // A null refresh result is returned as is and leaves stored tokens untouched.
            if (it != null) {
                authDataSaver.saveTokens(AuthSource.SPORTXR, it)
            }
        }
    }
}
