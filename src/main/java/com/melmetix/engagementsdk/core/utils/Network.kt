package com.melmetix.engagementsdk.core.utils

import android.os.Build
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import okhttp3.Request

/** The Gson the SDK parses server answers and messages with. */
val gson: Gson = GsonBuilder().create()

private val userAgent: String
    get() = "EngagementSDK (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"

fun Request.Builder.addUserAgent(): Request.Builder = header("User-Agent", userAgent)

/** Adds the bearer token when there is one; a null token leaves the request anonymous. */
fun Request.Builder.addAuthorizationBearer(accessToken: String?): Request.Builder =
    if (accessToken != null) header("Authorization", "Bearer $accessToken") else this

/** The string under key, or "" when it is absent or null. */
fun JsonObject.extractStringOrEmpty(key: String): String {
    val element = get(key)
    return if (element == null || element.isJsonNull) "" else element.asString
}
