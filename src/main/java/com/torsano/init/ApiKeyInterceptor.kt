/*
 * Acts as an OkHttp interceptor. For requests whose host contains the configured base host, it
 * rebuilds the query string in alphabetical order and adds client platform, client version and API
 * key parameters, plus an SDK User-Agent. All other requests get the system http.agent as their
 * User-Agent. The API key is read from shared preferences on the first intercept and cached in
 * apiKey. Any exception from proceeding becomes a synthetic 408 response instead of propagating.
 */
package com.torsano.init

import android.content.Context
import android.os.Build
import com.torsano.R
import com.torsano.logging.LogUtils
import com.torsano.logging.LoggingService
import storyteller.prefs.PreferenceService
import storyteller.prefs.StorytellerPrefsStore
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.net.HttpURLConnection

internal class ApiKeyInterceptor(
    context: Context,
    val preferenceService: PreferenceService,
    val loggingService: LoggingService
) : Interceptor {

    var apiKey: String? = null

    private val apiHost = context.getString(R.string.storyteller_base_url).toHttpUrl().host

    override fun intercept(chain: Interceptor.Chain): Response {
        if (apiKey == null) {
            // The key is loaded only while apiKey is null. After this it holds a string, even a
            // blank one, so a key saved later is not picked up unless apiKey is reset. The cast
            // fails if the service is another implementation.
            apiKey = (preferenceService as StorytellerPrefsStore).sharedPrefs
                .getString("StorytellerPrefs.PREFS_KEY_API_KEY", "") ?: ""
        }

        val request = chain.request()
        // copy query parameters to have a fixed alphabetical order
        val sortedQueryParams =
            request.url.queryParameterNames.associateWithTo(LinkedHashMap<String, List<String>>()) { name ->
                request.url.queryParameterValues(name).filterNotNull().sorted()
            }

        // The match is a substring test, so a host such as "eu.api.example.com" also matches the
        // configured "api.example.com".
        val newRequest = if (request.url.host.contains(apiHost)) {
            val urlBuilder = request.url.newBuilder()
            if (apiKey.isNullOrBlank()) {
                LogUtils.log(loggingService, "API KEY is empty")
            }
            // These entries overwrite any ClientPlatform or ClientVersion that the caller already
            // supplied.
            sortedQueryParams["ClientPlatform"] = listOf("Android")
            sortedQueryParams["ClientVersion"] = listOf("9.12.0")
            if (!apiKey.isNullOrBlank()) {
                sortedQueryParams["x-storyteller-api-key"] = listOf(apiKey!!)
            }
            // remove all query parameters to add them as sorted
            sortedQueryParams.keys.forEach { key ->
                urlBuilder.removeAllQueryParameters(key)
            }
            // Keys are ordered here, and each key's values were already sorted. For example,
            // "?b=2&a=3&a=1" becomes "a=1&a=3&b=2", with the added parameters placed in order
            // among them.
            sortedQueryParams.toSortedMap().forEach { (key, values) ->
                values.forEach { urlBuilder.addQueryParameter(key, it) }
            }
            request
                .newBuilder()
                .url(urlBuilder.build())
                .header(
                    "User-Agent",
                    "SdkVendor-SDK-Android/9.12.0 (Android version: ${Build.VERSION.SDK_INT})"
                )
        } else {
            request.newBuilder()
                .header("User-Agent", System.getProperty("http.agent") ?: "")
        }.build()

        // Callers receive a 408 response carrying the exception class and message instead of an
        // exception.
        return try {
            chain.proceed(newRequest)
        } catch (e: Exception) {
            errorResponse(request, e)
        }
    }

    companion object {
        fun errorResponse(request: Request, e: Exception) = Response.Builder().apply {
            message("${e::class.java.name} msg=${e.message}")
            protocol(Protocol.HTTP_2)
            request(request)
            body("".toResponseBody("".toMediaTypeOrNull()))
            code(HttpURLConnection.HTTP_CLIENT_TIMEOUT)
        }.build()
    }
}
