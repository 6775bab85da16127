/*
 * Gson mapping for a game's statistical leaders: each of the ten nullable stat categories holds a
 * Leaders pair with one Leader for the home side and one for the visitor.
 */
package com.daltafen.remote.model.gametracker

import com.google.gson.annotations.SerializedName

/**
 * JSON keys come only from the SerializedName values, so Kotlin names such as min or tpm can
 * change freely, but an edited annotation string leaves that category null.
 */
data class GameLeadersResponse(
    @SerializedName("minutes")
    val min: Leaders?,
    @SerializedName("points")
    val pts: Leaders?,
    @SerializedName("assists")
    val ast: Leaders?,
    @SerializedName("rebounds")
    val reb: Leaders?,
    @SerializedName("fieldGoalsPct")
    val fgp: Leaders?,
    @SerializedName("freeThrowPct")
    val ftp: Leaders?,
    @SerializedName("threePointPct")
    val tpm: Leaders?,
    @SerializedName("blocks")
    val blk: Leaders?,
    @SerializedName("steals")
    val stl: Leaders?,
    @SerializedName("turnovers")
    val tov: Leaders?
) {
    /**
     * A category missing from the JSON makes the outer property null; this object exists only when
     * the key is present.
     */
    data class Leaders(
        @SerializedName("home")
        val home: Leader,
        @SerializedName("visitor")
        val visitor: Leader
    ) {
        /**
         * value is typed Number so one class serves counts and percentages; Gson yields a lazily
         * parsed number, so read it with intValue() or doubleValue().
         */
        data class Leader(
            @SerializedName("firstName")
            val firstName: String?,
            @SerializedName("headshot")
            val headshot: String?,
            @SerializedName("lastName")
            val lastName: String?,
            @SerializedName("playerId")
            val playerId: Int?,
            @SerializedName("value")
            val value: Number?
        )
    }
}
