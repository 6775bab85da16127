/*
 * Maps a team roster JSON to Gson data classes: the top-level "list" array becomes Player objects,
 * and each player's optional "animations" array becomes Animation entries.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

data class TeamRosterResponse(
    @SerializedName("list")
    val list: List<Player>
) {
    data class Player(
        @SerializedName("playerId")
        val playerID: Number,
        @SerializedName("firstName")
        val firstName: String,
        @SerializedName("lastName")
        val lastName: String,
        @SerializedName("position")
        val position: String,
        @SerializedName("imageUrl")
        val image: String,
        @SerializedName("jerseyNumUrl")
        val jerseyNumUrl: String,
        @SerializedName("animations")
        val animations: List<Animation>?
    )

    data class Animation(
        @SerializedName("set")
        val set: String,
        @SerializedName("swift")
        val swift: String,
        @SerializedName("atlasFolder")
        val atlasFolder: String,
        @SerializedName("plist")
        val plist: String,
        @SerializedName("image")
        val gifImage: String
    )
}
