/*
 * OkHttp interceptor that stamps each outgoing request with JSON content headers, the locale, the
 * SDK version, the API key, the user agent and a device id.
 */
package com.dranotix.tickets.network.retrofit

import android.content.Context
import com.dranotix.tickets.common.buildUserAgent
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.DeviceIdUtils
import com.dranotix.tickets.util.LocaleHelper
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class EnvironmentInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // header() replaces any existing value with the same name, so these six overwrite whatever
        // the caller set; every value is read fresh on each request.
        val newRequest = request.newBuilder()
            .header("Content-Type", "application/json")
            .header("Accept", "application/vnd.amgr.v1.2+json")
            .header("Accept-Language", LocaleHelper.getAcceptLanguageHeader())
            .header("X-Tmx-Client-SDK", "Android v${CommonUtils.getPsdkVersionString()}")
            .header("X-API-Key", ConfigManager.getInstance(context).consumerApiKey)
            .header("User-Agent", context.buildUserAgent())
        // The device id is the exception: a caller-supplied x-tmx-device-id is kept, and a value
        // is filled in only when the header is missing.
        if (request.header("x-tmx-device-id") == null) {
            DeviceIdUtils.getUniqueUserId(context)
                .also { newRequest.header("x-tmx-device-id", it) }
        }

        return chain.proceed(newRequest.build())
    }

}
