/*
 * Adds the host access token to a caller's header map under the SportXR header, but only when the
 * SportXR service settings hold a consumer key.
 */
package com.dranotix.tickets.network

import android.content.Context
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager

class SportXRHeadersAggregator(private val context: Context) {
    fun addHeaders(headers: MutableMap<String, String>) {
        val configManager = ConfigManager.getInstance(context)
        val serviceSettings = configManager.sportsXRServiceSettings
        val consumerKey = serviceSettings.consumerKey
        // The consumer key only decides whether the header is added and is never sent itself; a
        // null, empty or blank key leaves the map unchanged.
        if (consumerKey.isNullOrBlank()) {
            return
        }
        val tokenManager = TokenManager.getInstance(context)
        val token = tokenManager.getAccessToken(TMLoginApi.BackendName.HOST)
        headers["access-token-sportxr"] = token
    }
}
