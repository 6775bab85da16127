/*
 * Carries one team's figures, most of them paired with a league rank, with every value stored as a
 * string.
 */
package app.model2

/**
 * This is a plain class rather than a data class, so instances compare by identity and have no
 * generated copy or toString.
 */
class TeamFacts(
    val nameOfFact: String,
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
