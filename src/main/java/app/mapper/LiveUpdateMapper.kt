/*
 * Flattens a live game update into a LiveUpdateEntity. Score, clock and quarter come from results;
 * fouls and time-outs come from stats; recent plays come from the play feed; and the box score
 * comes from a separate mapper whose failures are contained.
 */
package app.mapper

import app.model2.LiveUpdateEntity
import com.daltafen.remote.model.BoxScoreResponse
import com.daltafen.remote.model.LiveUpdateResponse
import com.daltafen.remote.utils.intOrZero
import com.daltafen.remote.utils.listOrEmpty
import com.daltafen.remote.utils.stringOrEmpty
import logging.Logger2
import javax.inject.Inject

class LiveUpdateMapper @Inject constructor(private val boxScoreMapper: BoxScoreMapper) {
    /**
     * Any exception from BoxScoreMapper is logged and turned into null, so a bad box score leaves
     * boxScoreEntity null instead of aborting the whole update.
     */
    private fun mapBoxScore(boxScore: BoxScoreResponse?) =
        try {
            boxScore?.let { boxScoreMapper.toEntity(it) }
        } catch (e: Exception) {
            Logger2.tag("LiveUpdateMapper|BoxScore").log(e)
            null
        }


    fun map(model: LiveUpdateResponse) = with(model) {
        LiveUpdateEntity(
            gameId = gameId.stringOrEmpty(),
            state = results?.data?.state.stringOrEmpty(),
            gameClock = results?.data?.gameClock.stringOrEmpty(),
            quarter = results?.data?.quarter.intOrZero(),
            awayScore = results?.data?.visitor?.score.intOrZero(),
            homeScore = results?.data?.home?.score.intOrZero(),
            awayFouls = stats?.data?.shotChartTotals?.lastOrNull()?.fouls?.awayTeamStats?.made.intOrZero(),
            homeFouls = stats?.data?.shotChartTotals?.lastOrNull()?.fouls?.homeTeamStats?.made.intOrZero(),
            awayFullTimeOuts = stats?.data?.fullTimeOuts?.awayTeamStats?.total.intOrZero(),
            homeFullTimeOuts = stats?.data?.fullTimeOuts?.homeTeamStats?.total.intOrZero(),
            latestPlays = plays?.data?.plays?.take(2)?.map {
                LiveUpdateEntity.Play(
                    description = it?.description.stringOrEmpty(),
                    gameClock = it?.gameClock.stringOrEmpty(),
                    teamId = it?.teamId.intOrZero()
                )
            }.listOrEmpty(),
            latestPlayEventNumber = plays?.data?.plays?.firstOrNull()?.event.intOrZero(),
            boxScoreEntity = mapBoxScore(boxScore?.data)
        )
    }
}
