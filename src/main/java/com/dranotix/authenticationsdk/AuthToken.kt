/*
 * Holds a session's tokens, read from and written to JSON by Moshi under keys that match the
 * property names. The properties idToken, hmacUserId and doNotSell have defaults, and the other
 * three must be present in the JSON. Two factories convert other login results into this form.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AuthToken(
    @Json(name = "accessToken") val accessToken: String,
    @Json(name = "refreshToken") val refreshToken: String,
    @Json(name = "idToken") val idToken: String? = null,
    @Json(name = "hmacUserId") val hmacUserId: String? = null,
    @Json(name = "doNotSell") val doNotSell: Boolean = false,
    @Json(name = "expiresAt") val expiresAt: Int
) {

    companion object {
        /**
         * Here idToken is set to an empty string rather than null, and hmacUserId keeps its null
         * default.
         */
        fun fromFederatedLogin(federatedLoginResponse: FederatedLoginResponse): AuthToken {
            return AuthToken(
                accessToken = federatedLoginResponse.accessToken,
                refreshToken = federatedLoginResponse.refreshToken,
                idToken = "",
                doNotSell = false,
                expiresAt = federatedLoginResponse.expiresAt
            )
        }

        /**
         * Here idToken is copied as given, and hmacUserId keeps its null default.
         */
        fun fromSportXRToken(sportXRToken: SportXRToken): AuthToken {
            return AuthToken(
                sportXRToken.accessToken,
                sportXRToken.refreshToken,
                sportXRToken.idToken,
                doNotSell = false,
                expiresAt = sportXRToken.expiresAt
            )
        }
    }
}
