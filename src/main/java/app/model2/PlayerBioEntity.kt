/*
 * Player bio record: id, name and position strings plus EmptyPlaceholder content.
 */
package app.model2

data class PlayerBioEntity(
    val playerId: String,
    val firstName: String,
    val lastName: String,
    val position: String,
    val content: List<EmptyPlaceholder>
)
