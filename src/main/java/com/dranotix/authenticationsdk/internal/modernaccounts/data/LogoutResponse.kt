/*
 * Logout reply read by Moshi; both fields are nullable, so a reply lacking either still parses.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LogoutResponse(
    @Json(name = "statusCode") val statusCode: String?,
    @Json(name = "statusCodeValue") val statusCodeValue: Int?
)
