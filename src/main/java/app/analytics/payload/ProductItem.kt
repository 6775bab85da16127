/*
 * One Gson-mapped line item nesting category, price and product info objects, each possibly null,
 * plus a quantity.
 */
package app.analytics.payload

import com.google.gson.annotations.SerializedName

data class ProductItem(
    @SerializedName("category")
    val category: Category?,

    @SerializedName("price")
    val price: Price?,

    @SerializedName("productInfo")
    val productInfo: ProductInfo?,

    @SerializedName("quantity")
    val quantity: Int
)
