/*
 * Runs a single HTTP request with the given method, body and optional bearer token, and maps the
 * reply to a Result holding a PubnubChatMessage. All work happens on the IO dispatcher. A 2xx body
 * is decoded with the client's Gson. Any other status yields a Result.Error whose IOException
 * message is the status code followed by either the reason phrase or, when that is empty, text
 * drawn from the JSON error body.
 */
package com.melmetix.engagementsdk.chat.data.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.chat.data.remote.PubnubChatMessage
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
import okhttp3.Response

@Suppress("BlockingMethodInNonBlockingContext", "RemoteCallWithinCoroutine")
suspend fun sendMessageRemoteCall(
    url: HttpUrl,
    requestType: RequestType,
    requestBody: RequestBody,
    accessToken: String?,
    dataClient: EngagementDataClientImpl,
    fullErrorJson: Boolean
): Result<PubnubChatMessage> {
    // The network call is blocking, so it is confined to the IO dispatcher and the calling
    // coroutine just suspends until the Result is ready.
    return withContext(Dispatchers.IO) {
        logDebug { "url : $url ,has AccessToken:${accessToken != null}" }
        val call: okhttp3.Call = dataClient.client.newCall(
            Request.Builder()
                .url(url)
                .method(requestType.name, requestBody)
                .addUserAgent()
                .addAuthorizationBearer(accessToken).build()
        )
        // The Firebase Performance wrapper executes the call synchronously and records it as a
        // network trace.
        val response: Response = FirebasePerfOkHttpClient.execute(call)
        return@withContext if (response.isSuccessful) {
            // The body can only be read once, so it is kept for the parse below
            val responseString = response.body?.string()
            // Substituting "{}" for a missing or empty body means Gson always returns a
            // PubnubChatMessage instance, with default field values.
            val responseBody: PubnubChatMessage =
                dataClient.gson.fromJson(
                    if (responseString.isNullOrEmpty()) "{}" else responseString,
                    object :
                        TypeToken<PubnubChatMessage>() {}.type
                )

            Result.Success(responseBody)
        } else {
            val errorBody = response.body?.string()
            // The lazy delegate defers parsing until a branch needs it, so a non-empty reason
            // phrase never triggers a parse.
            val errorResponse by lazy {
                JsonParser.parseString(errorBody).asJsonObject
            }
            var errorMessage = response.message
            try {
                errorMessage = if (errorMessage.isNullOrEmpty()) {
                    if (fullErrorJson) {
                        errorResponse.toString()
                    } else {
                        errorResponse["detail"]?.asString ?: ""
                    }
                } else {
                    errorMessage
                }
            } catch (e: RuntimeException) {
                // A missing or unparsable body leaves only the status code in the message.
                errorMessage = ""
            }
            // Example: a 500 with empty status text, fullErrorJson true and body {"detail":"x"}
            // produces "response code : 500 - {"detail":"x"}".
            Result.Error(IOException("response code : ${response.code} - $errorMessage"))
        }
    }
}
