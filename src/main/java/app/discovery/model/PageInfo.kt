package app.discovery.model

import com.google.gson.annotations.SerializedName

/** The paging block of a discovery list response. */
data class PageInfo(
    @SerializedName("size") val size: Int? = null,
    @SerializedName("totalElements") val totalElements: Int? = null,
    @SerializedName("totalPages") val totalPages: Int? = null,
    @SerializedName("number") val number: Int? = null
)
