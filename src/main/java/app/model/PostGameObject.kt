/*
 * Holds the strings describing one game, its away and home teams' names, logos, abbreviations,
 * records and scores, and an attached video, plus two values worked out once at construction: a
 * flag for a non-blank share URL and a team pairing built from the away and home fields. Equality,
 * hashing and toString are written out by hand over every constructor property; the two derived
 * values take no part in them, though they follow from properties that do. The team ordering and
 * the team check come from helpers in app.util.
 */
package app.model

import app.util.isGoldenStateTeam
import app.util.orderTeams

class PostGameObject(
    private val filter: String,
    val gameId: String,
    val seasonYear: Int,
    val date: String,
    val title: String,
    val subtitle: String,
    private val awayScore: String,
    private val awayTeam: String,
    private val awayTeamLogo: String,
    private val awayAbbreviation: String,
    private val awayTeamSeasonRecord: String,
    private val homeScore: String,
    private val homeTeam: String,
    private val homeTeamLogo: String,
    val homeAbbreviation: String,
    private val homeTeamSeasonRecord: String,
    private val gtt: String,
    val src: String,
    val shareUrl: String,
    val textTrack: String,
    val heroImgUrl: String,
    val sponsorShipImgUrl: String,
    val jsonDate: String,
    val duration: Number?,
    val videoSponsor: String,
    val videoDate: String,
    val eventTitle: String
) {
    /**
     * True when shareUrl has at least one non-whitespace character, so a URL made only of spaces
     * gives false.
     */
    val shareUrlNotBlank = !shareUrl.isBlank()
    /**
     * Away data goes first and home second, and each TeamData receives name, logo, abbreviation,
     * season record and score positionally, so this order must match TeamData's parameters; what
     * orderTeams returns is decided in app.util.
     */
    val teams = orderTeams(
        TeamData(
            awayTeam,
            awayTeamLogo,
            awayAbbreviation,
            awayTeamSeasonRecord,
            awayScore
        ),
        TeamData(
            homeTeam,
            homeTeamLogo,
            homeAbbreviation,
            homeTeamSeasonRecord,
            homeScore
        )
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostGameObject) return false

        if (filter != other.filter) return false
        if (gameId != other.gameId) return false
        if (seasonYear != other.seasonYear) return false
        if (date != other.date) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        // Scores are compared as text, so "7" and "07" are not equal.
        if (awayScore != other.awayScore) return false
        if (awayTeam != other.awayTeam) return false
        if (awayTeamLogo != other.awayTeamLogo) return false
        if (awayAbbreviation != other.awayAbbreviation) return false
        if (awayTeamSeasonRecord != other.awayTeamSeasonRecord) return false
        if (homeScore != other.homeScore) return false
        if (homeTeam != other.homeTeam) return false
        if (homeTeamLogo != other.homeTeamLogo) return false
        if (homeAbbreviation != other.homeAbbreviation) return false
        if (homeTeamSeasonRecord != other.homeTeamSeasonRecord) return false
        if (gtt != other.gtt) return false
        if (src != other.src) return false
        if (shareUrl != other.shareUrl) return false
        if (textTrack != other.textTrack) return false
        if (heroImgUrl != other.heroImgUrl) return false
        if (sponsorShipImgUrl != other.sponsorShipImgUrl) return false
        if (jsonDate != other.jsonDate) return false
        // duration is a Number compared with equals, so an Int 90 and a Long 90 count as
        // different.
        if (duration != other.duration) return false
        if (videoSponsor != other.videoSponsor) return false
        if (videoDate != other.videoDate) return false
        if (eventTitle != other.eventTitle) return false

        return true
    }

    /**
     * Delegates entirely to the isGoldenStateTeam extension from app.util applied to
     * homeAbbreviation; no other field is consulted.
     */
    fun hasHomeAbbreviation() = homeAbbreviation.isGoldenStateTeam()

    override fun hashCode(): Int {
        var result = filter.hashCode()
        result = 31 * result + gameId.hashCode()
        // seasonYear is already an Int and is added as is; for example a running value of 2 and a
        // seasonYear of 5 give 31 * 2 + 5 = 67.
        result = 31 * result + seasonYear
        result = 31 * result + date.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + awayScore.hashCode()
        result = 31 * result + awayTeam.hashCode()
        result = 31 * result + awayTeamLogo.hashCode()
        result = 31 * result + awayAbbreviation.hashCode()
        result = 31 * result + awayTeamSeasonRecord.hashCode()
        result = 31 * result + homeScore.hashCode()
        result = 31 * result + homeTeam.hashCode()
        result = 31 * result + homeTeamLogo.hashCode()
        result = 31 * result + homeAbbreviation.hashCode()
        result = 31 * result + homeTeamSeasonRecord.hashCode()
        result = 31 * result + gtt.hashCode()
        result = 31 * result + src.hashCode()
        result = 31 * result + shareUrl.hashCode()
        result = 31 * result + textTrack.hashCode()
        result = 31 * result + heroImgUrl.hashCode()
        result = 31 * result + sponsorShipImgUrl.hashCode()
        result = 31 * result + jsonDate.hashCode()
        // duration is the only nullable property; null adds 0, so it hashes the same as a Number
        // whose own hashCode is 0.
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + videoSponsor.hashCode()
        result = 31 * result + videoDate.hashCode()
        result = 31 * result + eventTitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "PostGameObject(filter=$filter, gameId=$gameId, seasonYear=$seasonYear, date=$date, " +
                "title=$title, subtitle=$subtitle, awayScore=$awayScore, awayTeam=$awayTeam, " +
                "awayTeamLogo=$awayTeamLogo, awayAbbreviation=$awayAbbreviation, " +
                "awayTeamSeasonRecord=$awayTeamSeasonRecord, homeScore=$homeScore, homeTeam=$homeTeam, " +
                "homeTeamLogo=$homeTeamLogo, homeAbbreviation=$homeAbbreviation, " +
                "homeTeamSeasonRecord=$homeTeamSeasonRecord, gtt=$gtt, src=$src, " +
                "shareUrl=$shareUrl, textTrack=$textTrack, heroImgUrl=$heroImgUrl, " +
                "sponsorShipImgUrl=$sponsorShipImgUrl, jsonDate=$jsonDate, duration=$duration, " +
                "videoSponsor=$videoSponsor, videoDate=$videoDate, eventTitle=$eventTitle)"
    }
}
