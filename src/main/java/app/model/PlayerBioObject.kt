/*
 * Holds a player's name, position and free-text biography fields such as dyk, keyed by playerId.
 */
package app.model

data class PlayerBioObject(
    val playerId: String,
    val firstName: String,
    val lastName: String,
    val position: String,
    val dyk: String,
    val careerHighlights: String,
    val fullBiography: String
)
