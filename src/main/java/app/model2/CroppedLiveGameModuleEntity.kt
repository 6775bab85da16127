/*
 * Describes one game module as a PlayHistory subtype, with scores, teams, logos, records, clock,
 * quarter and a list of recent plays.
 */
package app.model2

/**
 * No property has a default, so every field must be supplied; only duration may be null, and both
 * scores are kept as strings.
 */
data class CroppedLiveGameModuleEntity(
    val isGameLive: Boolean,
    val filter: String,
    val gameId: String,
    val seasonYear: Int,
    val gameClock: String,
    val sponsorshipLogoImg: String,

    val gameHighlightsSponsor:String,

    val date: String,
    val awayScore: String,
    val awayTeam: String,
    val homeScore: String,
    val homeTeam: String,
    val quarter: Int,
    val recentPlays: List<PlayHistory.RecentPlay>,
    val homeTeamLogo: String,

    val awayTeamLogo: String,

    val homeTeamSeasonRecord: String,
    val awayTeamSeasonRecord: String,

    val homeTeamName: String,
    val awayTeamName: String,

    val duration: Number?,
    val eventTitle: String,

):PlayHistory()
