/*
 * A flat record for one upcoming game: teams, logos and season records, broadcast channels, ticket
 * status flags and attendance, extending EmptyPlaceholder.
 */
package app.model2

/**
 * Only featureImageUrl and duration are nullable; duration is typed as a general Number, so
 * callers must convert it before doing arithmetic.
 */
data class UpcomingGameModuleEntity(
    val filter: String,
    val gameId: String,
    val seasonYear: Int,
    val eventDate: String,
    val homeTeamSeasonRecord: String,
    val awayTeamSeasonRecord: String,
    val awayTeam: String,
    val homeTeam: String,
    val awayTeamLogo: String,
    val homeTeamLogo: String,
    val sponsorShipImgUrl: String,
    val featureImageUrl: String?,
    val broadcasterTv: String,
    val eventId: String,
    val broadcasterRadio: String,
    val ticketProviderEventId: String,
    val ticketRequired: Boolean,
    val ticketAvailable: Boolean,
    val ticketSoldOut: Boolean,
    val isAttending: Boolean,
    val blurImage: Boolean,
    val duration: Number?,
    val eventTitle: String
) : EmptyPlaceholder()
