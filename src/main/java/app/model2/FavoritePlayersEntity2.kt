/*
 * Wraps a list of players, each flagged as selected or not.
 */
package app.model2

class FavoritePlayersEntity2(
    val favoritePlayers: List<FavoritePlayer>
) {
    /**
     * Plain class, so equality compares references.
     */
    class FavoritePlayer(
        val playerId: Number,
        val firstName: String,
        val lastName: String,
        val selected: Boolean
    )
}
