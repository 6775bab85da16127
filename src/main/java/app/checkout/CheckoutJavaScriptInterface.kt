/*
 * Declares the checkout bridge that a WebView page calls into. Each annotated method is a
 * JavaScript-visible event, some carrying a JSON string, and each setOn method registers the
 * Kotlin handler that event should reach. It passes the same EventRegistry to
 * UnifiedFanCookiesBridge, so one object also carries that bridge's behaviour.
 */
package app.checkout

import android.webkit.JavascriptInterface
import app.webview.UnifiedFanCookiesBridge

abstract class CheckoutJavaScriptInterface(open val listener: EventRegistry) :
    UnifiedFanCookiesBridge(listener) {
    @JavascriptInterface
    abstract fun startAnimating()

    @JavascriptInterface
    abstract fun stopAnimating()

    @JavascriptInterface
    abstract fun presentError(json: String)

    @JavascriptInterface
    abstract fun didCompleteOrder(json: String)

    @JavascriptInterface
    abstract fun cartExpirationTimerDidUpdate(json: String)

    @JavascriptInterface
    abstract fun viewShipping()

    @JavascriptInterface
    abstract fun viewBilling()

    @JavascriptInterface
    abstract fun viewUpsells()

    abstract fun setOnCartExpired(handler: (String) -> Unit)

    abstract fun setOnOrderComplete(callback: (String) -> Unit)

    abstract fun setOnError(callback: (String) -> Unit)

    abstract fun setOnStartAnimating(callback: () -> Unit)

    abstract fun setOnStopAnimating(callback: () -> Unit)

    abstract fun setOnViewShipping(callback: () -> Unit)

    abstract fun setOnViewBilling(callback: () -> Unit)

    abstract fun setOnViewUpsells(callback: () -> Unit)
}
