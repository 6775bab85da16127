/*
 * Gson-mapped category holder whose nullable primaryCategory reads the same-named key.
 */
package app.analytics.payload

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("primaryCategory")
    val primaryCategory: String?
)
