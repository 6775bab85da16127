package app.data

import rx.Observable2

import app.model2.ArticleEntity
import app.model2.BoxScore
import app.model2.ConferencesEntity
import app.model2.GameDetail
import app.model2.LiveUpdateEntity
import app.model2.PlayByPlayEntity
import app.model2.PlayerBioEntity
import app.model2.PlayerOverview
import app.model2.PlayerStatsEntity
import app.model2.StatisticsEntity
import app.model2.StreamingOptionsEntity
import app.model2.TeamAboutEntity
import app.model2.TeamListEntity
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
  fun getAsset(assetId: String): Observable2<ArticleEntity>

  /**
   * Fetches details of a game given its ID
   * @param seasonYear the Season Year
   * @param gameId the game identifier
   * @param area The user area
   */
  fun getGameDetails(seasonYear: Number, gameId: String, area: String) : Observable2<StreamingOptionsEntity>

  /**
   * Fetches season info for the given season Year
   * @param season the season Year
   */
  fun getSeasonInfo(season: Int): Observable2<TeamRosterEntity>

  /**
   * Fetches player stats list
   * @param playerID the player identifier
   * @param seasonYear the season year
   */
  fun getPlayerStatsList(playerID: Int, seasonYear: String): Observable2<List<ArticleEntity>>

  /**
   * Fetches player profile
   * @param playerID the player identifier
   * @param season the year
   */
  fun getPlayerProfile(playerID: Int, season: String): Observable2<PlayerBioEntity>

  /**
   * Fetches game summary
   * @param gameId the game identifer
   * @param seasonYear the season year
   */
  fun getGameSummary(gameId: String, seasonYear: String): Observable2<PlayByPlayEntity>

  /**
   * Fetches game events
   * @param gameID the game identifer
   * @param packetNumber the current packet number
   * @param area the current area
   * @param seasonYear the current season year
   */
  fun getGameEvents(gameID: String, packetNumber:Int , seasonYear: String, area: String) : Observable2<GameDetail>

  /**
   * Fetches season schedule for the given season year
   * @param seasonYear the season year
   */
  fun getSeasonSchedule(seasonYear: String) : Observable2<ConferencesEntity>

  /**
   * Fetches player summary
   * @param playerID the player identifier
   * @param season the season
   */
  fun getPlayerSummary(playerID: Int, season: String): Observable2<PlayerStatsEntity>

  /**
   * Fetches standings
   * @param seasonYear the year
   */
  fun getStandings(seasonYear: Number): Observable2<StatisticsEntity>

  /**
   * Fetches the article with the given ID
   * @param articleId the articleId identifier
   */
  fun getArticle(articleId: String): Observable2<ArticleEntity>

  /**
   * Fetches game leaders
   * @param gameId the game identifier
   * @param seasonYear the year
   */
  fun getGameLeaders(gameId: String, seasonYear: String): Observable2<BoxScore>

  /**
   * Fetches latest scores
   */
  fun getLatestScores(): Observable2<Teams>

  /**
   * Fetches player gamelog
   * @param playerID the player identifier
   * @param season the season
   */
  fun getPlayerGameLog(playerID: Int, season: String): Observable2<PlayerOverview>

  /**
   * Fetches plays for a game
   * @param gameId: the game identifier,
   * @param seasonYear: the season
   * @param max: Optional maximum number of plays to return
   * @param after: Optional play number after which plays are returned
   */
  fun getPlays(gameId: String, seasonYear: Int, max: Int?, after: Int?) : Observable2<LiveUpdateEntity>

  /**
   * Fetches the team list
   */
  fun getTeamList() : Observable2<TeamListEntity>

  /**
   * Fetches scoreboard updates
   */
  fun getScoreboardUpdates(): Observable2<Teams>

  /**
   * Fetches leaders for the given year
   * @param seasonYear the year
   */
  fun getLeaders(seasonYear: String): Observable2<TeamAboutEntity>
}
