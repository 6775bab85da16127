/*
 * Removes stored tokens in two ways. clearTokens makes one removeToken call per AuthType for a
 * single source under the injected consumer key. clearSession delegates to the repository's
 * clearAll.
 */
package app.auth

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import javax.inject.Inject

class SessionCleaner @Inject constructor(
    private val authRepository: AuthRepository,
    private val consumerKey: String
) {

    /** Applies the repository call to every token type stored for [source]. */
    fun clearTokens(source: AuthSource) {
        AuthRepository.AuthType.entries.forEach { authType ->
            authRepository.removeToken(
                consumerKey,
                source,
                authType
            )
        }
    }

    /**
     * Unlike clearTokens, this call passes neither consumer key nor source.
     */
    fun clearSession() {
        authRepository.clearAll()
    }
}
