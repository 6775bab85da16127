package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * A player's news: the articles about the player, each wrapped with its data type.
 */
data class PlayerNewsResponse(
    @SerializedName("articles")
    val articles: List<BaseGSWResponse.ResponseClass<ArticleResponse>>?
)
