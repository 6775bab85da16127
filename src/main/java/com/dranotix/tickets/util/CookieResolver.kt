/*
 * Builds an Intent that opens a URL in the app's web view, first setting an access-token cookie
 * for the host when a token exists. It reads the token from TokenManager, formats it as a single
 * name=value cookie, writes it into the shared CookieManager, and then always returns the web-view
 * Intent.
 */
package com.dranotix.tickets.util

import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager

private const val SEMICOLON = ";"

class CookieResolver {

    fun openWebWithCookie(
        context: Context,
        host: String,
        url: String,
        cookieName: String
    ): Intent {
        // Prefers the ARCHTICS backend token and falls back to the HOST token when the first is
        // null or blank; the result is null when both are.
        val archticsToken = TokenManager
            .getInstance(context)
            .getAccessToken(TMLoginApi.BackendName.ARCHTICS)
            .takeUnless { it.isNullOrBlank() }
            ?: TokenManager
                .getInstance(context)
                .getAccessToken(TMLoginApi.BackendName.HOST)
                .takeUnless { it.isNullOrBlank() }
        val cookieString = if (archticsToken.isNullOrBlank()) {
            ""
        } else {
            buildCookieString(
                cookieName,
                archticsToken
            )
        }

        // The cookie is set and flushed only when a token was found; otherwise no cookie is
        // written for this host.
        CookieManager.getInstance().apply {
            cookieString.takeIf { it.isNotBlank() }?.let { cookie ->
                setCookie(host, cookie)
                flush()
            } ?: run {
                openWebView(url, context)
            }
        }
        // The Intent returned is built the same way whether or not a cookie was set.
        return openWebView(url, context)
    }

    private fun buildCookieString(
        cookieName: String,
        cookieValue: String
    ): String {
        // For cookieName "token" and value "abc", this yields "token=abc;".
        return cookieName.plus("=")
            .plus(cookieValue)
            .plus(SEMICOLON)
    }

    private fun openWebView(urlString: String, context: Context): Intent {
        return TmxWebUriHelper.openWebUriWebView(context, urlString)
    }
}
