/*
 * Chooses which backend to ask for member details and which access tokens to send with the
 * request. On the IO dispatcher it reads the host token and HMAC id, the Archtics token and HMAC
 * id, and the MFX token from AuthRepository. It fails early when no usable token exists. Otherwise
 * it builds the token headers, picks a backend type and hands everything to UserDetailsRepository.
 */
package com.dranotix.authenticationsdk.internal.userDetails.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.result.ApiError2 as ApiError
import app.result.Result2 as Result
import userdetails.UserDetailsFetcher

class UserDetailsFetcherImpl
@Inject constructor(
    private val userDetailsRepository: UserDetailsRepository,
    private val authRepository: AuthRepository,
    private val apiKey: String
) : UserDetailsFetcher {

    override suspend fun fetch(memberId: String): Result<ApiError, TMMemberInfo> {
        return withContext(Dispatchers.IO) {
            // Later steps can override this, and MICROFLEX outranks ARCHTICS. For example, an
            // Archtics token with member id "123" plus any MFX token ends as MICROFLEX.
            var source = "HOST"
            var authToken =
                authRepository.getToken(apiKey, AuthSource.HOST, AuthRepository.AuthType.ACCESS_TOKEN)
            var hmac =
                authRepository.getToken(apiKey, AuthSource.HOST, AuthRepository.AuthType.HMAC_ID)

            val archticsToken =
                authRepository.getToken(apiKey, AuthSource.ARCHTICS, AuthRepository.AuthType.ACCESS_TOKEN)
            val archticsHmac =
                authRepository.getToken(apiKey, AuthSource.ARCHTICS, AuthRepository.AuthType.HMAC_ID)
            val microflexAuthToken =
                authRepository.getToken(apiKey, AuthSource.MFX, AuthRepository.AuthType.ACCESS_TOKEN)

            // This fails only when all three tokens are blank; otherwise a blank but non-null
            // token is still added as a header below.
            if (authToken.isNullOrBlank() && microflexAuthToken.isNullOrBlank() && archticsToken.isNullOrBlank()) {
                return@withContext Result.ErrorResult(ApiError())
            }

            val headers = mutableMapOf<String, String>()
            authToken?.let { headers["Access-Token-Host"] = it }
            archticsToken?.let {
                headers["Access-Token-Archtics"] = it
                // ARCHTICS is chosen only when an Archtics token exists and the member id is
                // non-empty; an empty id sends the token with no member-id header.
                if (memberId.isNotEmpty()) {
                    headers["member-id"] = memberId
                    source = "ARCHTICS"
                }
            }
            microflexAuthToken?.let { headers["Access-Token-MFX"] = it }

            // This tests for null rather than blank, so an empty MFX token still selects
            // MICROFLEX.
            if (microflexAuthToken != null) {
                source = "MICROFLEX"
            }
            // Both HMAC ids are passed through so the repository can set them on the returned host
            // and Archtics members.
            userDetailsRepository.fetchDetails(
                headers,
                backendType = source,
                hmac,
                archticsHmac
            )
        }
    }
}
