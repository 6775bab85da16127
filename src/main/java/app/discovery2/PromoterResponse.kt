/*
 * Holds a promoter's id, name and description, each bound by @SerializedName to the JSON key of
 * the same name, null if missing.
 */
package app.discovery2

import com.google.gson.annotations.SerializedName

data class PromoterResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null
)
