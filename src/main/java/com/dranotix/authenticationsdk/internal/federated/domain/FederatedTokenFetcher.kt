/*
 * Logs in with an email and password on the IO dispatcher: the input is checked first, then the
 * repository is asked for a token under the ARCHTICS source, and any token it returns is saved
 * before being handed back.
 */
package com.dranotix.authenticationsdk.internal.federated.domain

import android.util.Patterns
import app.auth.AuthTokenSaver
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.internal.federated.data.FederatedLoginRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class FederatedTokenFetcher @Inject constructor(
    private val repository: FederatedLoginRepository,
    private val authDataSaver: AuthTokenSaver
) {

    /**
     * This is called for login with email and password
     */
    suspend fun fetchToken(email: String, password: String): AuthToken? = withContext(Dispatchers.IO) {
        // Validate email using regex
        if (email.isBlank() || password.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            // Blank or malformed input returns null without calling the repository or the saver.
            return@withContext null
        } else {
            val authToken =
                repository.fetchToken2(email, password, AuthSource.ARCHTICS)
            // A null result is returned without saving, so a failed login writes nothing.
            authToken?.let {
                authDataSaver.saveTokens(AuthSource.ARCHTICS, it)
            }
            return@withContext authToken
        }
    }
}
