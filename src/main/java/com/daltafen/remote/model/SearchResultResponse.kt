/*
 * Groups search results by kind into four nullable lists of ResponseClass-wrapped items. The class
 * compares and hashes whole results by the content of those lists, not by identity.
 */
package com.daltafen.remote.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class SearchResultResponse {

    @SerializedName("articles")
    val articles: List<BaseGSWResponse.ResponseClass<ArticleModule>>? = null

    @SerializedName("events")
    val events: List<BaseGSWResponse.ResponseClass<CalendarEventResponse>>? = null

    /**
     * Images stay as raw JsonElement, so Gson maps them to no typed model and callers must read
     * their structure themselves.
     */
    @SerializedName("images")
    val images: List<BaseGSWResponse.ResponseClass<JsonElement>>? = null

    @SerializedName("videos")
    val videos: List<BaseGSWResponse.ResponseClass<VideoContentModule>>? = null

    /**
     * Each list compares element by element in order. A null list and an empty list are not equal,
     * because only null matches null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchResultResponse) return false

        if (articles != other.articles) return false
        if (events != other.events) return false
        if (images != other.images) return false
        if (videos != other.videos) return false

        return true
    }

    override fun hashCode(): Int {
        var result = articles?.hashCode() ?: 0
        result = 31 * result + (events?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (videos?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchResultResponse(articles=$articles, events=$events, images=$images, videos=$videos)"
    }
}
