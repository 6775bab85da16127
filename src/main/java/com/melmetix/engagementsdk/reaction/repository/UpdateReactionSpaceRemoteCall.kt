/*
 * Runs one HTTP call that changes a reaction space and maps the reply to a Result of
 * ReactionSpace, on the IO dispatcher. A 2xx status gives a Success with the body deserialized by
 * the client's Gson. Any other status gives an Error carrying an IOException that names the status
 * code and a readable reason.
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

internal suspend fun updateReactionSpaceRemoteCall(
    url: HttpUrl,
    requestType: RequestType,
    requestBody: RequestBody?,
    accessToken: String?,
    networkDatasource: EngagementDataClientImpl,
    fullErrorJson: Boolean
): Result<ReactionSpace> = withContext(Dispatchers.IO) {
    // Only the presence of the access token is logged, never its value.
    logDebug { "url : $url ,has AccessToken:${accessToken != null}" }
    // The request method comes from requestType.name, and the bearer header is built from
    // accessToken, which may be null.
    val request = Request.Builder()
        .url(url)
        .method(requestType.name, requestBody)
        .addUserAgent()
        .addAuthorizationBearer(accessToken)
        .build()
    // The call is executed synchronously, and the surrounding withContext keeps that blocking work
    // off the caller's dispatcher.
    val response = FirebasePerfOkHttpClient.execute(networkDatasource.client.newCall(request))
    if (response.isSuccessful) {
        // Substituting "{}" for a null or empty body means a successful update with no content
        // still returns an object rather than null.
        val strBody = response.body?.string()
        Result.Success(
            networkDatasource.gson.fromJson<ReactionSpace>(
                if (strBody.isNullOrEmpty()) "{}" else strBody,
                object : TypeToken<ReactionSpace>() {}.type
            )
        )
    } else {
        // Suffix rule: a non-empty reason phrase wins. Otherwise the body is parsed as a JSON
        // object and yields either the full JSON text when fullErrorJson is true or the "detail"
        // string. Any parse failure, including a null body, becomes "". For example, code 422 with
        // body {"detail":"x"} and fullErrorJson false gives "response code : 422 - x".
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
