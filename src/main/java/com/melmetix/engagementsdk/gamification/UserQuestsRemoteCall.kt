/*
 * Performs one user quests request and turns the reply into a Result. invoke builds an OkHttp
 * request from the constructor's URL, method, body and bearer token. It runs the request
 * synchronously on the IO dispatcher through the Firebase Performance OkHttp wrapper. Successful
 * replies are parsed with the data client's Gson into a paginated list of UserQuest. Any other
 * status becomes an Error that wraps an IOException holding the status code and a message.
 */
package com.melmetix.engagementsdk.gamification

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.core.data.models.LLPaginatedResult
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

// Runs the user quests request on the IO dispatcher and maps the response to a Result
internal class UserQuestsRemoteCall(
    val url: HttpUrl,
    val requestType: RequestType,
    val requestBody: RequestBody?,
    val accessToken: String?,
    val dataClient: EngagementDataClientImpl,
    val fullErrorJson: Boolean
) {
    /**
     * Network failures thrown by execute are not caught here, so they propagate out of invoke to
     * the caller.
     */
    suspend operator fun invoke(): Result<LLPaginatedResult<UserQuest>> {
        return withContext(Dispatchers.IO) {
            var result: Result<LLPaginatedResult<UserQuest>>
            logDebug { "url : $url ,has AccessToken:${accessToken != null}" }
            // The RequestType enum name, such as GET, is sent as the HTTP method string.
            val request: Request =
                Request.Builder()
                    .url(url)
                    .method(requestType.name, requestBody)
                    .addUserAgent()
                    .addAuthorizationBearer(accessToken).build()

            val okHttpResponse: Response =
                FirebasePerfOkHttpClient.execute(dataClient.client.newCall(request))

            val responseData: LLPaginatedResult<UserQuest>

            if (okHttpResponse.isSuccessful) {
                val bodyString = okHttpResponse.body?.string()
                // A missing or empty body is parsed as an empty JSON object, so Gson still returns
                // an object rather than null.
                val jsonResponse = if (bodyString.isNullOrEmpty()) "{}" else bodyString
                responseData = dataClient.gson.fromJson(
                    jsonResponse,
                    object :
                        TypeToken<LLPaginatedResult<UserQuest>>() {}.type
                )
                result =
                    Result.Success(responseData)
            } else {
                // The error body is read before choosing which message to report.
                val errorBody = okHttpResponse.body?.string()
                var error = ""
                try {
                    // The HTTP reason phrase is preferred, and the body is consulted only when it
                    // is empty, as it is under HTTP/2.
                    error = okHttpResponse.message // Get the error message from response
                    if (error.isEmpty()) {
                        // A null body, or a body that is not a JSON object, throws here, and the
                        // catch below leaves error as an empty string.
                        val json = JsonParser.parseString(errorBody).asJsonObject
                        // fullErrorJson reports the whole JSON body, while the default reports
                        // only its detail field, or an empty string when that field is absent.
                        error =
                            if (fullErrorJson)
                                json.toString()
                            else
                                json.get("detail")?.asString ?: ""
                    }
                } catch (exception: RuntimeException) {
                }
                // For example, a 404 reply whose reason phrase is Not Found produces the message
                // response code : 404 - Not Found.
                result = Result.Error(
                    IOException("response code : ${okHttpResponse.code} - $error")
                )
            }
            return@withContext result
        }
    }
}
