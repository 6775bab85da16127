/*
 * A collection record as Gson reads it from JSON, with each property bound to its key by
 * SerializedName.
 */
package com.daltafen.remote.model

import com.daltafen.remote.model.body.BaseResponseModule
import com.google.gson.annotations.SerializedName

/**
 * The JSON key homeFeedFilter fills homeFilter. Only contentId has a null default, so every other
 * value must be passed to the constructor.
 */
data class CollectionsResponse(
    @SerializedName("contentId")
    var contentId: String? = null,
    @SerializedName("content")
    var content: List<BaseResponseModule>,
    @SerializedName("sponsorLogoImage")
    var sponsorLogoImage: String,
    @SerializedName("sponsorName")
    var sponsorName: String,
    @SerializedName("weight")
    var weight: Number,
    @SerializedName("homeFeedFilter")
    var homeFilter: String,
    @SerializedName("tags")
    var tags: List<String>
)
