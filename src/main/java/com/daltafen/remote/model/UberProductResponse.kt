/*
 * Gson mapping target for a product-list reply: a top-level products array, each product with
 * descriptive fields and an optional price_details object, which in turn holds a list of named
 * service fees. The class nesting follows the JSON nesting, and the SerializedName annotations tie
 * the snake_case keys to camelCase properties. Every property, including each list, is nullable. A
 * key that is absent or JSON null therefore comes back as null, and callers must check each level
 * before reading deeper.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

class UberProductResponse(@SerializedName("products") val products: List<Products>?) {
    class Products(
            @SerializedName("capacity")
            val capacity: Int?,
            @SerializedName("cash_enabled")
            val cashEnabled : Boolean?,
            @SerializedName("description")
            val description : String?,
            @SerializedName("display_name")
            val displayName: String?,
            @SerializedName("image")
            val image: String?,
            @SerializedName("product_group")
            val productGroup: String?,
            @SerializedName("product_id")
            val productId: String?,
            @SerializedName("shared")
            val shared : Boolean?,
            @SerializedName("short_description")
            val shortDescription: String?,
            @SerializedName("upfront_fare_enabled")
            val upfrontFareEnabled :Boolean?,
            @SerializedName("price_details")
            val priceDetails : UberPriceDetailsData?
    ) {

        /**
         * Amounts are plain Floats and carry no currency of their own. currency_code and
         * distance_unit arrive as bare strings beside them, and nothing here converts or applies
         * them.
         */
        class UberPriceDetailsData(
            @SerializedName("base")
            val base: Float?,
            @SerializedName("cancellation_fee")
            val cancellationFee: Float?,
            @SerializedName("cost_per_distance")
            val costPerDistance : Float? ,
            @SerializedName("cost_per_minute")
            val costPerMinute: Float?,
            @SerializedName("currency_code")
            val currencyCode: String?,
            @SerializedName("distance_unit")
            val distanceUnit: String?,
            @SerializedName("minimum")
            val minimum: Float?,
            @SerializedName("service_fees")
            val serviceFees:List<PriceFee>?
        ) {
            /**
             * One entry of service_fees. fee and name may each be null independently.
             */
            class PriceFee(
                @SerializedName("fee")
                val fee: Float?,
                @SerializedName("name")
                val name: String?
            )
        }
    }
}
