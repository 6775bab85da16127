/*
 * Models a restaurant menu that Gson parses into nested data classes. The response holds
 * categories, each category holds items, and each item holds modifier groups and priced
 * variations. Data only flows inward from the JSON, and no class here has any behavior.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * categories is declared non-null, but Gson fills it by reflection, so a missing key is not
 * rejected at this point.
 */
data class RestaurantMenuResponse(@SerializedName("categories") val categories: List<Category>) {

    data class Category(
            @SerializedName("items")
            val items: List<Item>?,

            @SerializedName("title")
            val title: String?
    ) {
        /**
         * modifiers is private and has no accessor here, so its data can only be read inside Item.
         * taxes holds plain strings, not amounts.
         */
        data class Item(
                @SerializedName("alcohol")
                val alcohol: Boolean,

                @SerializedName("imageUrl")
                val imageUrl: String?,

                @SerializedName("modifiers")
                private val modifiers: List<Modifiers>,

                @SerializedName("description")
                val description: String?,

                @SerializedName("taxes")
                val taxes: List<String>,

                @SerializedName("title")
                val title: String?,

                @SerializedName("variations")
                val variations: List<Variation>
        ) {
            data class Modifiers(
                    private val maximum: Int,
                    private val minimum: Int,
                    private val options: List<Option>) {
                /**
                 * These fields are private too, and their keys again match the field names.
                 */
                data class Option(
                        private val amount: Int,
                        private val id: String,
                        private val title: String
                )
            }

            /**
             * amount is typed as Number, so one field accepts either integer or decimal JSON
             * values. id and inStock are non-nullable.
             */
            data class Variation(
                    @SerializedName("amount")
                    val amount: Number?,

                    @SerializedName("id")
                    val id: String,

                    @SerializedName("inStock")
                    val inStock: Boolean,

                    @SerializedName("title")
                    val title: String?
            )
        }
    }
}
