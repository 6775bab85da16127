/*
 * Describes one sale window: optional start and end date-time strings, a startTBD flag, and a
 * name, url and description, each mapped by @SerializedName to an identically named key.
 */
package app.discovery2

import com.google.gson.annotations.SerializedName

/**
 * SalesResponse uses this type for both the public sale and each presale entry.
 */
data class PublicSalesResponse(
    @SerializedName("startDateTime")
    val startDateTime: String? = null,
    @SerializedName("startTBD")
    val startTBD: Boolean = false,
    @SerializedName("endDateTime")
    val endDateTime: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("description")
    val description: String? = null
)
