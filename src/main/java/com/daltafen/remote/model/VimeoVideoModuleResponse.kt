/*
 * Holds one video entry decoded by Gson, which matches each JSON key named in @SerializedName to
 * the field below it and sets that field by reflection after the default constructor has run, so
 * an absent key leaves the field null. Every field is nullable and read-only from Kotlin. equals,
 * hashCode and toString all walk the same eleven fields in the same order, so equal objects hash
 * alike.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

class VimeoVideoModuleResponse {

    @SerializedName("title")
    val title: String? = null

    /**
     * Compared with the runtime Number class's own equals, so Integer 5 and Long 5 are unequal
     * even though their values match.
     */
    @SerializedName("eventId")
    val eventId: Number? = null

    @SerializedName("subtitle")
    val subtitle: String? = null

    @SerializedName("heroImage")
    val heroImage: String? = null

    @SerializedName("url")
    val url: String? = null

    @SerializedName("startTime")
    val startTime: String? = null

    @SerializedName("endTime")
    val endTime: String? = null

    @SerializedName("weight")
    val weight: Int? = null

    @SerializedName("isLive")
    val isLive: Boolean? = null

    /**
     * Both the list and its elements may be null; list equality is order-sensitive.
     */
    @SerializedName("tags")
    val tags: List<String?>? = null

    @SerializedName("updatedAt")
    val updatedAt: String? = null

    /**
     * Field-by-field value equality that returns false at the first differing field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VimeoVideoModuleResponse) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (eventId != other.eventId) {
            return false
        }
        if (subtitle != other.subtitle) {
            return false
        }
        if (heroImage != other.heroImage) {
            return false
        }
        if (url != other.url) {
            return false
        }
        if (startTime != other.startTime) {
            return false
        }
        if (endTime != other.endTime) {
            return false
        }
        if (weight != other.weight) {
            return false
        }
        if (isLive != other.isLive) {
            return false
        }
        if (tags != other.tags) {
            return false
        }
        return updatedAt == other.updatedAt
    }

    /**
     * Folds each field's hash into result as 31 * result + hash, with a null field adding 0; when
     * all eleven fields are null the result is 0.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + if (title != null) title.hashCode() else 0
        result = 31 * result + if (eventId != null) eventId.hashCode() else 0
        result = 31 * result + if (subtitle != null) subtitle.hashCode() else 0
        result = 31 * result + if (heroImage != null) heroImage.hashCode() else 0
        result = 31 * result + if (url != null) url.hashCode() else 0
        result = 31 * result + if (startTime != null) startTime.hashCode() else 0
        result = 31 * result + if (endTime != null) endTime.hashCode() else 0
        result = 31 * result + if (weight != null) weight.hashCode() else 0
        result = 31 * result + if (isLive != null) isLive.hashCode() else 0
        result = 31 * result + if (tags != null) tags.hashCode() else 0
        result = 31 * result + if (updatedAt != null) updatedAt.hashCode() else 0
        return result
    }

    /**
     * Null fields are printed as the text null.
     */
    override fun toString(): String {
        return "VimeoVideoModuleResponse(title=" + title + ", eventId=" + eventId + ", subtitle=" + subtitle + ", heroImage=" + heroImage + ", url=" + url + ", startTime=" + startTime + ", endTime=" + endTime + ", weight=" + weight + ", isLive=" + isLive + ", tags=" + tags + ", updatedAt=" + updatedAt + ")"
    }
}
