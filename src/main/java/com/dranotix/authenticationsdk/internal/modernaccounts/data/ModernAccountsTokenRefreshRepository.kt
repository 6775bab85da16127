/*
 * Exchanges a refresh token for a new AuthToken by posting it to accounts/refresh. The
 * implementation puts the refresh token in a one-entry body and derives headers from the five
 * context strings through HeaderProvider. It then calls the Retrofit service. A thrown exception
 * is logged and turned into null, so callers must treat null as a failed refresh.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.data

import app.auth4.HeaderProvider
import com.dranotix.authenticationsdk.AuthToken
import javax.inject.Inject
import logging.Logger2
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface ModernAccountsTokenRefreshRepository {
    interface Service {
        /**
         * The return type is declared non-null. The only null a caller of refreshToken2 sees comes
         * from its catch branch.
         */
        @POST("accounts/refresh")
        suspend fun refreshToken(
            @HeaderMap headers: Map<String, String>,
            @Body body: Map<String, String>
        ): AuthToken
    }

    suspend fun refreshToken2(
        refreshToken: String,
        backendType: String,
        language: String,
        clientId: String,
        placementId: String,
        integratorId: String
    ): AuthToken?

    class Impl @Inject constructor(
        private val service: Service,
        private val headersBuilder: HeaderProvider
    ) : ModernAccountsTokenRefreshRepository {
        override suspend fun refreshToken2(
            refreshToken: String,
            backendType: String,
            language: String,
            clientId: String,
            placementId: String,
            integratorId: String
        ): AuthToken? {
            // The refresh token is the only body field. Backend, language and the client,
            // placement and integrator ids travel as headers.
            val body = mapOf(
                "refreshToken" to refreshToken,
            )

            val headers = headersBuilder.buildHeaders(
                backendType,
                language,
                clientId,
                placementId,
                integratorId
            )

            return try {
                val response: AuthToken? = service.refreshToken(headers, body)
                response
            } catch (e: Exception) {
                // The error is logged before returning null, so a failed refresh leaves a trace
                // while callers still get no exception.
                Logger2.error(e)
                null
            }
        }
    }
}
