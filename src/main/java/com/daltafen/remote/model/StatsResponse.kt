/*
 * Models a stats reply as nested data classes that Gson fills from JSON. StatsResponse is the root
 * and holds a team id, a fact, a Stats block, a game list and a Leaders block. Each property is
 * read from the key in its @SerializedName, so a property can be renamed without changing the key
 * it is read from. Every property is nullable and a key missing from the JSON stays null, so
 * readers must null-check at each level.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

data class StatsResponse(

    @SerializedName("teamId")
    val teamId: Number?,

    @SerializedName("fact")
    val fact: Fact?,

    @SerializedName("stats")
    val stats: Stats?,

    @SerializedName("games")
    val games: List<Game>?,

    @SerializedName("leaders")
    val leaders: Leaders?
) {
    data class Fact(
        @SerializedName("title")
        val title: String?,

        @SerializedName("value")
        val value: String?,

        @SerializedName("description")
        val description: String?,

        @SerializedName("image")
        val image: String?
    )

    data class Stats(
        @SerializedName("points")
        val points: Stat?,

        @SerializedName("assists")
        val assists: Stat?,

        @SerializedName("rebounds")
        val rebounds: Stat?,

        @SerializedName("offRebounds")
        val offRebounds: Stat?,

        @SerializedName("defRebounds")
        val defRebounds: Stat?,

        @SerializedName("fieldGoalPct")
        val fieldGoalPct: Stat?,

        @SerializedName("threePointPct")
        val threePointPct: Stat?,

        @SerializedName("freeThrowPct")
        val freeThrowPct: Stat?,

        @SerializedName("blocks")
        val blocks: Stat?,

        @SerializedName("steals")
        val steals: Stat?,

        @SerializedName("turnovers")
        val turnovers: Stat?,

        @SerializedName("fouls")
        val fouls: Stat?
    )

    /**
     * Pairs a value with its rank. Either may be null on its own, and each Stats category,
     * percentages included, uses this shape.
     */
    data class Stat(
        @SerializedName("value")
        val value: Double?,

        @SerializedName("rank")
        val rank: Int?
    )

    /**
     * date and state are kept as raw strings and are not parsed here.
     */
    data class Game(
        @SerializedName("gameId")
        val gameId: String?,

        @SerializedName("date")
        val date: String?,

        @SerializedName("state")
        val state: String?,

        @SerializedName("home")
        val home: Team?,

        @SerializedName("visitor")
        val visitor: Team?
    )

    /**
     * score is a String, so a caller must parse it before doing arithmetic and must handle a null
     * or non-numeric score.
     */
    data class Team(
        @SerializedName("teamId")
        val teamId: Number?,

        @SerializedName("name")
        val name: String?,

        @SerializedName("nameAbbr")
        val nameAbbr: String?,

        @SerializedName("city")
        val city: String?,

        @SerializedName("score")
        val score: String?,

        @SerializedName("logo")
        val logo: String?
    )

    /**
     * threePTSMade is filled from the "threePointPct" key, so renaming the property keeps the
     * mapping, while changing the key string breaks it.
     */
    data class Leaders(
        @SerializedName("points")
        val points: Leader?,

        @SerializedName("assists")
        val assists: Leader?,

        @SerializedName("rebounds")
        val rebounds: Leader?,

        @SerializedName("threePointPct")
        val threePTSMade: Leader?,

        @SerializedName("blocks")
        val blocks: Leader?,

        @SerializedName("steals")
        val steals: Leader?
    )

    data class Leader(
        @SerializedName("playerId")
        val playerId: Int?,

        @SerializedName("firstName")
        val firstName: String?,

        @SerializedName("lastName")
        val lastName: String?,

        @SerializedName("position")
        val position: String?,

        @SerializedName("value")
        val value: Number?,

        @SerializedName("image")
        val image: String?
    )
}
