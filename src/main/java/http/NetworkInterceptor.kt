package http

import logging.Logger2
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request that goes on the wire with the status that came back.
 */
class NetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        Logger2.d("${request.method} ${request.url} -> ${response.code}")
        return response
    }
}
