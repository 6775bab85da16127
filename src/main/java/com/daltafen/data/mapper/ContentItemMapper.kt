/*
 * Turns a mixed list of feed module entities, all typed as EmptyPlaceholder, into the display
 * models the app renders, choosing a conversion by each element's runtime type in mapContentList.
 * Many types are copied field by field inline, some go to small private helpers, and the rest are
 * handed to injected mappers. Carousel, full live game and article modules carry nested content,
 * which is mapped by calling back into mapContent, so nesting is handled recursively to whatever
 * depth the data has. The only shared state read is cache.sessionType, checked each time standings
 * are mapped. Unknown types become FallbackContentItem, so the output keeps the input's length and
 * order.
 */
package com.daltafen.data.mapper

import app.data.SessionConfig
import app.data3.formatQuarterShort
import app.mapper2.EventDetailMapper
import app.mapper2.EventFeedMapper
import app.mapper2.MediaItemMapper
import app.mapper2.MixedContentMapper
import app.mapper2.PhotoGalleryMapper
import app.mapper2.ScheduleItemMapper
import app.mapper2.TimeMapper
import app.mapper2.VenueMapper
import app.model.ArticleContent
import app.model.ArticleModuleObject
import app.model.BaseModel
import app.model.CarouselObject
import app.model.ConferenceStandings
import app.model.ConferenceStandingsRowObject
import app.model.Event
import app.model.EventModuleObject
import app.model.LiveGameObject
import app.model.PlayerSpotlight
import app.model.PlayerStatsHomeObject
import app.model.PostGameObject
import app.model.PromotionImage
import app.model.TeamLeaders
import app.model.UpcomingGameObject
import app.model2.ArticleModuleEntity
import app.model2.BioHtmlModel
import app.model2.CalendarEventEntity
import app.model2.CalendarEventsData
import app.model2.CarouselModuleEntity
import app.model2.CollectionsModuleEntity
import app.model2.CroppedLiveGameModuleEntity
import app.model2.CroppedPostGameModuleEntity
import app.model2.EmbedTwitterData
import app.model2.EmptyPlaceholder
import app.model2.EventModuleEntity
import app.model2.FullLiveGameModuleEntity
import app.model2.FullPostGameModuleEntity
import app.model2.ImageLinkOutModuleEntity
import app.model2.ImageModuleEntity
import app.model2.PhotoGalleryModuleEntity
import app.model2.PlayHistory
import app.model2.PlayerSpotlightModuleEntity
import app.model2.PlayerStatsModuleEntity
import app.model2.PromotionImageModuleEntity
import app.model2.PullQuoteData
import app.model2.TeamLeadersModuleEntity
import app.model2.UpcomingEventsModuleEntity
import app.model2.UpcomingGameModuleEntity
import app.model2.VideoEntity
import app.model2.VimeoVideoModuleEntity
import app.model2.WesternStanding
import app.util.convertDateFormat
import app.util.formatGameDate
import app.util.formatGameDateLong
import com.daltafen.domain.model.NBASeasonsObject
import javax.inject.Inject
import model.UpcomingEventsObject

/**
 * Dependencies arrive by constructor injection. Use the branches in mapContentList to see what
 * each field converts: videoMapper handles VideoEntity, contactInfoMapper handles
 * CalendarEventsData, imageLinkOutMapper handles ImageLinkOutModuleEntity, imageMapper handles
 * ImageModuleEntity, photoGalleryMapper handles PhotoGalleryModuleEntity, collectionsMapper
 * handles CollectionsModuleEntity and vimeoVideoModuleMapper handles VimeoVideoModuleEntity.
 * calendarEventsMapper is used only for upcoming-event entries, and cache only for the playoff
 * flag on standings.
 */
class ContentItemMapper @Inject constructor(
    private val videoMapper: TimeMapper,
    private val contactInfoMapper: ScheduleItemMapper,
    private val photoGalleryMapper: PhotoGalleryMapper,
    private val imageLinkOutMapper: EventDetailMapper,
    private val imageMapper: MediaItemMapper,
    private val calendarEventsMapper: EventFeedMapper,
    private val cache: SessionConfig,
    private val collectionsMapper: MixedContentMapper,
    private val vimeoVideoModuleMapper: VenueMapper
) {

    // Used for content types that have no mapping
    class FallbackContentItem : BaseModel()

    /**
     * Builds a quote block from the pulled text, its source and its date, passed positionally in
     * that order.
     */
    private fun mapPullQuote(contentPullQuoteData: PullQuoteData): ArticleContent.Quote {
        return ArticleContent.Quote(
            contentPullQuoteData.pullText,
            contentPullQuoteData.pullTextSrc, contentPullQuoteData.pullTextDate
        )
    }

    /**
     * Builds an embedded tweet block from the title and the tweet id, passed positionally, with
     * both values copied unchanged.
     */
    private fun mapEmbedTwitter(embedTwitterData: EmbedTwitterData): ArticleContent.Twitter {
        return ArticleContent.Twitter(
            embedTwitterData.title,
            embedTwitterData.twitterId
        )
    }

    /**
     * Turns an HTML bio entry into a by-line block holding its title and body, with the body
     * passed through as is.
     */
    private fun mapHtmlContent(htmlContentData: BioHtmlModel): ArticleContent.ByLine =
        ArticleContent.ByLine(
            htmlContentData.title,
            htmlContentData.body
        )

    /**
     * Returns a list of the same length and order as contentList, because map emits exactly one
     * element per input. Entities with no branch below become FallbackContentItem instead of being
     * dropped, and an empty input gives an empty list. The elements share no common type, hence
     * List<Any>, so callers have to check each element's type.
     */
    private fun mapContentList(contentList: List<EmptyPlaceholder>): List<Any> {
        // Branches are tested top to bottom and the first match wins, so if an entity satisfied
        // two of these types, the earlier branch would decide. Game modules keep both a formatted
        // date for display and the raw string (date, eventDate or jsonDate). Full and cropped
        // variants share one target type: a cropped live game gets a null carousel, and a cropped
        // post game fills title, subtitle, src, shareUrl, textTrack and heroImgUrl with empty
        // strings. positionAndTwitter puts the position and handle on two lines, for example "G
        // /\n@x".
        return contentList.map { contentItem ->
            when (contentItem) {
                is UpcomingGameModuleEntity -> UpcomingGameObject(
                    filter = contentItem.filter,
                    gameId = contentItem.gameId,
                    seasonYear = contentItem.seasonYear,
                    eventDate = formatGameDate(contentItem.eventDate, postGame = false),
                    homeTeamSeasonRecord = contentItem.homeTeamSeasonRecord,
                    awayTeamSeasonRecord = contentItem.awayTeamSeasonRecord,
                    awayTeam = contentItem.awayTeam,
                    homeTeam = contentItem.homeTeam,
                    awayTeamLogo = contentItem.awayTeamLogo,
                    homeTeamLogo = contentItem.homeTeamLogo,
                    sponsorShipImgUrl = contentItem.sponsorShipImgUrl,
                    featureImageUrl = contentItem.featureImageUrl,
                    broadcasterTv = contentItem.broadcasterTv,
                    broadcasterRadio = contentItem.broadcasterRadio,
                    eventId = contentItem.eventId,
                    ticketProviderEventId = contentItem.ticketProviderEventId,
                    ticketRequired = contentItem.ticketRequired,
                    ticketAvailable = contentItem.ticketAvailable,
                    ticketSoldOut = contentItem.ticketSoldOut,
                    isAttending = contentItem.isAttending,
                    blurImage = contentItem.blurImage,
                    date = contentItem.eventDate,
                    duration = contentItem.duration,
                    eventTitle = contentItem.eventTitle
                )

                is UpcomingEventsModuleEntity -> mapRoster(contentItem)
                is WesternStanding -> mapStandings(contentItem)
                is TeamLeadersModuleEntity -> mapStats(contentItem)
                is FullLiveGameModuleEntity -> LiveGameObject(
                    isGameLive = contentItem.isGameLive,
                    filter = contentItem.filter,
                    gameId = contentItem.gameId,
                    seasonYear = contentItem.seasonYear,
                    gameClock = contentItem.gameClock,
                    sponsorshipLogoImg = contentItem.sponsorshipLogoImg,
                    gameHighlightsSponsor = contentItem.gameHighlightsSponsor,
                    date = formatGameDate(contentItem.date, postGame = false),
                    awayScore = contentItem.awayScore,
                    awayTeam = contentItem.awayTeam,
                    homeScore = contentItem.homeScore,
                    homeTeam = contentItem.homeTeam,
                    quarter = formatQuarterShort(quarter = contentItem.quarter),
                    numQuarter = contentItem.quarter,
                    recentPlays = mapDurations(contentItem.recentPlays),
                    homeTeamLogo = contentItem.homeTeamLogo,
                    awayTeamLogo = contentItem.awayTeamLogo,
                    homeTeamSeasonRecord = contentItem.homeTeamSeasonRecord,
                    awayTeamSeasonRecord = contentItem.awayTeamSeasonRecord,
                    homeTeamFullName = contentItem.homeTeamName,
                    awayTeamFullName = contentItem.awayTeamName,
                    duration = contentItem.duration,
                    eventDate = contentItem.date,
                    eventTitle = contentItem.eventTitle,
                    carousel = mapEvent(contentItem.carousel)
                )

                is CroppedLiveGameModuleEntity -> LiveGameObject(
                    isGameLive = contentItem.isGameLive,
                    filter = contentItem.filter,
                    gameId = contentItem.gameId,
                    seasonYear = contentItem.seasonYear,
                    gameClock = contentItem.gameClock,
                    sponsorshipLogoImg = contentItem.sponsorshipLogoImg,
                    gameHighlightsSponsor = contentItem.gameHighlightsSponsor,
                    date = formatGameDate(contentItem.date, postGame = false),
                    awayScore = contentItem.awayScore,
                    awayTeam = contentItem.awayTeam,
                    homeScore = contentItem.homeScore,
                    homeTeam = contentItem.homeTeam,
                    quarter = formatQuarterShort(quarter = contentItem.quarter),
                    numQuarter = contentItem.quarter,
                    carousel = null,
                    recentPlays = mapDurations(contentItem.recentPlays),
                    homeTeamLogo = contentItem.homeTeamLogo,
                    awayTeamLogo = contentItem.awayTeamLogo,
                    homeTeamSeasonRecord = contentItem.homeTeamSeasonRecord,
                    awayTeamSeasonRecord = contentItem.awayTeamSeasonRecord,
                    homeTeamFullName = contentItem.homeTeamName,
                    awayTeamFullName = contentItem.awayTeamName,
                    duration = contentItem.duration,
                    eventDate = contentItem.date,
                    eventTitle = contentItem.eventTitle
                )

                is FullPostGameModuleEntity -> PostGameObject(
                    filter = contentItem.filter,
                    gameId = contentItem.gameId,
                    seasonYear = contentItem.seasonYear,
                    date = formatGameDateLong(contentItem.date, postGame = true),
                    title = contentItem.title,
                    subtitle = contentItem.subtitle,
                    awayScore = contentItem.awayScore,
                    awayTeam = contentItem.awayTeam,
                    awayTeamLogo = contentItem.awayTeamLogo,
                    awayAbbreviation = contentItem.awayAbbreviation,
                    awayTeamSeasonRecord = contentItem.awayTeamSeasonRecord,
                    homeScore = contentItem.homeScore,
                    homeTeam = contentItem.homeTeam,
                    homeTeamLogo = contentItem.homeTeamLogo,
                    homeAbbreviation = contentItem.homeAbbreviation,
                    homeTeamSeasonRecord = contentItem.homeTeamSeasonRecord,
                    gtt = contentItem.gtt,
                    src = contentItem.src,
                    shareUrl = contentItem.shareUrl,
                    textTrack = contentItem.textTrack,
                    heroImgUrl = contentItem.heroImgUrl,
                    sponsorShipImgUrl = contentItem.sponsorShipImgUrl,
                    jsonDate = contentItem.date,
                    duration = contentItem.duration,
                    videoSponsor = contentItem.sponsorVideo,
                    videoDate = contentItem.dateVideo,
                    eventTitle = contentItem.eventTitle
                )

                is CroppedPostGameModuleEntity -> PostGameObject(
                    filter = contentItem.filter,
                    gameId = contentItem.gameId,
                    seasonYear = contentItem.seasonYear,
                    date = formatGameDateLong(contentItem.date, postGame = true),
                    title = "",
                    subtitle = "",
                    awayScore = contentItem.awayScore,
                    awayTeam = contentItem.awayTeam,
                    awayTeamLogo = contentItem.awayTeamLogo,
                    awayAbbreviation = contentItem.awayAbbreviation,
                    awayTeamSeasonRecord = contentItem.awayTeamSeasonRecord,
                    homeScore = contentItem.homeScore,
                    homeTeam = contentItem.homeTeam,
                    homeTeamLogo = contentItem.homeTeamLogo,
                    homeAbbreviation = contentItem.homeAbbreviation,
                    homeTeamSeasonRecord = contentItem.homeTeamSeasonRecord,
                    gtt = contentItem.gtt,
                    src = "",
                    shareUrl = "",
                    textTrack = "",
                    heroImgUrl = "",
                    sponsorShipImgUrl = contentItem.sponsorShipImgUrl,
                    jsonDate = contentItem.date,
                    duration = contentItem.duration,
                    videoSponsor = contentItem.sponsorVideo,
                    videoDate = contentItem.dateVideo,
                    eventTitle = contentItem.eventTitle
                )

                is VideoEntity -> videoMapper.toDomain(contentItem)
                is ImageLinkOutModuleEntity -> imageLinkOutMapper.map(contentItem)
                is ArticleModuleEntity -> mapSchedule(contentItem)
                is PlayerSpotlightModuleEntity -> PlayerSpotlight(
                    filter = contentItem.filter,
                    fullName = contentItem.firstName + " " + contentItem.lastName,
                    firstName = contentItem.firstName,
                    lastName = contentItem.lastName,
                    position = contentItem.position,
                    jerseyNum = contentItem.jerseyNum,
                    playerId = contentItem.playerId,
                    facts = contentItem.facts,
                    imageUrl = contentItem.imageUrl,
                    number = contentItem.number,
                    socialMediaHandle = contentItem.socialMediaHandle
                )

                is PlayerStatsModuleEntity -> PlayerStatsHomeObject(
                    filter = contentItem.filter,
                    fullName = contentItem.firstName + " " + contentItem.lastName,
                    firstName = contentItem.firstName,
                    lastName = contentItem.lastName,
                    pos = contentItem.position,
                    position = contentItem.position,
                    positionAndTwitter = contentItem.position + " /\n" + contentItem.socialMediaHandle,
                    imagePlayerUrl = contentItem.imageUrl,
                    stats = mapListItems(listItems = contentItem.notableStatistics),
                    playerId = contentItem.playerId.toInt(),
                    imageJerseyUrl = contentItem.jerseyNumUrl
                )

                is CarouselModuleEntity -> mapEvent(contentItem)
                is PhotoGalleryModuleEntity -> photoGalleryMapper.map(contentItem)
                is PromotionImageModuleEntity -> mapContentBlock(contentItem)
                is BioHtmlModel -> mapHtmlContent(contentItem)
                is ImageModuleEntity -> imageMapper.map(contentItem)
                is CalendarEventsData -> contactInfoMapper.toDomain(contentItem)
                is EventModuleEntity -> EventModuleObject(
                    filter = contentItem.filter,
                    type = contentItem.type,
                    state = contentItem.state,
                    eventId = contentItem.eventId,
                    categoryId = contentItem.categoryId,
                    title = contentItem.title,
                    subtitle = contentItem.subTitle,
                    date = contentItem.date,
                    duration = contentItem.duration,
                    description = contentItem.description,
                    isAttending = contentItem.isAttending,
                    isBookmarked = contentItem.isBookmarked,
                    isReminded = contentItem.isReminded,
                    heroImgUrl = contentItem.heroImgUrl,
                    thumbnailImage = contentItem.thumbnailImage,
                    homeModuleImage = contentItem.homeModuleImage,
                    sponsorshipLogoImg = contentItem.sponsorshipLogoImg,
                    utilityTrayImage = contentItem.utilityTrayImage,
                    isTicketRequired = contentItem.ticketRequired,
                    isTicketAvailable = contentItem.ticketAvailable,
                    isTicketSoldOut = contentItem.ticketSoldOut,
                    ticketUrl = contentItem.ticketUrl,
                    ticketProviderId = contentItem.ticketProviderId,
                    ticketImage = contentItem.ticketImage,
                    artistName = contentItem.artistName,
                    blurImage = contentItem.blurImage
                )

                is PullQuoteData -> mapPullQuote(contentItem)
                is EmbedTwitterData -> mapEmbedTwitter(contentItem)
                is CollectionsModuleEntity -> collectionsMapper.mapModule(contentItem)
                is VimeoVideoModuleEntity -> vimeoVideoModuleMapper.toDomain(contentItem)
                else -> FallbackContentItem()
            }
        }
    }

    /**
     * Copies the promotion image's id, filter, source, weight and tags one to one, without
     * changing any value.
     */
    private fun mapContentBlock(entity: PromotionImageModuleEntity): PromotionImage {
        return PromotionImage(
            contentId = entity.contentId,
            filter = entity.filter,
            src = entity.src,
            weight = entity.weight,
            tags = entity.tags
        )
    }


    /**
     * Field names shift between the two types: statisticTitle becomes statisticName,
     * statisticDescription becomes statisticLabel, statisticValue becomes statisticFigure, and the
     * entity's statisticLabel goes to statisticFigurePart2. Keep this pairing in mind when editing
     * either class, because a field called label fills a different role on each side. The output
     * has one Stat per input, in the same order.
     */
    private fun mapListItems(listItems: List<PlayerStatsModuleEntity.NotableStatistic>): List<PlayerStatsHomeObject.Stat> {
        return listItems.map { item ->
            PlayerStatsHomeObject.Stat(
                statisticName = item.statisticTitle,
                statisticLabel = item.statisticDescription,
                statisticFigure = item.statisticValue,
                statisticFigurePart2 = item.statisticLabel
            )
        }
    }

    /**
     * Builds one leader row. The name is fn and ln joined with a single space, pid and mval are
     * turned into strings for game and score, and key is the category tag the caller passes in.
     * For example, fn "A", ln "B", mval 27 and key "PTS" give playerName "A B", score "27" and key
     * "PTS".
     */
    private fun mapStatLine(leader: TeamLeadersModuleEntity.TeamLeader, key: String): TeamLeaders.Stat {
        return TeamLeaders.Stat(
            playerName = leader.fn + " " + leader.ln,
            game = leader.pid.toString(),
            score = leader.mval.toString(),
            imageUrl = leader.image,
            key = key
        )
    }

    /**
     * Builds the three leader rows in the fixed order assists, points, rebounds, tagged AST, PTS
     * and REB. The arguments are positional, so this order has to match the TeamLeaders
     * constructor's parameter order, or rows would land in the wrong slots.
     */
    private fun mapStats(entity: TeamLeadersModuleEntity): TeamLeaders {
        return TeamLeaders(
            mapStatLine(entity.assists, "AST"),
            mapStatLine(entity.points, "PTS"),
            mapStatLine(entity.rebounds, "REB"),
            entity.filter
        )
    }

    /**
     * Keeps the module's title, filter, tags and sponsor logo, and maps each event entry one to
     * one, so the events list has the same count and order as the entity's.
     */
    private fun mapRoster(entity: UpcomingEventsModuleEntity): UpcomingEventsObject {
        return UpcomingEventsObject(
            title = entity.title,
            filter = entity.filter,
            events = entity.events.map {
                // Each entry keeps its id, while its possibly null data goes through
                // mapPlayerStat, which hands it to calendarEventsMapper.
                UpcomingEventsObject.Event(
                    id = it.id, eventData = mapPlayerStat(it.data)
                )
            },
            tags = entity.tags,
            sponsorLogoImage = entity.sponsorLogoImage
        )
    }

    /**
     * isPlayOff comes from the session config, not from the entity. The same entity can therefore
     * map differently depending on cache.sessionType at the time of the call. Rows come from
     * mapStandingEntries, which drops null rows.
     */
    private fun mapStandings(entity: WesternStanding): ConferenceStandings {
        // Compared against the enum constant's name with case ignored, so a sessionType of
        // "playoff" or "PLAYOFF" gives true, and any other value gives false.
        return ConferenceStandings(
            isPlayOff = cache.sessionType.equals(
                NBASeasonsObject.SeasonType.PLAYOFF.name,
                ignoreCase = true
            ), filter = entity.homeFeedFilter, list = mapStandingEntries(entity.standings)
        )
    }

    /**
     * The result can be shorter than the input when rows are null, but the remaining rows keep
     * their order. wins, losses and gamesBack are turned into display strings with toString.
     */
    private fun mapStandingEntries(entity: List<WesternStanding.StandingRow>): List<ConferenceStandingsRowObject> {
        // item?.let yields null for a null row, and mapNotNull then skips that result.
        return entity.mapNotNull { item ->
            item?.let {
                // The team's iOS logo field is used as teamLogo, and the abbreviation becomes
                // team.
                ConferenceStandingsRowObject(
                    team = it.teamAbbr,
                    teamLogo = it.logoIos,
                    teamName = it.teamName,
                    won = it.wins.toString(),
                    lost = it.losses.toString(),
                    gamesBehind = (it.gamesBack).toString()
                )
            }
        }
    }

    /**
     * Public, and also the ArticleModuleEntity branch of mapContentList. shareEnable is always
     * false here, whatever the entity holds. blocks are the related content mapped recursively
     * through mapContent, so an article's related items follow the same type dispatch and fallback
     * rules as the top-level list.
     */
    fun mapSchedule(entity: ArticleModuleEntity): ArticleModuleObject {
        // Fields are renamed on the way: sponsorshipLogoImg becomes sponsorShipImgUrl, heroImgUrl
        // becomes bgImageUrl, subTitle becomes subtitle, and date becomes eventDate, left
        // unformatted.
        return ArticleModuleObject(
            filter = entity.filter,
            contentId = entity.contentId,
            sponsorShipImgUrl = entity.sponsorshipLogoImg,
            bgImageUrl = entity.heroImgUrl,
            eventDate = entity.date,
            title = entity.title,
            subtitle = entity.subTitle,
            eventId = entity.eventId,
            shareUrl = entity.shareUrl,
            shareEnable = false,
            author = entity.author,
            blocks = mapContent(entity.relatedContent)
        )
    }

    /**
     * Builds one text line per recent play. The cl value is reformatted from the mm:ss pattern to
     * m:ss, which drops a leading zero from the minutes, and then " / " and the de text are
     * appended. For example, cl "05:32" with de "Jump shot" gives "5:32 / Jump shot". Used for
     * both full and cropped live games, with one line per play in input order.
     */
    fun mapDurations(entity: List<PlayHistory.RecentPlay>): List<String> {
        return entity.map { item ->
            convertDateFormat(
                item.cl,
                "mm:ss",
                "m:ss"
            ) + " / " + item.de
        }
    }


    /**
     * Public, and also used for the carousel branch of mapContentList and for the nested carousel
     * of full live games. The display date turns a timestamp with offset into weekday
     * abbreviation, two-digit day and year with a trailing space, while unformattedDate keeps the
     * raw string. content is mapped recursively, so a carousel inside a carousel's content
     * recurses again.
     */
    fun mapEvent(entity: CarouselModuleEntity): CarouselObject {
        return CarouselObject(
            filter = entity.filter,
            type = entity.type,
            title = entity.title,
            subtitle = entity.subTitle,
            description = entity.description,
            sponsorshipLogoImage = entity.sponsorshipLogoImage,
            date = convertDateFormat(
                entity.date,
                "yyyy-MM-dd'T'HH:mm:ssXXX",
                "EEE dd, yyyy "
            ),
            content = mapContent(entity.content),
            unformattedDate = entity.date
        )
    }

    /**
     * The nullable calendar event is passed straight to calendarEventsMapper with no null check
     * here, so what a null entry produces depends on that mapper.
     */
    private fun mapPlayerStat(data: CalendarEventEntity.CalendarEvent?): Event =
        calendarEventsMapper.mapEvent(data)

    /**
     * Public entry point for mapping a module list, and also the recursion point that mapSchedule
     * and mapEvent use for nested content.
     */
    fun mapContent(entity: List<EmptyPlaceholder>): List<Any> = mapContentList(entity)
}
