/*
 * Fetches reaction pack data over HTTP: one call loads a single pack by putting its id into a URL
 * template, and the other loads a pack list from a given URL or the default list URL. Both build
 * an authenticated GET request with a user agent, run it on the IO dispatcher inside
 * safeRemoteApiCall, and return the outcome as a Result. A successful body is parsed with the gson
 * of the dataClient inherited from BaseRepository, and a missing or empty body is parsed as an
 * empty JSON object. A failed response becomes a Result.Error holding an IOException whose message
 * joins the status code with the status message or the error body's detail field.
 */
package com.melmetix.engagementsdk.reaction.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.chat.chatreaction.ReactionPack
import com.melmetix.engagementsdk.chat.chatreaction.ReactionPackResults
import com.melmetix.engagementsdk.core.data.respository.BaseRepository
import com.melmetix.engagementsdk.core.exceptionhelpers.safeRemoteApiCall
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
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/**
 * Holds the bearer key and both URLs, fixed at construction; detail requests can only target a
 * pack if the template contains the REACTION_PACK_ID placeholder.
 */
internal class ReactionPackRepository(
    private val authKey: String,
    private val reactionPackDetailUrlTemplate: String,
    private val reactionPackUrl: String,
) : BaseRepository() {
    suspend fun getReactionPackDetails(reactionPackId: String): Result<ReactionPack> {
        val dataClient = this.dataClient
        // Every occurrence of the placeholder is replaced, so a template ending in
        // packs/{reaction_pack_id} with id abc becomes packs/abc. The URL is parsed here, before
        // safeRemoteApiCall, so an invalid URL throws IllegalArgumentException straight to the
        // caller.
        val url =
            reactionPackDetailUrlTemplate.replace(
                REACTION_PACK_ID,
                reactionPackId,
            ).toHttpUrl()
        val requestType = RequestType.GET
        val accessToken = authKey
        // With this false, an empty status message is replaced by the error body's detail field,
        // not by the whole error JSON.
        val fullErrorJson = false
        return safeRemoteApiCall({
            withContext(Dispatchers.IO) {
                val level = LogLevel.Debug
                // Logs only when Debug is at or above the configured minimum level, and the
                // message reports whether a token is present rather than the token itself.
                if (level >= minimumLogLevel) {
                    val message = "url : $url ,has AccessToken:${accessToken != null}"
                    val canonicalName = CoroutineScope::class.java.canonicalName ?: "com.melmetix"
                    level.logger.invoke(canonicalName, message)
                    handler?.invoke("url : $url ,has AccessToken:${accessToken != null}")
                }

                val requestOkHttp = Request.Builder()
                    .url(url)
                    .method(requestType.name, null)
                    .addUserAgent()
                    .addAuthorizationBearer(accessToken)
                    .build()
                val httpClient = dataClient.client
                val call = httpClient.newCall(requestOkHttp)
                // The call is synchronous and blocks until the response arrives, which is why it
                // runs under Dispatchers.IO.
                val response = FirebasePerfOkHttpClient.execute(call)
                if (response.isSuccessful) {
                    // The body can be read only once. Null or empty text becomes "{}", so gson
                    // parses an empty object instead of returning null for empty input.
                    val jsonBody = response.body?.string()?.let {
                        it.ifEmpty { "{}" }
                    } ?: "{}"
                    val reaction = dataClient.gson.fromJson<ReactionPack>(
                        jsonBody,
                        object : TypeToken<ReactionPack>() {}.type,
                    )
                    Result.Success(reaction)
                } else {
                    // The error body is consumed and parsed as a JSON object here, so the message
                    // built below can only draw on this parsed object.
                    val errorBody = response.run {
                        JsonParser.parseString(body?.string()).asJsonObject
                    }
                    // Example: a 404 with an empty status message and body {"detail":"Not found."}
                    // gives "response code : 404 - Not found."; a non-empty status message is used
                    // instead of detail.
                    Result.Error(
                        IOException(
                            "response code : ${response.code} - ${
                                try {
                                    // Without a status message the error body describes the failure
                                    if (response.message.length == 0) {
                                        if (fullErrorJson) {
                                            errorBody.toString()
                                        } else {
                                            errorBody["detail"]?.asString ?: ""
                                        }
                                    } else {
                                        response.message
                                    }
                                } catch (e: NullPointerException) {
                                    response.message
                                }
                            }",
                        ),
                    )
                }
            }
        })
    }

    /**
     * A null url falls back to reactionPackUrl, and a non-null url replaces it entirely.
     */
    suspend fun getReactionPacks(url: String?): Result<ReactionPackResults> {
        val dataClient = this.dataClient
        val requestType = RequestType.GET
        val accessToken = authKey
        // As in the detail call, parsing happens outside safeRemoteApiCall, so an invalid URL
        // throws before any request is made.
        val httpUrl = (url ?: reactionPackUrl).toHttpUrl()
        val fullErrorJson = false
        return safeRemoteApiCall({
            withContext(Dispatchers.IO) {
                val level = LogLevel.Debug
                if (level >= minimumLogLevel) {
                    val message = "url : $httpUrl ,has AccessToken:${accessToken != null}"
                    val canonicalName = CoroutineScope::class.java.canonicalName ?: "com.melmetix"
                    level.logger.invoke(canonicalName, message)
                    handler?.invoke("url : $httpUrl ,has AccessToken:${accessToken != null}")
                }

                val requestOkHttp = Request.Builder()
                    .url(httpUrl)
                    .method(requestType.name, null)
                    .addUserAgent()
                    .addAuthorizationBearer(accessToken)
                    .build()
                val httpClient = dataClient.client
                val call = httpClient.newCall(requestOkHttp)
                val response = FirebasePerfOkHttpClient.execute(call)
                if (response.isSuccessful) {
                    // A missing or empty body is handled the same way as in the detail call, so
                    // gson still receives an object.
                    val jsonBody = response.body?.string()?.let {
                        it.ifEmpty { "{}" }
                    } ?: "{}"
                    val reaction = dataClient.gson.fromJson<ReactionPackResults>(
                        jsonBody,
                        object : TypeToken<ReactionPackResults>() {}.type,
                    )
                    Result.Success(reaction)
                } else {
                    // Builds the error message the same way as the detail call: status code, then
                    // the status message or the detail field.
                    val errorBody = response.run {
                        JsonParser.parseString(body?.string()).asJsonObject
                    }
                    Result.Error(
                        IOException(
                            "response code : ${response.code} - ${
                                try {
                                    // Without a status message the error body describes the failure
                                    if (response.message.length == 0) {
                                        if (fullErrorJson) {
                                            errorBody.toString()
                                        } else {
                                            errorBody["detail"]?.asString ?: ""
                                        }
                                    } else {
                                        response.message
                                    }
                                } catch (e: NullPointerException) {
                                    response.message
                                }
                            }",
                        ),
                    )
                }
            }
        })
    }

    companion object {
        /**
         * Placeholder token that the detail URL template must contain for the pack id to be
         * inserted.
         */
        const val REACTION_PACK_ID = "{reaction_pack_id}"
    }
}
