/*
 * Token response from federated login, mapped by Moshi from snake_case JSON keys; expires_in is
 * stored as expiresAt.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FederatedLoginResponse(
    @Json(name = "access_token")
    val accessToken: String,
    @Json(name = "refresh_token")
    val refreshToken: String,
    @Json(name = "expires_in")
    val expiresAt: Int
)
