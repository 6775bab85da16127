package com.melmetix.engagementsdk.core.services.network

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.core.utils.addAuthorizationBearer
import com.melmetix.engagementsdk.core.utils.addUserAgent
import com.melmetix.engagementsdk.core.utils.logDebug
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * Runs the SDK's HTTP calls: the request carries the user agent and, when given, the bearer
 * token; a successful body is parsed into T, and a failure becomes a Result.Error whose message
 * gives the response code and the reason phrase, or the body's "detail" (the whole body with
 * fullErrorJson) when there is no reason phrase.
 */
class EngagementDataClientImpl {
    val client: OkHttpClient = OkHttpClient()
    val gson: Gson = Gson()

    suspend inline fun <reified T> remoteCall(
        url: String,
        requestType: RequestType,
        requestBody: RequestBody? = null,
        accessToken: String?,
        fullErrorJson: Boolean = false
    ): Result<T> = remoteCall(url.toHttpUrl(), requestType, requestBody, accessToken, fullErrorJson)

    suspend inline fun <reified T> remoteCall(
        url: HttpUrl,
        requestType: RequestType,
        requestBody: RequestBody? = null,
        accessToken: String?,
        fullErrorJson: Boolean = false
    ): Result<T> = withContext(Dispatchers.IO) {
        logDebug { "url : $url ,has AccessToken:${accessToken != null}" }
        val request = Request.Builder()
            .url(url)
            .method(requestType.name, requestBody)
            .addUserAgent()
            .addAuthorizationBearer(accessToken)
            .build()
        val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
        if (response.isSuccessful) {
            val body = response.body?.string()
            val data: T = gson.fromJson(
                if (body.isNullOrEmpty()) "{}" else body,
                object : TypeToken<T>() {}.type
            )
            Result.Success(data)
        } else {
            response.use {
                Result.Error(IOException("response code : ${response.code} - ${errorMessage(response, fullErrorJson)}"))
            }
        }
    }

    fun errorMessage(response: Response, fullErrorJson: Boolean): String {
        if (response.message.isNotEmpty()) return response.message
        return try {
            val errorBody = JsonParser.parseString(response.body?.string()).asJsonObject
            if (fullErrorJson) errorBody.toString() else errorBody["detail"]?.asString ?: ""
        } catch (e: RuntimeException) {
            ""
        }
    }
}
