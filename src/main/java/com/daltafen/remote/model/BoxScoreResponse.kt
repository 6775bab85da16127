/*
 * Describes the JSON shape of a game box score for Gson to parse: a response holds the home and
 * visitor teams, and each team splits its players into starters, bench and unplayed lists. Every
 * property is nullable, so a key that is missing or null in the JSON leaves null rather than
 * causing an error. Each SerializedName pins the JSON key, so renaming a Kotlin property does not
 * change parsing.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Response models for the Game Box Score endpoint.
 */
data class BoxScoreResponse(
    @SerializedName("home")
    val home: Team?,
    @SerializedName("visitor")
    val visitor: Team?
) : BaseClass {

    /**
     * Starters and bench share the full stat record, while unplayed entries carry only identity
     * and a reason.
     */
    data class Team(
        @SerializedName("starters")
        val starters: List<Player>?,
        @SerializedName("bench")
        val bench: List<Player>?,
        @SerializedName("unplayed")
        val unplayed: List<UnplayedPlayer>?
    ) : BaseClass

    /**
     * Counts arrive as whole numbers and no percentage is computed here; for example,
     * twoPointersMade 4 over twoPointersAttempted 8 gives 50%, and an attempt count of zero or
     * null must be handled before dividing.
     */
    data class Player(
        @SerializedName("firstName")
        val firstName: String?,
        @SerializedName("lastName")
        val lastName: String?,
        @SerializedName("playerId")
        val playerId: Int?,
        @SerializedName("minutes")
        val minutes: Int?,
        @SerializedName("points")
        val points: Int?,
        @SerializedName("assists")
        val assists: Int?,
        @SerializedName("rebounds")
        val rebounds: Int?,
        @SerializedName("twoPointersMade")
        val twoPointersMade: Int?,
        @SerializedName("twoPointersAttempted")
        val twoPointersAttempted: Int?,
        @SerializedName("threePointersMade")
        val threePointersMade: Int?,
        @SerializedName("threePointersAttempted")
        val threePointersAttempted: Int?,
        @SerializedName("freeThrowsMade")
        val freeThrowsMade: Int?,
        @SerializedName("freeThrowsAttempted")
        val freeThrowsAttempted: Int?,
        @SerializedName("fouls")
        val fouls: Int?,
        @SerializedName("blocks")
        val blocks: Int?,
        @SerializedName("steals")
        val steals: Int?,
        @SerializedName("turnovers")
        val turnovers: Int?,
        @SerializedName("plusMinus")
        val plusMinus: Int?,
        @SerializedName("court")
        val court: Int?
    ) : BaseClass

    /**
     * Kept apart from Player because it has no stat fields; reason holds the raw string from the
     * JSON.
     */
    data class UnplayedPlayer(
        @SerializedName("firstName")
        val firstName: String?,
        @SerializedName("lastName")
        val lastName: String?,
        @SerializedName("playerId")
        val playerId: Int?,
        @SerializedName("reason")
        val reason: String?
    )
}
