/*
 * Carries one team's statistic values and league ranks, all as strings, with no equality override.
 */
package app.model

/**
 * Ranks are strings, so sorting them compares text: "10" sorts before "9".
 */
class TeamStatsObject(
    val factName: String,
    val factValue: String,
    val logo: String,
    val points: String,
    val pointsLeagueRank: String,
    val fieldGoal: String,
    val fieldGoalRank: String,
    val threePointers: String,
    val threePointersLeagueRank: String,
    val freeThrowGoal: String,
    val freeThrowGoalRank: String,
    val rebounds: String,
    val reboundsLeagueRank: String,
    val assists: String,
    val assistsRank: String,
    val steals: String,
    val stealsLeagueRank: String,
    val blocks: String,
    val blocksRank: String
)
