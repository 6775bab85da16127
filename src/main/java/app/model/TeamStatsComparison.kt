/*
 * Stores each team's shooting splits and fouls twice: once keyed by home or away side, and once as
 * pairs with the main team first. All pairs are fixed at construction from isMainTeamAtHome. Fouls
 * arrive as Int and are turned into strings, so all four pairs share the same String-to-String
 * shape.
 */
package app.model

/**
 * This is a simple class representing the comparison of basketball statistics between two teams.
 * In the paired values the figure of the main team always comes first.
 */
open class TeamStatsComparison(
    awayTeamFieldGoals: String,
    homeTeamFieldGoals: String,
    awayTeamThreePoints: String,
    homeTeamThreePoints: String,
    awayTeamFreeThrows: String,
    homeTeamFreeThrows: String,
    homeFoults: Int,
    awayFoults: Int,
    val shots: List<BasketballGameStats.ShotDetails>,
    val isMainTeamAtHome: Boolean,
) {
    /**
     * These side-keyed copies hold the same values that the pairs below reorder.
     */
    val awayFieldGoals = awayTeamFieldGoals
    val homeFieldGoals = homeTeamFieldGoals
    val awayThreePoints = awayTeamThreePoints
    val homeThreePoints = homeTeamThreePoints
    val awayFreeThrows = awayTeamFreeThrows
    val homeFreeThrows = homeTeamFreeThrows
    val homeFouls = homeFoults
    val awayFouls = awayFoults
    /**
     * With isMainTeamAtHome false, home "30/60" and away "25/55" give the pair ("25/55", "30/60"),
     * with the away side first.
     */
    val fieldGoals =
        if (isMainTeamAtHome) {
            homeTeamFieldGoals to awayTeamFieldGoals
        } else {
            awayTeamFieldGoals to homeTeamFieldGoals
        }
    val threePoints =
        if (isMainTeamAtHome) {
            homeTeamThreePoints to awayTeamThreePoints
        } else {
            awayTeamThreePoints to homeTeamThreePoints
        }
    val freeThrows =
        if (isMainTeamAtHome) {
            homeTeamFreeThrows to awayTeamFreeThrows
        } else {
            awayTeamFreeThrows to homeTeamFreeThrows
        }
    val fouls =
        if (isMainTeamAtHome) {
            homeFoults.toString() to awayFoults.toString()
        } else {
            awayFoults.toString() to homeFoults.toString()
        }
}
