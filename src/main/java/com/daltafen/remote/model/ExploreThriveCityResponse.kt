/*
 * Gson-mapped model of a JSON response with heading text and a list of content entries, each an
 * ExploreThriveCityItemResponse wrapped in BaseGSWResponse.ResponseClass.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

data class ExploreThriveCityResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("subBody")
    val subBody: String?,
    @SerializedName("content")
    val content: List<BaseGSWResponse.ResponseClass<ExploreThriveCityItemResponse>>?,
) {

    /**
     * All properties are nullable, so keys absent from the JSON are left null, and icon URLs
     * arrive in separate fields per platform.
     */
    data class ExploreThriveCityItemResponse(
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
