/*
 * Turns calendar event entries into domain events and sorts them into lists by state. mapSchedule
 * sorts the entries by parsed date and hands them to mapEvents. mapEvents clears the ten
 * instance-level lists and runs mapEvent on each entry. mapEvent builds either a plain event or a
 * game event and, as a side effect, appends it to the lists that match its pre, live or post
 * state. After mapping, mapSchedule copies each list into a named list of the returned
 * EventGroups. Because the lists belong to the instance, they must be cleared before each batch
 * and read only after it, and a direct mapEvent call also appends to them.
 */
package app.mapper2

import app.data3.formatQuarterShort
import app.data3.intOrZero
import app.data3.stringOrEmpty as sportsStringOrEmpty
import app.factory.UserCacheDataStore
import app.model.ChaseEventGameObject
import app.model.ChaseEventObject
import app.model.Event
import app.model.EventGroups
import app.model.StreamingOptionsObject.StreamingOption.AppStreamingOption
import app.model.StreamingOptionsObject.StreamingOption.BasicStreamingOption
import app.model2.CalendarEventEntity
import app.model2.CalendarEventEntity.CalendarEvent
import app.model2.CalendarEventEntity.CalendarEvent.GameInfo.GameDetails.TeamStats
import app.model2.GeoCodeEntity
import app.util.booleanOrFalse
import app.util.isGoldenStateTeam
import app.util.nullToZero
import app.util.parseZonedDateTime
import app.util.stringOrEmpty
import app.data3.stringOrEmpty
import javax.inject.Inject

/**
 * Streaming options are converted by the injected form mapper. The user's country comes from the
 * cache store and is read synchronously for every game event.
 */
class EventFeedMapper @Inject constructor(
    private val streamingOptionsMapper : FormMapper,
    private val userCacheDataStore : UserCacheDataStore
) {
    /**
     * Buffers filled by mapEvent, one base list per state plus featured lists. Featured means
     * isAttending is true, and the unfinished variants also require ticketRequired to be false, so
     * each unfinished list is a subset of its featured list, which is a subset of the base list.
     */
    private val postItems = mutableListOf<Event>()
    private val featuredPostItems = mutableListOf<Event>()
    private val featuredUnfinishedPostItems = mutableListOf<Event>()
    private val liveItems = mutableListOf<Event>()
    private val featuredLiveItems = mutableListOf<Event>()
    private val unfinishedFeaturedLiveItems = mutableListOf<Event>()
    private val preItems = mutableListOf<Event>()
    private val featuredPreItems = mutableListOf<Event>()
    private val unfinishedFeaturedPreItems = mutableListOf<Event>()
    /**
     * Holds pre-state events that are bookmarked, whether or not the user is attending.
     */
    private val preVideoItems = mutableListOf<Event>()

    // ==========================
    // Stream URL selection
    // ==========================

    private fun resolveStreamUrls(
        entity: CalendarEvent
    ): ChaseEventGameObject.BroadcastInfo {

        // Picks one broadcast target for a game. If the cached country equals US in any letter
        // case, it searches options with area national; otherwise, including a null country, it
        // searches area international. The first matching option wins: an app option puts its
        // title into appUrl, a basic option into broadcastNumber. Example: a non-US user with
        // options [national App A, international Basic B] gets an empty appUrl and broadcastNumber
        // B. With no streaming options or no match, both fields stay empty.
        var broadcastInfo = ChaseEventGameObject.BroadcastInfo("","")

        // Early null-safe extraction
        val streamingOptions = entity.game?.streamingOptionsEntity ?: return broadcastInfo

        if (streamingOptions != null) {
            val streamingOptionsMapped = streamingOptionsMapper.toDomain(streamingOptions)
            // blockingGet waits on the calling thread for the cached geo code, and the cast makes
            // any result that is not a GeoCodeEntity throw ClassCastException.
            val country = (userCacheDataStore.getGeoCode().blockingGet() as GeoCodeEntity).country
            val isUsRegion = (country?.equals("US", ignoreCase = true).booleanOrFalse())
            if (isUsRegion) {
                for(lambda in streamingOptionsMapped.streamingOptions) {
                    if (lambda.area == "national") {
                        when (lambda) {
                            is AppStreamingOption -> return ChaseEventGameObject.BroadcastInfo(
                                appUrl = lambda.title, broadcastNumber = ""
                            )

                            is BasicStreamingOption -> return ChaseEventGameObject.BroadcastInfo(
                                appUrl = "", broadcastNumber = lambda.title
                            )


                        }
                    }
                }
            } else {
                for (lambda in streamingOptionsMapped.streamingOptions) {
                    if (lambda.area == "international") {
                        when (lambda) {
                            is AppStreamingOption -> return ChaseEventGameObject.BroadcastInfo(
                                appUrl = lambda.title, broadcastNumber = ""
                            )

                            is BasicStreamingOption -> return ChaseEventGameObject.BroadcastInfo(
                                appUrl = "", broadcastNumber = lambda.title
                            )
                        }
                    }
                }
            }
        }

        return broadcastInfo
    }

    /**
     * Quarters 1 to 4 get an ordinal heading on its own line above the clock. Any other value,
     * such as 0 when the quarter is missing, returns the clock alone. Example: 3 and "05:12" give
     * "3rd Quarter", a newline, then "05:12".
     */
    private fun prefixQuarter(
        quarter: Int,
        gameClock: String
    ): String {
        return when (quarter) {
            1 -> "1st Quarter\n$gameClock"
            2 -> "2nd Quarter\n$gameClock"
            3 -> "3rd Quarter\n$gameClock"
            4 -> "4th Quarter\n$gameClock"
            else -> gameClock
        }
    }

    /**
     * Resets every buffer before mapping so events from an earlier batch don't carry into this
     * one. Entities are mapped in the given order, so each buffer keeps that order.
     */
    private fun mapEvents(
        entities: List<CalendarEvent>
    ): EventGroups {

        postItems.clear()
        featuredPostItems.clear()
        featuredUnfinishedPostItems.clear()
        liveItems.clear()
        featuredLiveItems.clear()
        unfinishedFeaturedLiveItems.clear()
        preItems.clear()
        featuredPreItems.clear()
        unfinishedFeaturedPreItems.clear()
        preVideoItems.clear()

        val result = buildList {
            entities.forEach { entity ->
                add(mapEvent(entity))
            }
        }

        return EventGroups(result)
    }


    /**
     * Copies the team fields by position, so the argument order must match the Team constructor's
     * parameter order.
     */
    private fun mapTeam(team : TeamStats):ChaseEventGameObject.Team {
        return ChaseEventGameObject.Team(team.abbr, team.logo, team.wins, team.losses, team.score, team.name)
    }
    // ==========================
    // Event mapping
    // ==========================

    fun mapEvent(entity: CalendarEvent?): Event {
        // A null entry, or an entry without a game, becomes a plain event with empty, zero or
        // false defaults. An entry with a game becomes a game event.
        val game = entity?.game

        val mappedEvent: Event =
            if (entity == null || game == null) {
                ChaseEventObject(
                    eventDate = entity?.date.stringOrEmpty(),
                    description = entity?.description.stringOrEmpty(),
                    duration = entity?.duration.nullToZero(),
                    eventId = entity?.eventId.stringOrEmpty(),
                    categoryId = entity?.categoryId.stringOrEmpty(),
                    heroImage = entity?.heroImgUrl.stringOrEmpty(),
                    isAttending = entity?.isAttending.booleanOrFalse(),
                    isBookmarked = entity?.isBookmarked.booleanOrFalse(),
                    isReminded = entity?.isReminded.booleanOrFalse(),
                    sponsorshipLogoImg = entity?.sponsorshipLogoImg.stringOrEmpty(),
                    state = entity?.state.stringOrEmpty(),
                    subtitle = entity?.subTitle.stringOrEmpty(),
                    ticketAvailable = entity?.ticketAvailable.booleanOrFalse(),
                    ticketRequired = entity?.ticketRequired.booleanOrFalse(),
                    ticketSoldOut = entity?.ticketSoldOut.booleanOrFalse(),
                    ticketUrl = entity?.ticketUrl.stringOrEmpty(),
                    ticketProviderId = entity?.ticketProviderId.stringOrEmpty(),
                    ticketImage = entity?.ticketImage.stringOrEmpty(),
                    title = entity?.title.stringOrEmpty(),
                    thumbnailImage = entity?.thumbnailImage.stringOrEmpty(),
                    homeModuleImage = entity?.homeModuleImage.stringOrEmpty(),
                    utilityTrayImage = entity?.utilityTrayImage.stringOrEmpty(),
                    artistName = entity?.artistName.stringOrEmpty(),
                    locationName = entity?.locationName.stringOrEmpty()
                )
            } else {
                // Both teams are mapped once and reused for the home and visitor fields and for
                // the ordered first/second pair.
                val homeTeam = mapTeam(game.details.home)
                val visitorTeam = mapTeam(game.details.visitor)
                // goldenTeam is true only when the home team's abbreviation passes
                // isGoldenStateTeam.
                val goldenTeam = game.details.home.abbr.isGoldenStateTeam()
                // The home team goes first only when it is the Golden State team
                val isGoldenStateTeamFlipped =
                    if ((goldenTeam || game.details.visitor.abbr.isGoldenStateTeam()) && goldenTeam) {
                        Pair(homeTeam, visitorTeam)
                    } else {
                        Pair(visitorTeam, homeTeam)
                    }

                // state!! throws NullPointerException when a game entry has no state, and the
                // state is stored lowercased. gameDate reads Halftime only for quarter 2 with a
                // clock of exactly 00:00.0; otherwise it is formatQuarterShort of the quarter, two
                // spaces, then the clock with null turned to empty, e.g. quarter 3 and 07:45.0
                // give formatQuarterShort(3) followed by "  07:45.0".
                ChaseEventGameObject(
                    date = entity.date,
                    heroImageUrl = entity.heroImgUrl,
                    isAttending = entity.isAttending,
                    isBookmarked = entity.isBookmarked,
                    isReminded = entity.isReminded,
                    sponsorshipLogoImg = entity.sponsorshipLogoImg,
                    state = entity.state!!.lowercase(),
                    isTicketAvailable = entity.ticketAvailable,
                    isTicketRequired = entity.ticketRequired,
                    isTicketSoldOut = entity.ticketSoldOut,
                    ticketProviderId = entity.ticketProviderId,
                    ticketUrl = entity.ticketUrl,
                    ticketImage = entity.ticketImage,
                    broadcastInfo = resolveStreamUrls(entity),
                    gameId = game.gameId,
                    cardTitle = game.cardTitle,
                    eventId = entity.eventId,
                    locationName = entity.locationName,
                    homeMapTeam = homeTeam,
                    visitorMapTeam = visitorTeam,
                    goldenTeam = goldenTeam,
                    title = entity.title,
                    subTitle = entity.subTitle,
                    artistName = entity.artistName,
                    eventImg = entity.thumbnailImage,
                    articleId = game.articleId,
                    gameDate = if (game.results.quarter == 2 && game.results.gameClock == "00:00.0") "Halftime" else formatQuarterShort(game.results.quarter) + "  " + game.results.gameClock.sportsStringOrEmpty(),
                    firstTeam = isGoldenStateTeamFlipped.first,
                    secondTeam = isGoldenStateTeamFlipped.second
                )
            }

        // detail is set after construction for both event kinds, from the entry's type or an empty
        // string.
        mappedEvent.detail = entity?.type.stringOrEmpty()

        if (entity != null) {
            // Bucketing uses the lowercased state, so PRE and pre match alike. Null entries, and
            // any state other than pre, live or post, are still returned but land in no buffer.
            when (entity.state?.lowercase()) {
                "pre" -> {
                    preItems.add(mappedEvent)
                    // Attendance marks an event as featured. Among featured events, those with no
                    // ticket required also go to the unfinished list.
                    if (entity.isAttending) {
                        featuredPreItems.add(mappedEvent)
                        if (!entity.ticketRequired) {
                            unfinishedFeaturedPreItems.add(mappedEvent)
                        }
                    }
                    if (entity.isBookmarked) {
                        preVideoItems.add(mappedEvent)
                    }
                }

                "live" -> {
                    liveItems.add(mappedEvent)
                    if (entity.isAttending) {
                        featuredLiveItems.add(mappedEvent)
                        if (!entity.ticketRequired) {
                            unfinishedFeaturedLiveItems.add(mappedEvent)
                        }
                    }

                    // Only live game events get a quarter label. A missing quarter becomes 0 and
                    // so shows the bare clock.
                    if (mappedEvent is ChaseEventGameObject) {
                        mappedEvent.quarterLabel =
                            prefixQuarter(
                                entity.game?.results?.quarter.intOrZero(),
                                entity.game?.results?.gameClock.sportsStringOrEmpty()
                            )
                    }
                }

                "post" -> {
                    postItems.add(mappedEvent)
                    if (entity.isAttending) {
                        featuredPostItems.add(mappedEvent)
                        if (!entity.ticketRequired) {
                            featuredUnfinishedPostItems.add(mappedEvent)
                        }
                    }
                }
            }
        }

        return mappedEvent
    }

    /**
     * Sorts the map's values by date, maps them, then appends each buffer to a fixed list of the
     * returned groups, e.g. postItems into pastEvents and preVideoItems into monthEvents. Within
     * each group, order follows the date sort.
     */
    fun mapSchedule(
        entity: CalendarEventEntity
    ): EventGroups {

        val sortedEvents =
            entity.eventItems.values
                .toList()
                .sortedWith(EventItemComparator())

        val eventGroups = mapEvents(sortedEvents)

        // These copies must come after mapEvents, which fills the buffers, and the groups' lists
        // must be mutable for addAll.
        eventGroups.pastEvents.addAll(postItems)
        eventGroups.upcomingEvents.addAll(featuredPostItems)
        eventGroups.cancelledEvents.addAll(featuredUnfinishedPostItems)

        eventGroups.ongoingEvents.addAll(liveItems)
        eventGroups.expiredEvents.addAll(featuredLiveItems)
        eventGroups.activeEvents.addAll(unfinishedFeaturedLiveItems)

        eventGroups.todayEvents.addAll(preItems)
        eventGroups.tomorrowEvents.addAll(featuredPreItems)
        eventGroups.weekEvents.addAll(unfinishedFeaturedPreItems)
        eventGroups.monthEvents.addAll(preVideoItems)

        return eventGroups
    }

    /**
     * Orders entries by parsed date, earliest first, and compareValues puts a null result before
     * any date. Each element is cast to CalendarEvent, so elements of any other type throw
     * ClassCastException.
     */
    private class EventItemComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues(
                parseZonedDateTime((o1 as CalendarEvent).date),
                parseZonedDateTime((o2 as CalendarEvent).date)
            )
        }
    }
}
