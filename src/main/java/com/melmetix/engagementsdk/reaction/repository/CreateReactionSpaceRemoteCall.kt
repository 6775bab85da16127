/*
 * Builds one reaction-space request from the caller's URL, method and body and runs it on the IO
 * dispatcher. It returns the outcome as a Result: a 2xx body becomes a ReactionSpace through the
 * data client's Gson, and any other status becomes an IOException naming the code and a message.
 * Exceptions thrown by the call itself are not caught here.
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

internal suspend fun createReactionSpaceRemoteCall(
    url: HttpUrl,
    requestType: RequestType,
    requestBody: RequestBody,
    accessToken: String?,
    dataClient: EngagementDataClientImpl,
    fullErrorJson: Boolean
): Result<ReactionSpace> = withContext(Dispatchers.IO) {
    // Logs only whether a token is present, not its value.
    logDebug { "url : $url ,has AccessToken:${accessToken != null}" }
    val request = Request.Builder()
        .url(url)
        .method(requestType.name, requestBody)
        .addUserAgent()
        .addAuthorizationBearer(accessToken)
        .build()
    // The call runs synchronously through the Firebase Performance wrapper, which is why the whole
    // body sits inside withContext(Dispatchers.IO).
    return@withContext FirebasePerfOkHttpClient.execute(dataClient.client.newCall(request)).let { response ->
        return@let if (response.isSuccessful) {
            // A missing or empty body is replaced by "{}" so that Gson builds an object rather
            // than returning null.
            val jsonString = response.body?.string()
            Result.Success(
                dataClient.gson.fromJson<ReactionSpace>(
                    if (jsonString.isNullOrEmpty()) "{}" else jsonString,
                    object : TypeToken<ReactionSpace>() {}.type
                )
            )
        } else {
            val bodyString = response.body
            var errorMessage = response.message
            try {
                // If the body is not a JSON object this throws, and the catch keeps the
                // status-line message. For example, a 404 with an empty message and the body
                // {"detail":"Not found"} gives "response code : 404 - Not found", or the whole
                // JSON when fullErrorJson is set.
                val jsonObject = JsonParser.parseString(bodyString?.string()).asJsonObject
                // fall back to the error body when the status line carries no message
                if (errorMessage.isEmpty()) {
                    errorMessage = if (fullErrorJson) {
                        jsonObject.toString()
                    } else jsonObject["detail"]?.asString.orEmpty()
                }
            } catch (e: RuntimeException) {
                // do nothing.
            }
            Result.Error(
                IOException(
                    "response code : ${response.code} - $errorMessage"
                )
            )
        }
    }
}
