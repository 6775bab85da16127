package app.model2

/**
 * Dates are plain strings and no format or order between start and end is checked.
 */
data class NBASeasonsEntity(
    val currentYear: Int,
    val currentType: String,
    var pre: SeasonTypeDates,
    val regular: SeasonTypeDates,
    val allstar: SeasonTypeDates,
    val playoff: SeasonTypeDates
) {
    // Nested class for "pre", "regular", "allstar", and "playoff"
    data class SeasonTypeDates(val startDate: String, val endDate: String)
}
