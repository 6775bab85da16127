/*
 * Models an order quote as immutable data: order-level discounts, taxes and line items sit beside
 * optional totals and display fields, and each line item nests its own discounts, modifiers and
 * taxes. Two flags or values are derived once, when an instance is built.
 */
package app.model

/**
 * Only message lacks a default among the nullable fields, so every caller must pass it, even as
 * null.
 */
data class FoodOrderQuoteObject(
    val discounts: List<Discount>,
    val fulfillmentGuests: FulfillmentGuest?,
    val lineItems: List<LineItem>,
    val locationId: String,
    val taxes: List<Taxes>,
    val amount: Number? = null,
    val discountAmount: Number? = null,
    val orderId: String? = null,
    val taxAmount: Number? = null,
    val subtotalAmount: Number? = null,
    val standName: String? = null,
    val dateOfPurchase: String? = null,
    val cardId: String? = null,
    val wallet: String? = null,
    val logo: String? = null,
    val heroImage: String? = null,
    val status: String? = null,
    val discountId: String? = null,
    val message: String?
) {

    data class Discount(
        val amount: Number?,
        val id: String?,
        val name: String?,
        val percentage: Number?
    )

    data class FulfillmentGuest(
        val emailAddress: String,
        val firstName: String,
        val lastName: String
    )

    data class LineItem(
        val id: String,
        val amount: Number? = null,
        val itemDiscounts: List<ItemDiscount>,
        val itemModifiers: List<ItemModifier>,
        val itemTaxes: List<ItemTaxes>? = null,
        val name: String? = null,
        val quantity: Int
    ) {
        /**
         * Fixed at construction, with a null amount becoming 0f, so 12.5 gives 12.5f; declared in
         * the body, it is left out of equals, hashCode and toString.
         */
        val amountFloat: Float = amount?.toFloat() ?: 0f
    }

    data class Taxes(
        val id: String?,
        val isIncluded: String?,
        val name: String?,
        val percentage: Number?
    )

    data class ItemDiscount(
        val amount: Int?,
        val id: String?,
        val name: String?,
        val percentage: Number?
    )

    data class ItemModifier(
        val amount: Int?,
        val id: String?,
        val name: String?
    )

    data class ItemTaxes(
        val id: String?,
        val isIncluded: Boolean?,
        val name: String?,
        val percentage: Number?
    )

    /**
     * True for any nonzero amount and also when discountAmount is null, since the null-safe call
     * then yields null, which never equals 0f; only zero gives false.
     */
    val discountApplied: Boolean = discountAmount?.toFloat() != 0f
}
