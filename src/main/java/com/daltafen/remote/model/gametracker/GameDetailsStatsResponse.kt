/*
 * Gson data classes that hold a game's detailed statistics response. Each property takes its value
 * from the JSON key named in its @SerializedName annotation. CompareTeamStats pairs a home item
 * with a visitor item and is the shared building block. BaseTeamStats groups one CompareTeamStats
 * per stat category, and ShotChartTotal groups them for each quarter. The classes only hold data;
 * no field is computed or checked here.
 */
package com.daltafen.remote.model.gametracker

import com.daltafen.remote.model.BaseGSWResponse
import com.google.gson.annotations.SerializedName

/**
 * Top-level shape of the response. Elements of shotChartTotals may themselves be null.
 * fullTimeOuts uses the same home/visitor pair as the per-category stats.
 */
data class GameDetailsStatsResponse(
    @SerializedName("shotChartTotals")
    val shotChartTotals: List<ShotChartTotal?>,
    @SerializedName("fullTimeOuts")
    val fullTimeOuts: CompareTeamStats,
    @SerializedName("comparison")
    val comparison: BaseTeamStats,
    @SerializedName("results")
    val results: BaseGSWResponse.ResponseClass<GameResultsResponse>
) {
    /**
     * Several property names differ from their JSON keys (turnOvers, fieldGoalsThree, assits,
     * block, pip). Gson matches on the annotation string, so a property can be renamed safely as
     * long as the key string stays the same.
     */
    data class BaseTeamStats(
        @SerializedName("fieldGoals")
        val fieldGoals: CompareTeamStats?,
        @SerializedName("points")
        val points: CompareTeamStats?,
        @SerializedName("rebounds")
        val rebounds: CompareTeamStats?,
        @SerializedName("offensiveRebounds")
        val offensiveRebounds: CompareTeamStats?,
        @SerializedName("turnovers")
        val turnOvers: CompareTeamStats?,
        @SerializedName("fouls")
        val fouls: CompareTeamStats?,
        @SerializedName("threePointers")
        val fieldGoalsThree: CompareTeamStats?,
        @SerializedName("freeThrows")
        val freeThrows: CompareTeamStats?,
        @SerializedName("assists")
        val assits: CompareTeamStats?,
        @SerializedName("steals")
        val steals: CompareTeamStats?,
        @SerializedName("blocks")
        val block: CompareTeamStats?,
        @SerializedName("pointsInPaint")
        val pip: CompareTeamStats?,
        @SerializedName("fastBreakPoints")
        val fastBreakPoints: CompareTeamStats?,
        @SerializedName("benchPoints")
        val benchPoints: CompareTeamStats?,
        @SerializedName("largestLead")
        val largestLead: CompareTeamStats?
    )

    /**
     * One item type serves every category. Nothing here ties percentage to made and attempted, or
     * total to either of them; each value stays exactly as it was parsed.
     */
    data class BaseTeamStatItem(
        @SerializedName("percentage")
        val percentage: Float?,
        @SerializedName("attempted")
        val attempted: Int?,
        @SerializedName("made")
        val made: Int?,
        @SerializedName("total")
        val total: Int?
    )

    /**
     * The JSON key "visitor" maps to awayTeamStats, and either side may be null.
     */
    data class CompareTeamStats(
        @SerializedName("home")
        val homeTeamStats: BaseTeamStatItem?,
        @SerializedName("visitor")
        val awayTeamStats: BaseTeamStatItem?
    )

    /**
     * quarter is kept as parsed. Nothing here checks its range or orders the list by it.
     */
    data class ShotChartTotal(
        @SerializedName("quarter")
        val quarter: Int?,
        @SerializedName("twoPointers")
        val twoPointers: CompareTeamStats?,
        @SerializedName("threePointers")
        val threePointers: CompareTeamStats?,
        @SerializedName("freeThrows")
        val freeThrows: CompareTeamStats?,
        @SerializedName("fouls")
        val fouls: CompareTeamStats?
    )
}
