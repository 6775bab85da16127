package app.data3

import app.factory.NbaRepository
import app.mapper2.ArticleListMapper
import app.mapper2.AthleteMapper
import app.mapper2.ContentMapper2
import app.mapper2.EntityContentMapper
import app.mapper2.FormMapper
import app.mapper2.GameRecapMapper
import app.mapper2.PageMapper
import app.mapper2.PlayByPlayMapper
import app.mapper2.PlayerBioMapper
import app.mapper2.PlayerProfileMapper2
import app.mapper2.PlayerStatsMapper
import app.mapper2.PrivacyMapper
import app.mapper2.RosterMapper2
import app.mapper2.SeasonsMapper
import app.mapper2.TeamStatsMapper
import app.model.ArticleContent
import app.model.BoxScore
import app.model.ConferenceData
import app.model.GameDetailsObject
import app.model.HtmlContent
import app.model.LiveUpdate
import app.model.PlayerBioObject
import app.model.PlayerOverview
import app.model.PlayerProfile
import app.model.PlayerSpritesObject
import app.model.StatisticsObject
import app.model.StreamingOptionsObject
import app.model.TeamAboutObject
import app.model.TeamRosterObject
import app.venue.NbaDataApi
import app.util.stringOrEmpty
import com.daltafen.data.mapper.GameDetailsMapper
import com.daltafen.domain.model.NBASeasonsObject
import com.daltafen.domain.model.PlayByPlayObject
import em.Observable2
import javax.inject.Inject

/**
 * Provides NBA data from the remote data store. Data mappers transform the
 * data into domain models.
 */
class NbaRepositoryImpl @Inject constructor(
    private val standingsMapper: RosterMapper2,
    private val statisticsMapper: GameRecapMapper,
    private val gameDetailsMapper: GameDetailsMapper,
    private val teamRosterMapper: ArticleListMapper,
    private val teamAboutMapper: ContentMapper2,
    private val playByPlayMapper: PlayByPlayMapper,
    private val boxScoreMapper: TeamStatsMapper,
    private val articleMapper: PageMapper,
    private val privacyTOSMapper: PrivacyMapper,
    private val liveGameMapper: PlayerStatsMapper,
    private val visitorInformationMapper: EntityContentMapper ,
    private val streamingOptionsMapper: FormMapper,
    private val nbaSeasonsMapper: SeasonsMapper,
    private val playerOverviewMapper: AthleteMapper,
    private val playerBioMapper: PlayerBioMapper,
    private val playerStatsMapper: PlayerProfileMapper2,
    private val nbaDataStoreFactory: NbaRepository,
) : NbaDataApi {

    /**
     * Every method here reads from the remote data store and maps each emission into a domain
     * model. Only getSeasons also writes to the cache.
     */
    override fun getSeasons(): Observable2<NBASeasonsObject> {
       return  nbaDataStoreFactory.getRemoteDataStore().getSeasons()
            .map {
                // Remember the current season in the cache store
                nbaDataStoreFactory.getCacheDataStore().setCurrentSeason(it.currentYear.toString())
                // Each emission overwrites the cached current season and season type before
                // mapping. getPlayerList reads that season back, so it sees the latest value only
                // after getSeasons has emitted.
                nbaDataStoreFactory.getCacheDataStore().setCurrentSeasonType(it.currentType)
                nbaSeasonsMapper.toDomain(it)
            }
    }
    override fun getSeasonLeaders(
        seasonYear: Number

    ): Observable2<StatisticsObject> {
        return nbaDataStoreFactory.getRemoteDataStore().getSeasonLeaders(
            seasonYear = seasonYear,
        ).map {
            statisticsMapper.toDomain(it)
        }
    }

    override fun getStandings(seasonYear : String?): Observable2<ConferenceData> {
        return nbaDataStoreFactory.getRemoteDataStore().getStandings(
            seasonYear.stringOrEmpty())
            .map {
                standingsMapper.toDomain(it)
            }
    }
    /**
     * The team list and team schedule both go through privacyTOSMapper into HtmlContent.
     */
    override fun getTeamList(): Observable2<HtmlContent> {
        return nbaDataStoreFactory.getRemoteDataStore().getTeamList().map {
            privacyTOSMapper.toDomain(it)
        }
    }

    override fun getTeamSchedule(): Observable2<HtmlContent> {
        return nbaDataStoreFactory.getRemoteDataStore().getTeamSchedule().map {
            privacyTOSMapper.toDomain(it)
        }
    }

    override fun getPlayerList(): Observable2<TeamAboutObject> {
        // The season comes from the cache written in getSeasons, not from a parameter.
        return nbaDataStoreFactory.getRemoteDataStore().getPlayerList(nbaDataStoreFactory.getCacheDataStore().getCurrentSeason())
            .map {
                teamAboutMapper.map(it)
            }
    }

    override fun getTeamRoster(season : Int): Observable2<TeamRosterObject> {
        // The roster comes from getSched for the given season.
        return nbaDataStoreFactory.getRemoteDataStore().getSched(season )
            .map {
                teamRosterMapper.map(it)
            }
    }

    override fun getGameEvents(
        gameId: String,
        seasonYear: Int,
        max: Int?,
        after: Int?,
    ) : Observable2<LiveUpdate> {
        // max and after are passed through as given, including null.
        return nbaDataStoreFactory.getRemoteDataStore()
            .getGameEvents(
                gameId,
                seasonYear,
                max,
                after,
            ).map {
                liveGameMapper.toDomain(it)
            }
    }

    override fun getPlayByPlay(
        gameId: String,
        seasonYear: String,
    ): Observable2<PlayByPlayObject> {
        return nbaDataStoreFactory.getRemoteDataStore().getPlayByPlay(
            gameId,
            seasonYear,
        ).map {
            playByPlayMapper.map(it)
        }
    }

    override fun getGameRecap(
        gameId: String,
        season: String ,
    ): Observable2<BoxScore> {
        return nbaDataStoreFactory.getRemoteDataStore()
            .getGameRecap(gameId,  season).map {
                boxScoreMapper.map(it)
            }
    }

    override fun getGamePacket(
        gameID: String,
        packetNumber: Int,
        season: String,
        area: String,
    ): Observable2<GameDetailsObject> {
        return nbaDataStoreFactory.getRemoteDataStore().getGamePacket(
            gameID,
            packetNumber,
            season,
            area,
        ).map {
            gameDetailsMapper.mapGameDetails(it)
        }
    }

    override fun getArticle(articleId: String): Observable2<ArticleContent> {
        return nbaDataStoreFactory.getRemoteDataStore().getArticle(articleId).map {
            articleMapper.map(it)
        }
    }

    override fun getPlayerArticles(playerID: Int, seasonYear: String): Observable2<List<ArticleContent>> {
        return nbaDataStoreFactory.getRemoteDataStore().getPlayerArticles(playerID, seasonYear).map {
            // Each article is mapped on its own, so an empty list stays empty.
            it.map { article -> articleMapper.map(article) }
        }
    }

    override fun getStreamingOptions(
        seasonYear: Number,
        gameId: String,
        area: String?,
    ): Observable2<StreamingOptionsObject> {
        return nbaDataStoreFactory.getRemoteDataStore().getStreamingOptions(
            seasonYear,
            gameId,
            area,
        ).map {
            streamingOptionsMapper.toDomain(it)
        }
    }

    override fun getPlayerOverview(playerID: Int, season: String): Observable2<PlayerOverview> {
        return nbaDataStoreFactory.getRemoteDataStore().getPlayerOverview(playerID, season).map {
            playerOverviewMapper.toDomain(it)
        }
    }

    override fun getPlayerBio(playerId: String, season: Int): Observable2<PlayerSpritesObject> {
        // Built from the roster for that season, so each call fetches the whole roster.
        return  getTeamRoster(season).map {
            // Roster entries match on playerID as a string. With no match, or with missing fields,
            // every value falls back to an empty string rather than failing.
            val playerInfo = it.players.find{
                it.playerID == playerId
            }
            // Only the first giftImage entry is used, and the third argument is always false.
            PlayerSpritesObject(playerInfo?.giftImage?.firstOrNull().orEmpty(), team = playerInfo?.image.orEmpty(), false, number = playerInfo?.number.orEmpty() )
        }
    }

    override fun getPlayerProfile(playerID: Int, season: String): Observable2<PlayerBioObject> {
        return nbaDataStoreFactory.getRemoteDataStore().getPlayerProfile(playerID, season ).map {
            playerBioMapper.mapBio(it)
        }
    }

    override fun getPlayerStats(playerID: Int, season: String): Observable2<PlayerProfile> {
        return nbaDataStoreFactory.getRemoteDataStore().getPlayerStats(playerID, season ).map {
            playerStatsMapper.toDomain(it)
        }
    }

    override fun getAsset(assetId: String): Observable2<ArticleContent> {
        // Assets go through the same mapper as articles, so both yield ArticleContent.
        return nbaDataStoreFactory.getRemoteDataStore().getAsset(assetId).map {
            articleMapper.map(it)
        }
    }
}
