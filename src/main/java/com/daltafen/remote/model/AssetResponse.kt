/*
 * Gson model for an asset payload that reuses the article Content block type for its body.
 * contentId is non-null in Kotlin, but Gson's reflection does not enforce that.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

data class AssetResponse(
    @SerializedName("contentId") var contentId: String,
    @SerializedName("title") var title: String?,
    @SerializedName("subtitle") var subTitle: String?,
    @SerializedName("heroImage") var heroImage: String?,
    @SerializedName("date") var date: String?,
    @SerializedName("sponsorLogoImage") var sponsorshipLogoImg: String?,
    @SerializedName("content") var content: List<ArticleResponse.Content>?,
    @SerializedName("tags") var tags: List<String>?
)
