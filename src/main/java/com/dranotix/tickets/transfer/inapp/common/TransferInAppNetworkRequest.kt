/*
 * Volley request for in-app transfer calls that adds account, API key and device headers and
 * passes results to plain Kotlin callbacks. The constructor hands method, URL and body straight to
 * TmxNetworkRequest, and Volley reads getHeaders when the request is performed.
 */
package com.dranotix.tickets.transfer.inapp.common

import android.content.Context
import android.text.TextUtils
import com.android.volley.Request
import com.android.volley.VolleyError
import com.dranotix.tickets.common.appendUserAgent
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.network.TmxNetworkRequest
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.DeviceIdUtils

class TransferInAppNetworkRequest(
    private val context: Context,
    url: String,
    successCallback: (response: String) -> Unit,
    errorCallback: (error: Throwable) -> Unit,
    requestBody: String = "",
    httpMethod: Int = Request.Method.GET
) : TmxNetworkRequest(
    context,
    httpMethod,
    url,
    requestBody,
    true,
    true,
    { response -> handleSuccess(successCallback, response) },
    { error -> handleError(errorCallback, error) }) {

    // Builds a new ordered header map on every call, so token or member changes are picked up for
    // each request.
    override fun getHeaders(): MutableMap<String, String> {
        val headers: MutableMap<String, String> = LinkedHashMap()

        val authToken = TokenManager.getInstance(context)
            .getAccessToken(TMLoginApi.BackendName.ARCHTICS)
        // The Archtics token header is left out entirely when no token is stored, while the other
        // headers are always sent.
        if (!TextUtils.isEmpty(authToken)) {
            headers["Access-Token-Archtics"] = authToken
        }

        headers["Accept"] = "application/vnd.amgr.v1.2+json"
        headers["Accept-Language"] = "en-US;q=1.0, fr-CA;q=0.9"
        headers["X-API-Key"] = ConfigManager.getInstance(context).getConsumerApiKey()
        headers["X-Tmx-Client-SDK"] = "Android v" + CommonUtils.getPsdkVersionString()
        headers["X-Tmx-Device-Id"] = DeviceIdUtils.getUniqueUserId(context)
        headers["Member-Id"] = UserInfoManager.getInstance(context).getMemberId()

        headers.appendUserAgent(context)

        return headers
    }

    // These wrappers live in the companion because the superclass constructor call cannot
    // reference instance members. They pass the response or VolleyError through unchanged.
    companion object {
        private fun handleSuccess(
            successCallback: (response: String) -> Unit,
            response: String
        ) {
            successCallback(response)
        }

        private fun handleError(errorCallback: (error: Throwable) -> Unit, error: VolleyError) {
            errorCallback(error)
        }
    }
}
