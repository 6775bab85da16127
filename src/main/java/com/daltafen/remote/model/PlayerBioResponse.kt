/*
 * Gson target for a player bio. The field playerId is declared non-null, the names and position
 * are nullable, and content holds typed blocks.
 */
package com.daltafen.remote.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class PlayerBioResponse(
    @SerializedName("playerId") val playerId: String,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("position") val position: String?,
    @SerializedName("content") val content: List<Content>?) {

    /**
     * The data field is kept as a raw JsonObject rather than a fixed class, so its shape can vary
     * with dataType.
     */
    data class Content(
        @SerializedName("dataType") val dataType: String?,
        @SerializedName("data") val data: JsonObject?
    )

    data class HTMLContentData(
        @SerializedName("title") val title: String?,
        @SerializedName("body") val body: String?
    )
}
