/*
 * Exposes one object to WebView JavaScript that serves both the analytics interface and the login
 * interface. Each @JavascriptInterface method forwards unchanged to one of two delegates. The four
 * AppViewBridge calls go to ualJsInterface and the five login calls go to ufcJsInterface. The
 * public constructor builds both delegates from the same listener.
 */
package app.webview

import android.webkit.JavascriptInterface
import com.dranotix.mobile.discovery.login.IUnifiedFanCookiesJsInterface
import com.dranotix.mobile.discovery.login.UnifiedFanCookiesJsInterface
import analytics.AppViewBridge
import analytics.UalJsInterface

/**
 * The primary constructor is private, so outside callers can only use the one-argument constructor
 * that creates the delegates itself.
 */
open class UnifiedFanCookiesBridge private constructor(
    private var listener: WebViewListener,
    private val ualJsInterface: UalJsInterface,
    private val ufcJsInterface: UnifiedFanCookiesJsInterface
) : AppViewBridge, IUnifiedFanCookiesJsInterface {

    //region Constructor

    constructor(listener: WebViewListener) : this(
        listener = listener,
        ualJsInterface = UalJsInterface(listener),
        ufcJsInterface = UnifiedFanCookiesJsInterface(listener)
    )
    //endregion

    //region AppViewBridge

    @JavascriptInterface
    override fun appviewAddToCartEvent(json: String) {
        ualJsInterface.appviewAddToCartEvent(json)
    }

    /**
     * Like every method here, this is called by the WebView on a background thread rather than the
     * main thread.
     */
    @JavascriptInterface
    override fun appviewLogAction(json: String) {
        ualJsInterface.appviewLogAction(json)
    }

    @JavascriptInterface
    override fun appviewLogPageView(json: String) {
        ualJsInterface.appviewLogPageView(json)
    }

    @JavascriptInterface
    override fun appviewTransactionEvent(json: String) {
        ualJsInterface.appviewTransactionEvent(json)
    }

    //endregion


    //region IUnifiedFanCookiesJsInterface

    @JavascriptInterface
    override fun appviewGetLoginStatus() {
        ufcJsInterface.appviewGetLoginStatus()
    }

    @JavascriptInterface
    override fun appviewInitMFA(json: String) {
        ufcJsInterface.appviewInitMFA(json)
    }

    @JavascriptInterface
    override fun appviewShowSignIn(json: String) {
        ufcJsInterface.appviewShowSignIn(json)
    }

    /**
     * The no-argument overload is exposed separately, so JavaScript can call appviewShowSignIn
     * with or without a JSON string.
     */
    @JavascriptInterface
    override fun appviewShowSignIn() {
        ufcJsInterface.appviewShowSignIn()
    }

    @JavascriptInterface
    override fun appviewUpdateLogin() {
        ufcJsInterface.appviewUpdateLogin()
    }

    //endregion
}
