/*
 * Holds one upcoming game or event listing with its team, broadcast and ticket details. At
 * construction the away and home team details are packed into two TeamData values and passed to
 * orderTeams, away first, and the result is kept in teams. Equality, hashing and the text form
 * cover all 24 constructor parameters and leave out teams and the mutable highlighted flag.
 */
package app.model

import app.util.isGoldenStateTeam
import app.util.orderTeams

class UpcomingGameObject(
    private val filter: String,
    val gameId: String,
    val seasonYear: Int,
    val eventDate: String,
    private val homeTeamSeasonRecord: String,
    private val awayTeamSeasonRecord: String,
    private val awayTeam: String,
    val homeTeam: String,
    private val awayTeamLogo: String,
    private val homeTeamLogo: String,
    val sponsorShipImgUrl: String,
    val featureImageUrl: String?,
    val broadcasterTv: String,
    val broadcasterRadio: String,
    val eventId: String,
    val ticketProviderEventId: String,
    val ticketRequired: Boolean,
    private val ticketAvailable: Boolean,
    val ticketSoldOut: Boolean,
    val isAttending: Boolean,
    private val blurImage: Boolean,
    val date: String,
    val duration: Number?,
    val eventTitle: String
) {
    /**
     * Mutable display flag kept outside equals, hashCode and toString, so toggling it never
     * changes how instances compare or hash.
     */
    var highlighted = false
    /**
     * Computed once from constructor values, with the away team passed first and the home team
     * second; it is not part of equality because it is derived from compared fields.
     */
    val teams = orderTeams(
        TeamData(
            logo = awayTeamLogo,
            name = awayTeam,
            seasonRecord = awayTeamSeasonRecord
        ),
        TeamData(
            logo = homeTeamLogo,
            name = homeTeam,
            seasonRecord = homeTeamSeasonRecord
        )
    )
    /**
     * Returns isGoldenStateTeam for the home team name only; the away team is never checked.
     */
    fun isHomeTeamPresent(): Boolean = homeTeam.isGoldenStateTeam()
    /**
     * Compares the 24 constructor parameters in declaration order and stops at the first
     * difference. duration is a Number?, so its equality follows the boxed types: an Int 90 and a
     * Long 90 are not equal.
     */
    override fun equals(other: Any?): Boolean {
        // duplicate object detection
        if (this === other) return true
        if (other !is UpcomingGameObject) return false

        if (filter != other.filter) return false
        if (gameId != other.gameId) return false
        if (seasonYear != other.seasonYear) return false
        if (eventDate != other.eventDate) return false
        if (homeTeamSeasonRecord != other.homeTeamSeasonRecord) return false
        if (awayTeamSeasonRecord != other.awayTeamSeasonRecord) return false
        if (awayTeam != other.awayTeam) return false
        if (homeTeam != other.homeTeam) return false
        if (awayTeamLogo != other.awayTeamLogo) return false
        if (homeTeamLogo != other.homeTeamLogo) return false
        if (sponsorShipImgUrl != other.sponsorShipImgUrl) return false
        if (featureImageUrl != other.featureImageUrl) return false
        if (broadcasterTv != other.broadcasterTv) return false
        if (broadcasterRadio != other.broadcasterRadio) return false
        if (eventId != other.eventId) return false
        if (ticketProviderEventId != other.ticketProviderEventId) return false
        if (ticketRequired != other.ticketRequired) return false
        if (ticketAvailable != other.ticketAvailable) return false
        if (ticketSoldOut != other.ticketSoldOut) return false
        if (isAttending != other.isAttending) return false
        if (blurImage != other.blurImage) return false
        if (date != other.date) return false
        if (duration != other.duration) return false
        if (eventTitle != other.eventTitle) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field. seasonYear is added as its raw Int, each
     * boolean as 1 or 0, and a null featureImageUrl or duration as 0, so objects that equals
     * treats as equal get equal hashes.
     */
    override fun hashCode(): Int {
        var hash = filter.hashCode()
        hash = 31 * hash + gameId.hashCode()
        hash = 31 * hash + seasonYear
        hash = 31 * hash + eventDate.hashCode()
        hash = 31 * hash + homeTeamSeasonRecord.hashCode()
        hash = 31 * hash + awayTeamSeasonRecord.hashCode()
        hash = 31 * hash + awayTeam.hashCode()
        hash = 31 * hash + homeTeam.hashCode()
        hash = 31 * hash + awayTeamLogo.hashCode()
        hash = 31 * hash + homeTeamLogo.hashCode()
        hash = 31 * hash + sponsorShipImgUrl.hashCode()
        hash = 31 * hash + (featureImageUrl?.hashCode() ?: 0)
        hash = 31 * hash + broadcasterTv.hashCode()
        hash = 31 * hash + broadcasterRadio.hashCode()
        hash = 31 * hash + eventId.hashCode()
        hash = 31 * hash + ticketProviderEventId.hashCode()
        hash = 31 * hash + (if (ticketRequired) 1 else 0)
        hash = 31 * hash + (if (ticketAvailable) 1 else 0)
        hash = 31 * hash + (if (ticketSoldOut) 1 else 0)
        hash = 31 * hash + (if (isAttending) 1 else 0)
        hash = 31 * hash + (if (blurImage) 1 else 0)
        hash = 31 * hash + date.hashCode()
        hash = 31 * hash + (duration?.hashCode() ?: 0)
        hash = 31 * hash + eventTitle.hashCode()

        return hash
    }

    /**
     * Prints every constructor parameter, including the private team records, logos, filter and
     * ticket and image flags, but not teams or highlighted.
     */
    override fun toString(): String {
        return "UpcomingGameObject(" +
                "filter=$filter, " +
                "gameId=$gameId, " +
                "seasonYear=$seasonYear, " +
                "eventDate=$eventDate, " +
                "homeTeamSeasonRecord=$homeTeamSeasonRecord, " +
                "awayTeamSeasonRecord=$awayTeamSeasonRecord, " +
                "awayTeam=$awayTeam, " +
                "homeTeam=$homeTeam, " +
                "awayTeamLogo=$awayTeamLogo, " +
                "homeTeamLogo=$homeTeamLogo, " +
                "sponsorShipImgUrl=$sponsorShipImgUrl, " +
                "featureImageUrl=$featureImageUrl, " +
                "broadcasterTv=$broadcasterTv, " +
                "broadcasterRadio=$broadcasterRadio, " +
                "eventId=$eventId, " +
                "ticketProviderEventId=$ticketProviderEventId, " +
                "ticketRequired=$ticketRequired, " +
                "ticketAvailable=$ticketAvailable, " +
                "ticketSoldOut=$ticketSoldOut, " +
                "isAttending=$isAttending, " +
                "blurImage=$blurImage, " +
                "date=$date, " +
                "duration=$duration, " +
                "eventTitle=$eventTitle)"
    }
}
