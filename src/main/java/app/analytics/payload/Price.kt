/*
 * Gson-mapped price holding a non-null Double read from the basePrice key.
 */
package app.analytics.payload

import com.google.gson.annotations.SerializedName

data class Price(
    @SerializedName("basePrice")
    val basePrice: Double
)
