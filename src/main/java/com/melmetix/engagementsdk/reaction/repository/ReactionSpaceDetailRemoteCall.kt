/*
 * Sends one HTTP request on the IO dispatcher and returns the response as a Result of
 * ReactionSpace. A successful status gives a Success holding the body parsed by the client's Gson.
 * Any other status gives an Error wrapping an IOException whose message holds the status code plus
 * either the HTTP reason phrase or text taken from the JSON error body.
 */
package com.melmetix.engagementsdk.reaction.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.core.services.network.EngagementDataClientImpl
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.core.utils.addAuthorizationBearer
import com.melmetix.engagementsdk.core.utils.addUserAgent
import com.melmetix.engagementsdk.core.utils.logDebug
import com.melmetix.engagementsdk.reaction.models.ReactionSpace
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody

internal suspend fun reactionSpaceDetailRemoteCall(
    url: HttpUrl,
    requestType: RequestType,
    requestBody: RequestBody?,
    accessToken: String?,
    networkDatasource: EngagementDataClientImpl,
    fullErrorJson: Boolean,
): Result<ReactionSpace> = withContext(Dispatchers.IO) {
    // Logs only whether a token is present, so the token value itself never reaches the log.
    logDebug { "url : $url ,has AccessToken:${accessToken != null}" }
    // The HTTP verb is the enum constant's name, so each RequestType name must be a method OkHttp
    // accepts with the given body.
    val request = Request.Builder()
        .url(url)
        .method(requestType.name, requestBody)
        .addUserAgent()
        .addAuthorizationBearer(accessToken)
        .build()
    // execute blocks the calling thread until the response arrives, which is why the body runs
    // inside withContext(Dispatchers.IO).
    val response = FirebasePerfOkHttpClient.execute(networkDatasource.client.newCall(request))
    if (response.isSuccessful) {
        // A missing or empty body is parsed as "{}", so success yields a ReactionSpace with no
        // fields set instead of null.
        val strBody = response.body?.string()
        Result.Success(
            networkDatasource.gson.fromJson<ReactionSpace>(
                if (strBody.isNullOrEmpty()) "{}" else strBody,
                object : TypeToken<ReactionSpace>() {}.type
            )
        )
    } else {
        // The body is read before the message is built because the reason phrase is used when
        // present. Only an empty phrase falls back to the body: with fullErrorJson the whole JSON
        // object, otherwise its "detail" string. A body that is absent, unparsable or not an
        // object leaves an empty suffix. For example, code 404 with an empty phrase and body
        // {"detail":"gone"} gives "response code : 404 - gone".
        val errorBody = response.body?.string()
        Result.Error(
            IOException(
                "response code : ${response.code} - ${response.message.ifEmpty {
                    try {
                        val json = JsonParser.parseString(errorBody).asJsonObject
                        if (fullErrorJson) {
                            return@ifEmpty json.toString()
                        }
                        json.get("detail")?.asString ?: ""
                    } catch (e: RuntimeException) {
                        ""
                    }
                }}"
            )
        )
    }
}
