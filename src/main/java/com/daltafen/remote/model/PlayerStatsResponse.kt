/*
 * Models the JSON body of a player statistics response as nested read-only data classes that Gson
 * fills in. The top-level class holds career and season aggregates, a list of recent games and a
 * per-season list. Stat and Totals carry the aggregates, RecentGame pairs a Game with a Team, and
 * SeasonStats nests Data and GoalData for each category. Every property is nullable, so readers
 * must handle absent keys. The @SerializedName strings fix the JSON keys: Kotlin properties can be
 * renamed, but those strings must keep matching the payload.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * careerAvg and seasonAvg share the Stat shape, and careerTotals and seasonTotals share Totals.
 * The "playerId" key is read into id, so code looking for a playerId property will not find one.
 */
data class PlayerStatsResponse(
    @SerializedName("careerAvg") val careerAvg: Stat?,
    @SerializedName("careerTotals") val careerTotals: Totals?,
    @SerializedName("playerId") val id: String?,
    @SerializedName("recentGames") val recentGames: List<RecentGame>?,
    @SerializedName("seasonAvg") val seasonAvg: Stat?,
    @SerializedName("seasonTotals") val seasonTotals: Totals?,
    @SerializedName("seasonStats") val seasonStats: List<SeasonStats>?
) {
    /**
     * Holds per-game averages and percentages. The keys fieldGoalPct, threePointPct and
     * freeThrowPct land in fieldGoal, threePoint and freeThrow. gamesPlayed and gamesStarted are
     * Double here, while SeasonStats types the same keys as Int.
     */
    data class Stat(
        @SerializedName("points") val points: Double?,
        @SerializedName("fieldGoalPct") val fieldGoal: Double?,
        @SerializedName("threePointPct") val threePoint: Double?,
        @SerializedName("freeThrowPct") val freeThrow: Double?,
        @SerializedName("rebounds") val rebounds: Double?,
        @SerializedName("assists") val assists: Double?,
        @SerializedName("steals") val steals: Double?,
        @SerializedName("blocks") val blocks: Double?,
        @SerializedName("turnovers") val turnovers: Double?,
        @SerializedName("fouls") val fouls: Double?,
        @SerializedName("gamesPlayed") val gamesPlayed: Double?,
        @SerializedName("gamesStarted") val gamesStarted: Double?,
        @SerializedName("minsPerGame") val minsPerGame: Double?
    )

    /**
     * Holds summed counts with made and attempted pairs. The key threePointPct lands in
     * threePoint, while fieldGoalPct and freeThrowPct keep the Pct suffix in their property names.
     */
    data class Totals(
        @SerializedName("assists") val assists: Double?,
        @SerializedName("blocks") val blocks: Double?,
        @SerializedName("fouls") val fouls: Double?,
        @SerializedName("gamesPlayed") val gamesPlayed: Double?,
        @SerializedName("gamesStarted") val gamesStarted: Double?,
        @SerializedName("points") val points: Double?,
        @SerializedName("rebounds") val rebounds: Double?,
        @SerializedName("steals") val steals: Double?,
        @SerializedName("turnovers") val turnovers: Double?,
        @SerializedName("fieldGoalsAttempted") val fieldGoalsAttempted: Double?,
        @SerializedName("fieldGoalsMade") val fieldGoalsMade: Double?,
        @SerializedName("fieldGoalPct") val fieldGoalPct: Double?,
        @SerializedName("freeThrowAttempted") val freeThrowAttempted: Double?,
        @SerializedName("freeThrowMade") val freeThrowMade: Double?,
        @SerializedName("freeThrowPct") val freeThrowPct: Double?,
        @SerializedName("minsTotal") val minsTotal: Double?,
        @SerializedName("threePointAttempted") val threePointAttempted: Double?,
        @SerializedName("threePointMade") val threePointMade: Double?,
        @SerializedName("threePointPct") val threePoint: Double?
    )

    /**
     * Holds one game's box score as whole numbers. The key is "turnOvers", unlike "turnovers" in
     * the other classes. Gson matches keys case-sensitively, so this string must stay as written.
     */
    data class RecentGame(
        @SerializedName("game") val game: Game?,
        @SerializedName("minutes") val minutes: Int?,
        @SerializedName("points") val points: Int?,
        @SerializedName("assists") val assists: Int?,
        @SerializedName("rebounds") val rebounds: Int?,
        @SerializedName("fieldGoals") val fieldGoals: Int?,
        @SerializedName("threePointers") val threePointers: Int?,
        @SerializedName("personalFouls") val personalFouls: Int?,
        @SerializedName("blocks") val blocks: Int?,
        @SerializedName("steals") val steals: Int?,
        @SerializedName("freeThrows") val freeThrows: Int?,
        @SerializedName("turnOvers") val turnOvers: Int?,
        @SerializedName("plusMinus") val plusMinus: Int?,
        @SerializedName("team") val team: Team?
    )

    /**
     * gameDate and gameSeasonYear stay as raw strings, so any parsing or ordering by date is up to
     * the code that reads them.
     */
    data class Game(
        @SerializedName("gameSeasonYear") val gameSeasonYear: String?,
        @SerializedName("gameId") val gameId: String?,
        @SerializedName("gameDate") val gameDate: String?,
        @SerializedName("opponentTeam") val opponentTeam: String?,
        @SerializedName("teamScore") val teamScore: Int?,
        @SerializedName("opponentScore") val opponentScore: Int?
    )

    /**
     * RecentGame and SeasonStats both use this class, so changing it changes how both decode.
     */
    data class Team(
        @SerializedName("abbreviation") val abbreviation: String?,
        @SerializedName("teamId") val teamId: Int?
    )

    /**
     * Holds one season entry. Counting categories arrive as total and average pairs (Data),
     * shooting categories as made and attempted figures (GoalData), and game counts as Int.
     */
    data class SeasonStats(
        @SerializedName("seasonYear") val seasonYear: String?,
        @SerializedName("assists") val assists: Data?,
        @SerializedName("blocks") val blocks: Data?,
        @SerializedName("fouls") val fouls: Data?,
        @SerializedName("points") val points: Data?,
        @SerializedName("rebounds") val rebounds: Data?,
        @SerializedName("steals") val steals: Data?,
        @SerializedName("turnovers") val turnovers: Data?,
        @SerializedName("minutes") val minutes: Data?,
        @SerializedName("gamesPlayed") val gamesPlayed: Int?,
        @SerializedName("gamesStarted") val gamesStarted: Int?,
        @SerializedName("fieldGoals") val fieldGoals: GoalData?,
        @SerializedName("freeThrows") val freeThrows: GoalData?,
        @SerializedName("threePointers") val threePointers: GoalData?,
        @SerializedName("team") val team: Team?
    ) {
        // For points, for example, total is the season sum and average is the per-game figure,
        // both taken as sent.
        data class Data(
            @SerializedName("total") val total: Double?,
            @SerializedName("average") val average: Double?
        )

        // percentage is stored exactly as received, and nothing here derives it from madeTotal and
        // attemptedTotal, so the two are not checked against each other.
        data class GoalData(
            @SerializedName("madeTotal") val madeTotal: Double?,
            @SerializedName("attemptedTotal") val attemptedTotal: Double?,
            @SerializedName("madeAverage") val madeAverage: Double?,
            @SerializedName("attemptedAverage") val attemptedAverage: Double?,
            @SerializedName("percentage") val percentage: Double?
        )
    }
}
