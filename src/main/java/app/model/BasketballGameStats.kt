package app.model

import app.util.isGoldenStateTeam

/**
 * A game's shot chart: the shooting totals of both teams, every shot, and the same totals quarter
 * by quarter (keyed by the quarter number). GameDetailsMapper builds it from the feed's shot
 * chart; GameDataMerger merges a new snapshot into the last one.
 */
class BasketballGameStats(
    val homeTeam: String,
    val awayTeam: String,
    awayFieldGoals: String,
    homeFieldGoals: String,
    awayThreePoints: String,
    homeThreePoints: String,
    awayFreeThrows: String,
    homeFreeThrows: String,
    homeFouls: Int,
    awayFouls: Int,
    shots: List<ShotDetails>,
    val quarters: Map<Int, QuarterStats>,
) : TeamStatsComparison(
    awayFieldGoals, homeFieldGoals, awayThreePoints, homeThreePoints, awayFreeThrows,
    homeFreeThrows, homeFouls, awayFouls, shots, homeTeam.isGoldenStateTeam()
) {

    /** The two team abbreviations with the main team first, like the paired figures. */
    val orderedTeams: Pair<String, String>
        get() = if (isMainTeamAtHome) homeTeam to awayTeam else awayTeam to homeTeam

    /** The totals and shots of one quarter. */
    class QuarterStats(
        awayFieldGoals: String,
        homeFieldGoals: String,
        awayThreePoints: String,
        homeThreePoints: String,
        awayFreeThrows: String,
        homeFreeThrows: String,
        homeFouls: Int,
        awayFouls: Int,
        shots: List<ShotDetails>,
        mainTeamAtHome: Boolean,
    ) : TeamStatsComparison(
        awayFieldGoals, homeFieldGoals, awayThreePoints, homeThreePoints, awayFreeThrows,
        homeFreeThrows, homeFouls, awayFouls, shots, mainTeamAtHome
    )

    /** One shot: its quarter, its position on the court, whether it went in and whose it was. */
    data class ShotDetails(
        val quarter: Int,
        val shotX: Float,
        val shotY: Float,
        val made: Boolean,
        val home: Boolean,
    )
}
