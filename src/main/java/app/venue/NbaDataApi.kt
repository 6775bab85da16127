package app.venue

import com.daltafen.domain.model.NBASeasonsObject
import com.daltafen.domain.model.PlayByPlayObject

import reactive.Observable2

import app.model.ArticleContent
import app.model.BoxScore
import app.model.ConferenceData
import app.model.GameDetailsObject
import app.model.GameSummary
import app.model.HtmlContent
import app.model.LiveUpdate
import app.model.PlayerBioObject
import app.model.PlayerOverview
import app.model.PlayerProfile
import app.model.PlayerSpritesObject
import app.model.StreamingOptionsObject
import app.model.TeamAboutObject
import app.model.TeamRosterObject

/**
 * Each call returns an Observable2 of the model it delivers. The season argument is a Number, a
 * String or an Int depending on the method, so callers must convert to the exact type each one
 * declares.
 */
interface NbaDataApi {
    fun getAsset(assetId: String): Observable2<ArticleContent>
    fun getGameDetail(seasonYear: Number, gameId: String, area: String): Observable2<StreamingOptionsObject>
    fun getPlayerGames(playerID: Int, seasonYear: String): Observable2<List<ArticleContent>>
    fun getSeasonSchedule(season: Int): Observable2<TeamRosterObject>
    fun getPlayerProfile(playerID: Int, season: String): Observable2<PlayerBioObject>
    fun getPlayByPlay(gameId: String, seasonYear: String): Observable2<PlayByPlayObject>
    fun getGamePacket(gameID: String, packetNumber: Int, season: String, area: String): Observable2<GameDetailsObject>
    fun getStandings(seasonYear: String): Observable2<ConferenceData>
    fun getPlayerStats(playerID: Int, season: String): Observable2<PlayerProfile>
    fun getSeasonLeaders(seasonYear: Number): Observable2<GameSummary>
    fun getArticle(articleId: String): Observable2<ArticleContent>
    fun getGameRecap(gameId: String, seasonYear: String): Observable2<BoxScore>
    fun getTeamList(): Observable2<HtmlContent>
    fun getPlayerAdvancedStats(playerID: Int, season: String): Observable2<PlayerOverview>
    /**
     * max and after are nullable Ints, so a caller may pass null for either one while gameId and
     * seasonYear stay required.
     */
    fun getGameEvents(gameId: String, seasonYear: Int, max: Int?, after: Int?): Observable2<LiveUpdate>
    fun getSeasons(): Observable2<NBASeasonsObject>
    fun getTeamSchedule(): Observable2<HtmlContent>
    fun getPlayerList(): Observable2<TeamAboutObject>
    /**
     * playerId is a String here, while the other player methods take an Int playerID.
     */
    fun getPlayerBio(playerId: String, season: Int): Observable2<PlayerSpritesObject>
}
