/*
 * Opens the account-manager web page for a client and first stores the user's access token as a
 * cookie for that host, if one exists. The token comes from the HOST backend, or from ARCHTICS
 * when that one is blank. When a cookie is set, the web view opens only after the cookie manager
 * reports the result, so the page loads with the cookie.
 */
package com.dranotix.tickets.orderupgrade

import android.content.Context
import android.webkit.CookieManager
import com.dranotix.tickets.TmxGlobalConstants.HOST_AM_TICKETMASTER
import com.dranotix.tickets.login.TMLoginApi.BackendName.ARCHTICS
import com.dranotix.tickets.login.TMLoginApi.BackendName.HOST
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.util.TmxWebUriHelper

/**
 * Opens the account-manager page in the app's web view, passing the access token as a cookie when
 * one is available.
 */
class OrderUpgrade {
    fun openOrderUpgradeWebView(context: Context, forClientID: String?) {
        var token = TokenManager.getInstance(context).getAccessToken(HOST)
            ?.takeIf { it.isNotBlank() }
            ?: TokenManager.getInstance(context).getAccessToken(ARCHTICS)

        val cookie = token?.takeIf(String::isNotBlank)?.run {
            buildCookie(this)
        } ?: ""

        // Without a cookie the page is opened directly.
        CookieManager.getInstance().run {
            // The let returns the Unit from flush() when a cookie exists, so the elvis branch runs
            // only when the cookie is blank.
            cookie.takeIf { it.isNotBlank() }?.let {
                setCookie(HOST_AM_TICKETMASTER, it) { result ->
                    onCookieSet(forClientID, context, result)
                }
                flush()
            }
        } ?: openWebView(forClientID, context)
    }

    /**
     * A token "abc" gives the cookie "amsotc=abc;".
     */
    private fun buildCookie(token: String): String = "amsotc=$token" + ";"

    private fun onCookieSet(forClientID: String?, context: Context, topicDone: Boolean?) {
        openWebView(forClientID, context)
    }

    /**
     * A null or blank forVenue opens the bare host URL.
     */
    private fun openWebView(forVenue: String?, context: Context) {
        TmxWebUriHelper.openWebUriWebView(
            context,
            HOST_AM_TICKETMASTER + (forVenue?.takeIf(String::isNotBlank) ?: "")
        )
    }
}
