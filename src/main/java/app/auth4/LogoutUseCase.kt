/*
 * Logs a user out of one backend by passing its stored access token and the client's
 * modern-accounts ids to the logout repository. Each implementation reads the token for its own
 * AuthSource from AuthRepository with the injected consumer key, then calls logout2 with a
 * matching source label. The repository's Boolean result is returned unchanged.
 */
package app.auth4

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsLogoutRepository
import javax.inject.Inject

interface LogoutUseCase {
    /**
     * language is passed through unchanged to the repository's logout call.
     */
    suspend fun logout(language: String): Boolean

    class HostLogoutUseCase @Inject constructor(
        private val logoutRepository: ModernAccountsLogoutRepository,
        private val modernAccountsData: ModernAccountsData,
        private val authRepository: AuthRepository,
        private val consumerKey: String
    ) : LogoutUseCase {

        /**
         * A missing host token becomes an empty string rather than null, so logout2 is still
         * called. A null placementId or integratorId is likewise sent as empty.
         */
        override suspend fun logout(language: String): Boolean {
            return logoutRepository.logout2(
                authRepository.getToken(
                    consumerKey,
                    AuthSource.HOST, AuthRepository.AuthType.ACCESS_TOKEN
                ).orEmpty(),
                "HOST",
                language,
                modernAccountsData.clientId,
                modernAccountsData.placementId.orEmpty(),
                modernAccountsData.integratorId.orEmpty()
            )
        }
    }

    /**
     * Mirrors HostLogoutUseCase, except that the token is read for AuthSource.ARCHTICS and the
     * label "ARCHTICS" is sent. The token source and the label change together.
     */
    class ArchticsLogoutUseCase @Inject constructor(
        private val logoutRepository: ModernAccountsLogoutRepository,
        private val modernAccountsData: ModernAccountsData,
        private val authRepository: AuthRepository,
        private val consumerKey: String
    ) : LogoutUseCase {

        override suspend fun logout(language: String): Boolean {
            return logoutRepository.logout2(
                authRepository.getToken(
                    consumerKey,
                    AuthSource.ARCHTICS, AuthRepository.AuthType.ACCESS_TOKEN
                ).orEmpty(),
                "ARCHTICS",
                language,
                modernAccountsData.clientId,
                modernAccountsData.placementId.orEmpty(),
                modernAccountsData.integratorId.orEmpty()
            )
        }
    }
}
