/*
 * Gson maps a carousel module here: top-level text, sponsor and weight fields, plus a list of
 * nested content modules read from the "content" array.
 */
package com.daltafen.remote.model

import com.daltafen.remote.model.body.BaseResponseModule
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "carouselType" lands in type and "content" lands in media. tags may be null, and so
 * may any of its entries.
 */
data class CarouselContentModule(
    @SerializedName("date") val date: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("sponsorLogoImage") val sponsorshipLogoImage: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("carouselType") val type: String?,
    @SerializedName("content") val media: List<BaseResponseModule>?,
    @SerializedName("tags") val tags: List<String?>?,
    @SerializedName("homeFeedFilter") val homeFeedFilter: String?,
    @SerializedName("weight") val weight: Number?
): BaseClass
