/*
 * Embeds a WebView in Compose with JavaScript and DOM storage on and an optional client. With
 * forceNewSession, the first load waits until cookie removal completes, and the view's tag holds
 * the pending URL meanwhile. The update block reads that tag to decide whether to load now or only
 * record the newest URL.
 */
package com.dranotix.authenticationsdk.internal.ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@SuppressLint("SetJavaScriptEnabled")
@Composable
internal fun ComposeWebView(
  context: Context,
  url: String,
  forceNewSession: Boolean = false,
  webViewClient: WebViewClient? = null
) {
  // update also runs after the factory, so without forceNewSession it makes the first load, since
  // tag is null then.
  AndroidView(
    factory = {
      WebView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        )
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // While tag is non-null, update stores later URLs into it; if url changes from A to B
        // before the callback, the callback loads B.
        if (forceNewSession) {
          tag = url
          // Wipe any previous session state before attaching the client
          CookieManager.getInstance().removeAllCookies {
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            clearHistory()
            clearCache(true)
            clearFormData()
            // The client is attached only after clearing, so it sees just the fresh load.
            webViewClient?.let { client -> this.webViewClient = client }
            val pendingUrl = tag as String
            tag = null
            loadUrl(pendingUrl)
          }
        } else webViewClient?.let { client -> this.webViewClient = client }
      }
    },
    update = {
      if (it.tag == null) it.loadUrl(url) else it.tag = url
    }
  )
}
