/*
 * Holds one discount history record; its name, type, amount and currency may be null, but
 * percentage and date may not.
 */
package app.model2

data class GetDiscountHistoryEntity(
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
