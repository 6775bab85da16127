/*
 * Carries one game module's data, such as scores, teams, logos, season records, clock, quarter, a
 * carousel, recent plays and sponsor fields, and defines value equality over it. equals and
 * hashCode cover the same twenty-three constructor properties, so equal objects always hash alike,
 * and toString prints them all in declaration order. Only these properties are compared, so state
 * held by PlayHistory has no effect on equality.
 */
package app.model2

class FullLiveGameModuleEntity(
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
    val carousel: CarouselModuleEntity,
    val recentPlays: List<PlayHistory.RecentPlay>,
    val homeTeamLogo: String,
    val awayTeamLogo: String,
    val homeTeamSeasonRecord: String,
    val awayTeamSeasonRecord: String,
    val homeTeamName: String,
    val awayTeamName: String,
    val duration: Number?,
    val eventTitle: String
) : PlayHistory() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check accepts only FullLiveGameModuleEntity instances; other
        // PlayHistory subclasses are unequal.
        if (other !is FullLiveGameModuleEntity) return false

        if (isGameLive != other.isGameLive) return false
        if (filter != other.filter) return false
        if (gameId != other.gameId) return false
        if (seasonYear != other.seasonYear) return false
        if (gameClock != other.gameClock) return false
        if (sponsorshipLogoImg != other.sponsorshipLogoImg) return false
        if (gameHighlightsSponsor != other.gameHighlightsSponsor) return false
        if (date != other.date) return false
        if (awayScore != other.awayScore) return false
        if (awayTeam != other.awayTeam) return false
        if (homeScore != other.homeScore) return false
        if (homeTeam != other.homeTeam) return false
        if (quarter != other.quarter) return false
        if (carousel != other.carousel) return false
        // List equality compares recent plays pairwise in order, so the same plays in a different
        // order make two modules unequal.
        if (recentPlays != other.recentPlays) return false
        if (homeTeamLogo != other.homeTeamLogo) return false
        if (awayTeamLogo != other.awayTeamLogo) return false
        if (homeTeamSeasonRecord != other.homeTeamSeasonRecord) return false
        if (awayTeamSeasonRecord != other.awayTeamSeasonRecord) return false
        if (homeTeamName != other.homeTeamName) return false
        if (awayTeamName != other.awayTeamName) return false
        // Two nulls count as equal; otherwise the boxed number's own equals is used, so an Int 90
        // and a Long 90 are unequal.
        if (duration != other.duration) return false
        if (eventTitle != other.eventTitle) return false

        return true
    }

    override fun hashCode(): Int {
        // The seed is 1 for a live game and 0 otherwise; each later step multiplies by 31 and adds
        // the next property's hash, wrapping on Int overflow. For example, a live game whose
        // filter hashes to 5 reaches 31 * 1 + 5 = 36 after the second step.
        var result = if (isGameLive) 1 else 0
        result = 31 * result + filter.hashCode()
        result = 31 * result + gameId.hashCode()
        result = 31 * result + seasonYear.hashCode()
        result = 31 * result + gameClock.hashCode()
        result = 31 * result + sponsorshipLogoImg.hashCode()
        result = 31 * result + gameHighlightsSponsor.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + awayScore.hashCode()
        result = 31 * result + awayTeam.hashCode()
        result = 31 * result + homeScore.hashCode()
        result = 31 * result + homeTeam.hashCode()
        // An Int hashes to its own value, so quarter 4 adds exactly 4 at this step.
        result = 31 * result + quarter.hashCode()
        result = 31 * result + carousel.hashCode()
        result = 31 * result + recentPlays.hashCode()
        result = 31 * result + homeTeamLogo.hashCode()
        result = 31 * result + awayTeamLogo.hashCode()
        result = 31 * result + homeTeamSeasonRecord.hashCode()
        result = 31 * result + awayTeamSeasonRecord.hashCode()
        result = 31 * result + homeTeamName.hashCode()
        result = 31 * result + awayTeamName.hashCode()
        // A null duration adds 0, consistent with equals treating two nulls as equal.
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + eventTitle.hashCode()
        return result
    }

    /**
     * The carousel and recent plays appear through their own toString output.
     */
    override fun toString(): String {
        return "FullLiveGameModuleEntity(isGameLive=$isGameLive, filter=$filter, gameId=$gameId, seasonYear=$seasonYear, gameClock=$gameClock, sponsorshipLogoImg=$sponsorshipLogoImg, gameHighlightsSponsor=$gameHighlightsSponsor, date=$date, awayScore=$awayScore, awayTeam=$awayTeam, homeScore=$homeScore, homeTeam=$homeTeam, quarter=$quarter, carousel=$carousel, recentPlays=$recentPlays, homeTeamLogo=$homeTeamLogo, awayTeamLogo=$awayTeamLogo, homeTeamSeasonRecord=$homeTeamSeasonRecord, awayTeamSeasonRecord=$awayTeamSeasonRecord, homeTeamName=$homeTeamName, awayTeamName=$awayTeamName, duration=$duration, eventTitle=$eventTitle)"
    }
}
