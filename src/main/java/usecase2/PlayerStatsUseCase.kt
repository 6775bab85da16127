/*
 * Use case that fetches a player's profile for a season as a Single. buildSingle requires both a
 * player id and a season before delegating to getPlayerStats.
 */
package usecase2

import app.model.PlayerProfile
import app.venue.NbaDataApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class PlayerStatsUseCase @Inject
constructor(private val nbaRepository: NbaDataApi, postExecutionThread: ValueSource) : SingleUseCase<PlayerProfile, PlayerStatsUseCase.Params>(postExecutionThread) {

    override fun buildSingle(params: Params?): Single<PlayerProfile> {
        // Either field being null, or Params itself, throws here. Afterwards playerID and season
        // are smart-cast to non-null. For example, Params.create(23, null) throws, while
        // Params.create(23, "2019") reaches the repository.
        if (params == null || params.playerID == null || params.season == null) {
            throw IllegalArgumentException("Parameters of PlayerStats can't be null!")
        }
        return nbaRepository.getPlayerStats(params.playerID, params.season)
    }

    data class Params(val playerID: Int?, val season: String?) {
        companion object {
            fun create(playerID: Int?, season: String?): Params {
                return Params(playerID, season)
            }
        }
    }

}
