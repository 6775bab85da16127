/*
 * Wraps a remote NBA data store behind NbaDataApi, returning each result as an RxJava Single. Each
 * method but one forwards its arguments to a single remoteDataStore call and converts the response
 * with one injected mapper inside map. The one shared state is the cache store: getSeasons writes
 * sessionYear and sessionType there, and getPlayerList reads sessionYear back. So getPlayerList
 * uses the year from the last successful getSeasons. getPlayerBio reuses getSeasonSchedule rather
 * than calling the store itself.
 */
package app.data3

import app.factory.NbaRepository
import app.mapper2.ArticleListMapper
import app.mapper2.AthleteMapper
import app.mapper2.TeamAboutEntityMapper
import app.mapper2.EntityContentMapper
import app.mapper2.FormMapper
import app.mapper2.GameRecapMapper
import app.mapper2.PageMapper
import app.mapper2.PlayByPlayMapper
import app.mapper2.PlayerBioMapper
import app.mapper2.PlayerStatsEntityMapper
import app.mapper2.PlayerStatsMapper
import app.mapper2.PrivacyMapper
import app.mapper2.StandingsEntityMapper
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
import app.model.GameSummary
import app.model.StreamingOptionsObject
import app.model.TeamAboutObject
import app.model.TeamRosterObject
import app.venue.NbaDataApi
import app.util.stringOrEmpty
import app.data3.stringOrEmpty
import com.daltafen.data.mapper.GameDetailsMapper
import com.daltafen.domain.model.NBASeasonsObject
import com.daltafen.domain.model.PlayByPlayObject
import io.reactivex.Single
import javax.inject.Inject

/**
 * Provides NBA data from the remote data store. Data mappers transform the
 * data into domain models.
 */
class NbaRepositoryImpl @Inject constructor(
    private val standingsMapper: StandingsEntityMapper,
    private val statisticsMapper: GameRecapMapper,
    private val gameDetailsMapper: GameDetailsMapper,
    private val teamRosterMapper: ArticleListMapper,
    private val teamAboutMapper: TeamAboutEntityMapper,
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
    private val playerStatsMapper: PlayerStatsEntityMapper,
    private val nbaDataStoreFactory: NbaRepository,
) : NbaDataApi {

    /**
     * The season data comes from the remote getTeamList call, and nbaSeasonsMapper turns it into
     * NBASeasonsObject.
     */
    override fun getSeasons(): Single<NBASeasonsObject> {
       // The cache writes below happen inside map, so they run only when the Single is subscribed
       // and the remote call succeeds.
       return  nbaDataStoreFactory.remoteDataStore.getTeamList()
            .map {
                // Remember the current season in the cache store
                nbaDataStoreFactory.cacheDataStore.sessionYear = it.currentYear.toString()
                // currentType is stored as it is, while currentYear goes through toString, so a
                // year 2023 is cached as "2023".
                nbaDataStoreFactory.cacheDataStore.sessionType = it.currentType
                nbaSeasonsMapper.toDomain(it)
            }
    }
    /**
     * seasonYear is passed as it is to the remote getStandings, and statisticsMapper turns the
     * response into GameSummary.
     */
    override fun getSeasonLeaders(
        seasonYear: Number

    ): Single<GameSummary> {
        return nbaDataStoreFactory.remoteDataStore.getStandings(
            seasonYear = seasonYear,
        ).map {
            statisticsMapper.toDomain(it)
        }
    }

    /**
     * A null seasonYear becomes "" through stringOrEmpty before the call, so the remote
     * getSeasonSchedule never receives null from here.
     */
    override fun getStandings(seasonYear : String?): Single<ConferenceData> {
        return nbaDataStoreFactory.remoteDataStore.getSeasonSchedule(
            seasonYear.stringOrEmpty())
            .map {
                standingsMapper.toDomain(it)
            }
    }
    /**
     * getTeamList and getTeamSchedule both go through privacyTOSMapper into HtmlContent. They
     * differ only in the remote call: getLatestScores here and getScoreboardUpdates below.
     */
    override fun getTeamList(): Single<HtmlContent> {
        return nbaDataStoreFactory.remoteDataStore.getLatestScores().map {
            privacyTOSMapper.toDomain(it)
        }
    }

    override fun getTeamSchedule(): Single<HtmlContent> {
        return nbaDataStoreFactory.remoteDataStore.getScoreboardUpdates().map {
            privacyTOSMapper.toDomain(it)
        }
    }

    override fun getPlayerList(): Single<TeamAboutObject> {
        // sessionYear is read when this method is called. It holds whatever the most recent
        // successful getSeasons stored there.
        return nbaDataStoreFactory.remoteDataStore.getLeaders(nbaDataStoreFactory.cacheDataStore.sessionYear)
            .map {
                teamAboutMapper.map(it)
            }
    }

    /**
     * getPlayerBio also depends on this method, because it searches the mapped roster list.
     */
    override fun getSeasonSchedule(season : Int): Single<TeamRosterObject> {
        return nbaDataStoreFactory.remoteDataStore.getSeasonInfo(season )
            .map {
                teamRosterMapper.map(it)
            }
    }

    /**
     * max and after may be null and are forwarded to getPlays as they are.
     */
    override fun getGameEvents(
        gameId: String,
        seasonYear: Int,
        max: Int?,
        after: Int?,
    ) : Single<LiveUpdate> {
        return nbaDataStoreFactory.remoteDataStore
            .getPlays(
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
    ): Single<PlayByPlayObject> {
        // The response from the remote getGameSummary feeds playByPlayMapper.
        return nbaDataStoreFactory.remoteDataStore.getGameSummary(
            gameId,
            seasonYear,
        ).map {
            playByPlayMapper.map(it)
        }
    }

    override fun getGameRecap(
        gameId: String,
        season: String ,
    ): Single<BoxScore> {
        return nbaDataStoreFactory.remoteDataStore
            .getGameLeaders(gameId,  season).map {
                boxScoreMapper.map(it)
            }
    }

    /**
     * The four arguments keep their order on the way to getGameEvents, and
     * gameDetailsMapper.mapGameDetails converts the response.
     */
    override fun getGamePacket(
        gameID: String,
        packetNumber: Int,
        season: String,
        area: String,
    ): Single<GameDetailsObject> {
        return nbaDataStoreFactory.remoteDataStore.getGameEvents(
            gameID,
            packetNumber,
            season,
            area,
        ).map {
            gameDetailsMapper.mapGameDetails(it)
        }
    }

    /**
     * getArticle, getPlayerGames and getAsset share articleMapper, so all three produce
     * ArticleContent.
     */
    override fun getArticle(articleId: String): Single<ArticleContent> {
        return nbaDataStoreFactory.remoteDataStore.getArticle(articleId).map {
            articleMapper.map(it)
        }
    }

    override fun getPlayerGames(playerID: Int, seasonYear: String): Single<List<ArticleContent>> {
        return nbaDataStoreFactory.remoteDataStore.getPlayerStatsList(playerID, seasonYear).map {
            // Each element is mapped on its own, so an empty remote list gives an empty list and
            // the order is kept.
            it.map { article -> articleMapper.map(article) }
        }
    }

    /**
     * area may be null and is forwarded as it is. streamingOptionsMapper turns the response into
     * StreamingOptionsObject.
     */
    override fun getGameDetail(
        seasonYear: Number,
        gameId: String,
        area: String?,
    ): Single<StreamingOptionsObject> {
        return nbaDataStoreFactory.remoteDataStore.getGameDetails(
            seasonYear,
            gameId,
            area,
        ).map {
            streamingOptionsMapper.toDomain(it)
        }
    }

    override fun getPlayerAdvancedStats(playerID: Int, season: String): Single<PlayerOverview> {
        return nbaDataStoreFactory.remoteDataStore.getPlayerGameLog(playerID, season).map {
            playerOverviewMapper.toDomain(it)
        }
    }

    /**
     * Builds the sprites object from the roster of the given season, fetched through
     * getSeasonSchedule.
     */
    override fun getPlayerBio(playerId: String, season: Int): Single<PlayerSpritesObject> {
        return  getSeasonSchedule(season).map {
            // find returns the first entry whose playerID equals playerId, or null if none
            // matches.
            val playerInfo = it.list.find{
                it.playerID == playerId
            }
            // If no player matches, or a field is null, the first giftImage, the image and the
            // number each fall back to empty through orEmpty. The third argument is always false.
            PlayerSpritesObject(playerInfo?.giftImage?.firstOrNull().orEmpty(), image = playerInfo?.image.orEmpty(), false, numberImage = playerInfo?.number.orEmpty() )
        }
    }

    override fun getPlayerProfile(playerID: Int, season: String): Single<PlayerBioObject> {
        return nbaDataStoreFactory.remoteDataStore.getPlayerProfile(playerID, season ).map {
            playerBioMapper.mapBio(it)
        }
    }

    override fun getPlayerStats(playerID: Int, season: String): Single<PlayerProfile> {
        return nbaDataStoreFactory.remoteDataStore.getPlayerSummary(playerID, season ).map {
            playerStatsMapper.toDomain(it)
        }
    }

    override fun getAsset(assetId: String): Single<ArticleContent> {
        return nbaDataStoreFactory.remoteDataStore.getAsset(assetId).map {
            articleMapper.map(it)
        }
    }
}
