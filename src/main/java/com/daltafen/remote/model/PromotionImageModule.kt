/*
 * Gson model for a promotion image; the JSON key contentPageId maps to contentId, and weight
 * arrives as a string.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

data class PromotionImageModule(
    @SerializedName("contentPageId")
    val contentId: String?,

    @SerializedName("src")
    val src: String?,

    @SerializedName("weight")
    val weight: String?,

    @SerializedName("tags")
    val tags: List<String>?,

    @SerializedName("homeFeedFilter")
    val homeFeedFilter: String?
) : BaseClass
