/*
 * Gson model of one image; the JSON key domains fills domainList.
 */
package app.discovery.model

import com.google.gson.annotations.SerializedName

data class DiscoveryImageResponse(
    val ratio: String,
    val url: String,
    val width: Int,
    val height: Int,
    val fallback: Boolean,
    @SerializedName("domains") val domainList: List<String>,
)
