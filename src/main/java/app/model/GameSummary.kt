/*
 * Groups a game's team statistics, its GameScore entries and its stat leaders.
 */
package app.model

class GameSummary(
    val teamStatisticsObject: TeamStatsObject,
    val gameRecapObject: List<GameScore>,
    val teamLeadersObject: StatLeaders
)
