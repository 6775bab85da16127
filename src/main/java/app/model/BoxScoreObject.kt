/*
 * Holds a game's box score as two Team records, each splitting player stat lines into starters,
 * bench and players who did not play, plus a totals row that reuses the Player shape so team sums
 * carry the same fields.
 */
package app.model

data class BoxScoreObject(
    val home: Team,
    val visitor: Team
) {
    data class Team(
        val starters: List<Player>,
        val bench: List<Player>,
        val unplayed: List<UnplayedPlayer>,
        val totals: Player
    )

    /**
     * playerId and court are private, so outside code cannot read them, yet they still count in
     * the generated equals, hashCode and toString.
     */
    data class Player(
        val firstName: String,
        val lastName: String,
        private val playerId: Int,
        val minutes: Int,
        val points: Int,
        val assists: Int,
        val rebounds: Int,
        val twoPointersMade: Int,
        val twoPointersAttempted: Int,
        val threePointersMade: Int,
        val threePointersAttempted: Int,
        val freeThrowsMade: Int,
        val freeThrowsAttempted: Int,
        val fouls: Int,
        val blocks: Int,
        val steals: Int,
        val turnovers: Int,
        val plusMinus: Int,
        private val court: Int
    )

    data class UnplayedPlayer(
        val firstName: String,
        val lastName: String,
        private val playerId: Int,
        private val reason: String
    )
}
