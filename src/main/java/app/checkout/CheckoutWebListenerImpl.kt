/*
 * Receives checkout web events as an EventRegistry and forwards four kinds of them to single
 * registered callbacks. Page views and user actions arrive as string maps and are converted by the
 * mappers first, while cart additions and purchases pass through unchanged. Each add method
 * replaces any earlier callback, and an event whose callback is unset is dropped. Sign-in, login
 * and MFA events are only logged.
 */
package app.checkout

import app.analytics.UALPageView
import app.analytics.UserAction
import app.analytics.payload.Product
import app.analytics.payload.Transaction
import app.cart.Cart
import logging.Logger2
import app.analytics.mapper.UalPageViewMapper
import app.analytics.mapper.UalUserActionMapper

class CheckoutWebListenerImpl(
    private val pageViewMapper: UalPageViewMapper,
    private val userActionMapper: UalUserActionMapper,
) : EventRegistry {

    private var pageViewCallback: ((UALPageView) -> Unit)? = null

    fun getPageViewCallback(): ((UALPageView) -> Unit)? = pageViewCallback

    private var transactionCallback: ((Transaction, List<Product>, Map<String, String>) -> Unit)? = null
    fun getTransactionCallback(): ((Transaction, List<Product>, Map<String, String>) -> Unit)? = transactionCallback

    private var userActionCallback: ((UserAction) -> Unit)? = null

    fun getUserActionCallback(): ((UserAction) -> Unit)? = userActionCallback

    /**
     * The add methods map by type, not by name: addStateListener receives user actions,
     * addEventListener page views, addRequestHandler cart additions and addResponseHandler
     * purchases.
     */
    override fun addStateListener(callback: (UserAction) -> Unit) {
        userActionCallback = callback
    }

    override fun addEventListener(callback: (UALPageView) -> Unit) {
        pageViewCallback = callback
    }

    private var cartCallback: ((Cart, List<Product>, Map<String, String>) -> Unit)? = null
    fun getCartCallback(): ((Cart, List<Product>, Map<String, String>) -> Unit)? = cartCallback

    override fun addRequestHandler(callback: (Cart, List<Product>, Map<String, String>) -> Unit) {
        cartCallback = callback
    }

    override fun addResponseHandler(callback: (Transaction, List<Product>, Map<String, String>) -> Unit) {
        transactionCallback = callback
    }

    override fun onInitMFA(json: String) {
        Logger2.info("CheckoutWebListenerImpl.onInitMFA")
    }

    override fun onLoginStatusRequested() {
        Logger2.info("CheckoutWebListenerImpl.onLoginStatusRequested")
    }

    override fun onPageView(pageView: Map<String, String>) {
        // Mapping runs even when no callback is registered, so the mapper sees every page view.
        val mapped = pageViewMapper.map(pageView)
        getPageViewCallback()?.invoke(mapped)
    }

    override fun onShowSignIn(json: String) {
        Logger2.info("CheckoutWebListenerImpl.onShowSignIn")
    }

    override fun onUpdateLogin() {
        Logger2.info("CheckoutWebListenerImpl.onUpdateLogin")
    }

    override fun onAddToCart(cart: Cart, products: List<Product>, customAttributes: Map<String, String>) {
        getCartCallback()?.invoke(cart, products, customAttributes)
    }

    override fun onAction(action: Map<String, String>) {
        val mapped = userActionMapper.map(action)
        // As with page views, the action map is converted before the null check on the callback.
        getUserActionCallback()?.invoke(mapped)
    }

    override fun onPurchase(transaction: Transaction, products: List<Product>, customAttributes: Map<String, String>) {
        getTransactionCallback()?.invoke(transaction, products, customAttributes)
    }

    /**
     * Overload without a payload; both onShowSignIn variants log the same message.
     */
    override fun onShowSignIn() {
        Logger2.info("CheckoutWebListenerImpl.onShowSignIn")
    }
}
