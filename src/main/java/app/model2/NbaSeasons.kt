package app.model2

/**
 * The NBA seasons data: the current year and season type, and the start and end dates of each
 * season type.
 */
data class NbaSeasons(
    val currentYear: Int,
    val currentType: String,
    val pre: SeasonTypeDates,
    val regular: SeasonTypeDates,
    val allstar: SeasonTypeDates,
    val playoff: SeasonTypeDates
) {
    data class SeasonTypeDates(
        val startDate: String,
        val endDate: String
    )
}
