/*
 * Describes transportation JSON: a rank, titles, hero images, a live transit link, call-to-action
 * entries, HTML content and a menu icon. The cta, content and menuIcon values arrive wrapped in
 * BaseGSWResponse.ResponseClass, with the payload class given as its type argument.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

data class TransportationResponse(
    @SerializedName("cta")
    val cta: List<BaseGSWResponse.ResponseClass<Cta>>?,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("heroImage")
    val heroImage: String?,
    @SerializedName("heroImageDescription")
    val heroImageDescription: String?,
    @SerializedName("heroImageAndroid")
    val heroImageAndroid: String?,
    @SerializedName("liveTransitLink")
    val liveTransitLink: String?,
    @SerializedName("content")
    val content: List<BaseGSWResponse.ResponseClass<ArticleResponse.HTMLContentData>>?,
    @SerializedName("menuIcon")
    val menuIcon: BaseGSWResponse.ResponseClass<MenuIcon>?,
    @SerializedName("bodyImage")
    val bodyImage: String
): BaseClass {
    data class Cta(
        @SerializedName("title")
        val title: String?,
        @SerializedName("ctaAndroid")
        val ctaAndroid: String?,
        @SerializedName("ctaIos")
        val ctaIos: String?,
        @SerializedName("ctaImage")
        val ctaImage: String?
    ): BaseClass

    /**
     * Has the same six JSON keys as TransitInformationResponse.TransitOptionInfo, but it is a
     * separate type and does not implement BaseClass.
     */
    data class MenuIcon(
        @SerializedName("cmsTitle")
        val cmsTitle: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("body")
        val body: String?,
        @SerializedName("itemName")
        val itemName: String?,
        @SerializedName("iosIconUrl")
        val iosIconUrl: String?,
        @SerializedName("androidIconUrl")
        val androidIconUrl: String?
    )
}
