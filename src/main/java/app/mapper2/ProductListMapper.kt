/*
 * Converts the favorite players entity into PlayersObject by passing each player, in order, to
 * toItem. toItem is public, so a single player can be mapped on its own.
 */
package app.mapper2

import app.model.PlayersObject
import app.model2.FavoritePlayersEntity
import javax.inject.Inject

class ProductListMapper @Inject constructor(

) {
    private fun toItemList(entity: List<FavoritePlayersEntity.FavoritePlayer>): List<PlayersObject.Player>
    {
        val items: MutableList<PlayersObject.Player> = mutableListOf()
        entity.forEach {
            items += toItem(it)
        }
        // toList hands back a new list, separate from the mutable builder.
        return items.toList()
    }

    fun toItem(entity: FavoritePlayersEntity.FavoritePlayer): PlayersObject.Player {
        return PlayersObject.Player(
            playerId = entity.playerId,
            firstName = entity.firstName,
            lastName = entity.lastName,
            image = entity.image,
            selected = entity.selected
        )
    }

    fun toDomain(entity: FavoritePlayersEntity): PlayersObject = PlayersObject (
        list = toItemList(entity.players)
    )
}
