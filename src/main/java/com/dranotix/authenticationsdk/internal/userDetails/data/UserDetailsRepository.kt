/*
 * Fetches the member's account details over HTTP and turns the response into a Result. Headers
 * come from HeaderProvider for the given backend type, with the three TMX client headers removed
 * and the caller's headers merged in. A 401 becomes an Unauthorized error. A response with a body
 * stores the session SID and BID headers in the key-value store and stamps the caller's HMAC ids
 * onto the host and Archtics members. A missing body or any thrown exception gives a generic
 * ApiError.
 */
package com.dranotix.authenticationsdk.internal.userDetails.data

import com.dranotix.authenticationsdk.TMMemberInfo
import app.auth4.HeaderProvider
import javax.inject.Inject
import logging.Logger
import app.prefs.KeyValueStore
import app.result.ApiError2 as ApiError
import app.result.Result2 as Result
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface UserDetailsRepository {
    suspend fun fetchDetails(
        otherHeaders: MutableMap<String, String>,
        backendType: String,
        hostHmacId: String?,
        archticsHmacId: String?
    ): Result<ApiError, TMMemberInfo>

    class UserDetailsRepoImpl @Inject constructor(
        private val service: Service,
        private val headersBuilder: HeaderProvider,
        private val userDetailsLocalRepository: KeyValueStore
    ) : UserDetailsRepository {
        override suspend fun fetchDetails(
            otherHeaders: MutableMap<String, String>,
            backendType: String,
            hostHmacId: String?,
            archticsHmacId: String?
        ): Result<ApiError, TMMemberInfo> {
            // The details endpoint is called without the TMX client identifiers
            val headerMap =
                headersBuilder.buildHeaders(backendType, "", "", "", "").apply {
                    // The removals run before putAll, so caller headers win on any clash and could
                    // put a removed key back.
                    remove("x-tmx-client-id")
                    remove("x-tmx-placement-id")
                    remove("x-tmx-integrator-id")
                    putAll(otherHeaders)
                }

            try {
                val response = service.fetchDetails(headerMap)

                // Only 401 is mapped on its own; other error codes fall through to the body check,
                // where Retrofit's null body yields the generic error.
                when (response.code()) {
                    401 -> {
                        return Result.ErrorResult(ApiError(401, "Unauthorized"))
                    }
                }

                response.body()?.let { body ->
                    val sid = response.headers()["X-TM-SESSION-SID"]
                    val bid = response.headers()["X-TM-SESSION-BID"]

                    Logger.i("SID received: ${sid != null} + BID received: ${bid != null}")

                    // Each id is written only when its header is present, so a missing header
                    // leaves any earlier stored value alone.
                    sid?.let { userDetailsLocalRepository.putValue("USER_DETAILS_SID", it) }
                    bid?.let { userDetailsLocalRepository.putValue("USER_DETAILS_BID", it) }

                    // The HMAC id from the response is always replaced by the caller's value, even
                    // when that value is null.
                    val hostMember = body.hostMember?.copy(hmacId = hostHmacId)
                    val archticsMember = body.archticsMember?.copy(hmacId = archticsHmacId)

                    // The constructor order is Archtics member, host member, then the SportXR
                    // member taken unchanged from the body.
                    return Result.Success(TMMemberInfo(archticsMember, hostMember, body.sportXRMember))
                } ?: return Result.ErrorResult(ApiError())
            } catch (e: Exception) {
                // Any failure is reported as a generic error below
            }

            // Only reached after an exception was caught, because every path inside the try
            // returns.
            return Result.ErrorResult(ApiError())
        }
    }

    interface Service {
        @GET("member/account/details.json")
        suspend fun fetchDetails(@HeaderMap headers: MutableMap<String, String>): Response<TMMemberInfo>
    }
}
