/*
 * Holds the full details of one event, including its schedule, location, ticketing, images and
 * tags. Most fields are read-only, but the bookmark, reminder and attendance flags are vars, so
 * one instance can be updated in place.
 */
package model

/**
 * Equality, hashCode, copy and toString use only these constructor parameters. That means the
 * three mutable flags change equality and hash when set, while canShare is left out and is
 * recomputed from shareUrl on each construction or copy.
 */
data class EventDetailsObject(
    private val type: String,
    private val state: String,
    private val eventId: String,
    private val categoryId: String,
    val date: String,
    private val duration: Number,
    val title: String,
    val subtitle: String,
    private val description: String,
    private val thumbnail: String,
    private val artistName: String,
    val ticketRequired: Boolean,
    val ticketAvailable: Boolean,
    val ticketSoldOut: Boolean,
    private val ticketUrl: String,
    var isBookmarked: Boolean,
    var isReminded: Boolean,
    var isAttending: Boolean,
    val sponsorshipLogoImg: String,
    val heroImgUrl: String,
    private val ticketImage: String,
    val dateDescription: String,
    val locationDescription: String,
    val locationName: String,
    val ticketInfo: String,
    val ticketPrice: String,
    private val venueImage: String,
    val shareUrl: String,
    private val homeModuleImage: String,
    val ticketProviderId: String,
    private val tags: List<String>,
    val about: String,
    private val weight: Int,
    private val utilityTrayImage: String,
    private val gameId: String,
    private val gameSeasonYear: String,
    private val gameStreamingImage: String,
    private val homeFeedFilter: String
) {
    // True when the event has a non-blank share link
    private var canShare: Boolean = !shareUrl.isBlank()
}
