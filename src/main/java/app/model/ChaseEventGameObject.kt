package app.model

/**
 * A calendar event that is a game: EventFeedMapper builds it from a calendar entry that carries
 * game data. firstTeam is the team shown on the left (the featured team when it plays at home),
 * secondTeam the one on the right.
 */
class ChaseEventGameObject(
    date: String,
    val heroImageUrl: String,
    val isAttending: Boolean,
    isBookmarked: Boolean,
    var isReminded: Boolean,
    val sponsorshipLogoImg: String,
    val state: String,
    val isTicketAvailable: Boolean,
    val isTicketRequired: Boolean,
    val isTicketSoldOut: Boolean,
    val ticketProviderId: String,
    val ticketUrl: String,
    val ticketImage: String,
    val broadcastInfo: BroadcastInfo,
    val gameId: String,
    val cardTitle: String,
    val eventId: String,
    val locationName: String,
    val homeMapTeam: Team,
    val visitorMapTeam: Team,
    val goldenTeam: Boolean,
    val title: String,
    val subTitle: String,
    val artistName: String,
    val eventImg: String,
    val articleId: String,
    val gameDate: String,
    val firstTeam: Team,
    val secondTeam: Team
) : Event(eventId, date, isBookmarked) {

    // Set by the mapper for live games: the quarter and the clock.
    var quarterLabel: String = ""

    val heroImage: String get() = heroImageUrl
    val leftTeam: Team get() = firstTeam
    val rightTeam: Team get() = secondTeam

    /** True when the featured team plays at home. */
    val isHomeGame: Boolean get() = goldenTeam

    /** "vs" for a home game, "@" for an away game. */
    val versus: String get() = if (isHomeGame) "vs" else "@"

    // The mapper stores the state lowercased.
    val isPre: Boolean get() = state == "pre"
    val isLive: Boolean get() = state == "live"
    val isPost: Boolean get() = state == "post"

    /** Set by the calendar when the game's date has passed. */
    var isPreviousGame: Boolean = false

    /**
     * The final score from the featured team's side, e.g. "W 112-105"; "T" when the scores are
     * equal or cannot be read.
     */
    val result: String
        get() {
            val own = (if (isHomeGame) homeMapTeam else visitorMapTeam).score
            val other = (if (isHomeGame) visitorMapTeam else homeMapTeam).score
            val diff = (own.toIntOrNull() ?: 0) - (other.toIntOrNull() ?: 0)
            return (if (diff > 0) "W" else if (diff < 0) "L" else "T") + " $own-$other"
        }

    data class BroadcastInfo(val appUrl: String, val broadcastNumber: String)

    data class Team(
        val abbr: String,
        val logo: String,
        val wins: Int,
        val losses: Int,
        val score: String,
        val name: String
    ) {
        val shortName: String get() = abbr
        val displayName: String get() = name
        val record: String get() = "$wins-$losses"
    }
}
