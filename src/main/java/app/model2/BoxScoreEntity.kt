/*
 * Holds a game's box score as immutable data, where each side is a Team that splits its roster
 * into starters, bench and players who did not appear.
 */
package app.model2

data class BoxScoreEntity(
    val home: Team,
    val visitor: Team
) {
    /**
     * Starters and bench share the Player2 stat shape, while unplayed entries carry only identity
     * and a text reason.
     */
    data class Team(
        val starters: List<Player2>,
        val bench: List<Player2>,
        val unplayed: List<UnplayedPlayer>
    )

    /**
     * Every stat is a non-null Int, so a caller must supply a number for each one, even when a
     * figure is missing.
     */
    data class Player2(
        val firstName: String,
        val lastName: String,
        val playerId: Int,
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
        val court: Int
    )

    data class UnplayedPlayer(
        val firstName: String,
        val lastName: String,
        val playerId: Int,
        val reason: String
    )
}
