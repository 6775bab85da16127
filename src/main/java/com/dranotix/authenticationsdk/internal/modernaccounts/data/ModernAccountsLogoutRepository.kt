/*
 * Signs a user out by posting the access token to accounts/signout and reducing the outcome to a
 * Boolean. The implementation puts the token in the request body and builds headers from the five
 * context strings through HeaderProvider. It then calls the Retrofit service, and any thrown
 * exception or non-202 status becomes false.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.data

import app.auth4.HeaderProvider
import javax.inject.Inject
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface ModernAccountsLogoutRepository {

    suspend fun logout2(
            accessToken: String,
            backendType: String,
            language: String,
            clientId: String,
            placementId: String,
            integratorId: String
    ): Boolean

    class ModernAccountsLogoutRepositoryImpl @Inject constructor(
        private val service: Service,
        private val headersBuilder: HeaderProvider
    ) : ModernAccountsLogoutRepository {


        override suspend fun logout2(
            accessToken: String,
            backendType: String,
            language: String,
            clientId: String,
            placementId: String,
            integratorId: String
        ): Boolean {

            // The access token is the only body field. The other five arguments reach the server
            // only through the headers built next.
            val body = mapOf(
                "accessToken" to accessToken,
            )

            val headers = headersBuilder.buildHeaders(
                backendType,
                language,
                clientId,
                placementId,
                integratorId
            )



            // Exceptions from the call are swallowed, so callers never see a throw. A null
            // response also yields false, because the safe call makes the comparison false.
            return try {

                val response = service.logout(headers, body)

                // Only HTTP 202 (Accepted) counts as a successful sign-out
                 response?.statusCodeValue == 202

            } catch (e: Exception) {

                 false

            }

        }

    }

    interface Service {

        /**
         * The path is relative to the Retrofit base URL. The nullable return is handled by the
         * safe call in logout2.
         */
        @POST("accounts/signout")
        suspend fun logout(
                @HeaderMap headers: Map<String, String>,
                @Body body: Map<String, String>
        ): LogoutResponse?

    }

}
