package app.mapper

import com.daltafen.remote.model.EventDetailsResponse
import com.daltafen.remote.utils.booleanOrFalse
import com.daltafen.remote.utils.intOrZero
import com.daltafen.remote.utils.numberOrZero
import com.daltafen.remote.utils.stringOrEmpty
import app.model2.Event2
import javax.inject.Inject

class EventDetailsMapper @Inject constructor() {
    /**
     * A null list gives an empty list; null entries are kept, so tags keep their count and
     * positions.
     */
    private fun mapStrings(model: List<String?>?): List<String> = buildList {
        model?.forEach { add(stringOrEmpty(it)) }
    }

    /**
     * date comes from the event itself when the linked game's gameId is null or empty; otherwise
     * it is read from the nested game info. campaignSpecificId is filled from eventId,
     * showClarkAlert from isAttending, heroImg from heroImgUrl and ticketImg from ticketImage.
     */
    fun mapEventDetails(model: EventDetailsResponse): Event2 = Event2(
        type = stringOrEmpty(model.type),
        state = stringOrEmpty(model.state),
        campaignSpecificId = stringOrEmpty(model.eventId),
        categoryId = stringOrEmpty(model.categoryId),
        date = if (model.game?.data?.gameId.isNullOrEmpty()) stringOrEmpty(model.date) else stringOrEmpty(model.game?.data?.gameInfo?.data?.date),
        duration = numberOrZero(model.duration),
        title = stringOrEmpty(model.title),
        subtitle = stringOrEmpty(model.subtitle),
        description = stringOrEmpty(model.description),
        thumbnail = stringOrEmpty(model.thumbnail),
        artistName = stringOrEmpty(model.artistName),
        ticketRequired = booleanOrFalse(model.ticketRequired),
        ticketAvailable = booleanOrFalse(model.ticketAvailable),
        ticketSoldOut = booleanOrFalse(model.ticketSoldOut),
        ticketUrl = stringOrEmpty(model.ticketUrl),
        isBookmarked = booleanOrFalse(model.isBookmarked),
        isReminded = booleanOrFalse(model.isReminded),
        showClarkAlert = booleanOrFalse(model.isAttending),
        sponsorshipLogoImg = stringOrEmpty(model.sponsorshipLogoImg),
        heroImg = stringOrEmpty(model.heroImgUrl),
        ticketImg = stringOrEmpty(model.ticketImage),
        dateDescription = stringOrEmpty(model.dateDescription),
        locationDescription = stringOrEmpty(model.locationDescription),
        locationName = stringOrEmpty(model.locationName),
        ticketInfo = stringOrEmpty(model.ticketInfo),
        ticketPrice = stringOrEmpty(model.ticketPrice),
        venueImage = stringOrEmpty(model.venueImage),
        shareUrl = stringOrEmpty(model.shareUrl),
        homeModuleImage = stringOrEmpty(model.homeModuleImage),
        ticketProviderId = stringOrEmpty(model.ticketProviderId),
        tags = mapStrings(model.tags),
        about = stringOrEmpty(model.about),
        weight = intOrZero(model.weight),
        utilityTrayImage = stringOrEmpty(model.utilityTrayImage),
        gameId = stringOrEmpty(model.gameId),
        gameSeasonYear = stringOrEmpty(model.gameSeasonYear),
        gameStreamingImage = stringOrEmpty(model.gameStreamingImage),
        homeFeedFilter = stringOrEmpty(model.homeFeedFilter),
    )

}
