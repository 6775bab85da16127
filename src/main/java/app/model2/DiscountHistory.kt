package app.model2

/**
 * One discount from the user's discount history, as kept between the remote and cache layers.
 */
data class DiscountHistory(
    val id: String?,
    val name: String?,
    val discountType: String?,
    val percentage: Int,
    val amountMoney: AmountMoney,
    val type: String?,
    val date: String
) {
    data class AmountMoney(
        val amount: Double?,
        val currency: String?
    )
}
