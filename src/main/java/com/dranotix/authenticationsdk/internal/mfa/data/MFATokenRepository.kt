/*
 * Requests a client token for MFA from the mfa/client/token endpoint. Impl reads the host access
 * token stored under consumerKey and the HOST source. It adds that token, the member ID and two
 * stored session values to headers from HeaderProvider, then posts through the Retrofit Service.
 * It returns null when no host token is stored, when the call throws, or when the service returns
 * no body; otherwise it returns clientToken.
 */
package com.dranotix.authenticationsdk.internal.mfa.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import app.auth4.HeaderProvider
import app.prefs.KeyValueStore
import javax.inject.Inject
import logging.Logger
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface MFATokenRepository {

    suspend fun fetchMfaToken(language: String, memberId: String): String?

    @JsonClass(generateAdapter = true)
    data class MFATokenResponse(
        @Json(name = "clientToken") val clientToken: String
    )

    interface Service {

        @POST("mfa/client/token")
        suspend fun fetchToken(@HeaderMap headers: Map<String, String?>): MFATokenResponse?
    }

    class Impl @Inject constructor(
        private val service: Service,
        private val authRepository: AuthRepository,
        private val headersBuilder: HeaderProvider,
        private val consumerKey: String,
        private val userDetailsLocalRepository: KeyValueStore
    ) : MFATokenRepository {

        /**
         * The token lookup always uses consumerKey, and language only reaches HeaderProvider.
         */
        override suspend fun fetchMfaToken(language: String, memberId: String): String? {
            val hostToken = authRepository.getToken(
                consumerKey,
                AuthSource.HOST,
                AuthRepository.AuthType.ACCESS_TOKEN
            ) ?: run {
                Logger.logMessage("Token Missing")
                return null
            }

            // Session values that are not stored are sent as empty strings rather than left out.
            val hostSessionId =
                userDetailsLocalRepository.getValue("USER_DETAILS_SID").orEmpty()
            val hostUserId =
                userDetailsLocalRepository.getValue("USER_DETAILS_BID").orEmpty()

            val headers = headersBuilder.buildHeaders(
                identityProvider = "HOST",
                language = language
            )
            // Assigning by index requires the map from buildHeaders to be mutable; these entries
            // are added after the provider's own headers, so they replace any with the same name.
            headers["Access-Token-Host"] = hostToken
            headers["x-host-member-id"] = memberId
            headers["X-TM-SESSION-SID"] = hostSessionId
            headers["X-TM-SESSION-BID"] = hostUserId

            return try {
                service.fetchToken(headers)?.clientToken
            } catch (e: Exception) {
                Logger.logError(e)
                null
            }
        }
    }
}
