/*
 * Reads the locale list again on every request, so a configuration change applies from the next
 * request on.
 */
package http

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the language of the given context with every request.
 */
class ContextInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val locales = context.resources.configuration.locales
        // An empty list lets the request through unchanged, which also keeps get(0) from failing;
        // otherwise the first locale's tag, such as en-US, replaces any Accept-Language header
        // already set.
        val request = if (locales.isEmpty) chain.request() else chain.request().newBuilder()
            .header("Accept-Language", locales.get(0).toLanguageTag())
            .build()
        return chain.proceed(request)
    }
}
