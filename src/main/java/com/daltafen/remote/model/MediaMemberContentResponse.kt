/*
 * Holds one piece of content decoded by Gson: title, subtitle, hero image, tags, and a body made
 * of BaseResponseModule entries kept in the order the JSON lists them.
 */
package com.daltafen.remote.model

import com.daltafen.remote.model.body.BaseResponseModule
import com.google.gson.annotations.SerializedName

data class MediaMemberContentResponse(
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
