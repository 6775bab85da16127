/*
 * Holds a list of players, each with a selected flag and an id typed as a general Number.
 */
package app.model2

import androidx.annotation.Keep

@Keep
data class GetFavoritePlayersEntity(
    val list: List<Player>
) {
    data class Player(
        val playerId: Number,
        val firstName: String,
        val lastName: String,
        val image: String,
        val selected: Boolean
    )
}
