/*
 * Roster record wrapping a list of Player records.
 */
package app.model2

data class TeamRosterEntity(
    val list: List<Player>
) {
    /**
     * number is kept as a String, and giftImage allows several image strings per player.
     */
    data class Player(
        val playerID: String,
        val firstName: String,
        val lastName: String,
        val position: String,
        val image: String,
        val number: String,
        val giftImage: List<String>
    )
}
