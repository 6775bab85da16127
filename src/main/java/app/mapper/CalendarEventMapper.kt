/*
 * Turns remote calendar event responses into CalendarEventEntity objects, either one event through
 * mapCalendarEvent or a whole list keyed by event id. An event with game data is expanded into
 * game info, team details, line scores and streaming options; the streaming options are built by
 * the injected StreamingOptionsMapper. The useGlow flag is passed from the public entry points
 * down to mapTeamInfo, where it decides which team logo URL is kept.
 */
package app.mapper

import com.daltafen.remote.model.CalendarEventResponse
import com.daltafen.remote.utils.booleanOrFalse
import com.daltafen.remote.utils.intOrZero
import com.daltafen.remote.utils.numberOrZero
import com.daltafen.remote.utils.stringOrEmpty
import app.model2.CalendarEventEntity
import javax.inject.Inject

class CalendarEventMapper @Inject constructor(
    private val streamingOptionsMapper: StreamingOptionsMapper
) {

    /**
     * A LinkedHashMap keeps list order. When two responses share a key, the later event replaces
     * the earlier one but keeps its position, so [A(id 1), B(id 2), C(id 1)] gives keys 1, 2 with
     * C stored under 1.
     */
    private fun mapEventsById(model : List<CalendarEventResponse>, useGlow: Boolean) : CalendarEventEntity{
        val eventsMap = linkedMapOf<String, CalendarEventEntity.CalendarEvent>()

        model.forEach { response->
            val event = mapCalendarEvent(response, useGlow)
            // The key goes through stringOrEmpty, so all responses without an id share one key and
            // only the last of them survives.
            eventsMap[response.eventId.stringOrEmpty()] = event
        }
        return CalendarEventEntity(eventsMap)
    }

    /**
     * Names and records come from info.data, while each side's score comes from results.data. The
     * same results also feed mapGameResults, so a score appears in both places.
     */
    private fun mapGameDetails(gameDetails: CalendarEventResponse.Game, useGlow: Boolean): CalendarEventEntity.CalendarEvent.GameInfo.GameDetails {
        val visitor = mapTeamInfo(gameDetails.info?.data?.visitor?.data, gameDetails.results?.data?.visitor, useGlow)
        val home = mapTeamInfo(gameDetails.info?.data?.home?.data, gameDetails.results?.data?.home, useGlow)
        return CalendarEventEntity.CalendarEvent.GameInfo.GameDetails(
            visitor = visitor,
            home = home
        )
    }

    /**
     * Returns null when the event has no game data, which leaves CalendarEvent.game null.
     * Otherwise every field is filled, even when the game's sub-objects are missing.
     */
    private fun mapGame(game: CalendarEventResponse.Game?, useGlow : Boolean) : CalendarEventEntity.CalendarEvent.GameInfo? {
        if(game == null) return null
        val gameId = game.gameId.stringOrEmpty()
        val cardTitle = game.cardTitle.stringOrEmpty()
        // Streaming options stay null unless stream data is present, so StreamingOptionsMapper is
        // only called with a non-null value.
        val streamingOptions = game.stream?.data?.let {
            streamingOptionsMapper.toStreamingOptions(it)
        }
        val details = mapGameDetails(game, useGlow)
        val recapArticleId = game.recapArticle?.data?.contentId.stringOrEmpty()
        val results = mapGameResults(game.results?.data)

        return CalendarEventEntity.CalendarEvent.GameInfo(
            gameId = gameId,
            cardTitle = cardTitle,
            streamingOptionsEntity = streamingOptions,
            details = details,
            articleId = recapArticleId,
            results = results
        )
    }

    /**
     * Every read is null-safe, so a game without results still gets a complete status whose line
     * scores have empty quarter lists.
     */
    private fun mapGameResults(results : CalendarEventResponse.Game.NBAGameResults?) : CalendarEventEntity.CalendarEvent.GameInfo.GameStatus2{
        val gameClock = results?.gameClock.stringOrEmpty()
        val quarter = results?.quarter.intOrZero()
        val totalQuarters = results?.totalQuarters.intOrZero()
        val timeFromGameStart = results?.timeFromGameStart.stringOrEmpty()
        val home =  CalendarEventEntity.CalendarEvent.GameInfo.GameStatus2.LineScore(
            score = results?.home?.score.intOrZero(),
            quarters = mapIntList(results?.home?.quarters)
        )
        val visitor = CalendarEventEntity.CalendarEvent.GameInfo.GameStatus2.LineScore(
            score = results?.visitor?.score.intOrZero(),
            quarters = mapIntList(results?.visitor?.quarters)
        )
        return CalendarEventEntity.CalendarEvent.GameInfo.GameStatus2(
            gameClock = gameClock,
            quarter = quarter,
            totalQuarters = totalQuarters,
            timeFromGameStart = timeFromGameStart,
            home = home,
            visitor = visitor
        )
    }

    /**
     * Returns one entry per input item, with null items replaced by the helper's result rather
     * than dropped; a null list gives an empty list.
     */
    private fun mapStringList(data : List<String?>?) : List<String> {
        val list = mutableListOf<String>()
         data?.forEach { item ->
            list.add(item.stringOrEmpty())
        }
        return list
    }

    /**
     * Same as mapStringList for integers: [10, null, 25] keeps three entries.
     */
    private fun mapIntList(data : List<Int?>?) : List<Int> {
        val list = mutableListOf<Int>()
        data?.forEach { item ->
            list.add(item.intOrZero())
        }
        return list
    }

    /**
     * With useGlow true the logo is glowLogoUrl, otherwise logoUrl, with no fallback to the other
     * URL. The score is converted to text, so it is a string even when results is null.
     */
    private fun mapTeamInfo(info : CalendarEventResponse.Game.NBATeamInfo?, results : CalendarEventResponse.Game.ScoreDetails?, useGlow: Boolean) : CalendarEventEntity.CalendarEvent.GameInfo.GameDetails.TeamStats{
        return CalendarEventEntity.CalendarEvent.GameInfo.GameDetails.TeamStats(
            wins = info?.wins.intOrZero(),
            losses = info?.losses.intOrZero(),
            abbr = info?.abbreviation.stringOrEmpty(),
            logo = if (useGlow) info?.glowLogoUrl.stringOrEmpty() else info?.logoUrl.stringOrEmpty(),
            score =  results?.score.intOrZero().toString(),
            name = info?.name.stringOrEmpty()
        )
    }

    /**
     * Public so a single event can be mapped directly; useGlow defaults to plain logos. A null
     * response still yields an event built from helper defaults, with no game.
     */
    fun mapCalendarEvent(
        calendarEventResponse: CalendarEventResponse?,
        useGlow: Boolean = false
    ) : CalendarEventEntity.CalendarEvent{

        // This data payload can be null even when the game wrapper itself is present.
        val game = calendarEventResponse?.game?.data
        var state = calendarEventResponse?.state.stringOrEmpty()
        var date = calendarEventResponse?.date.stringOrEmpty()

        // The test is on the wrapper, not its data. Once a wrapper exists, state always comes from
        // the game info and replaces the event's own state, even when that info is missing.
        if (calendarEventResponse?.game != null) {
            state = game?.info?.data?.state.stringOrEmpty()
            val localDate = game?.info?.data?.date
            // The date is replaced only by a non-empty game date: with event date "E" and game
            // date "" the result stays "E", while a game date of "G" gives "G".
            if (!localDate.isNullOrEmpty()) {
                date = localDate.stringOrEmpty()
            }
        }

        val type = calendarEventResponse?.type.stringOrEmpty()
        val eventId = calendarEventResponse?.eventId.stringOrEmpty()
        val categoryId = calendarEventResponse?.categoryId.stringOrEmpty()
        val duration = calendarEventResponse?.duration.numberOrZero()
        val title = calendarEventResponse?.title.stringOrEmpty()
        val subTitle = calendarEventResponse?.subTitle.stringOrEmpty()
        val description = calendarEventResponse?.description.stringOrEmpty()
        val ticketRequired = calendarEventResponse?.ticketRequired.booleanOrFalse()
        val ticketAvailable = calendarEventResponse?.ticketAvailable.booleanOrFalse()
        val ticketSoldOut = calendarEventResponse?.ticketSoldOut.booleanOrFalse()
        val ticketUrl = calendarEventResponse?.ticketUrl.stringOrEmpty()
        val ticketProviderId = calendarEventResponse?.ticketProviderId.stringOrEmpty()
        val ticketImage = calendarEventResponse?.ticketImage.stringOrEmpty()
        val isBookmarked = calendarEventResponse?.isBookmarked.booleanOrFalse()
        val isReminded = calendarEventResponse?.isReminded.booleanOrFalse()
        val isAttending = calendarEventResponse?.isAttending.booleanOrFalse()
        val sponsorshipLogoImg  = calendarEventResponse?.sponsorshipLogoImg.stringOrEmpty()
        val heroImgurl = calendarEventResponse?.heroImgUrl.stringOrEmpty()
        val thumbnailimg = calendarEventResponse?.thumbnailImage.stringOrEmpty()
        val homeImgurl = calendarEventResponse?.homeModuleImage.stringOrEmpty()
        val utiltyimgurl = calendarEventResponse?.utilityTrayImage.stringOrEmpty()
        val artistName = calendarEventResponse?.artistName.stringOrEmpty()
        val gamedata = mapGame(game, useGlow)
        val tagsList = mapStringList(calendarEventResponse?.tags)
        val locationName  = calendarEventResponse?.locationName.stringOrEmpty()
         return CalendarEventEntity.CalendarEvent(
             type = type,
             state = state,
             eventId = eventId,
             categoryId = categoryId,
             date = date ,
             duration = duration,
             title = title,
             subTitle = subTitle,
             description = description,
             ticketRequired = ticketRequired,
             ticketAvailable = ticketAvailable,
             ticketSoldOut = ticketSoldOut,
             ticketUrl = ticketUrl,
             ticketProviderId = ticketProviderId,
             ticketImage = ticketImage,
             isBookmarked = isBookmarked,
             isReminded = isReminded,
             isAttending = isAttending,
             sponsorshipLogoImg = sponsorshipLogoImg,
             heroImgUrl = heroImgurl,
             thumbnailImage = thumbnailimg,
             homeModuleImage = homeImgurl,
             utilityTrayImage = utiltyimgurl,
             artistName = artistName,
             game = gamedata,
             tags = tagsList,
             locationName = locationName
         )

    }

    /**
     * Always uses the plain logos.
     */
    fun mapEvents(model: List<CalendarEventResponse>): CalendarEventEntity {
        return mapEventsById(model = model, useGlow = false)
    }

    /**
     * Same result as mapEvents, except that the caller chooses whether team logos come from
     * glowLogoUrl.
     */
    fun mapEventsWithBrightness(
        model: List<CalendarEventResponse>,
        useGlow: Boolean
    ): CalendarEventEntity {
        return mapEventsById(model = model, useGlow = useGlow)
    }
}
