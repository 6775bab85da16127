/*
 * Immutable snapshot of one game's live state: clock, quarter, each side's score, fouls and full
 * timeouts, recent plays, and a box score that may be null.
 */
package app.model2

data class LiveUpdateEntity(
    val gameId: String,
    val state: String,
    val gameClock: String,
    val quarter: Int,
    val awayScore: Int,
    val homeScore: Int,
    val awayFouls: Int,
    val homeFouls: Int,
    val awayFullTimeOuts: Int,
    val homeFullTimeOuts: Int,
    val latestPlays: List<Play>,
    val latestPlayEventNumber: Int,
    val boxScoreEntity: BoxScoreEntity?
) {
    /**
     * One play line, linked to a team by numeric id.
     */
    data class Play(
        val description: String,
        val gameClock: String,
        val teamId: Int
    )
}
