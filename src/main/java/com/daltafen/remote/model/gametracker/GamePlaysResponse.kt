/*
 * Gson mapping for a game's play-by-play feed: the response carries the game id, a state string
 * and a list of Play entries, each one event with its clock, quarter, team and player ids, court
 * coordinates and running home and visitor scores.
 */
package com.daltafen.remote.model.gametracker

import com.google.gson.annotations.SerializedName

/**
 * A plain class, not a data class, so it has no generated equals, copy or toString; plays is null,
 * not empty, when the key is absent.
 */
class GamePlaysResponse(
    @SerializedName("gameId")
    val gameId: String?,
    @SerializedName("plays")
    val plays: List<Play>?,
    @SerializedName("state")
    val state: String?
) {
    /**
     * Number-typed fields such as playerX or scoreRatio arrive as lazily parsed numbers the caller
     * must convert.
     */
    data class Play(
        @SerializedName("event")
        val event: Int?,
        @SerializedName("gameClock")
        val gameClock: String?,
        @SerializedName("quarter")
        val quarter: Int?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("eventType")
        val eventType: Int?,
        @SerializedName("teamId")
        val teamId: Int?,
        @SerializedName("playerId")
        val playerId: Int?,
        @SerializedName("playerX")
        val playerX: Number?,
        @SerializedName("playerY")
        val playerY: Number?,
        @SerializedName("scoreRatio")
        val scoreRatio: Number?,
        @SerializedName("scoring")
        val scoring: Int?,
        @SerializedName("timeFromGameStart")
        val timeFromGameStart: Number?,
        @SerializedName("homeScore")
        val homeScore: Int?,
        @SerializedName("visitorScore")
        val visitorScore: Int?
    )
}
