/*
 * Declares the object a WebView page calls into from JavaScript. Each @JavascriptInterface method
 * is one call the page can make, and most are paired with a nullable callback property that a
 * subclass invokes. The SheetListener goes up to UnifiedFanCookiesBridge and is also kept in
 * listener. Only appviewShowSignIn and appviewGetLoginStatus have bodies here: each logs and then
 * hands the call to the base class, and everything else is left for the subclass.
 */
package app.sheet

import android.webkit.JavascriptInterface
import logging.Logger
import app.webview.UnifiedFanCookiesBridge

@Suppress("Unused_Parameter")
abstract class TicketJavaScriptInterface(ticketWebViewListener: SheetListener) :
    UnifiedFanCookiesBridge(ticketWebViewListener) {

    /**
     * The same SheetListener given to the UnifiedFanCookiesBridge constructor, kept here so
     * subclasses and callers can read it.
     */
    val listener = ticketWebViewListener

    abstract var onStartAnimating: (() -> Unit)?

    @JavascriptInterface
    abstract fun startAnimating()

    abstract var onStopAnimating: (() -> Unit)?

    @JavascriptInterface
    abstract fun stopAnimating()

    abstract var onShowSignIn: (() -> Unit)?

    @JavascriptInterface
    abstract fun onShowSignIn()

    /**
     * A one-argument overload of onShowSignIn. The page's no-argument call and its JSON call reach
     * different methods, and the subclass can route them to different callbacks.
     */
    @JavascriptInterface
    abstract fun onShowSignIn(json: String)

    @JavascriptInterface
    override fun appviewShowSignIn(json: String) {
        Logger.i("TicketJavaScriptInterface: appviewShowSignIn() called")
        super.appviewShowSignIn(json)
    }

    abstract var onViewList: (() -> Unit)?

    abstract var onViewMap: (() -> Unit)?

    abstract var onViewOfferCard: (() -> Unit)?

    @JavascriptInterface
    abstract fun didViewList()

    @JavascriptInterface
    abstract fun didViewMap()

    @JavascriptInterface
    abstract fun didViewOfferCard()

    /**
     * Same pattern as appviewShowSignIn: logs the call, then the base class does the work.
     */
    @JavascriptInterface
    override fun appviewGetLoginStatus() {
        Logger.i("TicketJavaScriptInterface: appviewGetLoginStatus called")
        super.appviewGetLoginStatus()
    }

    @JavascriptInterface
    abstract fun onLoginStatusRequested()

    abstract var onUpdateLogin: (() -> Unit)?

    @JavascriptInterface
    abstract fun onUpdateLogin()

    abstract var onEnableCalendar: (() -> Unit)?

    @JavascriptInterface
    abstract fun appviewEnableCalendar()

    /**
     * appviewInitMFA already exists in UnifiedFanCookiesBridge. Redeclaring it abstract makes the
     * subclass supply the handling instead of inheriting it.
     */
    abstract var onInitMFA: ((String) -> Unit)?

    @JavascriptInterface
    abstract override fun appviewInitMFA(json: String)

    abstract var onSignOut: (() -> Unit)?

    @JavascriptInterface
    abstract fun appviewSignOut()

    /**
     * The message parameter is nullable so the page can pass null, while onPresentError takes a
     * non-null String; the subclass has to bridge the two.
     */
    abstract var onPresentError: ((String) -> Unit)?

    @JavascriptInterface
    abstract fun didPresentError(errorMessage: String?)

    abstract var onViewQueueIt: ((String) -> Unit)?

    @JavascriptInterface
    abstract fun viewQueueIt(json: String)

    abstract var onSpaLoad: ((String) -> Unit)?

    @JavascriptInterface
    abstract fun appviewSpaLoad(jsonString: String)



}
