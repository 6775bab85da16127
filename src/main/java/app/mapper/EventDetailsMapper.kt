/*
 * Builds an EventDetailsEntity from an event details response, passing almost every field one to
 * one through the remote utils helpers. Only two values take extra work: the date, which may come
 * from a nested game record, and the tag list, which mapStrings rebuilds.
 */
package app.mapper

import com.daltafen.remote.model.EventDetailsResponse
import com.daltafen.remote.utils.booleanOrFalse
import com.daltafen.remote.utils.intOrZero
import com.daltafen.remote.utils.numberOrZero
import com.daltafen.remote.utils.stringOrEmpty
import app.model2.EventDetailsEntity
import javax.inject.Inject

class EventDetailsMapper @Inject constructor() {
    /**
     * A null list gives an empty list, while a null element is kept and passed through
     * stringOrEmpty, so the output has the same size and order as the input; for example, two
     * input tags, one of them null, still give two entries.
     */
    private fun mapStrings(model: List<String?>?): List<String> = buildList {
        model?.forEach { add(it.stringOrEmpty()) }
    }

    /**
     * The date comes from the event itself only when game.data.gameId is null or empty, which
     * includes a null game or null data. Otherwise it is read from game.data.gameInfo.data.date,
     * and if that nested date is missing, the event's own date is not used instead.
     */
    fun mapEventDetails(model: EventDetailsResponse): EventDetailsEntity = EventDetailsEntity(
        type = model.type.stringOrEmpty(),
        state = model.state.stringOrEmpty(),
        eventId = model.eventId.stringOrEmpty(),
        categoryId = model.categoryId.stringOrEmpty(),
        date = if (model.game?.data?.gameId.isNullOrEmpty()) model.date.stringOrEmpty() else model.game?.data?.gameInfo?.data?.date.stringOrEmpty(),
        duration = model.duration.numberOrZero(),
        title = model.title.stringOrEmpty(),
        subtitle = model.subtitle.stringOrEmpty(),
        description = model.description.stringOrEmpty(),
        thumbnail = model.thumbnail.stringOrEmpty(),
        artistName = model.artistName.stringOrEmpty(),
        isTicketRequired = model.ticketRequired.booleanOrFalse(),
        isTicketAvailable = model.ticketAvailable.booleanOrFalse(),
        isTicketSoldOut = model.ticketSoldOut.booleanOrFalse(),
        ticketUrl = model.ticketUrl.stringOrEmpty(),
        isBookmarked = model.isBookmarked.booleanOrFalse(),
        isReminded = model.isReminded.booleanOrFalse(),
        isAttending = model.isAttending.booleanOrFalse(),
        sponsorshipLogoImg = model.sponsorshipLogoImg.stringOrEmpty(),
        heroImgUrl = model.heroImgUrl.stringOrEmpty(),
        ticketImage = model.ticketImage.stringOrEmpty(),
        dateDescription = model.dateDescription.stringOrEmpty(),
        locationDescription = model.locationDescription.stringOrEmpty(),
        locationName = model.locationName.stringOrEmpty(),
        ticketInfo = model.ticketInfo.stringOrEmpty(),
        ticketPrice = model.ticketPrice.stringOrEmpty(),
        venueImage = model.venueImage.stringOrEmpty(),
        shareUrl = model.shareUrl.stringOrEmpty(),
        homeModuleImage = model.homeModuleImage.stringOrEmpty(),
        ticketProviderId = model.ticketProviderId.stringOrEmpty(),
        tags = mapStrings(model.tags),
        about = model.about.stringOrEmpty(),
        weight = model.weight.intOrZero(),
        utilityTrayImage = model.utilityTrayImage.stringOrEmpty(),
        gameId = model.gameId.stringOrEmpty(),
        gameSeasonYear = model.gameSeasonYear.stringOrEmpty(),
        gameStreamingImage = model.gameStreamingImage.stringOrEmpty(),
        homeFeedFilter = model.homeFeedFilter.stringOrEmpty(),
    )

}
