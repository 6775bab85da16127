/*
 * Lists selectable players; every field has a default, so instances need no arguments.
 */
package app.model

class PlayersObject(
    val list: List<Player> = emptyList(),
) {
    data class Player(
        val playerId: Number = 0,
        val firstName: String = "",
        val lastName: String = "",
        val image: String = "",
        val selected: Boolean = false
    ) {
        /**
         * Recomputed on each read; blank first and last names yield a single space.
         */
        val fullName: String
            get() = "$firstName $lastName"
    }
}
