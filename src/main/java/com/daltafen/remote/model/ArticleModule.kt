/*
 * Holds one article read from JSON: images, byline, date and title text, an event link and share
 * URL, tags, a feed filter, a weight and related content modules. equals, hashCode and toString
 * each walk the same thirteen fields in one order. equals never calls the superclass, so any state
 * inherited from BaseClass plays no part in equality or hashing.
 */
package com.daltafen.remote.model

import com.daltafen.remote.model.body.BaseResponseModule
import com.google.gson.annotations.SerializedName

class ArticleModule : BaseClass {

    @SerializedName("contentId")
    var contentId: String? = null

    /**
     * Here and for heroImage, the JSON key differs from the property name. Renaming the property
     * does no harm, but changing the annotation changes which key is read.
     */
    @SerializedName("sponsorLogoImage")
    var sponsorshipLogoImg: String? = null

    @SerializedName("heroImage")
    var heroImgUrl: String? = null

    @SerializedName("author")
    var author: String? = null

    /**
     * Kept as raw text, so equality is exact string matching: the same moment written in two
     * formats counts as different.
     */
    @SerializedName("date")
    var date: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("subtitle")
    var subTitle: String? = null

    @SerializedName("eventId")
    var eventId: String? = null

    @SerializedName("shareUrl")
    var shareUrl: String? = null

    /**
     * Private like weight, so neither has a getter outside this class, yet both still count toward
     * equality and hashing.
     */
    @SerializedName("tags")
    private var tags: List<String>? = null

    @SerializedName("homeFeedFilter")
    var homeFeedFilter: String? = null

    /**
     * Typed as Number, so equality depends on the boxed class as well as the value. For example,
     * an Integer 1 and a Double 1.0 are unequal, so two articles differing only that way compare
     * unequal.
     */
    @SerializedName("weight")
    private var weight: Number? = null

    /**
     * Compared by list equality, which checks each element in order with that element's own
     * equals.
     */
    @SerializedName("relatedContent")
    var relatedContent: List<BaseResponseModule>? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ArticleModule) return false
        if (contentId != o.contentId) return false
        if (sponsorshipLogoImg != o.sponsorshipLogoImg) return false
        if (heroImgUrl != o.heroImgUrl) return false
        if (author != o.author) return false
        if (date != o.date) return false
        if (title != o.title) return false
        if (subTitle != o.subTitle) return false
        if (eventId != o.eventId) return false
        if (shareUrl != o.shareUrl) return false
        if (tags != o.tags) return false
        if (homeFeedFilter != o.homeFeedFilter) return false
        if (weight != o.weight) return false
        return relatedContent == o.relatedContent
    }

    override fun hashCode(): Int {
        var result = if (contentId != null) contentId.hashCode() else 0
        result = 31 * result + if (sponsorshipLogoImg != null) sponsorshipLogoImg.hashCode() else 0
        result = 31 * result + if (heroImgUrl != null) heroImgUrl.hashCode() else 0
        result = 31 * result + if (author != null) author.hashCode() else 0
        result = 31 * result + if (date != null) date.hashCode() else 0
        result = 31 * result + if (title != null) title.hashCode() else 0
        result = 31 * result + if (subTitle != null) subTitle.hashCode() else 0
        result = 31 * result + if (eventId != null) eventId.hashCode() else 0
        result = 31 * result + if (shareUrl != null) shareUrl.hashCode() else 0
        result = 31 * result + if (tags != null) tags.hashCode() else 0
        result = 31 * result + if (homeFeedFilter != null) homeFeedFilter.hashCode() else 0
        result = 31 * result + if (weight != null) weight.hashCode() else 0
        result = 31 * result + if (relatedContent != null) relatedContent.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "ArticleModule(contentId=$contentId, sponsorshipLogoImg=$sponsorshipLogoImg, heroImgUrl=$heroImgUrl, author=$author, date=$date, title=$title, subTitle=$subTitle, eventId=$eventId, shareUrl=$shareUrl, tags=$tags, homeFeedFilter=$homeFeedFilter, weight=$weight, relatedContent=$relatedContent)"
    }

}
