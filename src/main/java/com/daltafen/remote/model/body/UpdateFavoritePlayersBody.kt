/*
 * Request body of players, each with id, names and a selected flag; with no annotations, JSON keys
 * match the field names.
 */
package com.daltafen.remote.model.body

data class UpdateFavoritePlayersBody(private val favoritePlayers: List<FavoritePlayersObject>) {

    data class FavoritePlayersObject(
        private val playerId: Number,
        private val firstName: String,
        private val lastName: String,
        private val selected: Boolean,
    )
}
