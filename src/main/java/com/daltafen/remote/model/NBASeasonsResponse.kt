/*
 * Holds season data read from JSON through Gson: the current year and season type, plus a start
 * and end date string for each of the preseason, regular, all-star and playoff periods.
 */
package com.daltafen.remote.model

import com.google.gson.annotations.SerializedName

data class NBASeasonsResponse(
    @SerializedName("currentYear")
    val currentYear: Int?,
    @SerializedName("currentType")
    val currentType: String?,
    @SerializedName("pre")
    val pre: SeasonTypeDates?,
    @SerializedName("regular")
    val regular: SeasonTypeDates?,
    @SerializedName("allstar")
    val allstar: SeasonTypeDates?,
    @SerializedName("playoff")
    val playoff: SeasonTypeDates?
) : BaseClass {
    /**
     * Dates stay as raw strings, and nothing here parses them or checks their format.
     */
    data class SeasonTypeDates(
        @SerializedName("startDate")
        val startDate: String?,
        @SerializedName("endDate")
        val endDate: String?
    ) : BaseClass
}
