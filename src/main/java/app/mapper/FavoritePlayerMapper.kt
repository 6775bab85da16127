/*
 * Converts a list of favorite-player responses into a FavoritePlayersEntity, building one
 * FavoritePlayer per response element in the same order.
 */
package app.mapper

import com.daltafen.remote.model.GetFavoritePlayersResponse
import com.daltafen.remote.utils.booleanOrFalse
import com.daltafen.remote.utils.numberOrZero
import com.daltafen.remote.utils.stringOrEmpty
import app.model2.FavoritePlayersEntity
import javax.inject.Inject

class FavoritePlayerMapper @Inject constructor() {

    /**
     * The list must be non-null, and the output has exactly as many players as the input.
     */
    fun mapFavoritePlayers(model: List<GetFavoritePlayersResponse>): FavoritePlayersEntity {
        return FavoritePlayersEntity(
            players = model.map(::mapFavoritePlayer)
        )
    }

    /**
     * Id, name, image and selection flag each pass through their own default helper before
     * reaching the entity.
     */
    private fun mapFavoritePlayer(model: GetFavoritePlayersResponse): FavoritePlayersEntity.FavoritePlayer {
        return FavoritePlayersEntity.FavoritePlayer(
            playerId = model.playerId.numberOrZero(),
            firstName = model.firstName.stringOrEmpty(),
            lastName = model.lastName.stringOrEmpty(),
            image = model.image.stringOrEmpty(),
            selected = model.selected.booleanOrFalse()
        )
    }

}
