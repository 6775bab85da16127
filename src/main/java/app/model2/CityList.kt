package app.model2

import java.math.BigDecimal

/**
 * The cities of the pride march, with the steps walked and the cause each one supports.
 */
data class CityList(
    val cities: List<City>
) {
    data class City(
        val prideLocationId: String,
        val name: String,
        val international: Boolean,
        val steps: BigDecimal,
        val cause: String
    )
}
