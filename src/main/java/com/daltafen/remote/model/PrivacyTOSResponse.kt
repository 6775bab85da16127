/*
 * Gson model for a privacy or terms page, with header strings and a list of typed content blocks.
 */
package com.daltafen.remote.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class PrivacyTOSResponse(
    @SerializedName("type")
    val type: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("subtitle")
    val subTitle: String?,

    @SerializedName("date")
    val date: String?,

    @SerializedName("url")
    val url: String?,

    @SerializedName("content")
    val content: List<Content>?
) {
    /**
     * data stays an untyped JsonObject, so a dataType with unexpected content still parses, and
     * reading it takes a second Gson conversion into a shape such as HTMLContentData.
     */
    data class Content(
        @SerializedName("dataType")
        val dataType: String?,

        @SerializedName("data")
        val data: JsonObject?
    )

    data class HTMLContentData(
        @SerializedName("title")
        val title: String?,

        @SerializedName("body")
        val body: String?
    )
}
