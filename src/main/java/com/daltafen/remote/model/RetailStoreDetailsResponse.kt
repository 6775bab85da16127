/*
 * Receives the detail payload for one retail store as Gson deserializes it. Every property is a
 * nullable val and stays null when its key is absent. Unlike the entries in
 * ShopDistrictResultResponse, it overrides neither equals nor hashCode, so two instances compare
 * by identity.
 */
package com.daltafen.remote.model

import com.daltafen.remote.model.body.BaseResponseModule
import com.google.gson.annotations.SerializedName

class RetailStoreDetailsResponse {
    @SerializedName("businessId")
    val businessId: String? = null

    @SerializedName("category")
    val category: String? = null

    /**
     * Read from the JSON key websiteUrl. The annotation is the only link between the two different
     * names.
     */
    @SerializedName("websiteUrl")
    val website: String? = null

    @SerializedName("contentId")
    val contentId: String? = null

    @SerializedName("heroImage")
    val heroImage: String? = null

    @SerializedName("location")
    val location: String? = null

    @SerializedName("locationType")
    val locationType: String? = null

    @SerializedName("logo")
    val logo: String? = null

    @SerializedName("shareUrl")
    val shareUrl: String? = null

    @SerializedName("subtitle")
    val subtitle: String? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("description")
    val description: String? = null

    /**
     * Reuses ShopDistrictResultResponse.LocationData inside a ResponseClass wrapper.
     * RetailStore.districtLocation parses the same key into DistrictLocation instead, so the two
     * responses give the location different shapes.
     */
    @SerializedName("districtLocation")
    val districtLocation: BaseGSWResponse.ResponseClass<ShopDistrictResultResponse.LocationData>? = null

    @SerializedName("arenaLocations")
    private val arenaLocations: List<ShopDistrictResultResponse.ArenaLocation>? = null

    @SerializedName("content")
    val content: BaseResponseModule? = null

    @SerializedName("webHomePreviewText")
    val webHomePreviewText: String? = null

    @SerializedName("isShareable")
    private val isShareable: Boolean? = null

    /**
     * The seven hours keys map to separate string properties. Each one is null on its own when its
     * key is missing.
     */
    @SerializedName("hours_0")
    val hours_0: String? = null

    @SerializedName("hours_1")
    val hours_1: String? = null

    @SerializedName("hours_2")
    val hours_2: String? = null

    @SerializedName("hours_3")
    val hours_3: String? = null

    @SerializedName("hours_4")
    val hours_4: String? = null

    @SerializedName("hours_5")
    val hours_5: String? = null

    @SerializedName("hours_6")
    val hours_6: String? = null
}
