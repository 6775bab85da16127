/*
 * Maps one GameEntity to GameScore: the home and away photo fields fill homeTeam and awayTeam, and
 * id becomes gameID.
 */
package app.mapper2

import app.model.GameScore
import app.model2.GameEntity
import javax.inject.Inject

class GameScoreMapper @Inject constructor() {

    fun toDomain(entity: GameEntity): GameScore =
        GameScore(
            gameID = entity.id,
            homeTeam = entity.homePhoto,
            homeTeamScore = entity.homeScore,
            awayTeam = entity.awayPhoto,
            awayTeamScore = entity.awayScore,
            gameDate = entity.date
        )
}
