/*
 * Maps a live game update into LiveUpdate. Scores, fouls, timeouts and the clock are copied, a
 * short quarter label is added from formatQuarterShort, each latest play is rebuilt, and any box
 * score is delegated to TeamStatsMapper.
 */
package app.mapper2

import app.data3.formatQuarterShort
import app.model.LiveUpdate
import app.model2.LiveUpdateEntity
import javax.inject.Inject

class PlayerStatsMapper @Inject constructor(
    private val boxScoreMapper: TeamStatsMapper
) {

    fun toDomain(entity: LiveUpdateEntity) = LiveUpdate(
        gameId = entity.gameId,
        state = entity.state,
        gameClock = entity.gameClock,
        quarter = entity.quarter,
        formattedQuarter = formatQuarterShort(entity.quarter),

        awayScore = entity.awayScore,
        homeScore = entity.homeScore,

        awayFouls = entity.awayFouls,
        homeFouls = entity.homeFouls,
        awayFullTimeOuts = entity.awayFullTimeOuts,
        homeFullTimeOuts = entity.homeFullTimeOuts,
        latestPlays = entity.latestPlays.map { LiveUpdate.Play(it.description, it.gameClock, it.teamId) },
        latestPlayEventNumber = entity.latestPlayEventNumber,
        boxScore = entity.boxScoreEntity?.let {
            // A missing box score entity leaves boxScore null; TeamStatsMapper runs only when one
            // is present.
            boxScoreMapper.map(it)
        }
    )
}
