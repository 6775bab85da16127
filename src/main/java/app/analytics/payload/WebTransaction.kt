/*
 * Gson-mapped transaction body: the item array maps to products and transactionID to
 * transactionId, all nullable.
 */
package app.analytics.payload

import com.google.gson.annotations.SerializedName

data class WebTransaction(
    @SerializedName("item")
    val products: List<ProductItem>?,

    @SerializedName("total")
    val total: Total?,

    @SerializedName("transactionID")
    val transactionId: String?
)
