/*
 * Copies an EventDetailsEntity into an EventDetails model, almost entirely field for field.
 */
package app.mapper2

import app.model.EventDetails
import app.model2.EventDetailsEntity
import javax.inject.Inject

class PlayerProfileMapper @Inject constructor() {

    /**
     * Three fields change on the way. about has its trailing whitespace removed by trimEnd, so
     * text ending in spaces or a newline loses them while leading whitespace stays. venue takes
     * the entity's utilityTrayImage, and gameIdNba takes gameId. Every argument is named, so the
     * order here need not match the constructor's.
     */
    fun map(entity: EventDetailsEntity):EventDetails {
        return EventDetails(
            type = entity.type,
            state = entity.state,
            eventId = entity.eventId,
            categoryId = entity.categoryId,
            date = entity.date,
            duration = entity.duration,
            title = entity.title,
            subtitle = entity.subtitle,
            description = entity.description,
            thumbnail = entity.thumbnail,
            artistName = entity.artistName,
            isTicketRequired = entity.isTicketRequired,
            isTicketAvailable = entity.isTicketAvailable,
            isTicketSoldOut = entity.isTicketSoldOut,
            ticketUrl = entity.ticketUrl,
            isBookmarked = entity.isBookmarked,
            isReminded = entity.isReminded,
            isAttending = entity.isAttending,
            sponsorshipLogoImg = entity.sponsorshipLogoImg,
            heroImgUrl = entity.heroImgUrl,
            weight = entity.weight,
            ticketImage = entity.ticketImage,
            dateDescription = entity.dateDescription,
            locationDescription = entity.locationDescription,
            locationName = entity.locationName,
            ticketInfo = entity.ticketInfo,
            ticketPrice = entity.ticketPrice,
            venueImage = entity.venueImage,
            shareUrl = entity.shareUrl,
            homeModuleImage = entity.homeModuleImage,
            ticketProviderId = entity.ticketProviderId,
            tags = entity.tags,
            about = entity.about.trimEnd(),
            venue = entity.utilityTrayImage,
            homeFeedFilter = entity.homeFeedFilter,
            gameStreamingImage = entity.gameStreamingImage,
            gameIdNba = entity.gameId,
            gameSeasonYear = entity.gameSeasonYear,

        )
    }
}
