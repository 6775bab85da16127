/*
 * Declares a Retrofit interface for HTTP GET calls to a basketball data and content API. Retrofit
 * builds the implementation: path placeholders are filled from the matching @Path arguments, and
 * @Query arguments are appended to the URL. Each call returns an RxJava Single that sends the
 * request when subscribed. The Single emits one body decoded into the shared BaseGSWResponse
 * wrapper, or an error. Every method sends a key query parameter, and all but one give it a
 * default value.
 */
package com.daltafen.remote.service

import com.daltafen.remote.model.ArticleResponse
import com.daltafen.remote.model.AssetResponse
import com.daltafen.remote.model.BaseGSWResponse
import com.daltafen.remote.model.BoxScoreResponse
import com.daltafen.remote.model.GameDetailsResponse
import com.daltafen.remote.model.LiveUpdateResponse
import com.daltafen.remote.model.NBASeasonsResponse
import com.daltafen.remote.model.PlayerBioResponse
import com.daltafen.remote.model.PlayerNewsResponse
import com.daltafen.remote.model.PlayerOverviewResponse
import com.daltafen.remote.model.PlayerStatsResponse
import com.daltafen.remote.model.PrivacyTOSResponse
import com.daltafen.remote.model.StandingsResponse
import com.daltafen.remote.model.StatsResponse
import com.daltafen.remote.model.StreamingOptionsResponse
import com.daltafen.remote.model.TeamAboutResponse
import com.daltafen.remote.model.TeamRosterResponse
import com.daltafen.remote.model.VisitorInformationResponse
import com.daltafen.remote.model.gametracker.GamePlaysResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NBAService {

    @GET("/nba/seasons")
    fun getNBASeasons(
        @Query("key") apiKey: String = "YOUR_API_KEY"
    ): Single<BaseGSWResponse<NBASeasonsResponse>>

    /**
     * Retrofit leaves out only null query values, so the empty default still sends "conference="
     * with no value; pass a name to filter the standings.
     */
    @GET("/nba/seasons/{seasonYear}/standings")
    fun getStandings(
        @Path("seasonYear") seasonYear: String,
        @Query("conference") conference: String = "",
        @Query("key") apiKey: String = "YOUR_API_KEY"
    ): Single<BaseGSWResponse<StandingsResponse>>

    /**
     * The team segment is fixed in the path, so only the season varies, and it is inserted as
     * given.
     */
    @GET("/nba/seasons/{seasonYear}/teams/warriors/stats")
    fun getStatistics(
        @Path("seasonYear") seasonYear: String,
        @Query("key") apiKey: String = "YOUR_API_KEY"
    ): Single<BaseGSWResponse<StatsResponse>>

    /**
     * The Int season is turned into text for the path. The wrapper holds a plain list of players
     * rather than a response object.
     */
    @GET("/nba/seasons/{season}/teams/warriors/roster")
    fun getTeamRoster(
        @Path("season") season: Int,
        @Query("key") apiKey: String = "YOUR_API_KEY"
    ): Single<BaseGSWResponse<List<TeamRosterResponse.Player>>>

    /**
     * The article id is sent as the query name "sys.id", so the lookup is by content id.
     */
    @GET("/cms/article/single")
    fun getArticle(
        @Query("sys.id") articleId: String,
        @Query("key") apiKey: String = "YOUR_API_KEY"
    ): Single<BaseGSWResponse<ArticleResponse>>

    /**
     * Asks the contentPage endpoint for one entry by its sys.id.
     */
    @GET("/cms/contentPage/single")
    fun getAsset(
        @Query("sys.id") assetId: String,
        @Query("key") apiKey: String = "YOUR_API_KEY"
    ): Single<BaseGSWResponse<AssetResponse>>

    /**
     * Unlike the other methods, the key has no default, so every caller must pass it.
     */
    @GET("/cms/visitorInformationContent/single")
    fun getVisitorInformation(
        @Query("key") apiKey: String
    ): Single<BaseGSWResponse<VisitorInformationResponse>>

    /**
     * The fixed fields.type query stays in the URL, and Retrofit appends the key after it. Privacy
     * policy uses the same response type and differs only in this value.
     */
    @GET("/cms/legal/single?fields.type=termsOfService")
    fun getTermsOfService(
        @Query("key") apiKey: String = "YOUR_API_KEY"
    ): Single<BaseGSWResponse<PrivacyTOSResponse>>

    @GET("/cms/legal/single?fields.type=privacyPolicy")
    fun getPrivacyPolicy(
        @Query("key") apiKey: String = "YOUR_API_KEY"
    ): Single<BaseGSWResponse<PrivacyTOSResponse>>

    /**
     * The game id comes before the season in the argument list, but Retrofit matches path values
     * by name, so positional callers must keep this order.
     */
    @GET("/nba/seasons/{seasonYear}/games/{gameId}/boxscore")
    fun getBoxScore(
            @Path("gameId") gameID: String,
            @Path("seasonYear") seasonYear: String,
            @Query("key") apiKey: String = "YOUR_API_KEY"
        ): Single<BaseGSWResponse<BoxScoreResponse>>

    /**
     * Area is a required non-null query value here.
     */
    @GET("/nba/seasons/{seasonYear}/games/{gameId}/overview")
    fun getGameDetails(
            @Path("gameId") gameID: String,
            @Path("seasonYear") seasonYear: String,
            @Query("area") area: String,
            @Query("key") apiKey: String = "YOUR_API_KEY"
        ): Single<BaseGSWResponse<GameDetailsResponse>>

    @GET("/nba/seasons/{seasonYear}/games/{gameId}/plays")
    fun getPlayByPlay(
        @Path("gameId") gameID: String,
        @Path("seasonYear") seasonYear: String,
        @Query("key") apiKey: String = "YOUR_API_KEY"
    ): Single<BaseGSWResponse<GamePlaysResponse>>

    @GET("/nba/seasons/{seasonYear}/players/{playerId}/bio")
    fun getPlayerBio(
            @Path("playerId") playerID: Int,
            @Path("seasonYear") seasonYear: String,
            @Query("key") apiKey: String = "YOUR_API_KEY"
    ): Single<BaseGSWResponse<PlayerBioResponse>>

    @GET("/nba/seasons/{seasonYear}/players/{playerId}/overview")
    fun getPlayerOverview(
            @Path("playerId") playerID: Int,
            @Path("seasonYear") seasonYear: String,
            @Query("key") apiKey: String = "YOUR_API_KEY"
    ): Single<BaseGSWResponse<PlayerOverviewResponse>>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root.
     */
    @GET("nba/seasons/{seasonYear}/players/{playerId}/news")
    fun getPlayerNews(
            @Path("playerId") playerID: Int,
            @Path("seasonYear") seasonYear: String,
            @Query("key") apiKey: String = "YOUR_API_KEY"
    ): Single<BaseGSWResponse<PlayerNewsResponse>>

    @GET("/nba/seasons/{seasonYear}/players/{playerId}/stats")
    fun getPlayerStats(
            @Path("playerId") playerID: Int,
            @Path("seasonYear") seasonYear: String,
            @Query("key") apiKey: String = "YOUR_API_KEY"
    ): Single<BaseGSWResponse<PlayerStatsResponse>>

    /**
     * A null max or after is left out of the query. For example, max=20 and after=null sends only
     * max=20 and the key.
     */
    @GET("/nba/seasons/{seasonYear}/games/{gameId}/live")
    fun getLiveGame(
        @Path("gameId") gameId: String,
        @Path("seasonYear") seasonYear: Int,
        @Query("max") max: Int?,
        @Query("after") after: Int?,
        @Query("key") apiKey: String = "YOUR_API_KEY"
    ): Single<BaseGSWResponse<LiveUpdateResponse>>

    /**
     * Number is inserted through toString, so 2023 gives "2023" but 2023.0 gives "2023.0". A null
     * area is left out.
     */
    @GET("/nba/seasons/{seasonYear}/games/{gameId}/stream")
    fun getStreamingOptions(
            @Path("seasonYear") seasonYear: Number,
            @Path("gameId") gameId: String,
            @Query("area") area: String?,
            @Query("key") apiKey: String = "YOUR_API_KEY"
    ): Single<BaseGSWResponse<StreamingOptionsResponse>>

    @GET("/nba/seasons/{seasonYear}/teams/warriors/about")
    fun getTeamAbout(
        @Path("seasonYear") seasonYear: String,
        @Query("key") apiKey: String = "YOUR_API_KEY"
    ): Single<BaseGSWResponse<TeamAboutResponse>>

}
