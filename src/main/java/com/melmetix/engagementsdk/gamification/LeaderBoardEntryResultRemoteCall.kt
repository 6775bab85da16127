/*
 * Runs one blocking HTTP request on the IO dispatcher and turns the reply into a Result of
 * LeaderBoardEntryResult. The request carries the given method, optional body, user agent and
 * optional bearer token, and is executed through the Firebase Performance OkHttp wrapper. On
 * success the body is decoded with the client's Gson. Any other status becomes Result.Error
 * holding an IOException whose text joins the status code with the status message or with content
 * from the error body.
 */
package com.melmetix.engagementsdk.gamification

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntryResult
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

internal suspend fun leaderBoardEntryResultRemoteCall(
    url: HttpUrl,
    requestType: RequestType,
    body: RequestBody?,
    accessToken: String?,
    engagementDataClient: EngagementDataClientImpl,
    fullErrorJson: Boolean
): Result<LeaderBoardEntryResult> =
    withContext(Dispatchers.IO) {
        // Logs only whether a token is present, never the token itself, and passes the same text
        // to the optional handler.
        if (LogLevel.Debug >= minimumLogLevel) {
            val message = "url : $url ,has AccessToken:${accessToken != null}"
            LogLevel.Debug.logger.invoke(CoroutineScope::class.java.canonicalName ?: "com.melmetix", message)
            handler?.invoke(message)
        }
        val request = Request.Builder()
            .url(url)
            .method(requestType.name, body)
            .addUserAgent()
            .addAuthorizationBearer(accessToken)
            .build()

        // The synchronous execute blocks this IO thread until the reply arrives; an IOException
        // thrown here is not caught and reaches the caller.
        val response = FirebasePerfOkHttpClient.execute(engagementDataClient.client.newCall(request))
        if (response.isSuccessful) {
            val responseString = response.body?.string()
            // An empty or absent body is parsed as "{}", so a reply such as a 204 yields an object
            // with default fields instead of the null Gson returns for empty input.
            val data: LeaderBoardEntryResult = engagementDataClient.gson.fromJson<LeaderBoardEntryResult>(
                if (responseString.isNullOrEmpty()) "{}" else responseString,
                object : TypeToken<LeaderBoardEntryResult>() {}.type
            )
            Result.Success(data)
        } else {
            // A body that is missing or is not a JSON object leaves errorJson null, so both
            // branches below fall back to an empty string.
            val errorJson = runCatching { JsonParser.parseString(response.body?.string()).asJsonObject }.getOrNull()
            var errorMessage = response.message
            try {
                // Without a status message, report the error body instead
                if (errorMessage.isEmpty()) {
                    errorMessage = if (fullErrorJson) {
                        errorJson?.toString() ?: ""
                    } else {
                        // Example: status 404 with an empty status message and body {"detail":"Not
                        // found"} gives "response code : 404 - Not found".
                        errorJson?.get("detail")?.asString ?: ""
                    }
                }
            } catch (e: NullPointerException) {
            }
            Result.Error(IOException("response code : ${response.code} - $errorMessage"))
        }
    }
