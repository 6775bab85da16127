/*
 * Wraps search results, each article inside a dataType/data envelope.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

data class ArticleSearchResultResponse(
    @SerializedName("articles") val articles: List<BaseGSWResponse.ResponseClass<ArticleModule>>?,
)
