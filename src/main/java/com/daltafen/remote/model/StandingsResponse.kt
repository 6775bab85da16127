/*
 * Holds a standings reply that Gson parses using the SerializedName keys. Teams come in west and
 * east lists of Standing rows, and an optional ist list groups more Standing rows under a name.
 * Every row field is nullable, so any key missing from the reply stays null.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a missing west or east key leaves that list null at runtime
 * even though its type is non-null.
 */
data class StandingsResponse(
    @SerializedName("west") val west: List<Standing>,
    @SerializedName("east") val east: List<Standing>,
    @SerializedName("ist") val ist: List<Ist>?
) {
    data class Standing(
        @SerializedName("awayRecord") val awayRecord: String?,
        @SerializedName("clinchedPlayoff") val clinchedPlayoff: Boolean?,
        @SerializedName("clinchedConf") val clinchedConf: Boolean?,
        @SerializedName("clinchedDivision") val clinchedDivision: Boolean?,
        @SerializedName("confRecord") val confRecord: String?,
        @SerializedName("divisionRecords") val divisionRecords: String?,
        @SerializedName("eliminated") val eliminated: Boolean?,
        @SerializedName("gamesBack") val gamesBack: Number?,
        @SerializedName("gamesBackDivision") val gamesBackDivision: Number?,
        @SerializedName("gamesBackLeague") val gamesBackLeague: Number?,
        @SerializedName("homeRecord") val homeRecord: String?,
        @SerializedName("losses") val losses: Number?,
        @SerializedName("last10games") val last10games: String?,
        @SerializedName("seed") val seed: Number?,
        @SerializedName("streak") val streak: String?,
        @SerializedName("teamAbbr") val teamAbbr: String?,
        @SerializedName("teamCity") val teamCity: String?,
        @SerializedName("teamId") val teamId: Number?,
        @SerializedName("teamName") val teamName: String?,
        @SerializedName("wins") val wins: Number?,
        @SerializedName("logoIos") val logoIos: String?,
        @SerializedName("logoAndroid") val logoAndroid: String?,
        @SerializedName("wildCardGb") val wildCardGb: Number?,
        @SerializedName("wildCardRank") val wildCardRank: Int?,
        @SerializedName("rank") val rank: Int?,
        @SerializedName("group") val group: String?,
    )

    /**
     * Its teams reuse Standing, so a grouped row carries the same fields as a conference row.
     */
    data class Ist(
        @SerializedName("group") val group: String?,
        @SerializedName("teams") val teams: List<Standing>
    )
}
