/*
 * Holds a cached live-game module as an immutable value, combining scores, clock, quarter, team
 * details and sponsor data with a nested carousel entity and a list of recent plays. Scores are
 * kept as strings, while quarter and season year are integers; duration is the only nullable
 * field.
 */
package app.cache.entity

import app.model2.EmptyPlaceholder

data class LiveGameCacheContentModuleEntity(
    val isGameLive: Boolean,
    val filter: String,
    val gameId: String,
    val seasonYear: Int,
    val gameClock: String,
    val sponsorshipLogoImg: String,
    val gameHighlightsSponsor: String,
    val date: String,
    val awayScore: String,
    val awayTeam: String,
    val homeScore: String,
    val homeTeam: String,
    val quarter: Int,
    val carousel: CarouselCacheContentModuleEntity,
    val recentPlays: List<RecentPlay>,
    val homeTeamLogo: String,
    val awayTeamLogo: String,
    val homeTeamSeasonRecord: String,
    val awayTeamSeasonRecord: String,
    val homeTeamName: String,
    val awayTeamName: String,
    val duration: Number?,
    val eventTitle: String
) : EmptyPlaceholder() {

    /**
     * One entry of recentPlays; as a data class it compares by all eight fields, and its numeric
     * fields accept any Number subtype.
     */
    data class RecentPlay(
        val cl: String,
        val de: String,
        val etype: Number,
        val evt: Number,
        val hs: Number,
        val pid: Number,
        val tid: Number,
        val vs: Number
    )
}
