/*
 * Implements SportsApi by turning each request into an RxJava Single that comes either from a
 * bundled mock response read through mockResponse and mockFactory or from the matching NBAService
 * endpoint. Every method except the terms and privacy pair checks, on each call, whether
 * MockClasses has a constant with a fixed name, and picks the source from that. The step after the
 * source is the same throughout: unwrap it.response.data, or fail the Single with an
 * IllegalStateException carrying it.error?.error?.message, then hand the data to one injected
 * mapper. The class holds only its injected collaborators, so its methods can be called in any
 * order.
 */
package com.daltafen.remote

import com.daltafen.remote.mapper.GameDetailsMapper
import com.daltafen.remote.model.ArticleResponse
import com.daltafen.remote.model.AssetResponse
import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.BoxScoreResponse
import com.daltafen.remote.model.GameDetailsResponse
import com.daltafen.remote.model.LiveUpdateResponse
import com.daltafen.remote.model.NBASeasonsResponse
import com.daltafen.remote.model.PlayerBioResponse
import com.daltafen.remote.model.PlayerOverviewResponse
import com.daltafen.remote.model.PlayerStatsResponse
import com.daltafen.remote.model.StandingsResponse
import com.daltafen.remote.model.StatsResponse
import com.daltafen.remote.model.StreamingOptionsResponse
import com.daltafen.remote.model.TeamAboutResponse
import com.daltafen.remote.model.TeamRosterResponse
import com.daltafen.remote.model.gametracker.GamePlaysResponse
import com.daltafen.remote.service.NBAService
import com.daltafen.remote.utils.mockResponse
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import app.mapper.ArticleMapper
import app.mapper.AssetMapper
import app.mapper.BoxScoreMapper
import app.mapper.GamePlaysMapper
import app.mapper.LiveUpdateMapper
import app.mapper.ModuleMapperHolder
import app.mapper.NbaSeasonsMapper
import app.mapper.PlayerBioMapper
import app.mapper.PlayerOverviewMapper
import app.mapper.PlayerStatsMapper
import app.mapper.PrivacyTosMapper
import app.mapper.StandingsMapper
import app.mapper.StatsMapper
import app.mapper.StreamingOptionsMapper
import app.mapper.TeamAboutMapper
import app.mapper.TeamRosterMapper
import app.remote.ResourceReader
import app.model2.ArticleEntity
import app.model2.BoxScoreEntity
import app.model2.ConferencesEntity
import app.model2.GameDetail
import app.model2.LiveUpdateEntity
import app.model2.NbaSeasons
import app.model2.PlayByPlayEntity
import app.model2.PlayerBioEntity
import app.model2.PlayerOverviewEntity
import app.model2.PlayerStatsEntity
import app.model2.Teams
import app.model2.StatisticsEntity
import app.model2.StreamingOptionsEntity
import app.model2.TeamAboutEntity
import app.model2.TeamRosterEntity
import app.data.SportsApi
import app.venue.DaltaFenApi

/**
 * Remote NBA data source. Endpoints whose name is listed in [MockClasses] are served
 * from bundled mock responses instead of the network.
 */
class NbaRemoteRepository @Inject constructor(
  private val nbaService: NBAService,
  private val standingsMapper: StandingsMapper,
  private val statisticsMapper: StatsMapper,
  private val gameDetailsMapper: GameDetailsMapper,
  private val teamRosterMapper: TeamRosterMapper,
  private val teamAboutMapper: TeamAboutMapper,
  private val playByPlayMapper: GamePlaysMapper,
  private val boxScoreMapper: BoxScoreMapper,
  private val articleMapper: ArticleMapper,
  private val liveGameMapper: LiveUpdateMapper,
  private val privacyTOSMapper: PrivacyTosMapper,
  private val userDataStore: DaltaFenApi,
  private val visitorInformationMapper: ModuleMapperHolder,
  private val nbaSeasonsMapper: NbaSeasonsMapper,
  private val assetMapper: AssetMapper,
  private val streamingOptionsMapper: StreamingOptionsMapper,
  private val playerOverviewMapper: PlayerOverviewMapper,
  private val playerBioMapper: PlayerBioMapper,
  private val playerStatsMapper: PlayerStatsMapper,
  private val mockFactory: ResourceReader,
) : SportsApi {
  /**
   * Has no mock branch and always calls getTermsOfService; the unwrapped data goes to
   * mapPrivacyTos and is returned as Teams.
   */
  override fun getLatestScores(): Single<Teams> = nbaService.getTermsOfService().map {
    val response = it.response.data ?: throw IllegalStateException(it.error?.error?.message)
    privacyTOSMapper.mapPrivacyTos(response)
  }

  /**
   * Same shape as getLatestScores but sourced from getPrivacyPolicy; both go through
   * privacyTOSMapper.mapPrivacyTos, so a change to that mapper changes both results.
   */
  override fun getScoreboardUpdates(): Single<Teams> = nbaService.getPrivacyPolicy().map {
    val response = it.response.data ?: throw IllegalStateException(it.error?.error?.message)
    privacyTOSMapper.mapPrivacyTos(response)
  }

  /**
   * The check matches the exact string against MockClasses constant names, so renaming the enum
   * constant switches this method back to the network without a compile error; seasonYear is used
   * only on the network branch.
   */
  override fun getSeasonSchedule(seasonYear: String): Single<ConferencesEntity> {
    return (if (MockClasses.values().map { it.name }
        .contains("NBA_STANDINGS")) mockResponse(
      mockFactory,
      "standings",
      object : TypeToken<BaseGSWResponse<StandingsResponse>>() {}.type
    ) else nbaService.getStandings(seasonYear)).map {
      // A missing data field does not throw to the caller: the exception raised inside map reaches
      // the subscriber's onError, and its message is null when the response has no error object.
      val response = it.response.data ?: throw IllegalStateException(it.error?.error?.message)
      standingsMapper.map(response)
    }
  }

  override fun getStandings(seasonYear: Number): Single<StatisticsEntity> {
    return (if ((MockClasses.values().map { it.name }
        .contains("STATISTICS"))) mockResponse(
      mockFactory,
      "statistics",
      object : TypeToken<BaseGSWResponse<StatsResponse>>() {}.type
    ) else {
      // seasonYear is turned into text here, so an Int 2023 becomes "2023" while a Double 2023.0
      // becomes "2023.0"; the caller's numeric type decides what the service receives.
      nbaService.getStatistics(seasonYear.toString())
    }).map {
      val response = it.response.data ?: throw IllegalStateException(it.error?.error?.message)
      statisticsMapper.mapStatsResponse(response)
    }
  }

  override fun getLeaders(seasonYear: String): Single<TeamAboutEntity> {
    return (if (MockClasses.values().map { it.name }
        .contains("TEAM_ABOUT")) mockResponse(
      mockFactory,
      "team_about",
      object : TypeToken<BaseGSWResponse<TeamAboutResponse>>() {}.type
    ) else nbaService.getTeamAbout(seasonYear)).map {
      val response = it.response.data ?: throw IllegalStateException(it.error?.error?.message)
      teamAboutMapper.toEntity(response)
    }
  }


  /**
   * retry(2L) sits before map, so up to three network attempts are made, and an
   * IllegalStateException from a missing data field is not retried because it is raised after the
   * retry.
   */
  override fun getTeamList(): Single<NbaSeasons> {
    return (if (MockClasses.values().map { it.name }
        .contains("NBA_SEASONS")) mockResponse(
      mockFactory,
      "nba_seasons",
      object : TypeToken<BaseGSWResponse<NBASeasonsResponse>>() {}.type
    ) else nbaService.getNBASeasons()
      .retry(2L)).map {
      val response = it.response.data ?: throw IllegalStateException(it.error?.error?.message)
      nbaSeasonsMapper.toNbaSeasons(response)
    }
  }

  /**
   * max and after are nullable and are forwarded unchanged to getLiveGame; all four arguments are
   * dropped when the LIVEGAME mock is active.
   */
  override fun getPlays(
    gameId: String,
    seasonYear: Int,
    max: Int?,
    after: Int?,
  ): Single<LiveUpdateEntity> {
    return (if (MockClasses.values().map { it.name }
        .contains("LIVEGAME")) mockResponse(
      mockFactory,
      "livegame",
      object : TypeToken<BaseGSWResponse<LiveUpdateResponse>>() {}.type
    ) else nbaService.getLiveGame(gameId, seasonYear, max, after)).map {
      val response = it.response.data ?: throw IllegalStateException(it.error?.error?.message)
      liveGameMapper.map(response)
    }
  }

  /**
   * Resolves streaming options through getStreamingOptions; seasonYear stays a Number here, unlike
   * getStandings, and a null area is forwarded as is.
   */
  override fun getGameDetails(
    seasonYear: Number,
    gameId: String,
    area: String?,
  ): Single<StreamingOptionsEntity> {
    return (if (MockClasses.values().map { it.name }
        .contains("STREAMING_OPTIONS")) mockResponse(
      mockFactory,
      "streamingoptions",
      object : TypeToken<BaseGSWResponse<StreamingOptionsResponse>>() {}.type
    ) else nbaService.getStreamingOptions(seasonYear, gameId, area)).map {
      val response = it.response.data ?: throw IllegalStateException(it.error?.error?.message)
      streamingOptionsMapper.toStreamingOptions(response)
    }
  }

  override fun getSeasonInfo(season: Int): Single<TeamRosterEntity> {
    return (if (MockClasses.values().map { it.name }
        .contains("TEAM_ROSTER")) mockResponse(
      mockFactory,
      "team_roster",
      object : TypeToken<BaseGSWResponse<List<TeamRosterResponse.Player>>>() {}.type
    ) else nbaService.getTeamRoster(season)).map {
      // Here data is a list of players rather than one object; an empty list is passed to
      // mapRoster unchanged, and only a null list fails the Single.
      val players = it.response.data ?: throw IllegalStateException(it.error?.error?.message)
      teamRosterMapper.mapRoster(players)
    }
  }

  /**
   * gameId and seasonYear reach getPlayByPlay only on the network branch; with the mock active,
   * every game returns the same playbyplay content.
   */
  override fun getGameSummary(gameId: String, seasonYear: String): Single<PlayByPlayEntity> {
    return (if (MockClasses.values().map { it.name }
        .contains("PLAYBYPLAY")) mockResponse(
      mockFactory,
      "playbyplay",
      object : TypeToken<BaseGSWResponse<GamePlaysResponse>>() {}.type
    ) else nbaService.getPlayByPlay(gameId, seasonYear)).map {
      val response = it.response.data ?: throw IllegalStateException(it.error?.error?.message)
      playByPlayMapper.map(response)
    }
  }

  /**
   * The switch name BOXSCORE and the resource name box_score are separate strings, so each must
   * match its own enum constant or bundled file.
   */
  override fun getGameLeaders(gameId: String, seasonYear: String): Single<BoxScoreEntity> {
    return (if (MockClasses.values().map { it.name }
        .contains("BOXSCORE")) mockResponse(
      mockFactory,
      "box_score",
      object : TypeToken<BaseGSWResponse<BoxScoreResponse>>() {}.type
    ) else nbaService.getBoxScore(gameId, seasonYear)).map {
      val response = it.response.data ?: throw IllegalStateException(it.error?.error?.message)
      boxScoreMapper.toEntity(response)
    }
  }

  /**
   * As in getTeamList, retry(2L) wraps only the network call and is skipped when the mock is active.
   * packetNumber is not passed to either branch.
   */
  override fun getGameEvents(
    gameID: String,
    packetNumber: Int,
    seasonYear: String,
    area: String,
  ): Single<GameDetail> {
    return (if (MockClasses.values().map { it.name }
        .contains("GAMETRACKER")) mockResponse(
      mockFactory,
      "gametracker",
      object : TypeToken<BaseGSWResponse<GameDetailsResponse>>() {}.type
    ) else nbaService.getGameDetails(gameID, seasonYear, area)
      .retry(2L)).map {
      val response = it.response.data ?: throw IllegalStateException(it.error?.error?.message)
      gameDetailsMapper.map(response)
    }
  }

  /**
   * articleMapper.toArticle is also applied to each news item in getPlayerStatsList, so a change
   * to it affects both paths.
   */
  override fun getArticle(articleId: String): Single<ArticleEntity> {
    return (if (MockClasses.values().map { it.name }
        .contains("ARTICLE")) mockResponse(
      mockFactory,
      "article",
      object : TypeToken<BaseGSWResponse<ArticleResponse>>() {}.type
    ) else nbaService.getArticle(articleId)).map {
      val response = it.response.data ?: throw IllegalStateException(it.error?.error?.message)
      articleMapper.toArticle(response)
    }
  }

  /**
   * An asset produces the same ArticleEntity type as getArticle, but through assetMapper, so
   * callers get one entity type from both sources.
   */
  override fun getAsset(assetId: String): Single<ArticleEntity> {
    return (if (MockClasses.values().map { it.name }
        .contains("ASSET")) mockResponse(
      mockFactory,
      "asset",
      object : TypeToken<BaseGSWResponse<AssetResponse>>() {}.type
    ) else nbaService.getAsset(assetId)).map {
      val response = it.response.data ?: throw IllegalStateException(it.error?.error?.message)
      assetMapper.map(response)
    }
  }

  /**
   * With PLAYER_STATS present in MockClasses, playerID and season are ignored and every player
   * gets the same player_stats content.
   */
  override fun getPlayerSummary(playerID: Int, season: String): Single<PlayerStatsEntity> {
    return (if (MockClasses.values().map { it.name }
        .contains("PLAYER_STATS")) mockResponse(
      mockFactory,
      "player_stats",
      object : TypeToken<BaseGSWResponse<PlayerStatsResponse>>() {}.type
    ) else nbaService.getPlayerStats(playerID, season)).map {
      val response = it.response.data ?: throw IllegalStateException(it.error?.error?.message)
      playerStatsMapper.map(response)
    }
  }

  /**
   * Mapped with toPlayerOverview; getPlayerStatsList reads the same player_overview file, so edits
   * to that file change both results.
   */
  override fun getPlayerGameLog(playerID: Int, season: String): Single<PlayerOverviewEntity> {
    return (if (MockClasses.values().map { it.name }
        .contains("PLAYER_OVERVIEW")) mockResponse(
      mockFactory,
      "player_overview",
      object : TypeToken<BaseGSWResponse<PlayerOverviewResponse>>() {}.type
    ) else nbaService.getPlayerOverview(playerID, season)).map {
      val response = it.response.data ?: throw IllegalStateException(it.error?.error?.message)
      playerOverviewMapper.toPlayerOverview(response)
    }
  }

  // Player news shares the player overview mock switch and mock file.
  override fun getPlayerStatsList(
    playerID: Int,
    seasonYear: String,
  ): Single<List<ArticleEntity>> {
    return (if (MockClasses.values().map { it.name }
        .contains("PLAYER_OVERVIEW")) mockResponse(
      mockFactory,
      "player_overview",
      object : TypeToken<BaseGSWResponse<PlayerOverviewResponse>>() {}.type
    ) else nbaService.getPlayerNews(playerID, seasonYear)).map {
      // Fails when either data or its articles list is null; an empty articles list gives an empty
      // result rather than an error.
      val articles = it.response.data?.articles
        ?: throw IllegalStateException(it.error?.error?.message)
      // Each article's data is force-unwrapped, so a single entry without data fails the whole
      // Single with a NullPointerException instead of that entry being skipped.
      articles.map { article -> articleMapper.toArticle(article.data!!) }
    }
  }

  /**
   * Uses the PLAYER_BIO switch and the player_bio file; as elsewhere, the failure message may be
   * null when the response has no error object.
   */
  override fun getPlayerProfile(playerID: Int, season: String): Single<PlayerBioEntity> {
    return (if (MockClasses.values().map { it.name }
        .contains("PLAYER_BIO")) mockResponse(
      mockFactory,
      "player_bio",
      object : TypeToken<BaseGSWResponse<PlayerBioResponse>>() {}.type
    ) else nbaService.getPlayerBio(playerID, season)).map {
      val response = it.response.data ?: throw IllegalStateException(it.error?.error?.message)
      playerBioMapper.mapPlayerBio(response)
    }
  }
}
