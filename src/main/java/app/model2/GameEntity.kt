package app.model2

/**
 * One game of a team's season statistics as the stats endpoint gives it: each team's logo and
 * score, and the game date, all as display strings. StatsMapper builds it; GameScoreMapper maps it to
 * GameScore.
 */
data class GameEntity(
    val id: String,
    val homePhoto: String,
    val homeScore: String,
    val awayPhoto: String,
    val awayScore: String,
    val date: String,
)
