/*
 * Models transit information JSON as a title, a body and a "content" list, where each entry pairs
 * a dataType string with a TransitOptionInfo payload; all three classes implement BaseClass.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

class TransitInformationResponse : BaseClass {
    /**
     * These are vals that default to null and have no constructor parameters, so they get values
     * only through Gson's reflective field writes.
     */
    @SerializedName("body")
    val body: String? = null

    @SerializedName("content")
    val content: List<TransitOptionContent>? = null

    @SerializedName("title")
    val title: String? = null

    data class TransitOptionContent(
        @SerializedName("dataType")
        val dataType: String?,
        @SerializedName("data")
        val data: TransitOptionInfo?
    ) : BaseClass

    data class TransitOptionInfo(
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
    ) : BaseClass
}
