/*
 * Holds one team's stat value, percentage and points, defaulting to empty or zero.
 */
package app.model

data class GameStatData(
    val teamAbbr: String = "",
    val value: String = "",
    val percentage: Float = 0f,
    val pointsValue: Float = 0f
)
