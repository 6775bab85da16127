package mapper

import app.analytics.payload.Product
import app.analytics.payload.Transaction
import app.cart.Cart
import com.dranotix.purchase.entity.UALCommerceEvent

/**
 * Builds the commerce event handed to the host app from a web page's cart or transaction and its
 * products. The event id is the transaction's id, or else the cart's.
 */
class UalCommerceEventMapper {
    operator fun invoke(
        eventType: UALCommerceEvent.EventType,
        cart: Cart?,
        products: List<Product>,
        transaction: Transaction?,
        customAttributes: Map<String, String>
    ): UALCommerceEvent = UALCommerceEvent(
        eventType,
        transaction?.transactionId ?: cart?.cartId,
        transaction?.let {
            UALCommerceEvent.TransactionData(
                it.transactionId, it.currency, it.totalAmount, null, it.tax, it.shipping,
                null, null, null, null, null, null
            )
        },
        products.map {
            UALCommerceEvent.ProductData(
                it.name, it.id, it.price, it.quantity, it.category, null, it.variant, it.attributes
            )
        },
        customAttributes
    )
}
