/*
 * Carries one event's display and ticket data; it extends EmptyPlaceholder, so it fits lists typed
 * by that base.
 */
package app.model2

/**
 * Only the attending, bookmarked and reminded flags are var; as data-class properties they feed
 * equals and hashCode, so changing one alters both.
 */
data class EventModuleEntity(
        val filter: String,
        val type: String,
        val state: String,
        val eventId: String,
        val categoryId: String,
        val title: String,
        val subTitle: String,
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
        val ticketRequired: Boolean,
        val ticketAvailable: Boolean,
        val ticketSoldOut: Boolean,
        val ticketUrl: String,
        val ticketProviderId: String,
        val ticketImage: String,
        val artistName: String,
        val tags: List<String>,
        val weight: Number,
        val blurImage: Boolean
) : EmptyPlaceholder()
