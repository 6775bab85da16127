/*
 * Exchanges an OAuth authorization code and its PKCE code verifier for a token. Impl puts the form
 * fields into a map, turns it into a request body with buildUrlPath and posts it to connect/token
 * through the Retrofit Service. A non-null SportXRToken reply is converted with
 * AuthToken.fromSportXRToken.
 */
package com.dranotix.authenticationsdk.internal.sportxr.data

import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.SportXR
import com.dranotix.authenticationsdk.SportXRToken
import app.auth5.buildUrlPath
import logging.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import java.net.URLEncoder
import javax.inject.Inject

interface SportXRLoginRepository {
    suspend fun fetchToken(code: String, codeVerifier: String): AuthToken?

    interface Service {

        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("connect/token")
        suspend fun exchangeToken(@Body body: RequestBody): SportXRToken?
    }

    class Impl @Inject constructor(
        private val service: Service,
        private val sportXR: SportXR
    ) : SportXRLoginRepository {
        override suspend fun fetchToken(code: String, codeVerifier: String): AuthToken? {
            val body = mutableMapOf<String, String>().apply {
                this["grant_type"] = "authorization_code"

                this["code"] = code

                // redirect_uri is sent only when sportXR has a redirectScheme, and it is
                // URL-encoded here, before buildUrlPath builds the body.
                sportXR.redirectScheme?.let { redirectUri ->
                    val encodedRedirectUri = URLEncoder.encode(redirectUri, "utf-8")
                    this["redirect_uri"] = encodedRedirectUri
                }

                // client_id comes from sportXR.consumerKey and is left out when that is null.
                sportXR.consumerKey?.let { clientId ->
                    this["client_id"] = clientId
                }

                // This must be the verifier whose challenge went with the authorization request
                // that produced code.
                this["code_verifier"] = codeVerifier
            }.buildUrlPath().toRequestBody("text/plain".toMediaTypeOrNull())

            // Null comes back both when the service returns no token and when the call throws.
            // Thrown errors are only logged.
            return try {
                val sportxrToken = service.exchangeToken(body)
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
