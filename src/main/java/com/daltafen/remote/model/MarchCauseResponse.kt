/*
 * Describes one cause decoded by Gson, with per-platform links, an id and a rank; because rank is
 * an Int, a fractional rank in the JSON fails decoding.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

data class MarchCauseResponse(
    @SerializedName("androidCauseURL")
    val androidCauseURL: String?,
    @SerializedName("cause")
    val cause: String?,
    @SerializedName("causeId")
    val causeId: String?,
    @SerializedName("iosCauseURL")
    val iosCauseURL: String?,
    @SerializedName("rank")
    val rank: Int?
)
