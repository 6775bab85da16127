package app.model2

/**
 * A placed food and beverage order as kept between the remote and cache layers.
 */
data class FoodBevEntity(
    val id: String,
    val note: String,
    val uniqueId: String,
    val payments: List<Payment>,
    val order: FoodOrderQuoteEntity,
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
        val details: StoredCardsEntity.StoredCard
    )
}
