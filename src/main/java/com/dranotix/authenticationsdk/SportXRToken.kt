/*
 * Carries a token response under its snake_case JSON names; only idToken may be absent or null.
 */
package com.dranotix.authenticationsdk

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SportXRToken internal constructor(
    @Json(name = "id_token") val idToken: String? = null,
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "expires_in") val expiresAt : Int,
    @Json(name = "refresh_token") val refreshToken: String
)
