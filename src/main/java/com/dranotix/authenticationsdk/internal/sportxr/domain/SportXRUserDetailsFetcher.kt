/*
 * Fetches SportXR member details on the IO dispatcher. It looks up the stored SportXR access token
 * for the injected API key and, when one exists, sends it as a header to the user details
 * repository, whose result is returned.
 */
package com.dranotix.authenticationsdk.internal.sportxr.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsRepository
import javax.inject.Inject
import kotlinx.coroutines.withContext
import logging.Logger
import kotlinx.coroutines.Dispatchers
import app.result.ApiError2 as ApiError
import app.result.Result2 as ApiResult
import userdetails.UserDetailsFetcher

class SportXRUserDetailsFetcher @Inject constructor(
    private val userDetailsRepository: UserDetailsRepository,
    private val authRepository: AuthRepository,
    private val apiKey: String
) : UserDetailsFetcher {
    override suspend fun fetch(memberId: String): ApiResult<ApiError, TMMemberInfo> {
        return withContext(Dispatchers.IO) {
            val accessToken = authRepository.getToken(
                apiKey,
                AuthSource.SPORTXR,
                AuthRepository.AuthType.ACCESS_TOKEN
            )
            // With no stored access token no request is made, and an error result with a default
            // ApiError is returned instead.
            if (accessToken == null) {
                Logger.i("Token null")
                ApiResult.ErrorResult(ApiError())
            } else {
                // The header map holds exactly one entry, the access token under the
                // access-token-sportxr key.
                val headers = mutableMapOf<String, String>().also {
                    it["access-token-sportxr"] = accessToken
                }
                // The source name and the two null arguments are passed as given, and the
                // repository's result comes back unchanged.
                userDetailsRepository.fetchDetails(headers, "SPORTXR", null, null)
            }
        }
    }
}
