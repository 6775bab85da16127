/*
 * Turns a box score response, which may be null or full of nulls, into a BoxScoreEntity with a
 * home and a visitor team. toEntity passes each side to team, which sends starters and bench
 * through players and the unplayed list through unplayedPlayers. No step rejects missing input, so
 * callers always get both teams, though their lists may be empty.
 */
package app.mapper

import com.daltafen.remote.model.BoxScoreResponse
import com.daltafen.remote.utils.intOrZero
import com.daltafen.remote.utils.listOrEmpty
import com.daltafen.remote.utils.numberOrZero
import com.daltafen.remote.utils.stringOrEmpty
import app.model2.BoxScoreEntity
import javax.inject.Inject

/**
 * Holds no state, so one injected instance can serve any number of calls.
 */
class BoxScoreMapper @Inject constructor() {

    /**
     * A null model still yields an entity, because team(null) is called for both sides.
     */
    fun toEntity(model: BoxScoreResponse?) =
        BoxScoreEntity(
            home = team(model?.home),
            visitor = team(model?.visitor)
        )

    private fun team(team: BoxScoreResponse.Team?) =
        BoxScoreEntity.Team(
            starters = players(team?.starters),
            bench = players(team?.bench),
            unplayed = unplayedPlayers(team?.unplayed)
        )

    /**
     * Null entries are dropped before mapping, so a player's index here may differ from the one in
     * the response. Most stats go through numberOrZero and then toInt, which cuts off any
     * fraction: 31.9 minutes becomes 31. playerId and the two-pointer fields use intOrZero
     * instead.
     */
    private fun players(players: List<BoxScoreResponse.Player?>?) =
        players.listOrEmpty().filterNotNull().map { player ->
            BoxScoreEntity.Player2(
                firstName = player.firstName.stringOrEmpty(),
                lastName = player.lastName.stringOrEmpty(),
                playerId = player.playerId.intOrZero(),
                minutes = player.minutes.numberOrZero().toInt(),
                points = player.points.numberOrZero().toInt(),
                assists = player.assists.numberOrZero().toInt(),
                rebounds = player.rebounds.numberOrZero().toInt(),
                twoPointersMade = player.twoPointersMade.intOrZero(),
                twoPointersAttempted = player.twoPointersAttempted.intOrZero(),
                threePointersMade = player.threePointersMade.numberOrZero().toInt(),
                threePointersAttempted = player.threePointersAttempted.numberOrZero().toInt(),
                freeThrowsMade = player.freeThrowsMade.numberOrZero().toInt(),
                freeThrowsAttempted = player.freeThrowsAttempted.numberOrZero().toInt(),
                fouls = player.fouls.numberOrZero().toInt(),
                blocks = player.blocks.numberOrZero().toInt(),
                steals = player.steals.numberOrZero().toInt(),
                turnovers = player.turnovers.numberOrZero().toInt(),
                plusMinus = player.plusMinus.numberOrZero().toInt(),
                court = player.court.numberOrZero().toInt()
            )
        }

    /**
     * Uses the same null filtering as players, but keeps only the name fields, the id and the
     * reason text.
     */
    private fun unplayedPlayers(unplayed: List<BoxScoreResponse.UnplayedPlayer?>?) =
        unplayed.listOrEmpty().filterNotNull().map { player ->
            BoxScoreEntity.UnplayedPlayer(
                firstName = player.firstName.stringOrEmpty(),
                lastName = player.lastName.stringOrEmpty(),
                playerId = player.playerId.intOrZero(),
                reason = player.reason.stringOrEmpty()
            )
        }
}
