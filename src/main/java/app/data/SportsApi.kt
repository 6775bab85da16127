package app.data

import io.reactivex.Single

import app.model2.ArticleEntity
import app.model2.BoxScoreEntity
import app.model2.ConferencesEntity
import app.model2.GameDetail
import app.model2.LiveUpdateEntity
import app.model2.PlayByPlayEntity
import app.model2.PlayerBioEntity
import app.model2.PlayerOverviewEntity
import app.model2.PlayerStatsEntity
import app.model2.StatisticsEntity
import app.model2.StreamingOptionsEntity
import app.model2.TeamAboutEntity
import app.model2.NbaSeasons
import app.model2.TeamRosterEntity
import app.model2.Teams

/**
 * This interface defines the contract for API calls to an 'SportsApi'.
 */
interface SportsApi {
  /**
   * Fetches an asset with the given ID
   * @param assetId the asset identifier
   */
  fun getAsset(assetId: String): Single<ArticleEntity>

  /**
   * Fetches details of a game given its ID
   * @param seasonYear the Season Year
   * @param gameId the game identifier
   * @param area The user area
   */
  fun getGameDetails(seasonYear: Number, gameId: String, area: String?) : Single<StreamingOptionsEntity>

  /**
   * Fetches season info for the given season Year
   * @param season the season Year
   */
  fun getSeasonInfo(season: Int): Single<TeamRosterEntity>

  /**
   * Fetches player stats list
   * @param playerID the player identifier
   * @param seasonYear the season year
   */
  fun getPlayerStatsList(playerID: Int, seasonYear: String): Single<List<ArticleEntity>>

  /**
   * Fetches player profile
   * @param playerID the player identifier
   * @param season the year
   */
  fun getPlayerProfile(playerID: Int, season: String): Single<PlayerBioEntity>

  /**
   * Fetches game summary
   * @param gameId the game identifer
   * @param seasonYear the season year
   */
  fun getGameSummary(gameId: String, seasonYear: String): Single<PlayByPlayEntity>

  /**
   * Fetches game events
   * @param gameID the game identifer
   * @param packetNumber the current packet number
   * @param area the current area
   * @param seasonYear the current season year
   */
  fun getGameEvents(gameID: String, packetNumber:Int , seasonYear: String, area: String) : Single<GameDetail>

  /**
   * Fetches season schedule for the given season year
   * @param seasonYear the season year
   */
  fun getSeasonSchedule(seasonYear: String) : Single<ConferencesEntity>

  /**
   * Fetches player summary
   * @param playerID the player identifier
   * @param season the season
   */
  fun getPlayerSummary(playerID: Int, season: String): Single<PlayerStatsEntity>

  /**
   * Fetches standings
   * @param seasonYear the year
   */
  fun getStandings(seasonYear: Number): Single<StatisticsEntity>

  /**
   * Fetches the article with the given ID
   * @param articleId the articleId identifier
   */
  fun getArticle(articleId: String): Single<ArticleEntity>

  /**
   * Fetches game leaders
   * @param gameId the game identifier
   * @param seasonYear the year
   */
  fun getGameLeaders(gameId: String, seasonYear: String): Single<BoxScoreEntity>

  /**
   * Fetches latest scores
   */
  fun getLatestScores(): Single<Teams>

  /**
   * Fetches player gamelog
   * @param playerID the player identifier
   * @param season the season
   */
  fun getPlayerGameLog(playerID: Int, season: String): Single<PlayerOverviewEntity>

  /**
   * Fetches plays for a game
   * @param gameId: the game identifier,
   * @param seasonYear: the season
   * @param max: Optional maximum number of plays to return
   * @param after: Optional play number after which plays are returned
   */
  fun getPlays(gameId: String, seasonYear: Int, max: Int?, after: Int?) : Single<LiveUpdateEntity>

  /**
   * Fetches the team list
   */
  fun getTeamList() : Single<NbaSeasons>

  /**
   * Fetches scoreboard updates
   */
  fun getScoreboardUpdates(): Single<Teams>

  /**
   * Fetches leaders for the given year
   * @param seasonYear the year
   */
  fun getLeaders(seasonYear: String): Single<TeamAboutEntity>
}
