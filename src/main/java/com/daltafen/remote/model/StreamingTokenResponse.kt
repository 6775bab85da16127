/*
 * Gson model pairing a streaming token with its time stamp, both nullable.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

data class StreamingTokenResponse(
    @SerializedName("token")
    val token: String?,
    @SerializedName("timeStamp")
    val timeStamp: String?
)
