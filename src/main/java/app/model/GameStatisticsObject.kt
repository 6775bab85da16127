/*
 * Holds per-game team statistics as data classes whose defaults of empty strings and zero floats
 * let them be built with no arguments. Each statistic is a nested GameStats carrying both sides'
 * display values, percentages and points values. The outer object and each GameStats derive an
 * ordered pair when constructed, always passing the away side first and the home side second to
 * the shared ordering helpers.
 */
package app.model

import app.util.orderTeams
import app.util.orderTeamsWithRecord

data class GameStatisticsObject(
    val homeTeamAbr: String = "",
    val awayTeamAbr: String = "",
    val homeTeamName: String = "",
    val awayTeamName: String = "",
    val points: GameStats = GameStats(),
    val fieldGoals: GameStats = GameStats(),
    val rebounds: GameStats = GameStats(),
    val turnOvers: GameStats = GameStats(),
    val fouls: GameStats = GameStats(),
    val fieldGoalsThree: GameStats = GameStats(),
    val freeThrows: GameStats = GameStats(),
    val assits: GameStats = GameStats(),
    val steals: GameStats = GameStats(),
    val block: GameStats = GameStats(),
    val pip: GameStats = GameStats(),
    val fastBreakPoints: GameStats = GameStats(),
    val benchPoints: GameStats = GameStats(),
    val largestLead: GameStats = GameStats()
) {
    /**
     * Evaluated once per instance; because it is declared in the class body, it is left out of
     * equals, hashCode, toString and copy parameters.
     */
    val teams = orderTeams(
        TeamData(name = awayTeamAbr, fullName = awayTeamName),
        TeamData(name = homeTeamAbr, fullName = homeTeamName)
    )

    data class GameStats(
        val homeTeamAbr: String = "",
        val awayTeamAbr: String = "",
        val abr: String = "",
        val homeValue: String = "",
        val awayValue: String = "",
        val percentageHome: Float = 0f,
        val percentageAway: Float = 0f,
        val homePointsValue: Float = 0f,
        val awayPointsValue: Float = 0f
    ) {
        // Also computed once per instance, so a copy with changed fields rebuilds it from the new
        // values.
        val values = orderTeamsWithRecord(
            GameStatData(
                teamAbbr = awayTeamAbr,
                value = awayValue,
                percentage = percentageAway,
                pointsValue = awayPointsValue
            ),
            GameStatData(
                teamAbbr = homeTeamAbr,
                value = homeValue,
                percentage = percentageHome,
                pointsValue = homePointsValue
            )
        )
    }
}
