/*
 * Groups a checkout quote's add-ons, hold, price breakdown and payment identifiers; cardId may be
 * null.
 */
package app.model

class CheckoutOrder(
        val addOns: Map<String, String>,
        val hold: Hold,
        val price: Price,
        val quoteId: String,
        val squareLocationID: String,
        val orderId: String,
        val cardId: String?
) {
    class Hold(val id: String, val until: String)

    class Price(val base: Number, val discount: Number, val subtotal: Number, val total: Number) {
        /**
         * Converting to Float first means Int 0 and Double 0.0 both count as not discounted.
         */
        val discounted: Boolean = discount.toFloat() != 0f
    }
}
