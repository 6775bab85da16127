/*
 * Checks an MFA token against the mfa/device/validation endpoint. Impl needs the host access token
 * stored for the given API key under the HOST source; without it, it returns false and sends
 * nothing. It builds headers from HeaderProvider with an empty language. It then adds the MFA
 * token, host token, member ID, two stored session values and uniqueId, and calls the Retrofit
 * Service. The result is true when the call returns a body and false when it throws.
 */
package com.dranotix.authenticationsdk.internal.mfa.data

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import app.auth4.HeaderProvider
import app.prefs.KeyValueStore
import javax.inject.Inject
import logging.Logger
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers

internal interface MFAVerificationRepository {

    suspend fun verifyMfaToken(
        apiKey: String,
        mfaToken: String,
        memberId: String
    ): Boolean

    class Impl @Inject constructor(
        private val authRepository: AuthRepository,
        private val service: Service,
        private val headersBuilder: HeaderProvider,
        private val userDetailsLocalRepository: KeyValueStore,
        private val uniqueId: String
    ) : MFAVerificationRepository {

        override suspend fun verifyMfaToken(
            apiKey: String,
            mfaToken: String,
            memberId: String
        ): Boolean {
            val hostToken = authRepository.getToken(
                apiKey,
                AuthSource.HOST,
                AuthRepository.AuthType.ACCESS_TOKEN
            ) ?: run {
                Logger.logMessage("We don't have token")
                return false
            }

            // Session values that are not stored go out as empty strings.
            val hostSessionId =
                userDetailsLocalRepository.getValue("USER_DETAILS_SID").orEmpty()
            val hostUserId =
                userDetailsLocalRepository.getValue("USER_DETAILS_BID").orEmpty()

            val headers = headersBuilder.buildHeaders(
                identityProvider = "HOST",
                language = ""
            )
            headers["x-tmx-dvt"] = mfaToken
            headers["Access-Token-Host"] = hostToken
            headers["x-host-member-id"] = memberId
            headers["X-TM-SESSION-SID"] = hostSessionId
            headers["X-TM-SESSION-BID"] = hostUserId
            headers["Session-Id-Host"] = uniqueId

            // Only completion is checked and the body content is ignored; for a suspend Retrofit
            // method returning ResponseBody, a non-2xx status throws, so it also yields false.
            return kotlin.runCatching { service.validateMFAToken(headers) }.isSuccess
        }
    }

    interface Service {

        @Headers("Cache-Control: ")
        @GET("mfa/device/validation")
        suspend fun validateMFAToken(@HeaderMap headers: Map<String, String?>): ResponseBody
    }
}
