/*
 * Declares the read-only basketball data calls, each returning a Single of a model, for games,
 * play-by-play, standings, seasons, teams and players. The only inputs are ids, season values and
 * an optional area. getGamePacket and getGameEvents read a single game piece by piece, through a
 * packet number or through the max and after bounds.
 */
package app.venue

import com.daltafen.domain.model.NBASeasonsObject
import com.daltafen.domain.model.PlayByPlayObject

import io.reactivex.Single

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
 * Each call returns an Single of the model it delivers. The season argument is a Number, a
 * String or an Int depending on the method, so callers must convert to the exact type each one
 * declares.
 */
interface NbaDataApi {
    fun getAsset(assetId: String): Single<ArticleContent>
    /**
     * seasonYear is a Number and area is nullable here, while getGamePacket needs a String season
     * and a non-null area.
     */
    fun getGameDetail(seasonYear: Number, gameId: String, area: String?): Single<StreamingOptionsObject>
    /**
     * Returns a list of ArticleContent, the same type that getAsset and getArticle return one at a
     * time.
     */
    fun getPlayerGames(playerID: Int, seasonYear: String): Single<List<ArticleContent>>
    fun getSeasonSchedule(season: Int): Single<TeamRosterObject>
    fun getPlayerProfile(playerID: Int, season: String): Single<PlayerBioObject>
    fun getPlayByPlay(gameId: String, seasonYear: String): Single<PlayByPlayObject>
    /**
     * packetNumber selects one numbered part of the game data, so a caller reads a game by
     * stepping this value.
     */
    fun getGamePacket(gameID: String, packetNumber: Int, season: String, area: String): Single<GameDetailsObject>
    fun getStandings(seasonYear: String?): Single<ConferenceData>
    fun getPlayerStats(playerID: Int, season: String): Single<PlayerProfile>
    fun getSeasonLeaders(seasonYear: Number): Single<GameSummary>
    fun getArticle(articleId: String): Single<ArticleContent>
    fun getGameRecap(gameId: String, seasonYear: String): Single<BoxScore>
    fun getTeamList(): Single<HtmlContent>
    fun getPlayerAdvancedStats(playerID: Int, season: String): Single<PlayerOverview>
    /**
     * max and after are nullable Ints, so either bound can be left out. Unlike getPlayByPlay and
     * getGameRecap, this call takes seasonYear as an Int.
     */
    fun getGameEvents(gameId: String, seasonYear: Int, max: Int?, after: Int?): Single<LiveUpdate>
    fun getSeasons(): Single<NBASeasonsObject>
    fun getTeamSchedule(): Single<HtmlContent>
    fun getPlayerList(): Single<TeamAboutObject>
    /**
     * playerId is a String here, while every other player call takes an Int playerID.
     */
    fun getPlayerBio(playerId: String, season: Int): Single<PlayerSpritesObject>
}
