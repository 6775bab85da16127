/*
 * Holds a discount with a percentage and a nested money amount whose value and currency may be
 * null.
 */
package app.model

class Discount(
    val id: String,
    val name: String?,
    val discountType: String?,
    val percentage: Double,
    val amountMoney: AmountMoney
) {
    data class AmountMoney(
        val amount: Double?,
        val currency: String?
    )
}
