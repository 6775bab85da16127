/*
 * Fetches an auth token by posting email, password and source name as a one-element list to the
 * member/login endpoint. Impl builds the request body and the headers, calls the Retrofit Service,
 * and converts the first response entry into an AuthToken. An empty response list gives null. Any
 * exception from the call or the conversion is logged and also gives null.
 */
package com.dranotix.authenticationsdk.internal.federated.data

import com.squareup.moshi.JsonClass
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.FederatedLoginResponse
import app.auth4.HeaderProvider
import logging.Logger
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import javax.inject.Inject

interface FederatedLoginRepository {
    suspend fun fetchToken2(email: String, password: String, source: AuthSource): AuthToken?

    interface Service {
        @POST("member/login")
        suspend fun fetchToken(@HeaderMap headers: Map<String, String>, @Body body: List<Exchange>): List<FederatedLoginResponse>
    }

    @JsonClass(generateAdapter = true)
    data class Exchange(val username: String, val password: String, val service: String)

    class Impl @Inject constructor(private val service: Service, private val headersBuilder: HeaderProvider) : FederatedLoginRepository {
        override suspend fun fetchToken2(email: String, password: String, source: AuthSource): AuthToken? {
            val type = Exchange(email,password,source.toString())
            // The same source string goes into both the Exchange service field and the header
            // builder, so one AuthSource value drives body and headers alike.
            val header = headersBuilder.buildHeaders(source.toString(),"")
            try {
                val result = service.fetchToken(header,listOf(type))
                // Only the first response entry is used; any further entries are ignored.
                return if (result.isEmpty()) null else AuthToken.fromFederatedLogin(result.first())
            } catch (cause: Exception) {
                Logger.error(cause)
            }
            return null
        }
    }
}
