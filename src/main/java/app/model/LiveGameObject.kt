/*
 * Holds one game's display data with home and away fields side by side. At construction it packs
 * each side into a TeamData and passes both, home first, to orderTeams to fill teams. The flags
 * isSelected, isExpanded and liveEnabled sit outside the constructor, and callers set them after
 * creation.
 */
package app.model

import app.util.isGoldenStateTeam
import app.util.orderTeams

data class LiveGameObject(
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
        val quarter: String,
        val numQuarter: Int,
        val carousel: CarouselObject?,
        val recentPlays: List<String>,
        val homeTeamLogo: String,
        val awayTeamLogo: String,
        val homeTeamSeasonRecord: String,
        val awayTeamSeasonRecord: String,
        val homeTeamFullName: String,
        val awayTeamFullName: String,
        val duration: Number?,
        val eventDate: String,
        val eventTitle: String
) {
    /**
     * Body properties are left out of the data class's equals, hashCode, toString and copy, so a
     * copy starts with false again.
     */
    var isSelected = false

    /**
     * Evaluated once per instance; copy runs the constructor, so a copy with new scores gets fresh
     * TeamData.
     */
    val teams = orderTeams(
            TeamData(
                    fullName = homeTeamFullName,
                    logo = homeTeamLogo,
                    name = homeTeam,
                    seasonRecord = homeTeamSeasonRecord,
                    score = homeScore
            ),
            TeamData(
                    fullName = awayTeamFullName,
                    logo = awayTeamLogo,
                    name = awayTeam,
                    seasonRecord = awayTeamSeasonRecord,
                    score = awayScore
            )
    )

    var isExpanded = false

    /** Whether the live game feature is on; set from the view model when the header is built. */
    var liveEnabled = false

    /**
     * Checks only homeTeam, never awayTeam.
     */
    fun hasHomeTeam(): Boolean = homeTeam.isGoldenStateTeam()

}
