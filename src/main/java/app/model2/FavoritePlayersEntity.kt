package app.model2

/**
 * The players the user can pick as favourites, each marked whether it is picked.
 */
data class FavoritePlayersEntity(
    val players: List<FavoritePlayer>
) {
    data class FavoritePlayer(
        val playerId: Number,
        val firstName: String,
        val lastName: String,
        val image: String,
        val selected: Boolean
    )
}
