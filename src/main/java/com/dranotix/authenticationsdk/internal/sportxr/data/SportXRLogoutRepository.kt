package com.dranotix.authenticationsdk.internal.sportxr.data

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.SportXR
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import logging.Logger
import retrofit2.http.GET
import retrofit2.http.Query
import javax.inject.Inject

interface SportXRLogoutRepository {
    suspend fun logout(): Boolean

    interface Service {

        @GET("connect/endsession")
        suspend fun logout(
            @Query("id_token_hint") idTokenHint: String,
            @Query("post_logout_redirect_uri") logoutRedirectUri: String
        )
    }

    class Impl @Inject constructor(
        private val service: Service,
        private val authRepository: AuthRepository,
        private val consumerKey: String,
        private val sportXR: SportXR
    ) : SportXRLogoutRepository {
        /**
         * Returns true only if the endsession call finishes without throwing. Errors are logged,
         * not rethrown.
         */
        override suspend fun logout(): Boolean {
            val idToken = authRepository.getToken(
                consumerKey, AuthSource.SPORTXR, AuthRepository.AuthType.ID_TOKEN
            )
            return try {
                // If no ID token is stored, the call still goes out with an empty hint. The
                // redirect is the one the login sends, empty when sportXR has none.
                service.logout(idToken ?: "", sportXR.redirectScheme.orEmpty())
                true
            } catch (e: Exception) {
                Logger.error(e)
                false
            }
        }
    }
}
