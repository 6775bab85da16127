/*
 * Forwards page callbacks for sign-in, login status, MFA start and login updates from WebView
 * JavaScript to a UnifiedFanCookiesListener, and each annotated method calls the listener only
 * when one is set.
 */
package com.dranotix.mobile.discovery.login

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting

/**
 * JavaScript interface used to get callbacks from the fan
 */
@Keep
class UnifiedFanCookiesJsInterface(
    listener: UnifiedFanCookiesListener
) : IUnifiedFanCookiesJsInterface {

    /**
     * Nullable so that setListener(null) can detach it, after which every JavaScript call does
     * nothing.
     */
    private var listener: UnifiedFanCookiesListener? = listener

    @JavascriptInterface
    override fun appviewShowSignIn(json: String) {
        listener?.onShowSignIn(json)
    }

    @JavascriptInterface
    override fun appviewShowSignIn() {
        listener?.onShowSignIn()
    }

    @JavascriptInterface
    override fun appviewGetLoginStatus() {
        listener?.onLoginStatusRequested()
    }

    @JavascriptInterface
    override fun appviewInitMFA(json: String) {
        listener?.onInitMFA(json)
    }

    @JavascriptInterface
    override fun appviewUpdateLogin() {
        listener?.onUpdateLogin()
    }

    @VisibleForTesting
    fun setListener(listener: UnifiedFanCookiesListener?) {
        this.listener = listener
    }
}
