/*
 * Stores one optional handler per checkout event and forwards each JavaScript call to it, passing
 * the page's string payload unchanged. Setting a handler replaces the previous one, and an event
 * with no handler is ignored. The five animation, error, order and timer events are logged first.
 * WebView invokes @JavascriptInterface methods on a background thread rather than the main thread,
 * so the handlers run there too.
 */
package app.checkout

import android.webkit.JavascriptInterface
import logging.Logger2

class CheckoutJavaScriptInterfaceImpl(
    override val listener: EventRegistry
) : CheckoutJavaScriptInterface(listener) {

    /**
     * Handler fields start null and are written only by the setOn methods; nothing here clears
     * them.
     */
    private var startAnimatingCallback: (() -> Unit)? = null

    private var stopAnimatingCallback: (() -> Unit)? = null

    private var errorCallback: ((String) -> Unit)? = null

    private var orderCompleteCallback: ((String) -> Unit)? = null

    private var cartExpiredCallback: ((String) -> Unit)? = null

    private var viewShippingCallback: (() -> Unit)? = null

    private var viewBillingCallback: (() -> Unit)? = null

    private var viewUpsellsCallback: (() -> Unit)? = null

    /**
     * Each getter returns the current handler, or null if none was set. The JavaScript entry
     * points read through these getters, except stopAnimating, which uses its field directly.
     */
    fun getOnCartExpired(): ((String) -> Unit)? = cartExpiredCallback

    override fun setOnCartExpired(handler: (String) -> Unit) {
        cartExpiredCallback = handler
    }

    fun getOnOrderComplete(): ((String) -> Unit)? = orderCompleteCallback

    override fun setOnOrderComplete(callback: (String) -> Unit) {
        orderCompleteCallback = callback
    }

    fun getOnError(): ((String) -> Unit)? = errorCallback

    override fun setOnError(callback: (String) -> Unit) {
        this.errorCallback = callback
    }

    fun getOnStartAnimating(): (() -> Unit)? = startAnimatingCallback

    override fun setOnStartAnimating(callback: () -> Unit) {
        this.startAnimatingCallback = callback
    }

    override fun setOnStopAnimating(callback: () -> Unit) {
        this.stopAnimatingCallback = callback
    }

    fun getOnViewShipping(): (() -> Unit)? = viewShippingCallback

    override fun setOnViewShipping(callback: () -> Unit) {
        this.viewShippingCallback = callback
    }

    fun getOnViewBilling(): (() -> Unit)? = viewBillingCallback

    override fun setOnViewBilling(callback: () -> Unit) {
        this.viewBillingCallback = callback
    }

    fun getOnViewUpsells(): (() -> Unit)? = viewUpsellsCallback

    override fun setOnViewUpsells(callback: () -> Unit) {
        this.viewUpsellsCallback = callback
    }

    @JavascriptInterface
    override fun startAnimating() {
        Logger2.info("CheckoutJavaScriptInterfaceImpl.startAnimating")
        getOnStartAnimating()?.let {
            it.invoke()
        }
    }

    @JavascriptInterface
    override fun stopAnimating() {
        Logger2.info("CheckoutJavaScriptInterfaceImpl.stopAnimating")
        stopAnimatingCallback?.invoke()
    }

    @JavascriptInterface
    override fun presentError(error: String) {
        Logger2.info("CheckoutJavaScriptInterfaceImpl.presentError")
        getOnError()?.let {
            it.invoke(error)
        }
    }

    @JavascriptInterface
    override fun didCompleteOrder(json: String) {
        Logger2.info("CheckoutJavaScriptInterfaceImpl.didCompleteOrder")
        getOnOrderComplete()?.let {
            it.invoke(json)
        }
    }

    @JavascriptInterface
    override fun cartExpirationTimerDidUpdate(timeRemaining: String) {
        Logger2.info("CheckoutJavaScriptInterfaceImpl.cartExpirationTimerDidUpdate -> $timeRemaining")
        getOnCartExpired()?.let {
            it.invoke(timeRemaining)
        }
    }

    @JavascriptInterface
    override fun viewShipping() {
        // These three view events log nothing and take no payload.
        getOnViewShipping()?.let { it() }
    }

    @JavascriptInterface
    override fun viewBilling() {
        getOnViewBilling()?.let { it() }
    }

    @JavascriptInterface
    override fun viewUpsells() {
        getOnViewUpsells()?.let { it() }
    }
}
