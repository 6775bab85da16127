/*
 * Models a food order quote as immutable values: order-level totals, discounts and taxes sit
 * beside line items that carry their own discounts, modifiers and taxes, plus display fields such
 * as stand name and status.
 */
package app.model2

/**
 * A regular class, not a data class, so instances compare by reference and get no generated copy
 * or toString.
 */
class FoodOrderQuoteEntity(
    val discounts: List<Discount>,
    val fulfillmentGuests: FulfillmentGuest?,
    val lineItems: List<LineItem>,
    val locationId: String,
    val taxes: List<Taxes>,
    val amount: Number?,
    val discountAmount: Number?,
    val orderId: String?,
    val taxAmount: Number?,
    val subtotalAmount: Number?,
    val standName:String?,
    val dateOfPurchase:String?,
    val cardId:String?,
    val wallet:String?,
    val logo:String?,
    val heroImage:String?,
    val status:String?,
    val discountId:String?,
    val message:String?,
) {

    data class Discount(
        val amount: Number?,
        val id: String?,
        val name: String?,
        val percentage: Number?,
    )

    /**
     * Only id and quantity are non-null; itemTaxes may itself be null, while the discount and
     * modifier lists are required.
     */
    data class LineItem(
        val id:String,
        val amount: Number?,
        val itemDiscounts:List<ItemDiscount>,
        val itemModifiers:List<ItemModifier>,
        val itemTaxes: List<ItemTaxes>?,
        val name: String?,
        val quantity: Int,
        )

    data class ItemDiscount(
        val amount:Int?,
        val id:String?,
        val name:String?,
        val percentage:Number?
    )
    data class ItemModifier(
        val amount:Int?,
        val id:String?,
        val name:String?,
    )
    data class ItemTaxes(
        val id: String?,
        val isIncluded: Boolean?,
        val name: String?,
        val percentage: Number?,
    )
    /**
     * Order-level isIncluded is a nullable String, whereas ItemTaxes stores it as a nullable
     * Boolean.
     */
    data class Taxes(
        val id: String?,
        val isIncluded: String?,
        val name: String?,
        val percentage: Number?,
    )

    data class FulfillmentGuest(
        val emailAddress: String,
        val firstName:String,
        val lastName:String
    )
}
