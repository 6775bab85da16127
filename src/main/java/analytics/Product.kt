/*
 * Product record for analytics: six fields are private and read through getters that turn null
 * into zero or empty text; majorCategory and ticketType stay public and nullable.
 */
package analytics

internal data class Product(
	private val name: String?,
	private val id: String?,
	private val currency: String?,
	private val quantity: Int?,
	private val feeTotal: Double?,
	private val basePrice: Double?,
	val majorCategory: String?,
	val ticketType: String?
       ) {

    fun getBasePrice() = basePrice ?: 0.0

    fun getCurrency() = currency ?: ""

    fun getFeeTotal() = feeTotal ?: 0.0

    fun getId() = id ?: ""

    fun getName() = name ?: ""

    fun getQuantity() = quantity ?: 0
}
