/*
 * Describes a food order sent for a quote, as nested data classes that Gson maps to JSON through
 * their annotated keys. Order-level discounts and taxes sit beside a list of line items. Each line
 * item carries its own discounts, its modifiers, optional taxes and an integer quantity.
 */
package com.daltafen.remote.model.body

import com.google.gson.annotations.SerializedName

/**
 * The fulfillmentGuest property goes under the JSON key "bookingGuest"; cardId, wallet, discountId
 * and message may be null.
 */
data class FoodOrderQuoteBody(
    @SerializedName("discounts") val discounts: List<Discount>,
    @SerializedName("bookingGuest") val fulfillmentGuest: FulfillmentGuest?,
    @SerializedName("lineItems") val lineItems: List<LineItem>,
    @SerializedName("locationId") val locationId: String,
    @SerializedName("taxes") val taxes: List<Taxes>,
    @SerializedName("cardId") val cardId: String?,
    @SerializedName("wallet") val wallet: String?,
    @SerializedName("discountId") val discountId: String?,
    @SerializedName("message") val message: String?
) {

  /**
   * Amount and percentage take any Number, so whole or decimal values pass through, whereas
   * ItemDiscount and ItemModifier limit amount to Int.
   */
  data class Discount(
      @SerializedName("amount") val amount: Number?,
      @SerializedName("id") val id: String?,
      @SerializedName("name") val name: String?,
      @SerializedName("percentage") val percentage: Number?
  )

  data class LineItem(
      @SerializedName("id") val id: String,
      @SerializedName("itemDiscounts") val itemDiscounts: List<ItemDiscount>,
      @SerializedName("itemModifiers") val itemModifiers: List<ItemModifier>,
      @SerializedName("itemTaxes") val itemTaxes: List<ItemTaxes>?,
      @SerializedName("quantity") val quantity: Int
  )

  data class ItemDiscount(
      @SerializedName("amount") val amount: Int?,
      @SerializedName("id") val id: String?,
      @SerializedName("name") val name: String?,
      @SerializedName("percentage") val percentage: Number?
  )

  data class ItemModifier(
      @SerializedName("amount") val amount: Int?,
      @SerializedName("id") val id: String?,
      @SerializedName("name") val name: String?
  )

  data class ItemTaxes(
      @SerializedName("id") val id: String?,
      @SerializedName("isIncluded") val isIncluded: Boolean?,
      @SerializedName("name") val name: String?,
      @SerializedName("percentage") val percentage: Number?
  )

  /**
   * Unlike ItemTaxes, isIncluded here is a String, so order-level taxes carry it as text rather
   * than a JSON boolean.
   */
  data class Taxes(
      @SerializedName("id") val id: String?,
      @SerializedName("isIncluded") val isIncluded: String?,
      @SerializedName("name") val name: String?,
      @SerializedName("percentage") val percentage: Number?

  )

  data class FulfillmentGuest(
      @SerializedName("emailAddress") val emailAddress: String,
      @SerializedName("firstName") val firstName: String,
      @SerializedName("lastName") val lastName: String
  )
}
