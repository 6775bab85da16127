/*
 * Exchanges an authorization code for an AuthToken through a Retrofit POST to accounts/exchange.
 * LoginRepository asks the header provider for headers built from the backend type, language,
 * client, placement and integrator IDs, then sends the code and redirect URI as the Exchange body.
 * Any Exception, including a Retrofit HttpException for a non-2xx reply, is logged and turned into
 * null, so callers see null for every kind of failure.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.data

import app.auth4.HeaderProvider
import com.squareup.moshi.JsonClass
import com.dranotix.authenticationsdk.AuthToken
import javax.inject.Inject
import logging.Logger
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface ModernAccountsLoginRepository {
    suspend fun login(
        code: String,
        backendType: String,
        language: String,
        clientId: String,
        placementId: String,
        integratorId: String,
        redirectUri: String
    ): AuthToken?

    class LoginRepository @Inject constructor(
        private val service: Service,
        private val headersBuilder: HeaderProvider,
    ) : ModernAccountsLoginRepository {

        override suspend fun login(
            code: String,
            backendType: String,
            language: String,
            clientId: String,
            placementId: String,
            integratorId: String,
            redirectUri: String
        ): AuthToken? {
            val headers = headersBuilder.buildHeaders(backendType, language, clientId, placementId, integratorId)
            return try {
                service.exchangeToken(headers, Service.Exchange(code, redirectUri))
            } catch (e: Exception) {
                Logger.error(e)
                null
            }
        }
    }

    interface Service {
        @POST("accounts/exchange")
        suspend fun exchangeToken(
            @HeaderMap headers: Map<String, String>,
            @Body exchange: Exchange
        ): AuthToken

        /**
         * Sent as JSON with the keys authorizationCode and redirectUri, through the generated
         * adapter.
         */
        @JsonClass(generateAdapter = true)
        data class Exchange(
            val authorizationCode: String,
            val redirectUri: String
        )
    }
}
