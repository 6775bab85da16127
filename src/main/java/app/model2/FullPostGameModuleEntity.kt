/*
 * Holds twenty-six values for a game module: scores, each team's name, logo, abbreviation and
 * season record, a title and subtitle, and media strings such as source, share URL, text track and
 * hero image. equals, hashCode and toString walk the same constructor properties in declaration
 * order, which keeps equal objects producing equal hashes. Properties inherited from ServiceEntity
 * take no part in equality.
 */
package app.model2

class FullPostGameModuleEntity(
    val filter: String,
    val gameId: String,
    val seasonYear: Int,
    val date: String,
    val title: String,
    val subtitle: String,
    val awayScore: String,
    val awayTeam: String,
    val awayTeamLogo: String,
    val awayAbbreviation: String,
    val awayTeamSeasonRecord: String,
    val homeScore: String,
    val homeTeam: String,
    val homeTeamLogo: String,
    val homeAbbreviation: String,
    val homeTeamSeasonRecord: String,
    val gtt: String,
    val src: String,
    val shareUrl: String,
    val textTrack: String,
    val heroImgUrl: String,
    val sponsorShipImgUrl: String,
    val duration: Number?,
    val sponsorVideo: String,
    val dateVideo: String,
    val eventTitle: String
) : ServiceEntity() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so only FullPostGameModuleEntity instances pass this check; other
        // ServiceEntity subclasses are unequal.
        if (other !is FullPostGameModuleEntity) return false

        // Checks stop at the first property that differs, so their order affects only speed, never
        // the result.
        if (filter != other.filter) return false
        if (gameId != other.gameId) return false
        if (seasonYear != other.seasonYear) return false
        if (date != other.date) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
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
        // These strings are compared exactly, with no trimming or case folding, so any difference
        // in whitespace or case makes objects unequal.
        if (gtt != other.gtt) return false
        if (src != other.src) return false
        if (shareUrl != other.shareUrl) return false
        if (textTrack != other.textTrack) return false
        if (heroImgUrl != other.heroImgUrl) return false
        if (sponsorShipImgUrl != other.sponsorShipImgUrl) return false
        // Equal when both are null; a non-null duration must match through its boxed equals, so
        // numbers of different boxed types never match.
        if (duration != other.duration) return false
        if (sponsorVideo != other.sponsorVideo) return false
        if (dateVideo != other.dateVideo) return false
        if (eventTitle != other.eventTitle) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeded from filter's hash; with filter hashing to 2 and gameId to 3, the second step
        // yields 31 * 2 + 3 = 65, and every later property repeats this multiply-and-add.
        var result = filter.hashCode()
        result = 31 * result + gameId.hashCode()
        result = 31 * result + seasonYear.hashCode()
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
        // A null duration adds 0 here, so null and a number hashing to 0 give the same hash while
        // staying unequal.
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + sponsorVideo.hashCode()
        result = 31 * result + dateVideo.hashCode()
        result = 31 * result + eventTitle.hashCode()
        return result
    }

    /**
     * Every property is printed, URLs included, and a null duration shows as null.
     */
    override fun toString(): String {
        return "FullPostGameModuleEntity(filter=$filter, gameId=$gameId, seasonYear=$seasonYear, date=$date, title=$title, subtitle=$subtitle, awayScore=$awayScore, awayTeam=$awayTeam, awayTeamLogo=$awayTeamLogo, awayAbbreviation=$awayAbbreviation, awayTeamSeasonRecord=$awayTeamSeasonRecord, homeScore=$homeScore, homeTeam=$homeTeam, homeTeamLogo=$homeTeamLogo, homeAbbreviation=$homeAbbreviation, homeTeamSeasonRecord=$homeTeamSeasonRecord, gtt=$gtt, src=$src, shareUrl=$shareUrl, textTrack=$textTrack, heroImgUrl=$heroImgUrl, sponsorShipImgUrl=$sponsorShipImgUrl, duration=$duration, sponsorVideo=$sponsorVideo, dateVideo=$dateVideo, eventTitle=$eventTitle)"
    }
}
