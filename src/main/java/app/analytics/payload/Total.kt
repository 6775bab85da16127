/*
 * Gson-mapped transaction totals: a nullable currency string with shipping, tax and transaction
 * total as Double amounts.
 */
package app.analytics.payload

import com.google.gson.annotations.SerializedName

data class Total(
    @SerializedName("currency")
    val currency: String?,

    @SerializedName("shipping")
    val shipping: Double,

    @SerializedName("tax")
    val tax: Double,

    @SerializedName("transactionTotal")
    val transactionTotal: Double
)
