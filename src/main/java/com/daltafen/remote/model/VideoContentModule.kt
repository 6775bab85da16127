package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * POJO representing video fields coming from the API.
 */
data class VideoContentModule(
    @SerializedName("sponsorLogoImage")
    val sponsorshipLogoImg: String?,
    @SerializedName("eventId")
    val eventId: String?,
    @SerializedName("heroImage")
    val heroImage: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("runtime")
    val runtime: String?,
    @SerializedName("shareUrl")
    val shareUrl: String?,
    @SerializedName("orientation")
    val orientation: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("tags")
    val tags: List<String>?,
    @SerializedName("weight")
    val weight: Number?,
    @SerializedName("videoProvider")
    val videoProvider: String?,
    @SerializedName("homeFeedFilter")
    val homeFeedFilter: String?,
    @SerializedName("textTrack")
    val textTrack: String?
) : BaseClass
