/*
 * Holds the current season year and type with start and end dates for each season phase, deriving
 * flags from the type string.
 */
package com.daltafen.domain.model

data class NBASeasonsObject(
        val currentYear: Int,
        val currentType: String,
        val pre: SeasonTypeDates,
        val regular: SeasonTypeDates,
        val allstar: SeasonTypeDates,
        val playoff: SeasonTypeDates
) {

    private val isPlayoff: Boolean = (currentType.equals("playoff", ignoreCase = true))
    /**
     * True for "california" or "vegas" in any case, and `or` evaluates both comparisons without
     * short-circuiting.
     */
    val isSpecialSeason: Boolean = currentType.equals("california", ignoreCase = true) or
            currentType.equals("vegas", ignoreCase = true)

    enum class SeasonType {
        PRE, REGULAR, ALLSTAR, PLAYOFF, PLAYIN, CALIFORNIA, VEGAS
    }

    data class SeasonTypeDates(val startDate: String, val endDate: String)
}
