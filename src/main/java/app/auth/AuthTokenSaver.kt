/*
 * Writes a token set into the repository under the injected consumer key and a given source,
 * storing an expiry timestamp derived from the token's duration rather than the duration itself.
 * saveTokens calls computeExpiry with the current time, so the stored expiry is always at least 60
 * seconds ahead.
 */
package app.auth

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import java.time.LocalDateTime
import java.time.ZoneOffset
import javax.inject.Inject
import kotlin.ranges.coerceAtLeast

class AuthTokenSaver @Inject constructor(
    private val authRepository: AuthRepository,
    private val consumerKey: String
) {
    /**
     * Returns UTC epoch seconds. For example, 3600 becomes now+3300, 600 becomes now+540, and 90
     * or -1 both become now+60.
     */
    fun computeExpiry(now: LocalDateTime = LocalDateTime.now(), tokenDuration: Long): Long {
        // Renew 5 minutes early for tokens lasting at least 15 minutes, otherwise 1 minute early,
        // but never less than 60 seconds from now.
        val offset = if (tokenDuration >= (15 * 60)) 300 else 60
        return now.plusSeconds((tokenDuration - offset).coerceAtLeast(60)).toEpochSecond(ZoneOffset.UTC)
    }

    fun saveTokens(source: AuthSource, authToken: AuthToken?) {
        // Walks every AuthType in declaration order. MFA_DVT maps to null and is dropped by
        // mapNotNull, so it is never written. A null authToken still writes empty strings and an
        // expiry of now+60.
        AuthRepository.AuthType.entries.mapNotNull { type ->
            when (type) {
                AuthRepository.AuthType.ACCESS_TOKEN -> type to (authToken?.accessToken ?: "")
                // A missing token or duration falls back to -1, which the 60-second floor turns
                // into now+60.
                AuthRepository.AuthType.ACCESS_TOKEN_EXPIRATION -> type to computeExpiry(tokenDuration = authToken?.expiresAt?.toLong() ?: -1)
                AuthRepository.AuthType.REFRESH_TOKEN -> type to (authToken?.refreshToken ?: "")
                AuthRepository.AuthType.ID_TOKEN -> type to (authToken?.idToken ?: "")
                AuthRepository.AuthType.HMAC_ID -> type to (authToken?.hmacUserId ?: "")
                AuthRepository.AuthType.MFA_DVT -> null
            }
        }.forEach { (type, value) ->
            authRepository.putValue(consumerKey, source, type, value)
        }
    }
}
