/*
 * Performs one HTTP call for a user profile, with the same logging, request building and error
 * handling steps as the badge progress list request. A missing or empty body parses as an empty
 * object instead of an empty array. A failure to read the error body as JSON is caught as any
 * Exception, so the message falls back to the status text.
 */
package com.melmetix.engagementsdk.gamification

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.MelmeTixUser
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
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Wraps one profile call as a suspend function that returns the parsed user or an error. The
 * blocking OkHttp call runs inside the context from Dispatchers.IO.
 */
internal class ProfileBadgeProgressRequest (
    private val url: HttpUrl,
    private val requestType: RequestType,
    private val requestBody: RequestBody,
    private val accessToken: String?,
    private val dataClient: EngagementDataClientImpl,
    private val fullErrorJson: Boolean
): suspend () -> Result<MelmeTixUser> {
    override suspend operator fun invoke(): Result<MelmeTixUser> = withContext(Dispatchers.IO) {
        val level = LogLevel.Debug
        // The log message includes the full URL but only whether a token exists, not the token.
        if (level >= minimumLogLevel) {
            val logMessage = "url : $url ,has AccessToken:${accessToken != null}"
            val tag = CoroutineScope::class.java.canonicalName ?: "com.melmetix"
            level.logger.invoke(tag, logMessage)
            handler?.invoke(logMessage)
        }
        val request = Request.Builder()
            .url(url)
            .method(requestType.name, requestBody)
            .addUserAgent()
            .addAuthorizationBearer(accessToken)
            .build()
        val response = FirebasePerfOkHttpClient.execute(dataClient.client.newCall(request))
        if (response.isSuccessful) {
            val responseString = response.body?.string()
            // "{}" keeps Gson from returning null for an empty body, so Success carries a
            // MelmeTixUser built from no fields.
            val rspJson = if (responseString.isNullOrEmpty()) "{}" else responseString
            val user = dataClient.gson.fromJson<MelmeTixUser>(
                rspJson,
                object :
                    TypeToken<MelmeTixUser>() {}.type
            )
            Result.Success(user)
        } else {
            var message = response.message
            try {
                // If this parse or the object cast fails, the catch leaves message as the HTTP
                // status text.
                val json4Err = JsonParser.parseString(response.body?.string()).asJsonObject
                // Without a status message, the error text is taken from the response JSON
                if (message.isEmpty())
                    message = if (fullErrorJson) {
                        json4Err.toString()
                    } else {
                        // With fullErrorJson false, only the "detail" string is used; if that key
                        // is absent, the empty status message is kept.
                        json4Err["detail"]?.asString ?: message
                    }
            } catch (e: Exception) {
            }
            // The HTTP code is always included, so an empty message still yields text such as
            // "response code : 500 - ".
            Result.Error(IOException("response code : ${response.code} - $message"))
        }
    }
}
