package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Response model for the Broadcast Info endpoint.
 */
data class BroadcastInfoResponse(
    @SerializedName("radio")
    val radio: String?,
    @SerializedName("tv")
    val tv: String?
) : BaseClass
