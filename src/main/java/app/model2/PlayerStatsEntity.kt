/*
 * Holds a player's statistics as immutable values with no logic of their own. PlayerStatsEntity
 * nests the other types: Stat for season and career averages, Totals for sums, RecentGame with
 * Game and Team for single games, and SeasonStats for per-season splits.
 */
package app.model2

/**
 * The two lists keep the order the caller gives and may be empty.
 */
data class PlayerStatsEntity(
    val id: String,
    val seasonAvg: Stat,
    val careerAvg: Stat,
    val seasonTotals: Totals,
    val careerTotals: Totals,
    val recentGames: List<RecentGame>,
    val seasonStats: List<SeasonStats>
){
    /**
     * Every field here is a Double, game counts included.
     */
    data class Stat(
        val points: Double,
        val fieldGoal: Double,
        val threePoint: Double,
        val freeThrow: Double,
        val rebounds: Double,
        val assists: Double,
        val steals: Double,
        val blocks: Double,
        val turnOvers: Double,
        val fouls: Double,
        val gamesPlayed: Double,
        val gamesStarted: Double,
        val minsPerGame: Double
    )

    /**
     * Made, attempted and percentage are separate fields, and nothing checks that a percentage
     * equals made divided by attempted.
     */
    data class Totals(
        val assists: Double,
        val blocks: Double,
        val fouls: Double,
        val gamesPlayed: Double,
        val gamesStarted: Double,
        val points: Double,
        val rebounds: Double,
        val steals: Double,
        val turnovers: Double,
        val fieldGoalsAttempted: Double,
        val fieldGoalsMade: Double,
        val fieldGoalPct: Double,
        val freeThrowAttempted: Double,
        val freeThrowMade: Double,
        val freeThrowPct: Double,
        val minsTotal: Double,
        val threePointAttempted: Double,
        val threePointMade: Double,
        val threePoint: Double
    )

    /**
     * Per-game figures are Ints, unlike the Double fields of Stat and Totals.
     */
    data class RecentGame(
        val game: Game,
        val minutes: Int,
        val points: Int,
        val assists: Int,
        val rebounds: Int,
        val fieldGoals: Int,
        val threePointers: Int,
        val personalFouls: Int,
        val blocks: Int,
        val steals: Int,
        val freeThrows: Int,
        val turnOvers: Int,
        val plusMinus: Int,
        val team: Team
    )

    data class Team(
        val abbreviation: String,
        val teamId: Int
    )

    /**
     * Dates and season years stay raw Strings, so callers must parse them before sorting.
     */
    data class Game(
        val gameSeasonYear: String,
        val gameId: String,
        val gameDate: String,
        val opponentTeam: String,
        val teamScore: Int,
        val opponentScore: Int
    )

    /**
     * gamesPlayed and gamesStarted are Ints here but Doubles in Stat and Totals.
     */
    data class SeasonStats(
        val seasonYear: String,
        val assists: Data,
        val blocks: Data,
        val fouls: Data,
        val points: Data,
        val rebounds: Data,
        val steals: Data,
        val turnovers: Data,
        val minutes: Data,
        val gamesPlayed: Int,
        val gamesStarted: Int,
        val fieldGoals: GoalData,
        val freeThrows: GoalData,
        val threePointers: GoalData,
        val team: Team
    ) {
        data class Data(
            val total: Double,
            val average: Double
        )

        // The percentage is stored rather than computed from the made and attempted totals.
        data class GoalData(
            val madeTotal: Double,
            val attemptedTotal: Double,
            val madeAverage: Double,
            val attemptedAverage: Double,
            val percentage: Double
        )
    }
}
