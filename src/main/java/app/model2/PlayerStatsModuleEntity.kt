/*
 * A player statistics module, itself an EmptyPlaceholder, holding the player's identity, image
 * links and a list of notable statistics.
 */
package app.model2

data class PlayerStatsModuleEntity(
    val filter: String,
    val firstName: String,
    val imageUrl: String,
    val jerseyNumUrl: String,
    val lastName: String,
    val notableStatistics: List<NotableStatistic>,
    val playerId: String,
    val position: String,
    val socialMediaHandle: String
) : EmptyPlaceholder() {
    /**
     * statisticValue is a String, so any numeric use needs parsing first.
     */
    data class NotableStatistic(
        val statisticDescription: String,
        val statisticLabel: String,
        val statisticTitle: String,
        val statisticValue: String,
        val title: String
    )
}
