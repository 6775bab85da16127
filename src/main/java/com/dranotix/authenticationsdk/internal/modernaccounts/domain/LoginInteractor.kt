/*
 * Turns an authorization code into an AuthToken for one of three backends and decides what should
 * happen next. Each implementation calls the shared login repository with its own backend name and
 * saves any returned token under its AuthSource. It then wraps token, source and next action in a
 * LoginResponse. Only the Archtics variant can request a quick-login step; the other two always
 * finish. A null token is passed back inside the response rather than raised as an error.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

import app.auth.AuthTokenSaver
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsLoginRepository
import javax.inject.Inject

/**
 * The quick-login flags are read only by ArchitcsLoginInteractor. The HOST and MFX variants accept
 * them and ignore them.
 */
interface LoginInteractor {

    suspend fun login(
            code: String,
            redirectUri: String,
            quickLoginFromUser: Boolean,
            quickLoginDisabledFromConfiguration: Boolean,
            language: String
    ):LoginResponse

    class HostLoginInteractor @Inject constructor(
            val loginRepository: ModernAccountsLoginRepository,
            val modernAccountsData: ModernAccountsData,
            val authDataSaver: AuthTokenSaver
    ) : LoginInteractor {
        private val authSource = AuthSource.HOST
        override suspend fun login(
                code: String,
                redirectUri: String,
                quickLoginFromUser: Boolean,
                quickLoginDisabledFromConfiguration: Boolean,
                language: String
        ): LoginResponse {

            // The backend name is a fixed string. A missing placementId or integratorId is sent as
            // an empty string, while clientId is passed as is.
            val token = loginRepository.login(
                    code,
                    "HOST",
                    language,
                    modernAccountsData.clientId,
                    modernAccountsData.placementId ?: "",
                    modernAccountsData.integratorId ?: "",
                    redirectUri
            )
            // Tokens are saved only when the repository returned one. On failure nothing is
            // written, and the null token still reaches the caller.
            token?.let {
                authDataSaver.saveTokens(authSource, token)
            }
            // HOST never offers quick login, so the next action here is always Finish.
            return LoginResponse(
                 nextAction = NextAction.Finish,
                 authToken = token,
                 source = authSource
            )

        }

    }

    class ArchitcsLoginInteractor @Inject constructor(
            val loginRepository: ModernAccountsLoginRepository,
            val modernAccountsData: ModernAccountsData,
            val authDataSaver: AuthTokenSaver
    ) : LoginInteractor {
        private val authSource = AuthSource.ARCHTICS
        override suspend fun login(
            code: String,
            redirectUri: String,
            quickLoginFromUser: Boolean,
            quickLoginDisabledFromConfiguration: Boolean,
            language: String
        ): LoginResponse {

            // This is the same call as the HOST variant, except that the backend name is ARCHTICS.
            val token = loginRepository.login(
                code,
                "ARCHTICS",
                language,
                modernAccountsData.clientId,
                modernAccountsData.placementId ?: "",
                modernAccountsData.integratorId ?: "",
                redirectUri
            )

            token?.let {
                authDataSaver.saveTokens(authSource, token)
            }

            // Quick login needs both conditions. quickLoginFromUser=true with
            // quickLoginDisabledFromConfiguration=false gives QuickLogin. true/true, or false with
            // either value, gives Finish. The choice does not depend on whether a token was
            // obtained.
            val nextAction = if ( quickLoginFromUser && !quickLoginDisabledFromConfiguration ) {
                NextAction.QuickLogin
            } else {
                NextAction.Finish
            }

            return LoginResponse(
                    nextAction = nextAction,
                    authToken = token,
                    source = authSource
            )

        }

    }

    class MFXLoginInteractor @Inject constructor(
            val loginRepository: ModernAccountsLoginRepository,
            val modernAccountsData: ModernAccountsData,
            val authDataSaver: AuthTokenSaver
    ) : LoginInteractor {
        private val authSource = AuthSource.MFX
        override suspend fun login(
                code: String,
                redirectUri: String,
                quickLoginFromUser: Boolean,
                quickLoginDisabledFromConfiguration: Boolean,
                language: String
        ): LoginResponse {

            // The backend string sent is MICROFLEX, while tokens are saved under AuthSource.MFX.
            val token = loginRepository.login(
                    code,
                    "MICROFLEX",
                    language,
                    modernAccountsData.clientId,
                    modernAccountsData.placementId ?: "",
                    modernAccountsData.integratorId ?: "",
                    redirectUri
            )

            token?.let {
                authDataSaver.saveTokens(authSource, token)
            }

            return LoginResponse(
                    nextAction = NextAction.Finish,
                    authToken = token,
                    source = authSource
            )

        }

    }

    /**
     * authToken is null when the repository returned no token. source names the AuthSource under
     * which any token was saved.
     */
    data class LoginResponse(
            val nextAction: NextAction,
            val authToken: AuthToken?,
            val source: AuthSource
    ) {
        /**
         * Replaces the generated text with a Response label. The token is still included through
         * its own toString.
         */
        override fun toString(): String =
                "Response(nextAction=$nextAction, authToken=$authToken, source=$source)"
    }

    /**
     * A closed set of follow-up steps, so a when expression over it needs no else branch.
     */
    sealed class NextAction {

        object QuickLogin : NextAction()

        object Finish : NextAction()

    }

}
