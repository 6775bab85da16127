/*
 * OkHttp interceptor that adds authentication headers for one of two backends, chosen per request
 * by an isArchtics marker header, using tokens and emails fixed at construction.
 */
package com.dranotix.tickets.network.retrofit

import okhttp3.Interceptor
import okhttp3.Response

class SessionInterceptor(private val data: Data) : Interceptor {

    /**
     * These values are captured once, so changed tokens need a new interceptor and therefore a new
     * client.
     */
    data class Data(
        val hostToken: String,
        val archticsToken: String,
        val memberId: String,
        val hostEmail: String,
        val archticsEmail: String
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder()
        val isArchtics = request.header("isArchtics")

        /**
         * Only the exact, case-sensitive value "true" selects Archtics; a missing header or any
         * other value falls through to the host headers.
         */
        if (isArchtics?.contentEquals("true") == true) {
            newRequest.header("Access-Token-Archtics", data.archticsToken)
            newRequest.header("Member-Id", data.memberId)
            newRequest.header("x-tmx-email-archtics", data.archticsEmail)
            newRequest.header("Authorization", "Bearer ${data.archticsToken}")
            return chain.proceed(newRequest.build())
        }

        newRequest.header("Access-Token-Host", data.hostToken)
        newRequest.header("x-tmx-email-host", data.hostEmail)
        newRequest.header("Authorization", "Bearer ${data.hostToken}")
        return chain.proceed(newRequest.build())
    }

}
