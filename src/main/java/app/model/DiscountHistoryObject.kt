/*
 * Holds one discount record with its percentage, money amount and date.
 */
package app.model

class DiscountHistoryObject(
    val id: String?, val name: String?,
    val discountType: String?, val percentage: Int,
    val amountMoney: AmountMoney, val type: String?,
    val date:String
){
    /**
     * Both amount and currency may be null.
     */
    data class AmountMoney(
        val amount: Double?,
        val currency: String?
    )
}
