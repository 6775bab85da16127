/*
 * Runs one blocking HTTP call for a chat room and turns the response into a Result. invoke logs at
 * debug level and builds an OkHttp request with user-agent and bearer headers. It executes the
 * request on engagementDataClient's client, then either parses the body with that client's Gson or
 * wraps the status code and an error detail in an IOException inside Result.Error.
 */
package com.melmetix.engagementsdk.chat.data.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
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
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody

internal class FetchChatRoomRemoteInner(
    private val url: HttpUrl,
    private val requestType: RequestType,
    private val requestBody: RequestBody,
    private val accessToken: String?,
    private val engagementDataClient: EngagementDataClientImpl,
    private val fullErrorJson: Boolean
) : () -> Result<ChatRoom> {

    override fun invoke(): Result<ChatRoom> {
        // Nothing is logged unless Debug meets minimumLogLevel. The message shows only whether a
        // token exists, never the token itself.
        if (LogLevel.Debug >= minimumLogLevel) {
            val message = "url : $url ,has AccessToken:${accessToken != null}"
            // Log entries are tagged with the coroutine scope type the request runs in
            val tag = CoroutineScope::class.java.canonicalName ?: "com.melmetix"
            LogLevel.Debug.logger(tag, message)
            handler?.invoke(message)
        }

        // requestType.name is used verbatim as the HTTP method. Since a body is always passed,
        // OkHttp's method() throws IllegalArgumentException for a method that forbids a body, such
        // as GET.
        val request =
            Request.Builder().url(url).method(requestType.name, requestBody)
                .addUserAgent()
                .addAuthorizationBearer(accessToken)
                .build()

        // execute blocks this thread, and a network IOException escapes invoke instead of becoming
        // Result.Error.
        val response = FirebasePerfOkHttpClient.execute(engagementDataClient.client.newCall(request))
        return if (response.isSuccessful) {
            // The body can be read only once. A missing or empty body becomes {}, so Gson returns
            // an empty ChatRoom rather than null.
            val jsonString = response.body?.string().let { if (it.isNullOrEmpty()) "{}" else it }

            val data: ChatRoom =
                engagementDataClient.gson.fromJson(jsonString, object : TypeToken<ChatRoom>() {}.type)
            Result.Success(data)
        } else {
            val errorBody = response.body?.string()
            // Because of lazy, the error body is parsed only when the status message is empty.
            val jsonObject by lazy { JsonParser.parseString(errorBody).asJsonObject }

            // Falls back to the error body when the HTTP status message is empty
            val detail = try {
                when {
                    response.message.isNotEmpty() -> {
                        response.message
                    }
                    // Example: status 404 with an empty message, fullErrorJson false and body
                    // {"detail":"Not found"} gives response code : 404 - Not found. A null,
                    // malformed or non-object body, or a detail that cannot be read as a string,
                    // throws a RuntimeException that the catch maps to an empty detail.
                    fullErrorJson -> jsonObject.toString()
                    else -> jsonObject["detail"]?.asString ?: ""
                }
            } catch (ex: RuntimeException) {
                ""
            }

            Result.Error(
                exception = IOException("response code : ${response.code} - $detail")
            )
        }
    }
}
