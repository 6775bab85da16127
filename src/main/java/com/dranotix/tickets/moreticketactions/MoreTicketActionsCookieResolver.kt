/*
 * Builds the intent that opens MoreTicketActionsWebView on a URL, after first storing the user's
 * access token as a cookie for the given host. The ARCHTICS token is tried first and the HOST
 * token second. If neither exists, no cookie is written, but the intent is still returned.
 */
package com.dranotix.tickets.moreticketactions

import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager

class MoreTicketActionsCookieResolver {
    private fun buildWebViewIntent(url: String, context: Context): Intent {
        val intent = Intent(context, MoreTicketActionsWebView::class.java)
        intent.putExtra("more_ticket_actions_webView_URL", url)
        return intent
    }

    fun openWebWithCookie(context: Context,
                          host: String,
                          url: String,
                          cookieName: String,
                          ): Intent {
        val token:String ?= TokenManager.getInstance(context).getAccessToken(
            TMLoginApi.BackendName.ARCHTICS
        );

        // A blank ARCHTICS token counts as missing, so the HOST token is read instead.
        val accessToken =  token?.takeIf { it.isNotBlank() }
            ?:TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.HOST)

        var cookieString = accessToken?.takeIf { it.isNotBlank() }?.let { formatCookie(cookieName, it) }?:""

        val cookieManager = CookieManager.getInstance()

        // Only set a cookie when a usable access token was found
        if (cookieString.takeIf { it.isNotBlank() } != null) {
            // flush() writes the cookie to persistent storage right away.
            cookieManager.setCookie(host, cookieString)
            cookieManager.flush()
        } else {
            buildWebViewIntent(url, context)
        }

        return buildWebViewIntent(url, context)
    }

    /**
     * For example, key "session" and value "abc" give "session=abc;".
     */
    private fun formatCookie(key: String, value: String) = "$key=$value;"

}
