/*
 * Describes the JSON payload for one game's detail screen, with each property mapped by Gson
 * through its @SerializedName key. Most sections (info, stream, results, leaders, stats, plays,
 * box score and recap article) arrive wrapped in BaseGSWResponse.ResponseClass. Team leaders and
 * team stats are plain objects, and content is a list of BaseResponseModule entries. Every
 * property is nullable, so a section the server leaves out arrives as null and must be checked
 * before use.
 */
package com.daltafen.remote.model

import com.daltafen.remote.model.body.BaseResponseModule
import com.daltafen.remote.model.gametracker.GameDetailsStatsResponse
import com.daltafen.remote.model.gametracker.GameInfoResponse
import com.daltafen.remote.model.gametracker.GameLeadersResponse
import com.daltafen.remote.model.gametracker.GamePlaysResponse
import com.daltafen.remote.model.gametracker.GameResultsResponse
import com.daltafen.remote.model.gametracker.TeamLeadersResponse
import com.daltafen.remote.model.gametracker.TeamStatsResponse
import com.google.gson.annotations.SerializedName

/**
 * As a data class, two instances holding equal sections compare equal. homeContent is typed Any?,
 * so its runtime shape comes from the JSON itself and callers must cast it before use.
 */
data class GameDetailsResponse(@SerializedName("gameId") val gameId: String?,
                               @SerializedName("ticketProviderEventId") val ticketProviderEventId: String?,
                               @SerializedName("cardTitle") val cardTitle: String?,
                               @SerializedName("info") val info: BaseGSWResponse.ResponseClass<GameInfoResponse>?,
                               @SerializedName("stream") val stream: BaseGSWResponse.ResponseClass<StreamingOptionsResponse>?,
                               @SerializedName("results") val results: BaseGSWResponse.ResponseClass<GameResultsResponse>?,
                               @SerializedName("leaders") val leaders: BaseGSWResponse.ResponseClass<GameLeadersResponse>?,
                               @SerializedName("stats") val stats: BaseGSWResponse.ResponseClass<GameDetailsStatsResponse>?,
                               @SerializedName("teamLeaders") val teamLeaders: TeamLeadersResponse?,
                               @SerializedName("teamStats") val teamStats: TeamStatsResponse?,
                               @SerializedName("plays") val plays: BaseGSWResponse.ResponseClass<GamePlaysResponse>?,
                               @SerializedName("boxScore") val boxScore: BaseGSWResponse.ResponseClass<BoxScoreResponse>?,
                               @SerializedName("content") val content: List<BaseResponseModule>?,
                               @SerializedName("homeContent") val homeContent: Any?,
                               @SerializedName("recapArticle") val recapArticle: BaseGSWResponse.ResponseClass<ArticleModule>?)
