/*
 * Performs one blocking HTTP request for a profile's leaderboard data and maps the reply to
 * Result<LeaderBoardResource>. The request is built from the given URL, method and body, with a
 * user agent and a bearer header for the optional token. It is executed synchronously through the
 * Firebase performance wrapper around the engagement client's OkHttp call. A 2xx reply is decoded
 * with the client's Gson, and any other status yields Result.Error carrying the status code and a
 * message. getLeaderBoardEntryForProfileRemoteCall calls it on Dispatchers.IO because it blocks.
 */
package com.melmetix.engagementsdk.gamification

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.core.data.models.LeaderBoardResource
import com.melmetix.engagementsdk.core.services.network.EngagementDataClientImpl
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.core.utils.addAuthorizationBearer
import com.melmetix.engagementsdk.core.utils.addUserAgent
import com.melmetix.engagementsdk.core.utils.logDebug
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody

internal suspend fun CoroutineScope.getLeaderBoardEntryForProfileRemoteCallBlock(
    url: HttpUrl,
    requestType: RequestType,
    requestBody: RequestBody,
    accessToken: String?,
    engagementDataClient: EngagementDataClientImpl,
    fullErrorJson: Boolean
): Result<LeaderBoardResource> {

    // The log shows whether a token is present, not the token itself.
    logDebug {"url : $url ,has AccessToken:${accessToken != null}"}

    val request = Request.Builder()
        .url(url)
        .method(requestType.name, requestBody)
        .addUserAgent()
        .addAuthorizationBearer(accessToken)
        .build()
    val response =
        FirebasePerfOkHttpClient.execute(engagementDataClient.client.newCall(request))
    return if (response.isSuccessful) {
        // An absent or empty body becomes "{}", so the decode yields an object rather than null.
        val jsonResponse = response.body?.string().let {
            when {
                it.isNullOrEmpty() ->
                    "{}"
                else -> it
            }
        }
        val data: LeaderBoardResource = engagementDataClient.gson.fromJson(
            jsonResponse,
            object : TypeToken<LeaderBoardResource>() {}.type
        )

        Result.Success(
            data = data
        )
    } else {
        // The body can be consumed only once, so it is parsed here, and any failure becomes null.
        val jsonStr: JsonObject? = runCatching {
            JsonParser.parseString(response.body?.string())
                .asJsonObject
        }.getOrNull()
        var errorMessage = response.message
        try {
            // The body text replaces the reason phrase only when that phrase is empty. With
            // fullErrorJson set, the whole JSON object is used; otherwise its "detail" string is
            // used, or "" when that field is absent.
            if (errorMessage.isEmpty() && jsonStr != null) {
                errorMessage = if (fullErrorJson) jsonStr.toString() else jsonStr["detail"]?.asString ?: ""
            }
        } catch (e: NullPointerException) {
            // keeps the response message
        }
        Result.Error(
            exception = IOException("response code : ${response.code} - $errorMessage")
        )
    }
}
