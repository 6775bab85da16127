/*
 * Turns a feed's raw response modules into display entities, choosing a parser by each module's
 * dataType string and dropping any module that cannot be mapped. Each branch receives the module's
 * data re-serialized as JSON text. The parsers in this class decode that text with Gson, mostly
 * through a RuntimeTypeAdapterFactory keyed on a "type" property, and copy its fields into an
 * entity using the OrEmpty, OrZero and OrFalse fallbacks. Carousels, articles, collections and
 * live game trackers call back into mapModules for their nested content, so modules nest
 * recursively. The parsers wrapped in try report failures to Crashlytics and the logger and return
 * None; collection and pull-quote failures are caught by mapModules instead.
 */
package com.daltafen.remote.mapper

import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.some
import arrow.core.toOption
import com.daltafen.remote.model.ArticleModule
import com.daltafen.remote.model.ArticleResponse
import com.daltafen.remote.model.BaseClass
import com.daltafen.remote.model.BroadcastInfoResponse
import com.daltafen.remote.model.CalendarEventResponse
import com.daltafen.remote.model.CarouselContentModule
import com.daltafen.remote.model.CollectionsResponse
import com.daltafen.remote.model.HomeResponse
import com.daltafen.remote.model.HomeResponse.GameEventDetailsModule
import com.daltafen.remote.model.VimeoVideoModuleResponse
import com.daltafen.remote.model.body.BaseResponseModule
import com.daltafen.remote.utils.booleanOrFalse
import com.daltafen.remote.utils.collectNonNull
import com.daltafen.remote.utils.intOrZero
import com.daltafen.remote.utils.listOrEmpty
import com.daltafen.remote.utils.numberOrZero
import com.daltafen.remote.utils.stringOrEmpty
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import logging.Logger2
import app.mapper.ImageLinkOutMapper
import app.mapper.StreamingOptionsMapper
import app.mapper.VideoContentMapper
import app.mapper.VimeoVideoModuleMapper
import app.model2.ArticleModuleEntity
import app.model2.BioHtmlModel
import app.model2.CalendarEventEntity.CalendarEvent
import app.model2.CarouselModuleEntity
import app.model2.CollectionsModuleEntity
import app.model2.CroppedLiveGameModuleEntity
import app.model2.CroppedPostGameModuleEntity
import app.model2.EventModuleEntity
import app.model2.FullLiveGameModuleEntity
import app.model2.FullPostGameModuleEntity
import app.model2.PlayHistory
import app.model2.EmptyPlaceholder as ModuleEntity
import app.model2.PlayerSpotlightModuleEntity
import app.model2.PlayerStatsModuleEntity
import app.model2.PullQuoteData
import app.model2.TeamLeadersModuleEntity
import app.model2.UpcomingEventsModuleEntity
import app.model2.UpcomingGameModuleEntity
import app.model2.VimeoVideoModuleEntity
import app.model2.WesternStanding
import javax.inject.Inject

/**
 * Keeps no mapping state between calls; results depend only on the argument and the injected
 * mappers, which handle video, image, link-out, promotion, gallery, contact, streaming and Vimeo
 * data.
 */
class ModuleMapper @Inject constructor(
    private val videoMapper: VideoContentMapper,
    private val imageLinkOutMapper: ImageLinkOutMapper,
    private val promotionImageMapper: PromotionImageMapper,
    private val photoGalleryMapper: PhotoGalleryMapper,
    private val contactInformationMapper: ContactInfoMapper,
    private val imageMapper: ImageMapper,
    private val streamingOptionsMapper: StreamingOptionsMapper,
    private val vimeoVideoModule: VimeoVideoModuleMapper
) {

    /**
     * Fetched once at construction. FirebaseCrashlytics.getInstance needs the default Firebase app
     * to be initialised first. Each catch block below records its exception here before returning
     * None.
     */
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    // Maps every module by its type and keeps only the ones that could be mapped
    fun mapModules(model: List<BaseResponseModule>): List<ModuleEntity> = model.map {
        // Only modules whose mapper returns Some are kept, so an unknown dataType or a failed
        // mapping silently drops that module. The result order follows the input. When data is
        // absent, `?.asJsonObject.toString()` passes the text "null" rather than a null reference.
        // The contactInformation and vimeoVideo branches are always wrapped in Some, so they are
        // never filtered out. A collection or articleContentPullQuote that fails to map is dropped.
        when (it.getDataType()) {
            "carousel" -> mapCarousel(it.getData()?.asJsonObject.toString())
            "playerSpotlightModule" -> mapPlayerSpotlight(it.getData()?.asJsonObject.toString())
            "videoComponent", "video", "videoContent" -> videoMapper.parse(it.getData()?.asJsonObject.toString())
            "image" -> imageMapper.mapImage(it.getData()?.asJsonObject.toString())
            "upcomingEventsModule" -> mapUpcomingEventsModule(it.getData()?.asJsonObject.toString())
            "promotionImageModule" -> promotionImageMapper.parsePromotion(it.getData()?.asJsonObject.toString())
            "imageLinkOut" -> imageLinkOutMapper.parse(it.getData()?.asJsonObject.toString())
            "event", "calendarEvent" -> mapCalendarEventsModule(it.getData()?.asJsonObject.toString())
            "article", "articleModule", "articleComponent" -> mapArticleModule(it.getData()?.asJsonObject.toString())
            "gameEventDetails" -> mapGameTrackerModule(it.getData()?.asJsonObject.toString())
            "contactInformation" -> contactInformationMapper.mapContactInfo(it.getData().toString()).some()
            "photoGallery" -> photoGalleryMapper.parseGallery(it.getData()?.asJsonObject.toString())
            "titleAndBodyHtml", "titleAndBodyHTML" -> mapHtmlContent(it.getData()?.toString())
            "nbaConferenceStandings" -> mapConferenceStandings(it.getData()?.asJsonObject.toString())
            "nbaTeamLeaders" -> mapTeamLeaders(it.getData()?.asJsonObject.toString())
            "vimeoVideo" -> mapVimeoVideo(it.getData()?.asJsonObject.toString()).some()
            "playerStatisticsModule" -> mapPlayerStats(it.getData()?.asJsonObject.toString())
            "collection" -> runCatching { mapCollection(it.getData().toString()) }.getOrNull().toOption()
            "articleContentPullQuote" -> runCatching { mapPullQuote(it.getData().toString()) }.getOrNull().toOption()
            else -> None
        }
    }.filter { it is Some }.map { (it as Some<ModuleEntity>).value }

    /**
     * Decodes a player statistics module. Because result is declared non-null, Kotlin checks the
     * Gson return value: absent data arrives as the text "null", fromJson returns null, the check
     * throws, and the catch turns that into None.
     */
    private fun mapPlayerStats(playerStatsModule: String): Option<PlayerStatsModuleEntity> {
        return try {
            // Values declared as BaseClass are resolved through their "type" property, whose label
            // must be one of the fully qualified class names registered here. Any other label
            // makes parsing throw, and the catch drops the module. This factory knows only the
            // module and its notable statistic types.
            val playerStatsModuleAdapterFactory = RuntimeTypeAdapterFactory.of(BaseClass::class.java, "type")
                .registerSubtype(
                    HomeResponse.PlayerStatsModule::class.java, HomeResponse.PlayerStatsModule::class.java.name
                ).registerSubtype(
                    HomeResponse.NotableStatistic::class.java, HomeResponse.NotableStatistic::class.java.name
                )
            // setPrettyPrinting affects only Gson output, not parsing; for reading, the registered
            // adapter factory is what matters.
            val result: HomeResponse.PlayerStatsModule = GsonBuilder().setPrettyPrinting()
                .registerTypeAdapterFactory(playerStatsModuleAdapterFactory).create()
                .fromJson(playerStatsModule, HomeResponse.PlayerStatsModule::class.java)

            result.run {
                // Every text field goes through stringOrEmpty, so unlike the spotlight mapper no
                // field is required for this module to be built.
                PlayerStatsModuleEntity(
                    filter = homeFeedFilter.stringOrEmpty(),
                    firstName = firstName.stringOrEmpty(),
                    imageUrl = imageUrl.stringOrEmpty(),
                    jerseyNumUrl = jerseyNumUrl.stringOrEmpty(),
                    lastName = lastName.stringOrEmpty(),
                    notableStatistics = mapNotableStatistics(notableStatistics),
                    playerId = playerId.stringOrEmpty(),
                    position = position.stringOrEmpty(),
                    socialMediaHandle = socialMediaHandle.stringOrEmpty()
                )
            }.some()
        } catch (e: Exception) {
            // The exception is reported, then logged under the playerStatsMapper tag. Returning
            // None lets mapModules drop this module without affecting its siblings.
            crashlytics.recordException(e)
            Logger2.forTag("playerStatsMapper").logException(e)
            None
        }
    }

    /**
     * Builds the statistic list for mapPlayerStats. A null list becomes empty, and null containers
     * or containers without data are skipped. An entry that throws while being copied is logged
     * and skipped, so the whole module does not fail. Example: three containers where the second
     * is null give two statistics, in their original order.
     */
    private fun mapNotableStatistics(notableStatistics: List<HomeResponse.NotableStatisticContainer?>?) =
        notableStatistics.listOrEmpty()
            .mapNotNull { it?.data }
            .mapNotNull {
                // Failures are handled per entry, so one bad statistic costs only itself.
                try {
                    it.run {
                        PlayerStatsModuleEntity.NotableStatistic(
                            statisticDescription = statisticDescription.stringOrEmpty(),
                            statisticLabel = statisticLabel.stringOrEmpty(),
                            statisticTitle = statisticTitle.stringOrEmpty(),
                            statisticValue = statisticValue.stringOrEmpty(),
                            title = title.stringOrEmpty()
                        )
                    }
                } catch (e: Exception) {
                    crashlytics.recordException(e)
                    Logger2.forTag("playerStatsMapper").logException(e)
                    // Returning null removes this entry through mapNotNull.
                    null
                }
            }

    /**
     * Decodes a team leaders module. Points, assists and rebounds are required. The other seven
     * categories may be missing and still produce a leader filled with fallback values.
     */
    private fun mapTeamLeaders(teamLeadersModule: String): Option<TeamLeadersModuleEntity> {
        return try {
            val teamLeadersAdapterFactory =
                RuntimeTypeAdapterFactory.of(BaseClass::class.java, "type")
                    .registerSubtype(
                        HomeResponse.TeamLeadersModule::class.java,
                        HomeResponse.TeamLeadersModule::class.java.name
                    )
                    .registerSubtype(
                        HomeResponse.TeamLeadersModule.TeamLeader::class.java,
                        HomeResponse.TeamLeadersModule.TeamLeader::class.java.name
                    )
            // result is a nullable platform value here; empty or "null" input gives null, which
            // the test below catches.
            val result = GsonBuilder().setPrettyPrinting()
                .registerTypeAdapterFactory(teamLeadersAdapterFactory).create()
                .fromJson(teamLeadersModule, HomeResponse.TeamLeadersModule::class.java)

            // A null result also fails this test, so absent data gives None. Example: pts and reb
            // present but ast missing gives None, even if every other category is present.
            if (result?.ast == null || result.pts == null || result.reb == null) {
                None
            } else {
                // min, fgp, ftp, tpp, blk, stl and tov may be null. mapTeamLeader accepts a null
                // receiver, so each still maps to an entry rather than being left out.
                TeamLeadersModuleEntity(
                    filter = result.homeFeedFilter.stringOrEmpty(),
                    minutes = result.min.mapTeamLeader(),
                    points = result.pts.mapTeamLeader(),
                    assists = result.ast.mapTeamLeader(),
                    rebounds = result.reb.mapTeamLeader(),
                    fieldGoalPct = result.fgp.mapTeamLeader(),
                    freeThrowPct = result.ftp.mapTeamLeader(),
                    threePointPct = result.tpp.mapTeamLeader(),
                    blocks = result.blk.mapTeamLeader(),
                    steals = result.stl.mapTeamLeader(),
                    turnovers = result.tov.mapTeamLeader()
                ).some()
            }
        } catch (e: Exception) {
            // Parsing errors end here, including an unregistered "type" label, and the module is
            // dropped.
            crashlytics.recordException(e)
            Logger2.forTag("teamLeadersMapper").logException(e)
            None
        }
    }

    /**
     * Declared on a nullable receiver so that a missing category still yields a TeamLeader. The
     * this?. chains then send every field to its OrEmpty or OrZero fallback.
     */
    private fun HomeResponse.TeamLeadersModule.TeamLeader?.mapTeamLeader() =
        TeamLeadersModuleEntity.TeamLeader(
            pos = this?.pos.stringOrEmpty(),
            pid = this?.pid.numberOrZero(),
            ln = this?.ln.stringOrEmpty(),
            fn = this?.fn.stringOrEmpty(),
            mval = this?.mval.numberOrZero(),
            image = this?.image.stringOrEmpty()
        )

    /**
     * Public entry for carousel JSON, also used by the live game tracker for its home content.
     * Parsing happens here and the validity rules live in mapCarouselContent. Any exception,
     * including one from nested media mapping, is logged under carouselContentMapper and becomes
     * None.
     */
    fun mapCarousel(carouselModule: String): Option<CarouselModuleEntity> {
        return try {
            // Only CarouselContentModule is registered, so a BaseClass value with any other label
            // in this payload fails to parse.
            val carouselAdapterFactory = RuntimeTypeAdapterFactory.of(BaseClass::class.java, "type")
                .registerSubtype(
                    CarouselContentModule::class.java,
                    CarouselContentModule::class.java.name
                )
            // fromJson returns null for "null" input, and mapCarouselContent turns that into None
            // without throwing.
            mapCarouselContent(
                GsonBuilder().setPrettyPrinting().registerTypeAdapterFactory(carouselAdapterFactory)
                    .create()
                    .fromJson(carouselModule, CarouselContentModule::class.java)
            )
        } catch (e: Exception) {
            crashlytics.recordException(e)
            Logger2.forTag("carouselContentMapper").logException(e)
            None
        }
    }

    /**
     * A carousel is rejected when media is missing, when none of its media maps to an entity, when
     * type is missing, or when type is "small" and title is null. Example: type "small", no title
     * and two mappable videos give None; the same with any other type gives a carousel of two
     * items. The media list is mapped once here to test for emptiness and again below to build
     * content, so nested mappers run twice per carousel.
     */
    private fun mapCarouselContent(carouselModule: CarouselContentModule?): Option<CarouselModuleEntity> =
        if (carouselModule?.media == null || mapModules(carouselModule.media.filterNotNull()).isEmpty() ||
            carouselModule.type == null || (carouselModule.type == "small" && carouselModule.title == null)
        ) {
            None
        } else {
            // The null check on media above is why media!! below needs no further test.
            carouselModule.run {
                // Null media entries are removed before recursion, and content keeps the order of
                // the modules that map.
                CarouselModuleEntity(
                    filter = homeFeedFilter.stringOrEmpty(),
                    date = date.stringOrEmpty(),
                    description = description.stringOrEmpty(),
                    name = name.stringOrEmpty(),
                    sponsorshipLogoImage = sponsorshipLogoImage.stringOrEmpty(),
                    subTitle = subtitle.stringOrEmpty(),
                    title = title.stringOrEmpty(),
                    type = type.stringOrEmpty(),
                    content = mapModules(media!!.filterNotNull())
                )
            }.some()
        }

    /**
     * Decodes a game event details module into one of five entities. The choice depends on the
     * game state and on whether the home content maps. The nullable argument goes straight to
     * Gson; "null" text, a missing event or a missing game yields None through the early returns
     * below.
     */
    private fun mapGameTrackerModule(gameTrackerModule: String?): Option<ModuleEntity> {
        return try {
            // This payload nests many typed wrappers, so every wrapper class reached through a
            // BaseClass field has to be registered here. A label for a class missing from this
            // list makes fromJson throw, and the catch returns None.
            val gameTrackerAdapterFactory =
                RuntimeTypeAdapterFactory.of(BaseClass::class.java, "type")
                    .registerSubtype(HomeResponse.Nested::class.java, HomeResponse.Nested::class.java.name)
                    .registerSubtype(
                        GameEventDetailsModule::class.java,
                        GameEventDetailsModule::class.java.name
                    )
                    .registerSubtype(
                        GameEventDetailsModule.GameEvent::class.java,
                        GameEventDetailsModule.GameEvent::class.java.name
                    )
                    .registerSubtype(
                        GameEventDetailsModule.GameDetails::class.java,
                        GameEventDetailsModule.GameDetails::class.java.name
                    )
                    .registerSubtype(
                        GameEventDetailsModule.GameDetails.GameInfo::class.java,
                        GameEventDetailsModule.GameDetails.GameInfo::class.java.name
                    )
                    .registerSubtype(
                        GameEventDetailsModule.GameDetails.GameInfo.TeamInfo::class.java,
                        GameEventDetailsModule.GameDetails.GameInfo.TeamInfo::class.java.name
                    )
                    .registerSubtype(
                        GameEventDetailsModule.GameDetails.NbaStreamingOptions::class.java,
                        GameEventDetailsModule.GameDetails.NbaStreamingOptions::class.java.name
                    )
                    .registerSubtype(
                        GameEventDetailsModule.GameDetails.NbaStreamingOptions.StreamingOption::class.java,
                        GameEventDetailsModule.GameDetails.NbaStreamingOptions.StreamingOption::class.java.name
                    )
                    .registerSubtype(
                        GameEventDetailsModule.GameDetails.NbaGameResults::class.java,
                        GameEventDetailsModule.GameDetails.NbaGameResults::class.java.name
                    )
                    .registerSubtype(
                        GameEventDetailsModule.GameDetails.NbaGameResults.Team::class.java,
                        GameEventDetailsModule.GameDetails.NbaGameResults.Team::class.java.name
                    )
                    .registerSubtype(
                        CarouselContentModule::class.java,
                        CarouselContentModule::class.java.name
                    )
                    .registerSubtype(
                        BroadcastInfoResponse::class.java,
                        BroadcastInfoResponse::class.java.name
                    )

            // Nullable: empty or "null" input gives null, which the elvis returns below handle.
            val result: GameEventDetailsModule? = GsonBuilder().setPrettyPrinting()
                .registerTypeAdapterFactory(gameTrackerAdapterFactory).create()
                .fromJson(gameTrackerModule, GameEventDetailsModule::class.java)

            // Read before the early returns, so every branch shares the same filter.
            val homeFeedFilter = result?.homeFeedFilter.stringOrEmpty()
            // The event and its game details are both required. The elvis return leaves the whole
            // function with None from inside the try.
            val event = result?.event?.data ?: return None
            // The event title becomes the module title in every branch.
            val moduleTitle = event.title
            val details = event.game?.data ?: return None
            // gameInfo may be null; a null state then matches no case and falls to else. The state
            // is upper-cased first, so "post", "Post" and "POST" all take the same branch.
            val gameInfo = details.gameInfo?.data

            // The game status decides which tracker entity is built
            when (gameInfo?.state?.uppercase()) {
                "POST" -> {
                    // A finished game needs results, otherwise the module is dropped. The live
                    // branch, by contrast, tolerates missing results.
                    val results = details.results?.data ?: return None
                    // The home content is re-serialized and offered to the video mapper. A missing
                    // homeContent passes the text "null", and the resulting None selects the
                    // cropped form.
                    val video = videoMapper.parse(details.homeContent?.getData()?.asJsonObject.toString())
                    // fold takes the None case first. No video gives CroppedPostGameModuleEntity;
                    // a video gives FullPostGameModuleEntity with the video's title, subtitle,
                    // URLs, text track, hero image, sponsor logo and date added. The arguments are
                    // positional, so their order must match each constructor.
                    val postGame: ModuleEntity = video.fold({
                        // Each team record is wins, a dash, then losses: 45 wins and 20 losses
                        // give "45-20". A score is turned into text only when present; a missing
                        // score goes through stringOrEmpty instead.
                        CroppedPostGameModuleEntity(
                            homeFeedFilter,
                            event.eventId.stringOrEmpty(),
                            event.gameSeasonYear.intOrZero(),
                            details.gameInfo?.data?.date.stringOrEmpty(),
                            results.visitor?.score?.toString().stringOrEmpty(),
                            gameInfo?.visitor?.data?.name.stringOrEmpty(),
                            gameInfo?.visitor?.data?.glowLogoUrl.stringOrEmpty(),
                            gameInfo?.visitor?.data?.abbreviation.stringOrEmpty(),
                            "${gameInfo?.visitor?.data?.wins.numberOrZero()}-${gameInfo?.visitor?.data?.losses.numberOrZero()}",
                            results.home?.score?.toString().stringOrEmpty(),
                            gameInfo?.home?.data?.name.stringOrEmpty(),
                            gameInfo?.home?.data?.glowLogoUrl.stringOrEmpty(),
                            gameInfo?.home?.data?.abbreviation.stringOrEmpty(),
                            "${gameInfo?.home?.data?.wins.numberOrZero()}-${gameInfo?.home?.data?.losses.numberOrZero()}",
                            results.gameClock.stringOrEmpty(),
                            details.sponsorLogoImage.stringOrEmpty(),
                            event.weight,
                            event.thumbnail.stringOrEmpty(),
                            event.heroImage.stringOrEmpty(),
                            moduleTitle.stringOrEmpty()
                        )
                    }, { videoEntity ->
                        FullPostGameModuleEntity(
                            homeFeedFilter,
                            event.eventId.stringOrEmpty(),
                            event.gameSeasonYear.intOrZero(),
                            details.gameInfo?.data?.date.stringOrEmpty(),
                            videoEntity.title,
                            videoEntity.subtitle,
                            results.visitor?.score?.toString().stringOrEmpty(),
                            gameInfo?.visitor?.data?.name.stringOrEmpty(),
                            gameInfo?.visitor?.data?.glowLogoUrl.stringOrEmpty(),
                            gameInfo?.visitor?.data?.abbreviation.stringOrEmpty(),
                            "${gameInfo?.visitor?.data?.wins.numberOrZero()}-${gameInfo?.visitor?.data?.losses.numberOrZero()}",
                            results.home?.score?.toString().stringOrEmpty(),
                            gameInfo?.home?.data?.name.stringOrEmpty(),
                            gameInfo?.home?.data?.glowLogoUrl.stringOrEmpty(),
                            gameInfo?.home?.data?.abbreviation.stringOrEmpty(),
                            "${gameInfo?.home?.data?.wins.numberOrZero()}-${gameInfo?.home?.data?.losses.numberOrZero()}",
                            results.gameClock.stringOrEmpty(),
                            videoEntity.url,
                            videoEntity.shareUrl,
                            videoEntity.textTrack,
                            videoEntity.heroImgUrl,
                            details.sponsorLogoImage.stringOrEmpty(),
                            event.weight,
                            videoEntity.sponsorshipLogoImg,
                            videoEntity.date,
                            moduleTitle.stringOrEmpty()
                        )
                    })
                    // Both post-game forms are wrapped in Some, so a POST game with results is
                    // never dropped for lacking video.
                    postGame.some()
                }
                "LIVE" -> {
                    // Results are optional here; when they are missing, the clock, scores and
                    // quarter fall back through the helpers.
                    val results = details.results?.data
                    // The live game's home content is tried as a carousel, which runs mapCarousel
                    // and, through it, mapModules on the media. A carousel that fails its checks
                    // just selects the cropped form.
                    val carousel = mapCarousel(details.homeContent?.getData()?.asJsonObject.toString())
                    val liveGame: ModuleEntity = carousel.fold({
                        // The cropped form receives the teams' logoUrl values and the event
                        // thumbnail in the slots where the full form receives glowLogoUrl values
                        // and the sponsor logo image. Both forms take true as their first
                        // argument. Null plays are removed before mapPlays.
                        CroppedLiveGameModuleEntity(
                            true,
                            homeFeedFilter,
                            details.gameId.stringOrEmpty(),
                            event.gameSeasonYear.intOrZero(),
                            results?.gameClock.stringOrEmpty(),
                            event.thumbnail.stringOrEmpty(),
                            details.gameHighlightsSponsor.stringOrEmpty(),
                            details.gameInfo?.data?.date.stringOrEmpty(),
                            results?.visitor?.score?.toString().stringOrEmpty(),
                            gameInfo?.visitor?.data?.abbreviation.stringOrEmpty(),
                            results?.home?.score?.toString().stringOrEmpty(),
                            gameInfo?.home?.data?.abbreviation.stringOrEmpty(),
                            results?.quarter.intOrZero(),
                            mapPlays(details.plays.listOrEmpty().filterNotNull()),
                            gameInfo?.home?.data?.logoUrl.stringOrEmpty(),
                            gameInfo?.visitor?.data?.logoUrl.stringOrEmpty(),
                            "${gameInfo?.home?.data?.wins.numberOrZero()}-${gameInfo?.home?.data?.losses.numberOrZero()}",
                            "${gameInfo?.visitor?.data?.wins.numberOrZero()}-${gameInfo?.visitor?.data?.losses.numberOrZero()}",
                            gameInfo?.home?.data?.name.stringOrEmpty(),
                            gameInfo?.visitor?.data?.name.stringOrEmpty(),
                            event.weight,
                            moduleTitle.stringOrEmpty()
                        )
                    }, { carouselEntity ->
                        FullLiveGameModuleEntity(
                            true,
                            homeFeedFilter,
                            details.gameId.stringOrEmpty(),
                            event.gameSeasonYear.intOrZero(),
                            results?.gameClock.stringOrEmpty(),
                            details.sponsorLogoImage.stringOrEmpty(),
                            details.gameHighlightsSponsor.stringOrEmpty(),
                            details.gameInfo?.data?.date.stringOrEmpty(),
                            results?.visitor?.score?.toString().stringOrEmpty(),
                            gameInfo?.visitor?.data?.abbreviation.stringOrEmpty(),
                            results?.home?.score?.toString().stringOrEmpty(),
                            gameInfo?.home?.data?.abbreviation.stringOrEmpty(),
                            results?.quarter.intOrZero(),
                            carouselEntity,
                            mapPlays(details.plays.listOrEmpty().filterNotNull()),
                            gameInfo?.home?.data?.glowLogoUrl.stringOrEmpty(),
                            gameInfo?.visitor?.data?.glowLogoUrl.stringOrEmpty(),
                            "${gameInfo?.home?.data?.wins.numberOrZero()}-${gameInfo?.home?.data?.losses.numberOrZero()}",
                            "${gameInfo?.visitor?.data?.wins.numberOrZero()}-${gameInfo?.visitor?.data?.losses.numberOrZero()}",
                            gameInfo?.home?.data?.name.stringOrEmpty(),
                            gameInfo?.visitor?.data?.name.stringOrEmpty(),
                            event.weight,
                            moduleTitle.stringOrEmpty()
                        )
                    })
                    // Either live form is returned as Some.
                    liveGame.some()
                }
                "PRE" -> {
                    // An upcoming game builds one entity whether or not the home content maps,
                    // because only the image fields depend on it.
                    val home = gameInfo?.home?.data
                    val visitor = gameInfo?.visitor?.data
                    // If this returns None, the getOrElse calls below leave the image source as ""
                    // and the blur flag as false.
                    val image = imageMapper.mapImage(details.homeContent?.getData()?.asJsonObject.toString())
                    // Streaming links are chosen by type: the first option of type "video" gives
                    // the video URL and the first of type "radio" gives the radio URL. With
                    // options [radio A, video B, video C] the result is B and A. Ticket and
                    // attendance flags come from the event, not from the game details.
                    UpcomingGameModuleEntity(
                        homeFeedFilter,
                        details.gameId.stringOrEmpty(),
                        event.gameSeasonYear.intOrZero(),
                        details.gameInfo?.data?.date.stringOrEmpty(),
                        "${home?.wins.numberOrZero()}-${home?.losses.numberOrZero()}",
                        "${visitor?.wins.numberOrZero()}-${visitor?.losses.numberOrZero()}",
                        visitor?.abbreviation.stringOrEmpty(),
                        home?.abbreviation.stringOrEmpty(),
                        visitor?.glowLogoUrl.stringOrEmpty(),
                        home?.glowLogoUrl.stringOrEmpty(),
                        details.sponsorLogoImage.stringOrEmpty(),
                        image.map { it.src }.getOrElse { "" },
                        details.streamingOptions?.data?.options
                            ?.firstOrNull { it.data?.type == "video" }?.data?.url.stringOrEmpty(),
                        event.eventId.stringOrEmpty(),
                        details.streamingOptions?.data?.options
                            ?.firstOrNull { it.data?.type == "radio" }?.data?.url.stringOrEmpty(),
                        event.ticketProviderEventId.stringOrEmpty(),
                        event.ticketRequired.booleanOrFalse(),
                        event.ticketAvailable.booleanOrFalse(),
                        event.ticketSoldOut.booleanOrFalse(),
                        event.attending.booleanOrFalse(),
                        image.map { it.blurImage }.getOrElse { false },
                        event.weight,
                        moduleTitle.stringOrEmpty()
                    ).some()
                }
                else -> None
            }
        } catch (e: Exception) {
            // Any exception from parsing or from the delegate mappers drops the tracker module.
            crashlytics.recordException(e)
            Logger2.forTag("GameTrackerMapper").logException(e)
            None
        }
    }

    /**
     * Arguments are positional, so their order must match the RecentPlay constructor. Missing
     * values become empty strings or zeros.
     */
    private fun mapPlays(entity: List<GameEventDetailsModule.RecentPlay>): List<PlayHistory.RecentPlay> =
        entity.map {
            // Example: a play with no etype still yields a RecentPlay, with the zero fallback in
            // that slot. The output keeps the input's order and length.
            PlayHistory.RecentPlay(
                it.cl.stringOrEmpty(),
                it.de.stringOrEmpty(),
                it.etype.numberOrZero(),
                it.evt.numberOrZero(),
                it.hs.numberOrZero(),
                it.pid.numberOrZero(),
                it.tid.numberOrZero(),
                it.vs.numberOrZero()
            )
        }

    /**
     * Public and without its own catch; mapModules wraps the call in runCatching. Absent data
     * arrives as "null", Gson returns null, and reading responseData.pullText then throws, so
     * mapModules drops the pull quote.
     */
    fun mapPullQuote(element: String?): PullQuoteData {
        // Decoded with a plain Gson instance, so no runtime type factory is involved.
        val responseData = Gson().fromJson(element, ArticleResponse.ArticleContentPullQuoteData::class.java)
        // Each field falls back when missing, so a pull-quote object with no fields still maps.
        return PullQuoteData(
            pullText = responseData.pullText.stringOrEmpty(),
            pullTextSrc = responseData.pullTextSrc.stringOrEmpty(),
            pullTextDate = responseData.pullTextDate.stringOrEmpty()
        )
    }

    /**
     * Returns None only when data itself is null. Parsing runs before that test, and the Gson
     * result is null-checked field by field. Text that decodes to nothing, such as "null",
     * therefore still gives a BioHtmlModel with fallback title and body.
     */
    private fun mapHtmlContent(data: String?): Option<BioHtmlModel> {
        // The TypeToken carries the same non-generic type a Class literal would.
        val listType = object : TypeToken<ArticleResponse.HTMLContentData>() {}.type
        val htmlData = Gson().fromJson<ArticleResponse.HTMLContentData>(data, listType)
        return if (data == null) {
            None
        } else {
            BioHtmlModel(
                title = htmlData?.title.stringOrEmpty(),
                body = htmlData?.body.stringOrEmpty()
            ).some()
        }

    }

    /**
     * Adapts one upcoming event entry. The inner data goes through mapCalendarEvent's check, and
     * an event that passes is paired with its own eventId as id. A null entry or null data gives
     * None.
     */
    private fun HomeResponse.UpcomingEventsModule.Event?.mapUpcomingEvent() =
        mapCalendarEvent(this?.data).map {
            UpcomingEventsModuleEntity.Event(
                id = it.eventId,
                data = it
            )
        }

    /**
     * Decodes an upcoming events module. Each event goes through mapUpcomingEvent and the
     * per-event results are combined by collectNonNull. The module's title, filter, tags and
     * sponsor logo fall back when missing.
     */
    private fun mapUpcomingEventsModule(upcomingEventsModule: String): Option<UpcomingEventsModuleEntity> {
        return try {
            // The registrations cover the module, its event wrapper and every calendar and game
            // type nested inside, because event data is reached through BaseClass fields.
            val upcomingEventsAdapterFactory = RuntimeTypeAdapterFactory
                .of(BaseClass::class.java, "type")
                .registerSubtype(
                    HomeResponse.UpcomingEventsModule::class.java,
                    HomeResponse.UpcomingEventsModule::class.java.name
                )
                .registerSubtype(
                    HomeResponse.UpcomingEventsModule.Event::class.java,
                    HomeResponse.UpcomingEventsModule.Event::class.java.name
                )
                .registerSubtype(
                    CalendarEventResponse::class.java,
                    CalendarEventResponse::class.java.name
                )
                .registerSubtype(CalendarEventResponse.Game::class.java, CalendarEventResponse.Game::class.java.name)
                .registerSubtype(
                    CalendarEventResponse.Game.NBAGameInfo::class.java,
                    CalendarEventResponse.Game.NBAGameInfo::class.java.name
                )
                .registerSubtype(
                    CalendarEventResponse.Game.NBATeamInfo::class.java,
                    CalendarEventResponse.Game.NBATeamInfo::class.java.name
                )
                .registerSubtype(
                    CalendarEventResponse.Game.NBAGameResults::class.java,
                    CalendarEventResponse.Game.NBAGameResults::class.java.name
                )
                .registerSubtype(
                    CalendarEventResponse.Game.ScoreDetails::class.java,
                    CalendarEventResponse.Game.ScoreDetails::class.java.name
                )

            // Declared without a type, so response is a platform value; toOption below turns null
            // into None.
            val response = GsonBuilder()
                .setPrettyPrinting()
                .registerTypeAdapterFactory(upcomingEventsAdapterFactory)
                .create()
                .fromJson(upcomingEventsModule, HomeResponse.UpcomingEventsModule::class.java)

            // A null response stops the chain here, so neither map step runs and the result is
            // None.
            response.toOption()
                .map { it.events.map { event -> event.mapUpcomingEvent() }.collectNonNull() }
                .map {
                    // The outer fields read response through ?. even though the Option has already
                    // excluded null.
                    UpcomingEventsModuleEntity(
                        title = response?.title.stringOrEmpty(),
                        filter = response?.homeFeedFilter.stringOrEmpty(),
                        events = it,
                        tags = response?.tags.listOrEmpty(),
                        sponsorLogoImage = response?.sponsorLogoImage.stringOrEmpty()
                    )
                }
        } catch (e: Exception) {
            // Logged without a tag, unlike the tagged parsers.
            crashlytics.recordException(e)
            Logger2.logException(e)
            None
        }
    }

    /**
     * Decodes a single calendar event module. Title and date are required; every other field falls
     * back.
     */
    private fun mapCalendarEventsModule(eventsModule: String): Option<EventModuleEntity> {
        return try {
            // Only CalendarEventResponse is registered, so a nested BaseClass value with another
            // label makes parsing throw.
            val upcomingEventsAdapterFactory = RuntimeTypeAdapterFactory
                .of(BaseClass::class.java, "type")
                .registerSubtype(
                    CalendarEventResponse::class.java,
                    CalendarEventResponse::class.java.name
                )

            // Gson yields null for empty or "null" input, and the check below turns that into
            // None.
            val response = GsonBuilder()
                .setPrettyPrinting()
                .registerTypeAdapterFactory(upcomingEventsAdapterFactory)
                .create()
                .fromJson(eventsModule.stringOrEmpty(), CalendarEventResponse::class.java)

            // Example: an event with a title but no date gives None. With both present, every
            // other field may be missing.
            if (response?.date == null || response.title == null) {
                None
            } else {
                response.run {
                    // Unlike mapCalendarEvent, this entity carries weight and blurImage and has no
                    // game or locationName.
                    EventModuleEntity(
                        filter = this.homeFeedFilter.stringOrEmpty(),
                        type = type.stringOrEmpty(),
                        state = state.stringOrEmpty(),
                        categoryId = categoryId.stringOrEmpty(),
                        eventId = eventId.stringOrEmpty(),
                        heroImgUrl = heroImgUrl.stringOrEmpty(),
                        date = date.stringOrEmpty(),
                        duration = duration.numberOrZero(),
                        title = title.stringOrEmpty(),
                        subTitle = subTitle.stringOrEmpty(),
                        description = description.stringOrEmpty(),
                        ticketRequired = ticketRequired.booleanOrFalse(),
                        ticketAvailable = ticketAvailable.booleanOrFalse(),
                        ticketSoldOut = ticketSoldOut.booleanOrFalse(),
                        ticketUrl = ticketUrl.stringOrEmpty(),
                        ticketProviderId = ticketProviderId.stringOrEmpty(),
                        ticketImage = ticketImage.stringOrEmpty(),
                        isReminded = isReminded.booleanOrFalse(),
                        isBookmarked = isBookmarked.booleanOrFalse(),
                        isAttending = isAttending.booleanOrFalse(),
                        sponsorshipLogoImg = sponsorshipLogoImg.stringOrEmpty(),
                        thumbnailImage = thumbnailImage.stringOrEmpty(),
                        homeModuleImage = homeModuleImage.stringOrEmpty(),
                        utilityTrayImage = utilityTrayImage.stringOrEmpty(),
                        artistName = artistName.stringOrEmpty(),
                        tags = mapTags(tags),
                        weight = weight.numberOrZero(),
                        blurImage = blurImage.booleanOrFalse()
                    )
                }.some()
            }
        } catch (e: Exception) {
            // Logged without a tag; the calendar event module is dropped.
            crashlytics.recordException(e)
            Logger2.logException(e)
            None
        }
    }

    /**
     * A null list becomes empty. Null entries are kept as fallback strings rather than removed, so
     * the count matches the input: ["a", null] gives two tags.
     */
    private fun mapTags(tags: List<String?>?) = tags.listOrEmpty().map {
        it.stringOrEmpty()
    }

    /**
     * Accepts an event when at least two of hero image, title, subtitle and date are present.
     * Examples: title and date give Some; only a hero image gives None; null data has none present
     * and gives None.
     */
    private fun mapCalendarEvent(data: CalendarEventResponse?): Option<CalendarEvent> {
        val listOfProperties = listOfNotNull(data?.heroImgUrl, data?.title, data?.subTitle, data?.date)
        return if (listOfProperties.size < 2) {
            None
        } else {
            CalendarEvent(
                type = data?.type.stringOrEmpty(),
                state = data?.state.stringOrEmpty(),
                eventId = data?.eventId.stringOrEmpty(),
                categoryId = data?.categoryId.stringOrEmpty(),
                date = data?.date.stringOrEmpty(),
                duration = data?.duration.numberOrZero(),
                title = data?.title.stringOrEmpty(),
                subTitle = data?.subTitle.stringOrEmpty(),
                description = data?.description.stringOrEmpty(),
                ticketRequired = data?.ticketRequired.booleanOrFalse(),
                ticketAvailable = data?.ticketAvailable.booleanOrFalse(),
                ticketSoldOut = data?.ticketSoldOut.booleanOrFalse(),
                ticketUrl = data?.ticketUrl.stringOrEmpty(),
                ticketProviderId = data?.ticketProviderId.stringOrEmpty(),
                ticketImage = data?.ticketImage.stringOrEmpty(),
                isBookmarked = data?.isBookmarked.booleanOrFalse(),
                isReminded = data?.isReminded.booleanOrFalse(),
                isAttending = data?.isAttending.booleanOrFalse(),
                sponsorshipLogoImg = data?.sponsorshipLogoImg.stringOrEmpty(),
                heroImgUrl = data?.heroImgUrl.stringOrEmpty(),
                thumbnailImage = data?.thumbnailImage.stringOrEmpty(),
                homeModuleImage = data?.homeModuleImage.stringOrEmpty(),
                utilityTrayImage = data?.utilityTrayImage.stringOrEmpty(),
                artistName = data?.artistName.stringOrEmpty(),
                game = mapGame(data?.game?.data),
                tags = mapTags(data?.tags),
                locationName = data?.locationName.stringOrEmpty()
            ).some()
        }
    }

    /**
     * Returns null for a missing game, so CalendarEvent.game stays null instead of being filled
     * with fallbacks. Streaming options are mapped only when stream data is present.
     */
    private fun mapGame(game: CalendarEventResponse.Game?): CalendarEvent.GameInfo? {
        return game?.run {
            // Team scores pass through intOrZero before toString, so a missing score still
            // produces number text here, whereas the tracker leaves it empty. name is filled from
            // abbreviation, the same source as abbr.
            CalendarEvent.GameInfo(
                gameId = gameId.stringOrEmpty(),
                cardTitle = cardTitle.stringOrEmpty(),
                streamingOptionsEntity = stream?.data?.let { streamingOptionsMapper.toStreamingOptions(it) },
                details = CalendarEvent.GameInfo.GameDetails(
                    visitor = CalendarEvent.GameInfo.GameDetails.TeamStats(
                        wins = info?.data?.visitor?.data?.wins.intOrZero(),
                        losses = info?.data?.visitor?.data?.losses.intOrZero(),
                        abbr = info?.data?.visitor?.data?.abbreviation.stringOrEmpty(),
                        logo = info?.data?.visitor?.data?.logoUrl.stringOrEmpty(),
                        score = results?.data?.visitor?.score.intOrZero().toString(),
                        name = info?.data?.visitor?.data?.abbreviation.stringOrEmpty()
                    ),
                    home = CalendarEvent.GameInfo.GameDetails.TeamStats(
                        wins = info?.data?.home?.data?.wins.intOrZero(),
                        losses = info?.data?.home?.data?.losses.intOrZero(),
                        abbr = info?.data?.home?.data?.abbreviation.stringOrEmpty(),
                        logo = info?.data?.home?.data?.logoUrl.stringOrEmpty(),
                        score = results?.data?.home?.score.intOrZero().toString(),
                        name = info?.data?.home?.data?.abbreviation.stringOrEmpty()
                    )
                ),
                articleId = recapArticle?.data?.contentId.stringOrEmpty(),
                results = mapGameResults(results?.data)
            )
        }
    }

    /**
     * Always returns a GameStatus2, even for null results. run on the nullable receiver makes this
     * nullable, and every field then comes from its fallback.
     */
    private fun mapGameResults(results: CalendarEventResponse.Game.NBAGameResults?): CalendarEvent.GameInfo.GameStatus2 {
        return results.run {
            CalendarEvent.GameInfo.GameStatus2(
                gameClock = this?.gameClock.stringOrEmpty(),
                quarter = this?.quarter.intOrZero(),
                totalQuarters = this?.totalQuarters.intOrZero(),
                timeFromGameStart = this?.timeFromGameStart.stringOrEmpty(),
                home = CalendarEvent.GameInfo.GameStatus2.LineScore(
                    score = this?.home?.score.intOrZero(),
                    quarters = mapScores(this?.home?.quarters)
                ),
                visitor = CalendarEvent.GameInfo.GameStatus2.LineScore(
                    score = this?.visitor?.score.intOrZero(),
                    quarters = mapScores(this?.visitor?.quarters)
                )
            )
        }
    }

    /**
     * Keeps one entry per input and replaces nulls through intOrZero; a null list gives an empty
     * list. Example: [28, null, 31] gives three quarter scores.
     */
    private fun mapScores(data: List<Int?>?): List<Int> {
        val scores = mutableListOf<Int>()
        data?.forEach { scores.add(it.intOrZero()) }
        return scores
    }

    /**
     * Decodes an article module and leaves validation to mapArticle. Only ArticleModule is
     * registered with the factory.
     */
    private fun mapArticleModule(articlesModule: String): Option<ArticleModuleEntity> {
        return try {
            val carouselAdapterFactory = RuntimeTypeAdapterFactory
                .of(BaseClass::class.java, "type")
                .registerSubtype(ArticleModule::class.java, ArticleModule::class.java.name)
            mapArticle(
                GsonBuilder().setPrettyPrinting().registerTypeAdapterFactory(carouselAdapterFactory)
                    .create()
                    .fromJson(articlesModule, ArticleModule::class.java)
            )
        } catch (e: Exception) {
            crashlytics.recordException(e)
            Logger2.forTag("articlesMapper").logException(e)
            None
        }
    }

    /**
     * Public, and takes an already decoded ArticleModule. An article needs both title and
     * contentId. Related content is mapped recursively through mapModules after nulls are removed,
     * and related items that fail to map are simply absent.
     */
    fun mapArticle(articleModule: ArticleModule?): Option<ArticleModuleEntity> {
        return if (articleModule?.title != null && articleModule.contentId != null) {
            articleModule.run {
                // The module's homeFeedFilter becomes filter here.
                ArticleModuleEntity(
                    filter = homeFeedFilter.stringOrEmpty(),
                    contentId = contentId.stringOrEmpty(),
                    sponsorshipLogoImg = sponsorshipLogoImg.stringOrEmpty(),
                    heroImgUrl = heroImgUrl.stringOrEmpty(),
                    author = author.stringOrEmpty(),
                    date = date.stringOrEmpty(),
                    title = title.stringOrEmpty(),
                    subTitle = subTitle.stringOrEmpty(),
                    eventId = eventId.stringOrEmpty(),
                    shareUrl = shareUrl.stringOrEmpty(),
                    relatedContent = mapModules(relatedContent.orEmpty().filterNotNull())
                )
            }.some()
        } else {
            None
        }
    }

    /**
     * Public with no catch; inside mapModules it runs within runCatching, so a null decode, which
     * throws on the first field read, drops the collection. content goes to mapModules as decoded,
     * so nested modules follow the same dataType dispatch.
     */
    fun mapCollection(element: String?): CollectionsModuleEntity {
        val gson = Gson().fromJson(element, CollectionsResponse::class.java)
        // weight goes through numberOrZero here, while the tracker passes event.weight unchanged.
        return CollectionsModuleEntity(
            contentId = gson.contentId.stringOrEmpty(),
            content = mapModules(gson.content),
            sponsorshipLogoImage = gson.sponsorLogoImage.stringOrEmpty(),
            sponsorName = gson.sponsorName.stringOrEmpty(),
            weight = gson.weight.numberOrZero(),
            homeFeedFilter = gson.homeFilter.stringOrEmpty(),
            tags = gson.tags.listOrEmpty()
        )
    }

    /**
     * Hands the decoded response to the Vimeo mapper. The caller wraps the result in Some, so
     * mapModules never filters this module out.
     */
    fun mapVimeoVideo(element: String?): VimeoVideoModuleEntity {
        val gson = Gson().fromJson(element, VimeoVideoModuleResponse::class.java)
        return vimeoVideoModule.map(gson)
    }

    /**
     * Decodes the standings module into a WesternStanding; the adapter factory registers only the
     * module type.
     */
    private fun mapConferenceStandings(conferenceStandingsModule: String): Option<WesternStanding> {
        return try {
            val adapterFactory = RuntimeTypeAdapterFactory.of(BaseClass::class.java, "type")
                .registerSubtype(
                    HomeResponse.NbaConferenceStandingsModule::class.java,
                    HomeResponse.NbaConferenceStandingsModule::class.java.name
                )
            // Declared non-null: absent data makes Kotlin's null check throw, and the catch
            // returns None.
            val result: HomeResponse.NbaConferenceStandingsModule = GsonBuilder().setPrettyPrinting()
                .registerTypeAdapterFactory(adapterFactory).create()
                .fromJson(conferenceStandingsModule, HomeResponse.NbaConferenceStandingsModule::class.java)

            // Every row is kept, including null ones, which become rows of fallback values through
            // the it?. chains. Rows keep the response order.
            val standings = result.westernStandings.listOrEmpty().map {
                val model = it.run {
                    WesternStanding.StandingRow(
                        teamId = it?.tid.numberOrZero(),
                        seed = it?.see.numberOrZero(),
                        clinchedPlayoff = it?.cli.booleanOrFalse(),
                        clinchedDivision = it?.clid.booleanOrFalse(),
                        clinchedConference = it?.clic.booleanOrFalse(),
                        eliminated = it?.elim.booleanOrFalse(),
                        streak = it?.str.stringOrEmpty(),
                        last10Games = it?.l10.stringOrEmpty(),
                        teamAbbr = it?.ta.stringOrEmpty(),
                        teamCity = it?.tc.stringOrEmpty(),
                        teamName = it?.tn.stringOrEmpty(),
                        divisionRecord = it?.dr.stringOrEmpty(),
                        confRecord = it?.cr.stringOrEmpty(),
                        losses = it?.l.numberOrZero(),
                        wins = it?.w.numberOrZero(),
                        homeRecord = it?.hr.stringOrEmpty(),
                        awayRecord = it?.ar.stringOrEmpty(),
                        gamesBack = it?.gb.numberOrZero(),
                        gamesBackDivision = it?.gbd.numberOrZero(),
                        gamesBackConference = it?.gbl.stringOrEmpty(),
                        logoAndroid = it?.logoAndroid.stringOrEmpty(),
                        logoIos = it?.logoIos.stringOrEmpty()
                    )

                }
                model
            }


            // Fewer than eight rows drop the whole module. Example: seven rows give None; eight
            // rows give Some, even if some of them came from null entries.
            if (standings.size < 8) return None

            // The filter is the only field taken from the top level of the module.
            WesternStanding(homeFeedFilter = result.homeFeedFilter.stringOrEmpty(), standings = standings).some()

        } catch (e: Exception) {
            crashlytics.recordException(e)
            Logger2.forTag("WesternStandingsRowMap").logException(e)
            None
        }
    }

    /**
     * Decodes a player spotlight. Eight fields are required: playerId, first and last name,
     * position, social media handle, jersey number, image URL and facts. homeFeedFilter and number
     * are optional.
     */
    private fun mapPlayerSpotlight(playerSpotlightModule: String): Option<PlayerSpotlightModuleEntity> {
        return try {
            val spotlightAdapterFactory = RuntimeTypeAdapterFactory.of(BaseClass::class.java, "type")
                .registerSubtype(
                    HomeResponse.PlayerSpotlightModule::class.java,
                    HomeResponse.PlayerSpotlightModule::class.java.name
                )
            val result = GsonBuilder().setPrettyPrinting().registerTypeAdapterFactory(spotlightAdapterFactory)
                .create()
                .fromJson(playerSpotlightModule.stringOrEmpty(), HomeResponse.PlayerSpotlightModule::class.java)

            // Any one missing required field gives None. Because of this check, the !! assertions
            // below see non-null values.
            return if (result?.playerId == null || result.firstName == null || result.lastName == null || result.position == null ||
                result.socialMediaHandle == null || result.jerseyNum == null || result.imageUrl == null || result.facts == null
            ) {
                None
            } else {
                result.run {
                    PlayerSpotlightModuleEntity(
                        filter = homeFeedFilter.stringOrEmpty(),
                        firstName = firstName!!,
                        lastName = lastName!!,
                        position = position!!,
                        jerseyNum = jerseyNum!!,
                        playerId = playerId!!,
                        facts = facts!!,
                        imageUrl = imageUrl!!,
                        number = number.stringOrEmpty(),
                        socialMediaHandle = socialMediaHandle!!
                    )
                }.some()
            }
        } catch (e: Exception) {
            // Parse failures are logged under playerSpotlightMapper and the spotlight is dropped.
            crashlytics.recordException(e)
            Logger2.forTag("playerSpotlightMapper").logException(e)
            None
        }
    }
}
