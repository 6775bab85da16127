/*
 * Sends one delete-style reaction-space request on the IO dispatcher and reduces the reply to a
 * Result of Unit. A 2xx body is still read and passed through Gson as Unit, while any other status
 * becomes a Result.Error holding an IOException built from the code and the best available
 * message. I/O failures from the call itself are not caught and reach the caller.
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
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody

internal suspend fun deleteReactionSpaceRemoteCall(
    url: HttpUrl,
    requestType: RequestType,
    requestBody: RequestBody,
    accessToken: String?,
    dataClient: EngagementDataClientImpl,
    fullErrorJson: Boolean
): Result<Unit> = withContext(Dispatchers.IO) {
    // Only the presence of a token is logged, never the token text.
    logDebug { "url : $url ,has AccessToken:${accessToken != null}" }
    val request = Request.Builder()
        .url(url)
        .method(requestType.name, requestBody)
        .addUserAgent()
        .addAuthorizationBearer(accessToken)
        .build()

    // The wrapper executes the call synchronously and records it for Firebase Performance, so
    // blocking here is confined to the IO dispatcher.
    return@withContext FirebasePerfOkHttpClient.execute(dataClient.client.newCall(request)).let { response ->
        return@let if (response.isSuccessful) {
            // An empty or absent body falls back to "{}" so that Gson always has JSON to read.
            val jsonString = response.body?.string()
            Result.Success(
                dataClient.gson.fromJson<Unit>(
                    if (jsonString.isNullOrEmpty()) "{}" else jsonString,
                    object : TypeToken<Unit>() {}.type
                )
            )
        } else {
            val bodyString = response.body
            var errorMessage = response.message
            try {
                // A RuntimeException here, such as from a non-object body or a non-string
                // "detail", is swallowed and the status message stays. For example, a 500 with no
                // message and the body {"detail":"boom"} yields "response code : 500 - boom".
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
