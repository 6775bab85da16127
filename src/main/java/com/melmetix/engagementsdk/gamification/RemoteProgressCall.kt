/*
 * Sends one HTTP request for gamification progress on the IO dispatcher and turns the reply into a
 * Result. A successful status gives a ProgressResponse parsed with the client's Gson. Any other
 * status gives a Result.Error whose IOException message joins the status code with the HTTP status
 * message, or with text taken from the JSON error body.
 */
package com.melmetix.engagementsdk.gamification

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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody

internal suspend fun EngagementDataClientImpl.remoteProgressCall(
    url: HttpUrl,
    requestType: RequestType,
    requestBody: RequestBody? = null,
    accessToken: String? = null,
    fullErrorJson: Boolean = false
): Result<ProgressResponse> {
    return withContext(Dispatchers.IO) {
        logDebug(CoroutineScope::class.java) { "url : $url ,has AccessToken:${accessToken != null}" }
        val request = Request.Builder()
            .url(url)
            .method(requestType.name, requestBody).addUserAgent()
            .addAuthorizationBearer(accessToken)
            .build()

        // The call blocks, which is why the whole body runs inside withContext(Dispatchers.IO); a
        // network failure throws here rather than becoming a Result.Error.
        val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
        val responseString = if (response.isSuccessful) {
            val responseString = response.body?.string()
            // A missing or empty body is parsed as "{}", so a 2xx reply with no content still
            // yields a ProgressResponse.
            Result.Success(
                this@remoteProgressCall.gson.fromJson<ProgressResponse>(
                    if (responseString.isNullOrEmpty()) "{}" else responseString,
                    object : TypeToken<ProgressResponse>() {}.type
                )
            )
        } else {
            val responseString = response.body?.string()
            // This is lazy, so the body is parsed only when the status message is empty; a body
            // that is not a JSON object throws, the catch below ignores it, and toast stays empty.
            val asJsonObject by lazy { JsonParser.parseString(responseString).asJsonObject }
            var toast = response.message
            try {
                // Without a status message, fall back to the error body
                if (toast.isEmpty()) {
                    // For example, a 404 with no status message and body {"detail":"Not found"}
                    // gives "response code : 404 - Not found" when fullErrorJson is false, and the
                    // whole JSON object when it is true.
                    toast = if (fullErrorJson) {
                        asJsonObject.toString()
                    } else {
                        asJsonObject.get("detail")?.asString
                            ?: ""
                    }
                }
            } catch (e: Exception) {
            }
            Result.Error(IOException("response code : ${response.code} - $toast"))
        }
        responseString
    }
}
