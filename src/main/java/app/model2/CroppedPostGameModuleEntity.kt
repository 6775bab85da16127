/*
 * Holds a flat, read-only record of away and home team fields, scores, sponsor media fields and an
 * event title, and gives it value semantics by hand. equals, hashCode and toString walk the same
 * twenty constructor properties in the same order. Any property added to the constructor must be
 * added to all three, or equal records may hash differently or print incompletely. Only duration
 * may be null.
 */
package app.model2

/**
 * None of the overrides below call super, so only the properties declared in this constructor
 * count for equality, hashing and printing.
 */
class CroppedPostGameModuleEntity constructor(
    val filter: String,
    val gameId: String,
    val seasonYear: Int,
    val date: String,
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
    val sponsorShipImgUrl: String,
    val duration: Number?,
    val sponsorVideo: String,
    val dateVideo: String,
    val eventTitle: String
)
    : ServiceEntity()
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        // Kotlin classes are final by default, so only instances of this exact class pass this
        // check, and null fails it.
        if (other !is CroppedPostGameModuleEntity)
        {
            return false
        }

        if (filter != other.filter) return false
        if (gameId != other.gameId) return false
        if (seasonYear != other.seasonYear) return false
        if (date != other.date) return false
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
        if (sponsorShipImgUrl != other.sponsorShipImgUrl) return false
        // duration is a Number? compared with equals. Two nulls match, but boxed values of
        // different numeric types, such as an Int 30 and a Long 30, do not.
        if (duration != other.duration) return false
        if (sponsorVideo != other.sponsorVideo) return false
        if (dateVideo != other.dateVideo) return false
        if (eventTitle != other.eventTitle) return false

        return true
    }

    override fun hashCode(): Int
    {
        // Starts from filter's hash, then for each later property in equals order multiplies the
        // running value by 31 and adds that property's hash. Int overflow wraps silently.
        var result = filter.hashCode()
        result = 31 * result + gameId.hashCode()
        // An Int hashes to its own value, so a seasonYear of 7 adds exactly 7 at this step.
        result = 31 * result + seasonYear.hashCode()
        result = 31 * result + date.hashCode()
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
        result = 31 * result + sponsorShipImgUrl.hashCode()
        // A null duration adds 0, so the hash is defined for the one nullable property.
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + sponsorVideo.hashCode()
        result = 31 * result + dateVideo.hashCode()
        result = 31 * result + eventTitle.hashCode()
        return result
    }

    override fun toString(): String
    {
        return "CroppedPostGameModuleEntity(filter=$filter, gameId=$gameId, seasonYear=$seasonYear, date=$date" +
            ", awayScore=$awayScore, awayTeam=$awayTeam, awayTeamLogo=$awayTeamLogo, awayAbbreviation=$awayAbbreviation" +
            ", awayTeamSeasonRecord=$awayTeamSeasonRecord, homeScore=$homeScore, homeTeam=$homeTeam, homeTeamLogo=$homeTeamLogo" +
            ", homeAbbreviation=$homeAbbreviation, homeTeamSeasonRecord=$homeTeamSeasonRecord, gtt=$gtt, sponsorShipImgUrl=$sponsorShipImgUrl" +
            ", duration=$duration, sponsorVideo=$sponsorVideo, dateVideo=$dateVideo, eventTitle=$eventTitle)"
    }
}
