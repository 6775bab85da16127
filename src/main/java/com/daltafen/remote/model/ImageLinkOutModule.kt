/*
 * Describes a feed image that links out, decoded from JSON by Gson.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key sponsorLogoImage maps to sponsorshipLogoImg. The weight field is a Number, so both
 * integer and decimal JSON values decode, and every field is nullable.
 */
data class ImageLinkOutModule(
    @SerializedName("src")
    val src: String?,
    @SerializedName("sponsorLogoImage")
    val sponsorshipLogoImg: String?,
    @SerializedName("eventId")
    val eventId: String?,
    @SerializedName("extUrl")
    val extUrl: String?,
    @SerializedName("homeFeedFilter")
    val homeFeedFilter: String?,
    @SerializedName("tags")
    val tags: List<String>?,
    @SerializedName("weight")
    val weight: Number?,
    @SerializedName("enableVirtualPrideMarch")
    val enableVirtualPrideMarch: Boolean?,
    @SerializedName("secondScreen")
    val secondScreen: Boolean?
) : BaseClass
