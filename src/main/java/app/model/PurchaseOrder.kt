package app.model

/**
 * A placed food and beverage order for display: its payments, the ordered items and the customer.
 */
data class PurchaseOrder(
    val id: String,
    val note: String,
    val uniqueId: String,
    val payments: List<Payment>,
    val order: FoodOrderQuoteObject,
    val customer: Customer,
    val locationName: String
) {
    data class Customer(
        val lastName: String,
        val email: String,
        val userId: String,
        val firstName: String
    )

    data class Payment(
        val type: String,
        val isFinalized: Boolean,
        val amount: Double,
        val details: StoredCards.StoredCard
    )
}
