/*
 * Runs one blocking HTTP request on the IO dispatcher and returns a Result of LeaderBoardResource.
 * The request carries the given method, optional body, user agent and optional bearer token, and
 * goes through the Firebase Performance OkHttp wrapper. Success bodies are decoded by the client's
 * Gson. Other statuses become an IOException whose text joins the status code with the status
 * message or with content from the error body.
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
import com.melmetix.engagementsdk.core.utils.LogLevel
import com.melmetix.engagementsdk.core.utils.addAuthorizationBearer
import com.melmetix.engagementsdk.core.utils.addUserAgent
import com.melmetix.engagementsdk.core.utils.handler
import com.melmetix.engagementsdk.core.utils.minimumLogLevel
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.RequestBody
import okhttp3.Request

internal suspend fun leaderBoardResourceRemoteCall(
    url: HttpUrl,
    requestType: RequestType,
    body: RequestBody?,
    accessToken: String?,
    engagementDataClient: EngagementDataClientImpl,
    fullErrorJson: Boolean
): Result<LeaderBoardResource> =
    withContext(Dispatchers.IO) {
        // The tag falls back to a fixed string when the canonical name is null, and the logged
        // text reveals only whether a token exists.
        if (LogLevel.Debug >= minimumLogLevel) {
            val message = "url : $url ,has AccessToken:${accessToken != null}"
            LogLevel.Debug.logger.invoke(CoroutineScope::class.java.canonicalName ?: "com.melmetix", message)
            handler?.invoke(message)
        }
        // The enum constant's name becomes the HTTP verb, and OkHttp checks the body against that
        // verb, refusing a body for GET.
        val request = Request.Builder()
            .url(url)
            .method(requestType.name, body)
            .addUserAgent()
            .addAuthorizationBearer(accessToken)
            .build()

        val response = FirebasePerfOkHttpClient.execute(engagementDataClient.client.newCall(request))
        if (response.isSuccessful) {
            val responseString = response.body?.string()
            // Empty text is swapped for "{}" because Gson returns null for empty input, which
            // would not fit the non-null data type.
            val data: LeaderBoardResource = engagementDataClient.gson.fromJson<LeaderBoardResource>(
                if (responseString.isNullOrEmpty()) "{}" else responseString,
                object : TypeToken<LeaderBoardResource>() {}.type
            )
            Result.Success(data)
        } else {
            // Any parse failure yields an empty JsonObject rather than null, so with fullErrorJson
            // an unreadable body is reported as "{}".
            val errorJson = try {
                JsonParser.parseString(response.body?.string()).asJsonObject
            } catch (e: RuntimeException) {
                JsonObject()
            }
            var errorMessage = response.message
            try {
                // Without a status message, report the error body instead
                if (errorMessage.isEmpty()) {
                    errorMessage = if (fullErrorJson) {
                        errorJson.toString()
                    } else {
                        // Without a detail key, get returns null and the message becomes empty,
                        // for example "response code : 500 - ".
                        errorJson.get("detail")?.asString ?: ""
                    }
                }
            } catch (e: NullPointerException) {
            }
            Result.Error(IOException("response code : ${response.code} - $errorMessage"))
        }
    }
