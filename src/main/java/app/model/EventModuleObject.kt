/*
 * Carries one event's display text, image links and ticket flags; only the attending, bookmarked
 * and reminded flags are var, so they can change on an existing instance while every other field
 * stays fixed.
 */
package app.model

data class EventModuleObject(
    val filter: String,
    val type: String,
    val state: String,
    val eventId: String,
    val categoryId: String,
    val title: String,
    val subtitle: String,
    val date: String,
    val duration: Number,
    val description: String,
    var isAttending: Boolean,
    var isBookmarked: Boolean,
    var isReminded: Boolean,
    val heroImgUrl: String,
    val thumbnailImage: String,
    val homeModuleImage: String,
    val sponsorshipLogoImg: String,
    val utilityTrayImage: String,
    val isTicketRequired: Boolean,
    val isTicketAvailable: Boolean,
    val isTicketSoldOut: Boolean,
    val ticketUrl: String,
    val ticketProviderId: String,
    val ticketImage: String,
    val artistName: String,
    val blurImage: Boolean,
)
