/*
 * Maps a team stats JSON payload into Kotlin objects through Gson, with the home and visitor sides
 * each wrapped in BaseGSWResponse.ResponseClass around a Team. Each Team bundles a headline fact,
 * ranked stats, a list of games and per-category leaders. Every nested property is nullable, so a
 * JSON key that is absent leaves its property null, and callers must check before use.
 */
package com.daltafen.remote.model.gametracker

import com.daltafen.remote.model.BaseGSWResponse
import com.google.gson.annotations.SerializedName

data class TeamStatsResponse(
    @SerializedName("home")
    val home: BaseGSWResponse.ResponseClass<Team>,
    @SerializedName("visitor")
    val visitor: BaseGSWResponse.ResponseClass<Team>
) {
    /**
     * The stats, games and leaders sections can each be null independently of the others.
     */
    data class Team(
        @SerializedName("teamId")
        val teamId: Int?,
        @SerializedName("fact")
        val fact: Fact?,
        @SerializedName("stats")
        val stats: Stats?,
        @SerializedName("games")
        val games: List<Game>?,
        @SerializedName("leaders")
        val leaders: Leaders?
    )

    /**
     * The value is kept as a String, so no numeric parsing happens here.
     */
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

    /**
     * Several JSON keys are shorter than their property names; for example, "offRebounds" fills
     * offensiveRebounds, and "fieldGoalPct" fills fieldGoalPercentage.
     */
    data class Stats(
        @SerializedName("points")
        val points: Stat?,
        @SerializedName("assists")
        val assists: Stat?,
        @SerializedName("rebounds")
        val rebounds: Stat?,
        @SerializedName("offRebounds")
        val offensiveRebounds: Stat?,
        @SerializedName("defRebounds")
        val defensiveRebounds: Stat?,
        @SerializedName("fieldGoalPct")
        val fieldGoalPercentage: Stat?,
        @SerializedName("threePointPct")
        val threePointPercentage: Stat?,
        @SerializedName("freeThrowPct")
        val freeThrowPercentage: Stat?,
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
     * Pairs a numeric value with the team's rank in that category; either can be null on its own.
     */
    data class Stat(
        @SerializedName("value")
        val value: Float?,
        @SerializedName("rank")
        val rank: Int?
    )

    /**
     * Inside Game, the type names for home and visitor resolve to the nested Game.Team below, not
     * the outer Team.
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
    ) {
        // A per-game side summary; "nameAbbr" fills abbreviation.
        data class Team(
            @SerializedName("teamId")
            val teamId: Int?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("nameAbbr")
            val abbreviation: String?,
            @SerializedName("city")
            val city: String?,
            @SerializedName("score")
            val score: Int?,
            @SerializedName("logo")
            val logo: String?
        )
    }

    /**
     * A category missing from the JSON stays null.
     */
    data class Leaders(
        @SerializedName("points")
        val points: Leader?,
        @SerializedName("assists")
        val assists: Leader?,
        @SerializedName("rebounds")
        val rebounds: Leader?
    )

    /**
     * The value field is the player's figure for the category this Leader sits under.
     */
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
        val value: Float?,
        @SerializedName("image")
        val image: String?
    )
}
