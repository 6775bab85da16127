/*
 * Describes one player with name parts, position text, image strings and a list of stats.
 */
package app.model

data class PlayerStatsHomeObject(
    val filter: String,
    val fullName: String,
    val firstName: String,
    val lastName: String,
    val pos: String,
    val position: String,
    val positionAndTwitter: String,
    val imagePlayerUrl: String,
    val stats: List<Stat>,
    val playerId: Number,
    val imageJerseyUrl: String
) {
    /**
     * Each stat keeps its figure as two strings rather than as a number.
     */
    data class Stat(
        val statisticName: String,
        val statisticLabel: String,
        val statisticFigure: String,
        val statisticFigurePart2: String
    )
}
