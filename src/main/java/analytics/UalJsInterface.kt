/*
 * Each bridge method runs its decoding inside parse(), so a malformed payload reaches the log
 * instead of the page. Page views and actions pass on as plain string maps. Cart and transaction
 * payloads become a Cart or Transaction, products through toProduct, and custom attributes through
 * attributes(). WebView calls @JavascriptInterface methods on its own background thread, so the
 * listener runs there too.
 */
package analytics

import android.webkit.JavascriptInterface
import app.analytics.payload.Product
import app.analytics.payload.ProductItem
import app.analytics.payload.Total
import app.analytics.payload.Transaction
import app.analytics.payload.TransactionEvent
import app.cart.Cart
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import logging.Logger

/**
 * Parses the analytics JSON that a web page sends and hands the typed result to the listener.
 * A payload that does not parse is logged and dropped.
 */
class UalJsInterface(private val listener: WebViewEventListener) : AppViewBridge {

    private val gson = Gson()
    /**
     * Type tokens keep the generic map and list types for Gson; they are built once per instance.
     */
    private val stringMap = object : TypeToken<Map<String, String>>() {}.type
    private val itemList = object : TypeToken<List<ProductItem>>() {}.type

    @JavascriptInterface
    override fun appviewAddToCartEvent(json: String) {
        parse(json) {
            // A payload without "cart" gives an empty object, which leads to a cart with a null
            // id, a total of 0.0, a null currency and no items.
            val cartJson = gson.fromJson(json, JsonObject::class.java).getAsJsonObject("cart") ?: JsonObject()
            val total = cartJson.get("total")?.let { gson.fromJson(it, Total::class.java) }
            val cart = Cart(cartJson.get("cartID")?.asString, total?.transactionTotal ?: 0.0, total?.currency)
            // A missing "item" array yields no products.
            val items: List<ProductItem> = cartJson.get("item")?.let { gson.fromJson(it, itemList) } ?: emptyList()
            listener.onAddToCart(cart, items.map(::toProduct), attributes(cartJson))
        }
    }

    @JavascriptInterface
    override fun appviewLogAction(json: String) {
        // The whole map, "name" included, goes to the listener.
        parse(json) { listener.onAction(gson.fromJson(json, stringMap)) }
    }

    @JavascriptInterface
    override fun appviewLogPageView(json: String) {
        parse(json) { listener.onPageView(gson.fromJson(json, stringMap)) }
    }

    @JavascriptInterface
    override fun appviewTransactionEvent(json: String) {
        parse(json) {
            // A payload without "transaction" ends here quietly, with no callback and no log
            // entry.
            val web = gson.fromJson(json, TransactionEvent::class.java)?.transaction ?: return@parse
            val total = web.total
            // Missing fields default to an empty id, amounts of 0.0 and an empty currency.
            val transaction = Transaction(
                web.transactionId ?: "",
                total?.transactionTotal ?: 0.0,
                total?.tax ?: 0.0,
                total?.shipping ?: 0.0,
                total?.currency ?: ""
            )
            // The payload is parsed a second time to get the raw object; a missing "transaction"
            // gives an empty attribute map.
            val attributes = gson.fromJson(json, JsonObject::class.java).getAsJsonObject("transaction")
            listener.onPurchase(transaction, web.products.orEmpty().map(::toProduct), attributes(attributes))
        }
    }

    /**
     * Missing nested objects leave name, id, variant and category null and the price at 0.0; each
     * product gets no custom attributes.
     */
    private fun toProduct(item: ProductItem) = Product(
        item.productInfo?.productName,
        item.productInfo?.productId,
        item.productInfo?.productVariant,
        item.category?.primaryCategory,
        item.price?.basePrice ?: 0.0,
        item.quantity,
        emptyMap()
    )

    /** The payload's plain string values, which pass on as custom attributes. */
    private fun attributes(json: JsonObject?): Map<String, String> =
        json?.entrySet()
            ?.filter { it.value.isJsonPrimitive }
            ?.associate { it.key to it.value.asString }
            .orEmpty()

    /**
     * Catches only RuntimeException, which covers Gson's JsonSyntaxException; the full payload is
     * written to the log.
     */
    private inline fun parse(json: String, block: () -> Unit) {
        try {
            block()
        } catch (e: RuntimeException) {
            Logger.w("UalJsInterface: could not parse $json: ${e.message}")
        }
    }
}
