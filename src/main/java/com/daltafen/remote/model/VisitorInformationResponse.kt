/*
 * Models an information page decoded by Gson, with page metadata plus a content list of
 * BaseResponseModule entries whose payload stays raw JSON. All seven fields are private and are
 * set only through Gson's reflection. equals, hashCode and toString cover every field in one fixed
 * order.
 */
package com.daltafen.remote.model

import com.daltafen.remote.model.body.BaseResponseModule
import com.google.gson.annotations.SerializedName

class VisitorInformationResponse {

    @SerializedName("date")
    private val date: String? = null

    @SerializedName("title")
    private val title: String? = null

    @SerializedName("subtitle")
    private val subtitle: String? = null

    @SerializedName("heroImage")
    private val heroImage: String? = null

    @SerializedName("shareUrl")
    private val shareUrl: String? = null

    /**
     * Order-sensitive list in which null elements are allowed.
     */
    @SerializedName("tags")
    private val tags: List<String?>? = null

    /**
     * Both the list and its elements may be null; element comparison in equals is whatever
     * BaseResponseModule's equals provides.
     */
    @SerializedName("content")
    private val content: List<BaseResponseModule?>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VisitorInformationResponse) {
            return false
        }
        if (date != other.date) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (subtitle != other.subtitle) {
            return false
        }
        if (heroImage != other.heroImage) {
            return false
        }
        if (shareUrl != other.shareUrl) {
            return false
        }
        if (tags != other.tags) {
            return false
        }
        return content == other.content
    }

    /**
     * Starts at 0 and folds in each field as 31 * result + hash; a null field adds 0, so an
     * all-null instance hashes to 0.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + if (date != null) date.hashCode() else 0
        result = 31 * result + if (title != null) title.hashCode() else 0
        result = 31 * result + if (subtitle != null) subtitle.hashCode() else 0
        result = 31 * result + if (heroImage != null) heroImage.hashCode() else 0
        result = 31 * result + if (shareUrl != null) shareUrl.hashCode() else 0
        result = 31 * result + if (tags != null) tags.hashCode() else 0
        result = 31 * result + if (content != null) content.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "VisitorInformationResponse(date=" + date + ", title=" + title + ", subtitle=" + subtitle + ", heroImage=" + heroImage + ", shareUrl=" + shareUrl + ", tags=" + tags + ", content=" + content + ")"
    }
}
