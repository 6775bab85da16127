/*
 * Gson-mapped product identity; productId reads the key productID, so the Kotlin and JSON
 * spellings differ.
 */
package app.analytics.payload

import com.google.gson.annotations.SerializedName

data class ProductInfo(
    @SerializedName("productID")
    val productId: String?,

    @SerializedName("productName")
    val productName: String?,

    @SerializedName("productVariant")
    val productVariant: String?
)
