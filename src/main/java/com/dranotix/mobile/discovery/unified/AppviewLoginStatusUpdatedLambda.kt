/*
 * Wraps a fixed login flag as a WebView-to-String function that pushes that status through
 * UnifiedWebViewUtil.
 */
package com.dranotix.mobile.discovery.unified

import android.webkit.WebView
import kotlin.jvm.internal.Lambda

internal class AppviewLoginStatusUpdatedLambda(private val loggedIn: Boolean) : Lambda<String>(1),
    Function1<WebView, String> {
    override fun invoke(webView: WebView): String = UnifiedWebViewUtil.appviewLoginStatusUpdated(webView, loggedIn)
}
