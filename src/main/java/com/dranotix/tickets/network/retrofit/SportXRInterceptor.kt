/*
 * Adds the host token as the SportXR access-token header when the token is not blank; otherwise
 * the request passes on unchanged.
 */
package com.dranotix.tickets.network.retrofit

import okhttp3.Interceptor
import okhttp3.Response

class SportXRInterceptor(private val data: SessionInterceptor.Data) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder()
        if (data.hostToken.isNotBlank()) {
            newRequest.header("access-token-sportxr", data.hostToken)
        }
        return chain.proceed(newRequest.build())
    }
}
