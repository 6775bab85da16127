/*
 * Holds one restaurant's details as Gson reads them from a JSON response, with each property bound
 * to the key named in its @SerializedName. Every property is nullable, so a key that is absent or
 * null in the JSON leaves that property null, and callers must check each one before using it.
 */
package com.daltafen.remote.model

import com.daltafen.remote.model.body.BaseResponseModule
import com.google.gson.annotations.SerializedName

/**
 * Opening hours arrive as seven separate strings keyed hours_0 through hours_6 rather than as a
 * list. districtLocation and each element of arenaLocations carry a Location inside the
 * BaseGSWResponse.ResponseClass wrapper, so readers must unwrap it. website and websiteUrl are
 * distinct keys, each mapped on its own.
 */
data class RestaurantDetailsResponse(
        @SerializedName("businessId")
        val businessId: String?,

        @SerializedName("title")
        val title: String?,

        @SerializedName("description")
        val description: String?,

        @SerializedName("category")
        val category: String?,

        @SerializedName("website")
        val website: String?,

        @SerializedName("hours_0")
        val hours_0: String?,

        @SerializedName("hours_1")
        val hours_1: String?,

        @SerializedName("hours_2")
        val hours_2: String?,

        @SerializedName("hours_3")
        val hours_3: String?,

        @SerializedName("hours_4")
        val hours_4: String?,

        @SerializedName("hours_5")
        val hours_5: String?,

        @SerializedName("hours_6")
        val hours_6: String?,

        @SerializedName("heroImage")
        val heroImage: String?,

        @SerializedName("nutritionFactsFile")
        val nutritionFactsFile: String?,

        @SerializedName("mapImage")
        val mapImage: String?,

        @SerializedName("location")
        val location: String?,

        @SerializedName("locationType")
        val locationType: String?,

        @SerializedName("content")
        val content: BaseResponseModule?,

        @SerializedName("shareUrl")
        val shareUrl: String?,

        @SerializedName("districtLocation")
        val districtLocation: BaseGSWResponse.ResponseClass<Location>?,

        @SerializedName("arenaLocations")
        val arenaLocations: List<BaseGSWResponse.ResponseClass<Location>>?,

        @SerializedName("webHomePreviewText")
        val webHomePreviewText: String?,

        @SerializedName("websiteUrl")
        val websiteUrl: String?,

        @SerializedName("logo")
        val logo: String?
)
