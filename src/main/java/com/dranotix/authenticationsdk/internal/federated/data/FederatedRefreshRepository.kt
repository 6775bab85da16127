/*
 * Refreshes an auth token with a refresh_token grant. Impl first reads the stored refresh token
 * for its apiKey and the ARCHTICS source from AuthRepository, and returns null with a log line if
 * there is none. Otherwise it encodes that token together with the supplied client id and secret,
 * posts them to a fixed token URL through the Retrofit Service, and converts any non-null response
 * into an AuthToken.
 */
package com.dranotix.authenticationsdk.internal.federated.data

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.FederatedLoginResponse
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import app.auth5.buildUrlPath
import javax.inject.Inject
import logging.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface FederatedRefreshRepository {
    suspend fun refreshToken(teamConsumerSecret: String, teamConsumerKey: String): AuthToken?

    interface Service {
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST
        suspend fun refresh(@Body body: RequestBody, @Url url:String): FederatedLoginResponse?
    }

    class Impl @Inject constructor(private val authRepository: AuthRepository, private val apiKey: String, private val service: Service) : FederatedRefreshRepository {
        override suspend fun refreshToken(teamConsumerSecret: String, teamConsumerKey: String): AuthToken? {
            val refreshToken = authRepository.getToken(
                apiKey,
                AuthSource.ARCHTICS,
                AuthRepository.AuthType.REFRESH_TOKEN
            )
            if(refreshToken == null) {
                Logger.info("No refresh Token")
                return null
            }
            return try {
                // client_id carries the team consumer key and client_secret carries the team
                // consumer secret; grant_type is always refresh_token.
                val params = mapOf(
                    "refresh_token" to refreshToken, "grant_type" to "refresh_token",
                    "client_secret" to teamConsumerSecret,
                    "client_id" to teamConsumerKey
                )
                service.refresh(
                    params.buildUrlPath().toRequestBody("text/plain".toMediaTypeOrNull()),
                    "https://authenticate.oss.example/oauth/token"
                )
                    ?.let {
                        AuthToken.fromFederatedLogin(
                            it
                        )
                    }
            } catch (cause: CancellationException) {
                // Rethrowing lets coroutine cancellation reach the caller, because the Throwable
                // branch below would otherwise catch it and return null.
                throw cause
            } catch (cause: Throwable) {
                // Every other failure, including request and parse errors, is logged and becomes null.
                Logger.info("Token refresh failed: ${cause.javaClass.simpleName}")
                null
            }
        }
    }
}
