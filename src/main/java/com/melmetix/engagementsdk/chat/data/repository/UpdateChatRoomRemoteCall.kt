package com.melmetix.engagementsdk.chat.data.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.engagementsdk.core.services.network.EngagementDataClientImpl
import com.melmetix.engagementsdk.core.services.network.RequestType
import com.melmetix.engagementsdk.core.services.network.Result
import com.melmetix.engagementsdk.core.utils.addAuthorizationBearer
import com.melmetix.engagementsdk.core.utils.addUserAgent
import com.melmetix.engagementsdk.core.utils.logDebug
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import kotlinx.coroutines.Dispatchers

/**
 * update chat room remote call, executed on a background dispatcher.
 * @param url - the url to call
 * @param requestType - request type, one of [RequestType]
 * @param requestBody - the request body, may be null
 * @param accessToken - accessToken to set in case of authorized request
 * @param dataClient - data client providing the http client and gson
 * @param shouldFullErrorJsonResponse - flag to indicate whether the full error json is used as error message
 * when the response message is empty. Note: false will use the mapped `detail` field from the json response.
 * @return result - [Result]
 */
internal suspend fun updateChatRoomRemoteCall(
    url: HttpUrl,
    requestType: RequestType,
    requestBody: RequestBody? = null,
    accessToken: String? = null,
    dataClient: EngagementDataClientImpl,
    shouldFullErrorJsonResponse: Boolean
): Result<ChatRoom> = withContext(Dispatchers.IO) {
    return@withContext updateChatRoomBody(
        url,
        requestType,
        requestBody,
        accessToken,
        dataClient,
        shouldFullErrorJsonResponse
    )
}

/**
 * private helper to facilitate the execution of a call to update chat room
 */
private suspend fun CoroutineScope.updateChatRoomBody(
    url: HttpUrl,
    requestType: RequestType,
    requestBody: RequestBody? = null,
    accessToken: String?,
    dataClient: EngagementDataClientImpl,
    shouldFullErrorJsonResponse: Boolean
): Result<ChatRoom> {
    // Only whether a token is present is logged, never its value.
    logDebug { "url : $url ,has AccessToken:${accessToken != null}" }
    val request = Request.Builder()
        .url(url)
        .method(requestType.name, requestBody)
        .addUserAgent()
        .addAuthorizationBearer(accessToken)
        .build()

    val call = dataClient.client.newCall(request)
    // This call blocks the thread until the response arrives.
    val response = FirebasePerfOkHttpClient.execute(call)

    if (response.isSuccessful) {
        // An empty or missing body is parsed as "{}", giving a ChatRoom with default fields,
        // because Gson returns null for empty input.
        val bodyString = response.body?.string().takeIf { !it.isNullOrEmpty() } ?: "{}"
        val data = dataClient.gson.fromJson<ChatRoom>(bodyString, object : TypeToken<ChatRoom>() {}.type)
        return Result.Success(data)
    } else {
        // The body can be read only once, so it is parsed here before any branch. It must be a
        // JSON object, or no error json is available.
        val errorJsonObj = try {
            JsonParser.parseString(response.body?.string()).asJsonObject
        } catch (e: Exception) {
            null
        }

        // the json error is only used when the response carries no message
        val responseMessage = response.message
        val errorMessage = try {
            if (responseMessage.isEmpty()) {
                if (shouldFullErrorJsonResponse) {
                    errorJsonObj?.toString() ?: ""
                } else {
                    // A missing detail field yields an empty message, e.g. "response code : 400 -
                    // ".
                    errorJsonObj?.get("detail")?.asString ?: ""
                }
            } else {
                responseMessage
            }
        } catch (ne: NullPointerException) {
            // If reading the error fields hits a null, the HTTP status message is used instead.
            responseMessage
        }
        return Result.Error(IOException("response code : ${response.code} - $errorMessage"))
    }
}
