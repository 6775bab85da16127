/*
 * Gson models for a game's streaming options. The response carries a game id, a season year, an
 * image and a list of options, each wrapped in a ResponseClass.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys "gameStreamingImage" and "options" fill watchListenImage and streamingOptions, so
 * the property names differ from the JSON keys.
 */
data class StreamingOptionsResponse(
    @SerializedName("gameId")
    val gameId: String?,
    @SerializedName("gameStreamingImage")
    val watchListenImage: String?,
    @SerializedName("options")
    val streamingOptions: List<BaseGSWResponse.ResponseClass<Option>>?,
    @SerializedName("seasonYear")
    val seasonYear: String?
) {
    /**
     * Each option carries display text, an icon, a link, a Play Store link and an area, all
     * nullable.
     */
    data class Option(
        @SerializedName("type")
        val type: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("androidPlayStoreUrl")
        val androidPlayStoreUrl: String?,
        @SerializedName("area")
        val area: String?
    )
}
