/*
 * Both sides use the same Team shape, so home and visitor render alike; each splits its players
 * into starters, bench and unplayed, plus a totals row.
 */
package app.model

/**
 * A game's box score for display: both teams' players and a totals row per team.
 */
data class BoxScore(
    val home: Team,
    val visitor: Team
) {
    /**
     * totals reuses the Player2 type, so the team row fills the same columns as a player row.
     */
    data class Team(
        val starters: List<Player2>,
        val bench: List<Player2>,
        val unplayed: List<UnplayedPlayer>,
        val totals: Player2
    )

    /**
     * Two-pointers, three-pointers and free throws each keep made and attempted apart.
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

    /**
     * A player who did not play carries only a reason, no stats.
     */
    data class UnplayedPlayer(
        val firstName: String,
        val lastName: String,
        val playerId: Int,
        val reason: String
    )
}
