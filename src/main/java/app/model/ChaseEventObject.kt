/*
 * Holds one event's display text, images, ticket details and the user's attending, bookmark and
 * reminder flags, passing id, date and bookmark flag up to the Event base class. isLive is worked
 * out once from state when the object is built. Equality, hashing and the text form all cover
 * every constructor field by value, so two instances built from the same data compare equal and
 * hash alike.
 */
package app.model

/**
 * isAttending, isBookmarked and isReminded are mutable and take part in equals and hashCode, so
 * changing one after the object is used as a hash set entry or map key leaves it filed under its
 * old hash.
 */
class ChaseEventObject(
    override val eventDate: String,
    val description: String,
    val duration: Number,
    val eventId: String,
    val categoryId: String,
    val heroImage: String,
    var isAttending: Boolean,
    override var isBookmarked: Boolean,
    var isReminded: Boolean,
    val sponsorshipLogoImg: String,
    val state: String,
    val subtitle: String,
    val ticketAvailable: Boolean,
    val ticketRequired: Boolean,
    val ticketSoldOut: Boolean,
    val ticketUrl: String,
    val ticketProviderId: String,
    val ticketImage: String,
    val title: String,
    val thumbnailImage: String,
    val homeModuleImage: String,
    val utilityTrayImage: String,
    val artistName: String,
    val locationName: String

) : Event(eventId, eventDate, isBookmarked) {

    /**
     * Compared in lowercase, so "LIVE" and "Live" both give true; it is set only at construction,
     * stays mutable on its own, and is left out of equals, hashCode and toString.
     */
    var isLive: Boolean = state.lowercase() == "live"

    override fun equals(other: Any?): Boolean {
        // Identity shortcut skips the field-by-field comparison when both references are the same
        // object.
        if (this === other) return true
        // A plain Event or any other subclass is never equal to this, even with the same id and
        // date.
        if (other !is ChaseEventObject) return false
        // duration is a Number, so it compares by boxed type: an Int 90 and a Long 90 are not
        // equal here.
        return eventDate == other.eventDate &&
                description == other.description &&
         duration == other.duration &&
                eventId == other.eventId &&
                categoryId == other.categoryId &&
                heroImage == other.heroImage &&
                isAttending == other.isAttending &&
                isBookmarked == other.isBookmarked &&
                isReminded == other.isReminded &&
               sponsorshipLogoImg == other.sponsorshipLogoImg &&
                state == other.state &&
                subtitle == other.subtitle &&
              ticketAvailable == other.ticketAvailable &&
                ticketRequired == other.ticketRequired &&
                 ticketSoldOut == other.ticketSoldOut &&
                 ticketUrl == other.ticketUrl &&
                ticketProviderId == other.ticketProviderId &&
                ticketImage == other.ticketImage &&
                title == other.title &&
               thumbnailImage == other.thumbnailImage &&
               homeModuleImage == other.homeModuleImage &&
               utilityTrayImage == other.utilityTrayImage &&
                artistName == other.artistName &&
                locationName == other.locationName
    }

    /**
     * Folds each field in the same order as equals with the multiplier 31, so equal objects always
     * get equal hashes; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = eventDate.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + eventId.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + heroImage.hashCode()
        // Booleans count as 1 for true and 0 for false.
        result = 31 * result + (if (isAttending) 1 else 0)
        result = 31 * result + (if (isBookmarked) 1 else 0)
        result = 31 * result + (if (isReminded) 1 else 0)
        result = 31 * result + sponsorshipLogoImg.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (if (ticketAvailable) 1 else 0)
        result = 31 * result + (if (ticketRequired) 1 else 0)
        result = 31 * result + (if (ticketSoldOut) 1 else 0)
        result = 31 * result + ticketUrl.hashCode()
        result = 31 * result + ticketProviderId.hashCode()
        result = 31 * result + ticketImage.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + thumbnailImage.hashCode()
        result = 31 * result + homeModuleImage.hashCode()
        result = 31 * result + utilityTrayImage.hashCode()
        result = 31 * result + artistName.hashCode()
        result = 31 * result + locationName.hashCode()
        return result
    }

    override fun toString(): String {
        // Lists every constructor field but not isLive.
        return "ChaseEventObject(eventDate=$eventDate, description=$description, duration=$duration, eventId=$eventId, categoryId=$categoryId, heroImage=$heroImage, isAttending=$isAttending, isBookmarked=$isBookmarked, isReminded=$isReminded, sponsorshipLogoImg=$sponsorshipLogoImg, state=$state, subtitle=$subtitle, ticketAvailable=$ticketAvailable, ticketRequired=$ticketRequired, ticketSoldOut=$ticketSoldOut, ticketUrl=$ticketUrl, ticketProviderId=$ticketProviderId, ticketImage=$ticketImage, title=$title, thumbnailImage=$thumbnailImage, homeModuleImage=$homeModuleImage, utilityTrayImage=$utilityTrayImage, artistName=$artistName, locationName=$locationName)"
    }
}
