/*
 * Describes a feed image with a title, caption, photo credit and share link, decoded from JSON by
 * Gson.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * As in ImageLinkOutModule, sponsorLogoImage is read into sponsorshipLogoImg and weight accepts
 * any JSON number. The date field is kept as an unparsed string.
 */
data class ImageModule(
    @SerializedName("src")
    val src: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("sponsorLogoImage")
    val sponsorshipLogoImg: String?,
    @SerializedName("eventId")
    val eventId: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("caption")
    val caption: String?,
    @SerializedName("photoCredit")
    val photoCredit: String?,
    @SerializedName("shareUrl")
    val shareUrl: String?,
    @SerializedName("tags")
    val tags: List<String>?,
    @SerializedName("weight")
    val weight: Number?,
    @SerializedName("homeFeedFilter")
    val homeFeedFilter: String?,
    @SerializedName("blurImage")
    val blurImage: Boolean?
)
