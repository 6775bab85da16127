package app.tickets

/**
 * A team's season statistics with their league ranks, as the team statistics screen shows them.
 */
data class StatsDetail(
    val factName: String,
    val factValue: String,
    val teamLogo: String,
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
    val blocksRank: String,
)
