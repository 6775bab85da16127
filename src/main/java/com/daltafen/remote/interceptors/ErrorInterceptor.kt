/*
 * Turns every HTTP response whose status is not 200, 201 or 204 into an IOException. throwError
 * parses the body with Gson as ErrorResponse to pick a readable message. errorMessageFor logs the
 * failure to Crashlytics and returns a short status label, which becomes the exception's cause.
 */
package com.daltafen.remote.interceptors

import com.daltafen.remote.model.ErrorResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response

class ErrorInterceptor : Interceptor {

    private val charset = Charset.forName("UTF-8")

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Any other code, including other 2xx codes and all 3xx codes, is thrown as an error.
        if (response.code != 200 &&
                response.code != 201 &&
                response.code != 204) {
            throwError(response)
        }
        return response
    }

    @Throws(Exception::class)
    private fun throwError(response: Response) {
        var errorMessage = "Unknown Error"
        try {
            // Get the body and source from the response
            val source = response.body!!.source()
            // Buffers the whole body, and the string is read from a clone so the buffer's bytes
            // stay unconsumed.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer()
            val contentType = response.body!!.contentType()
            val charset = contentType?.charset(this.charset) ?: this.charset
            val contentLength = response.body!!.contentLength()
            // contentLength is -1 when unknown, so parsing is skipped only for a body declared
            // empty.
            if (contentLength != 0L) {
                val responseBodyString = if (charset != null) buffer.clone().readString(charset) else null
                val errorResponse = Gson().fromJson(responseBodyString, ErrorResponse::class.java)
                val invalidFields = errorResponse.invalid
                if (invalidFields != null && invalidFields.isNotEmpty()) {
                    // Reasons "a" and "b" give "a ,b".
                    errorMessage = invalidFields.joinToString(" ,") { it.reason }
                } else when {
                    // This is the status field in the body, not the HTTP code; for "User", an
                    // empty conflicts list makes first() throw.
                    errorResponse.status == 409 -> {
                        if (errorResponse.document == "User") {
                            errorMessage = errorResponse.conflicts?.first()?.reason ?: errorMessage
                        } else {
                            errorMessage = errorResponse.document ?: errorMessage
                        }
                    }
                    errorResponse.reason != null -> {
                        errorMessage = errorResponse.reason ?: errorMessage
                    }
                }
            }
        } catch (ignored: Throwable) {
            // Any failure above, such as malformed JSON or a null parse result, still throws,
            // keeping whatever message was set so far.
            throw IOException(errorMessage,  Throwable(errorMessageFor(response, errorMessage)))
        }
        throw IOException(errorMessage,  Throwable(errorMessageFor(response, errorMessage)))
    }

    private fun errorMessageFor(response: Response, errorMessage: String): String {
        val method = response.request.method
        FirebaseCrashlytics.getInstance()
                .log("Server error: code ${response.code} on ${response.request.url.encodedPath} displays message $errorMessage")
        return when (response.code) {
            400 -> "Not Valid"
            401, 403 -> "Not Authorized"
            404 -> "Content Not Found"
            409 -> "User contains conflicts"
            // Example: 502 on POST gives "PUT/POST Server Error", and 500 on any other method
            // gives "GET Server Error".
            500, 502 -> when(method) {
                "PUT", "POST" -> "PUT/POST Server Error"
                else -> "GET Server Error"
            }
            else -> "Unknown"
        }
    }

}
