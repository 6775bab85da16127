/*
 * Holds one live-update payload for a game, decoded by Gson from JSON whose keys match each
 * @SerializedName. Results, leaders, stats, plays and the box score each arrive as a separate,
 * optional section.
 */
package com.daltafen.remote.model

import com.daltafen.remote.model.gametracker.GameDetailsStatsResponse
import com.daltafen.remote.model.gametracker.GameLeadersResponse
import com.daltafen.remote.model.gametracker.GamePlaysResponse
import com.daltafen.remote.model.gametracker.GameResultsResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson reads each field's declared generic type, so the type argument inside ResponseClass decides
 * how that section's JSON is decoded; a section absent from the JSON stays null.
 */
data class LiveUpdateResponse(
    @SerializedName("gameId")
    val gameId: String?,
    @SerializedName("results")
    val results: BaseGSWResponse.ResponseClass<GameResultsResponse>?,
    @SerializedName("leaders")
    val leaders: BaseGSWResponse.ResponseClass<GameLeadersResponse>?,
    @SerializedName("stats")
    val stats: BaseGSWResponse.ResponseClass<GameDetailsStatsResponse>?,
    @SerializedName("plays")
    val plays: BaseGSWResponse.ResponseClass<GamePlaysResponse>?,
    @SerializedName("boxScore")
    val boxScore: BaseGSWResponse.ResponseClass<BoxScoreResponse>?
)
