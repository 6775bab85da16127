/*
 * Holds one menu entry read from JSON: display text, a rank, icon URLs, a feedback flag and nested
 * content entries. equals, hashCode and toString each cover the same eight fields in declaration
 * order, so a new field must be added to all three, or equal objects may hash differently or print
 * incompletely.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

class ArenaMenuFieldsResponse {

    @SerializedName("itemName")
    var itemName: String? = null

    @SerializedName("subtitle")
    var subtitle: String? = null

    @SerializedName("appName")
    var appName: String? = null

    @SerializedName("rank")
    var rank: Int? = null

    @SerializedName("androidIconUrl")
    var androidIconUrl: String? = null

    /**
     * Private, so it has no getter; only the serializer and this class's equals, hashCode and
     * toString read it.
     */
    @SerializedName("iOsIconUrl")
    private var iOsIconUrl: String? = null

    @SerializedName("accountSettingsFeedback")
    var accountSettingsFeedback: Boolean? = null

    /**
     * List equality compares elements pairwise in order, so the same entries in a different order
     * make two instances unequal.
     */
    @SerializedName("content")
    var content: List<HomeResponse>? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ArenaMenuFieldsResponse) return false
        if (itemName != o.itemName) return false
        if (subtitle != o.subtitle) return false
        if (appName != o.appName) return false
        if (rank != o.rank) return false
        if (androidIconUrl != o.androidIconUrl) return false
        if (iOsIconUrl != o.iOsIconUrl) return false
        return if (accountSettingsFeedback != o.accountSettingsFeedback) false else content == o.content
    }

    /**
     * Folds each field into a base-31 polynomial, counting null as 0. For example, all-null fields
     * give 0, and rank = 2 with everything else null gives 2 * 31^4 = 1847042.
     */
    override fun hashCode(): Int {
        var result = if (itemName != null) itemName.hashCode() else 0
        result = 31 * result + if (subtitle != null) subtitle.hashCode() else 0
        result = 31 * result + if (appName != null) appName.hashCode() else 0
        result = 31 * result + if (rank != null) rank.hashCode() else 0
        result = 31 * result + if (androidIconUrl != null) androidIconUrl.hashCode() else 0
        result = 31 * result + if (iOsIconUrl != null) iOsIconUrl.hashCode() else 0
        result = 31 * result + if (accountSettingsFeedback != null) accountSettingsFeedback.hashCode() else 0
        result = 31 * result + if (content != null) content.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "ArenaMenuFieldsResponse(itemName=$itemName, subtitle=$subtitle, appName=$appName, rank=$rank, androidIconUrl=$androidIconUrl, iOsIconUrl=$iOsIconUrl, accountSettingsFeedback=$accountSettingsFeedback, content=$content)"
    }

}
