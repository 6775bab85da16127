/*
 * Gson mapping for a game's score summary: clock, quarter and state, plus a ResultDetails per
 * side.
 */
package com.daltafen.remote.model.gametracker

import com.google.gson.annotations.SerializedName

/**
 * timeFromGameStart is a String here, while Play in GamePlaysResponse types the same key as
 * Number.
 */
data class GameResultsResponse(
    @SerializedName("gameClock")
    val gameClock: String?,
    @SerializedName("gameId")
    val gameId: String?,
    @SerializedName("home")
    val home: ResultDetails?,
    @SerializedName("quarter")
    val quarter: Int?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("timeFromGameStart")
    val timeFromGameStart: String?,
    @SerializedName("totalQuarters")
    val totalQuarters: Int?,
    @SerializedName("visitor")
    val visitor: ResultDetails?
) {
    /**
     * quarters holds strings, so per-quarter values need parsing; score is a separate field, not
     * summed from them.
     */
    data class ResultDetails(
        @SerializedName("quarters")
        val quarters: List<String>?,
        @SerializedName("score")
        val score: Int?
    )
}
