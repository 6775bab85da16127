/*
 * Groups checkout add-ons, a hold, price figures and ids; no class here overrides equals, so
 * instances compare by identity.
 */
package app.model2

class CheckoutEntity(
    val addOns: Map<String, String>,
    val hold: Hold,
    val price: Price,
    val quoteId: String,
    val squareLocationID: String,
    val orderId: String,
    val cardId: String?
) {
    class Hold(val id: String, val until: String)
    class Price(val base: Number, val discount: Number, val subtotal: Number, val total: Number)
}
