/*
 * Builds the request body for updating favorite players from the app entity, copying each player
 * in list order.
 */
package app.mapper

import app.model2.FavoritePlayersEntity2
import com.daltafen.remote.model.body.UpdateFavoritePlayersBody
import javax.inject.Inject

class FavoritePlayersMapper @Inject constructor() {
    /**
     * Arguments are positional, so their order must match the FavoritePlayersObject constructor:
     * id, first name, last name, selected. An empty input list gives an empty body list.
     */
    private fun mapFavoritePlayers(players: List<FavoritePlayersEntity2.FavoritePlayer>): List<UpdateFavoritePlayersBody.FavoritePlayersObject> {
        val favoritePlayers = mutableListOf<UpdateFavoritePlayersBody.FavoritePlayersObject>()
        players.forEach {
            favoritePlayers.add(
                UpdateFavoritePlayersBody.FavoritePlayersObject(
                    it.playerId,
                    it.firstName,
                    it.lastName,
                    it.selected
                )
            )
        }
        return favoritePlayers
    }

    fun toBody(entity: FavoritePlayersEntity2): UpdateFavoritePlayersBody {
        return UpdateFavoritePlayersBody(
            mapFavoritePlayers(entity.favoritePlayers)
        )
    }
}
