/*
 * Wires a WebView to the checkout page. The constructor sets up the view, stores the OAuth token
 * as a cookie for the checkout host, and only then calls listener.loadCheckout. The page drives
 * the rest through the JavaScript bridge. The bridge's calls arrive off the main thread and are
 * posted to mainHandler, so the bridge's timer work runs there. A completed order stops the timer,
 * fires the completion callback with the order mapped from the page's JSON, and then updates the
 * screen.
 */
package com.dranotix.purchase

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dranotix.purchase.internal.utils.fireOnCheckoutCompleteCallback
import com.dranotix.voltron.datamodel.event.DiscoveryEventDetailsData
import mapper.OrderDataMapper
import java.util.Locale

/**
 * Runs the older checkout page: signs the page in with the OAuth token, counts the cart down as the
 * page reports it, and tells the screen when the order completes or something fails.
 */
class CheckoutController(
    private val webView: WebView,
    oAuthToken: String?,
    private val listener: Listener,
    private val event: DiscoveryEventDetailsData
) {

    interface Listener {
        fun updateTimerText(time: String)
        fun openInChromeWebView(url: Uri)
        fun showWebView()
        fun hideWebView()
        fun loadCheckout()
        fun updateUIToShowPurchaseCompletion()
        fun showErrorDialog()
        fun showExpiredTimerDialog()
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var cartTimer: CountDownTimer? = null

    init {
        setUpWebView()
        oAuthToken?.let {
            // The code treats WEBVIEW_HOST as starting with a separator character: here it
            // directly follows "www", and below drop(1) strips that first character to get the
            // bare domain.
            CookieManager.getInstance().setCookie(
                "https://www${CheckoutActivity.WEBVIEW_HOST}",
                "SOTC=$it; domain=${CheckoutActivity.WEBVIEW_HOST}; path=/; secure"
            )
        }
        listener.loadCheckout()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.addJavascriptInterface(JSInterface(), "android")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                listener.hideWebView()
            }

            override fun onPageFinished(view: WebView, url: String) {
                listener.showWebView()
            }

            // Pages of the checkout domain stay here; any other link opens in a browser tab.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // A URL without a host is left to the WebView.
                val host = request.url.host?.lowercase(Locale.US) ?: return false
                if (host.endsWith(CheckoutActivity.WEBVIEW_HOST) || host == CheckoutActivity.WEBVIEW_HOST.drop(1)) {
                    return false
                }
                listener.openInChromeWebView(request.url)
                return true
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only main-frame failures show the dialog; a failed image or script load does
                // not.
                if (request.isForMainFrame) listener.showErrorDialog()
            }
        }
    }

    fun clearCartTimer() {
        cartTimer?.cancel()
        cartTimer = null
    }

    /** Restarts the countdown from the seconds the page reports; at zero the cart has expired. */
    private fun startCartTimer(secondsRemaining: Long) {
        // Cancelling first keeps a single countdown alive each time the page reports a new
        // remaining time.
        clearCartTimer()
        cartTimer = object : CountDownTimer(secondsRemaining * CheckoutActivity.MS_SEC, CheckoutActivity.MS_SEC) {
            override fun onTick(millisUntilFinished: Long) {
                // Taking MS_MIN as a minute in milliseconds, 125,000 ms left gives 2 minutes and 5
                // seconds, shown as "2:05".
                val minutes = millisUntilFinished / CheckoutActivity.MS_MIN
                val seconds = millisUntilFinished % CheckoutActivity.MS_MIN / CheckoutActivity.MS_SEC
                listener.updateTimerText(String.format(Locale.US, "%d:%02d", minutes, seconds))
            }

            override fun onFinish() {
                listener.showExpiredTimerDialog()
            }
        }.start()
    }

    inner class JSInterface {

        @JavascriptInterface
        fun cartExpirationTimerDidUpdate(secondsRemaining: String) {
            // A non-numeric value from the page is ignored and leaves the current countdown
            // running.
            val seconds = secondsRemaining.trim().toLongOrNull() ?: return
            mainHandler.post { startCartTimer(seconds) }
        }

        @JavascriptInterface
        fun didCompleteOrder(json: String) {
            mainHandler.post {
                clearCartTimer()
                fireOnCheckoutCompleteCallback(event, OrderDataMapper()(json))
                listener.updateUIToShowPurchaseCompletion()
            }
        }

        @JavascriptInterface
        fun presentError(json: String) {
            // The JSON payload is not read; every reported error shows the same dialog.
            mainHandler.post { listener.showErrorDialog() }
        }
    }
}
