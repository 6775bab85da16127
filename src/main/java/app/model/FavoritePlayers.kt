/*
 * Wraps a list of players, each with a numeric id, first and last names, and a selected flag.
 */
package app.model

class FavoritePlayers(val favoritePlayers: List<FavoritePlayer>) {
    class FavoritePlayer(
        val playerId: Number,
        val firstName: String,
        val lastName: String,
        val selected: Boolean
    )
}
