/*
 * Holds one ticket-holder content item parsed by Gson, with every field nullable; the "content"
 * array is read as BaseResponseModule entries.
 */
package com.daltafen.remote.model

import com.daltafen.remote.model.body.BaseResponseModule
import com.google.gson.annotations.SerializedName

data class TicketHolderContentResponse(
    @SerializedName("contentId")
    val contentId: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("heroImage")
    val heroImage: String?,
    @SerializedName("content")
    val content: List<BaseResponseModule>?,
    @SerializedName("tags")
    val tags: List<String>?
)
