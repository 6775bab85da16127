/*
 * Turns the domain favorite players list into its entity form, copying the id, names and selected
 * flag of each player in order. It maps only from domain to entity.
 */
package app.mapper2

import app.model.FavoritePlayers
import app.model2.FavoritePlayersEntity2
import javax.inject.Inject

class PlayerListMapper @Inject constructor() {

    private fun mapPlayers(players: List<FavoritePlayers.FavoritePlayer>) =
        players.map {
            FavoritePlayersEntity2.FavoritePlayer(
                playerId = it.playerId,
                firstName = it.firstName,
                lastName = it.lastName,
                selected = it.selected
            )
        }


    fun toEntity(domain: FavoritePlayers) = FavoritePlayersEntity2(
        favoritePlayers = mapPlayers(domain.favoritePlayers)
    )
}
