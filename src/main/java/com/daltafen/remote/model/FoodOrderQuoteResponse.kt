/*
 * Models a food order quote parsed by Gson from JSON. The order carries totals, location details
 * and status, plus nested lists of order discounts, order taxes and line items. Each line item
 * carries its own discounts, modifiers and taxes. Every field is nullable with a null default, so
 * keys absent from the JSON stay null and callers must null-check each value.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Two properties have Kotlin names that differ from their JSON keys: locationName fills standName
 * and purchaseDate fills dateOfPurchase. Amount fields are typed Number, so they accept whole or
 * decimal JSON values and callers convert them as needed.
 */
data class FoodOrderQuoteResponse(
    @SerializedName("discounts")
    val discounts: List<Discount>? = null,

    @SerializedName("lineItems")
    val lineItems: List<LineItem>? = null,

    @SerializedName("locationId")
    val locationId: String? = null,

    @SerializedName("taxes")
    val taxes: List<Taxes>? = null,

    @SerializedName("amount")
    val amount: Number? = null,

    @SerializedName("discountAmount")
    val discountAmount: Number? = null,

    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("taxAmount")
    val taxAmount: Number? = null,

    @SerializedName("subtotalAmount")
    val subtotalAmount: Number? = null,

    @SerializedName("locationName")
    val standName: String? = null,

    @SerializedName("purchaseDate")
    val dateOfPurchase: String? = null,

    @SerializedName("logo")
    val logo: String? = null,

    @SerializedName("heroImage")
    val heroImage: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("message")
    val message: String? = null
) {

    data class Discount(

        @SerializedName("amount")
        val amount: Number? = null,

        @SerializedName("id")
        val id: String? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("percentage")
        val percentage: Number? = null
    )

    /**
     * Each line item nests its own discount, modifier and tax lists. These are null rather than
     * empty when the JSON omits them.
     */
    data class LineItem(

        @SerializedName("amount")
        val amount: Number? = null,

        @SerializedName("id")
        val id: String? = null,

        @SerializedName("itemDiscounts")
        val itemDiscounts: List<ItemDiscount>? = null,

        @SerializedName("itemModifiers")
        val itemModifiers: List<ItemModifier>? = null,

        @SerializedName("itemTaxes")
        val itemTaxes: List<ItemTaxes>? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("quantity")
        val quantity: Int? = null
    )

    /**
     * Unlike the order-level Discount, amount here is an Int rather than a Number, so it holds
     * whole values only.
     */
    data class ItemDiscount(
        @SerializedName("amount")
        val amount: Int? = null,

        @SerializedName("id")
        val id: String? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("percentage")
        val percentage: Number? = null
    )

    data class ItemModifier(
        @SerializedName("amount")
        val amount: Int? = null,

        @SerializedName("id")
        val id: String? = null,

        @SerializedName("name")
        val name: String? = null
    )

    data class ItemTaxes(

        @SerializedName("id")
        val id: String? = null,

        @SerializedName("isIncluded")
        val isIncluded: Boolean? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("percentage")
        val percentage: Number? = null
    )

    /**
     * Order-level taxes read isIncluded as a String, whereas ItemTaxes reads the same key as a
     * Boolean.
     */
    data class Taxes(
        @SerializedName("id")
        val id: String? = null,

        @SerializedName("isIncluded")
        val isIncluded: String? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("percentage")
        val percentage: Number? = null
    )
}
