/*
 * Implements the bridge by logging each JavaScript call and forwarding it to the matching callback
 * property. Every property starts as null, so a call does nothing beyond logging until the host
 * assigns a lambda. The only change to data on the way through is in didPresentError, which turns
 * a null message into an empty string. Annotations are repeated on each override because Java
 * method annotations are not inherited and WebView exposes only annotated methods. WebView runs
 * these calls on its own bridge thread, not the UI thread, so callbacks that touch views must
 * switch threads themselves.
 */
package app.sheet

import android.webkit.JavascriptInterface
import logging.Logger

@Suppress("Unused_Parameter")
class TicketJavaScriptInterfaceImpl(ticketWebViewListener: SheetListener) :
    TicketJavaScriptInterface(ticketWebViewListener) {

    /**
     * Set by the host after construction. If the page calls a method before its callback is set,
     * the call is logged and then dropped.
     */
    override var onViewQueueIt: ((String) -> Unit)? = null
    override var onPresentError: ((String) -> Unit)? = null
    override var onStopAnimating: (() -> Unit)? = null
    override var onStartAnimating: (() -> Unit)? = null
    override var onShowSignIn: (() -> Unit)? = null
    /**
     * Not an override, because the base class declares no property for the JSON sign-in overload.
     * It needs a String parameter, unlike onShowSignIn.
     */
    var onShowSignInJson: ((String) -> Unit)? = null
    override var onViewList: (() -> Unit)? = null
    override var onViewMap: (() -> Unit)? = null
    override var onViewOfferCard: (() -> Unit)? = null
    /**
     * Shares its name with the method onLoginStatusRequested(). Inside that method the bare name
     * without parentheses resolves to this property.
     */
    var onLoginStatusRequested: (() -> Unit)? = null
    override var onInitMFA: ((String) -> Unit)? = null
    override var onUpdateLogin: (() -> Unit)? = null
    override var onSignOut: (() -> Unit)? = null
    override var onEnableCalendar: (() -> Unit)? = null
    override var onSpaLoad: ((String) -> Unit)? = null

    @JavascriptInterface
    override fun appviewEnableCalendar() {
        Logger.i("TicketJavaScriptInterface: appviewEnableCalendar called")
        onEnableCalendar?.invoke()
    }

    @JavascriptInterface
    override fun appviewInitMFA(json: String){
        Logger.i("TicketJavaScriptInterface: appviewInitMFA called")
        onInitMFA?.invoke(json)
    }

    @JavascriptInterface
    override fun appviewSignOut() {
        Logger.i("TicketJavaScriptInterface: appviewSignOut called")
        onSignOut?.invoke()
    }

    @JavascriptInterface
    override fun appviewSpaLoad(jsonString: String) {
        // Logs the whole payload string as well as the method name.
        Logger.i("TicketJavaScriptInterface: appviewSpaLoad called " + jsonString)
        onSpaLoad?.invoke(jsonString)
    }
    @JavascriptInterface
    override fun didPresentError(errorMessage: String?) {
        Logger.i("TicketJavaScriptInterface: didPresentError called")
        // A null from the page reaches the callback as "", so for example didPresentError(null)
        // invokes onPresentError with an empty string.
        onPresentError?.invoke(errorMessage ?: "")
    }

    @JavascriptInterface
    override fun didViewList() {
        Logger.i("TicketJavaScriptInterface: didViewList called")
        onViewList?.invoke()
    }

    @JavascriptInterface
    override fun didViewMap() {
        Logger.i("TicketJavaScriptInterface: didViewMap called")
        onViewMap?.invoke()
    }

    @JavascriptInterface
    override fun didViewOfferCard() {
        Logger.i("TicketJavaScriptInterface: didViewOfferCard called")
        onViewOfferCard?.invoke()
    }

    @JavascriptInterface
    override fun onLoginStatusRequested() {
        Logger.i("TicketJavaScriptInterface: onLoginStatusRequested called")
        // Here onLoginStatusRequested means the property, so this invokes the callback rather than
        // recursing into the method.
        onLoginStatusRequested?.invoke()
    }

    @JavascriptInterface
    override fun onShowSignIn() {
        Logger.i("TicketJavaScriptInterface: onShowSignIn called")
        onShowSignIn?.invoke()
    }

    /**
     * The JSON overload goes only to onShowSignInJson. If the host set only onShowSignIn, this
     * call is logged and nothing else happens.
     */
    @JavascriptInterface
    override fun onShowSignIn(json: String) {
        Logger.i("TicketJavaScriptInterface: onShowSignIn(json) called")
        onShowSignInJson?.invoke(json)
    }

    @JavascriptInterface
    override fun onUpdateLogin() {
        Logger.i("TicketJavaScriptInterface: onUpdateLogin called")
        onUpdateLogin?.invoke()
    }

    /**
     * Each call invokes the callback once, and the start and stop calls are not counted or paired.
     */
    @JavascriptInterface
    override fun startAnimating() {
        Logger.i("TicketJavaScriptInterface: startAnimating called")
        onStartAnimating?.invoke()
    }

    @JavascriptInterface
    override fun stopAnimating() {
        Logger.i("TicketJavaScriptInterface: stopAnimating called")
        onStopAnimating?.invoke()
    }

    @JavascriptInterface
    override fun viewQueueIt(json: String) {
        Logger.i("TicketJavaScriptInterface: viewQueueIt called")
        onViewQueueIt?.invoke(json)
    }


}
