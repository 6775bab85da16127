/*
 * Gson models for an article payload: top-level metadata plus a list of Content blocks, each
 * tagged by dataType and carrying a raw JSON data object. The nested classes give typed field
 * layouts for HTML, embedded-tweet, pull-quote and video blocks. Gson fills fields by reflection,
 * so the non-null contentId type is not enforced when the key is missing.
 */
package com.daltafen.remote.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class ArticleResponse(
    @SerializedName("eventId") var eventId: String?,
    @SerializedName("contentId") var contentId: String,
    @SerializedName("title") var title: String?,
    @SerializedName("subtitle") var subTitle: String?,
    @SerializedName("heroImage") var heroImage: String?,
    @SerializedName("author") var author: String?,
    @SerializedName("date") var date: String?,
    @SerializedName("location") var location: String?,
    @SerializedName("sponsorLogoImage") var sponsorLogoImage: String?,
    @SerializedName("content") var content: List<Content>?,
    @SerializedName("tags") var tags: List<String>?,
    @SerializedName("relatedArticles") var relatedArticles: List<String>?,
    @SerializedName("shareUrl") var shareUrl: String?
) {
    /**
     * The JSON key dataType lands in id, and data stays an untyped JsonObject because its fields
     * differ from one block type to another.
     */
    data class Content(
        @SerializedName("dataType") var id: String?,
        @SerializedName("data") var data: JsonObject?,
        @SerializedName("title") var title: String?,
        @SerializedName("subtitle") var subtitle: String?,
        @SerializedName("homeFeedFilter") var homeFeedFilter: String?,
    )

    /**
     * Title and body pair for an HTML block.
     */
    data class HTMLContentData(
        @SerializedName("title") var title: String?,
        @SerializedName("body") var body: String?
    )

    /**
     * twitterId is declared as Number, so the JSON number is read without committing to Int or
     * Long.
     */
    data class EmbedTwitterData(
        @SerializedName("title") var title: String?,
        @SerializedName("twitterId") var twitterId: Number?
    )

    data class ArticleContentPullQuoteData(
        @SerializedName("pullText") var pullText: String?,
        @SerializedName("pullTextSrc") var pullTextSrc: String?,
        @SerializedName("pullTextDate") var pullTextDate: String?
    )

    /**
     * Video block fields such as URLs, runtime and orientation, all held as optional strings.
     */
    data class VideoContentData(
        @SerializedName("sponsorshipLogoImg") var sponsorshipLogoImg: String?,
        @SerializedName("eventId") var eventId: String?,
        @SerializedName("heroImgUrl") var heroImgUrl: String?,
        @SerializedName("url") var url: String?,
        @SerializedName("title") var title: String?,
        @SerializedName("date") var date: String?,
        @SerializedName("runtime") var runtime: String?,
        @SerializedName("shareUrl") var shareUrl: String?,
        @SerializedName("orientation") var orientation: String?,
        @SerializedName("textTrack") var textTrack: String?,
    )
}
