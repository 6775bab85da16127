/*
 * Carries a WebView page start's view, URL and favicon as one BaseHolder.
 */
package app.inject

import android.graphics.Bitmap
import android.webkit.WebView

data class SwipeUpWebViewPageStarted(
  val webView: WebView,
  val url: String?,
  val favicon: Bitmap?
) : BaseHolder
