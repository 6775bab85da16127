package app.cart

/** A cart that a web page reports when tickets are added to it. */
data class Cart(
    val cartId: String?,
    val total: Double,
    val currency: String?
)
