package app.model

import app.util.orderTeams

/**
 * The team comparison of one game, one TeamStat a row. GameDetailsMapper builds it from the feed's
 * compare-team-stats block; the game tracker's team-stats card reads it.
 */
class GameStatistics(
    homeTeam: String,
    awayTeam: String,
    homeTeamName: String,
    awayTeamName: String,
    val points: TeamStat,
    val fieldGoals: TeamStat,
    val rebounds: TeamStat,
    val turnOvers: TeamStat,
    val fouls: TeamStat,
    val fieldGoalsThree: TeamStat,
    val freeThrows: TeamStat,
    val assits: TeamStat,
    val steals: TeamStat,
    val block: TeamStat,
    val pip: TeamStat,
    val fastBreakPoints: TeamStat,
    val benchPoints: TeamStat,
    val largestLead: TeamStat,
) {
    /** The two teams, the featured team first, as the other game models order them. */
    val teams = orderTeams(
        TeamData(fullName = homeTeamName, name = homeTeam),
        TeamData(fullName = awayTeamName, name = awayTeam)
    )

    /**
     * One compared statistic: the shown values, each side's share of the bar in percent and the
     * underlying numbers.
     */
    data class TeamStat(
        val homeTeam: String,
        val awayTeam: String,
        val statType: String,
        val homeValue: String,
        val awayValue: String,
        val homeRatio: Float,
        val awayRatio: Float,
        val homeStat: Float,
        val awayStat: Float,
    )
}
