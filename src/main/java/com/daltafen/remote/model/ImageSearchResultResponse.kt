/*
 * Wraps the images returned by an image search.
 */
package com.daltafen.remote.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Each image is kept as a raw JsonElement inside a ResponseClass, leaving its parsing to the
 * caller.
 */
class ImageSearchResultResponse(
    @SerializedName("images")
    val images: List<BaseGSWResponse.ResponseClass<JsonElement>>
)
