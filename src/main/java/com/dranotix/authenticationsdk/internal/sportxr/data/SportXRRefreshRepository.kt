/*
 * Trades the stored SportXR refresh token for a new token. Impl first reads the refresh token from
 * AuthRepository, keyed by the injected consumerKey and AuthSource.SPORTXR. It then posts
 * grant_type, refresh_token and an optional client_id as a form body to connect/token through
 * Service, and maps the reply to AuthToken. Impl does not store the new token itself.
 */
package com.dranotix.authenticationsdk.internal.sportxr.data

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.SportXR
import com.dranotix.authenticationsdk.SportXRToken
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import app.auth5.buildUrlPath
import logging.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import javax.inject.Inject

interface SportXRRefreshRepository {
    suspend fun refreshToken(): AuthToken?

    interface Service {
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("connect/token")
        suspend fun refreshToken(@Body body: RequestBody): SportXRToken?
    }

    class Impl @Inject constructor(
        private val service: Service,
        private val consumerKey: String,
        private val authRepository: AuthRepository,
        private val sportXR: SportXR
    ) : SportXRRefreshRepository {
        override suspend fun refreshToken(): AuthToken? {
            // If no refresh token is stored, no request is made and the result is null.
            val refreshToken = authRepository.getToken(consumerKey, AuthSource.SPORTXR, AuthRepository.AuthType.REFRESH_TOKEN)
                ?: return null

            val body = mutableMapOf<String, String>().apply {
                this["grant_type"] = "refresh_token"
                this["refresh_token"] = refreshToken

                // client_id comes from sportXR.consumerKey, not from the injected consumerKey,
                // which here only keys the stored-token lookup. It is omitted when null.
                sportXR.consumerKey?.let { clientId ->
                    this["client_id"] = clientId
                }
            }.buildUrlPath().toRequestBody("text/plain".toMediaTypeOrNull())

            // A null reply and any thrown exception both give null. The exception is logged first.
            return try {
                val sportxrToken = service.refreshToken(body)
                sportxrToken?.let {
                    AuthToken.fromSportXRToken(sportxrToken)
                }
            } catch (e: Exception) {
                Logger.error(e)
                null
            }
        }
    }
}
