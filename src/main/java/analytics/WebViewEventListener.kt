package analytics

import app.analytics.payload.Product
import app.analytics.payload.Transaction
import app.cart.Cart

/** Hears the analytics page views, actions, cart changes and purchases that a web page reports. */
interface WebViewEventListener {
    fun onPageView(pageView: Map<String, String>)
    fun onAction(action: Map<String, String>)
    fun onAddToCart(cart: Cart, products: List<Product>, customAttributes: Map<String, String>)
    fun onPurchase(transaction: Transaction, products: List<Product>, customAttributes: Map<String, String>)
}
