/*
 * Holds a discount's identifier, optional name and type, percentage and a nested money amount.
 */
package app.model2

class DiscountInfo(
    val id: String,
    val name: String?,
    val discountType: String?,
    val percentage: Double,
    val amountMoney: AmountMoney
) {
    data class AmountMoney(
        val amount: Double?,
        val currency: String?,
        )
}
