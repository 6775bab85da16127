/*
 * Fetches a PlayerOverview from nbaRepository.getPlayerAdvancedStats for one player and season.
 * Params.create builds the input, and buildSingle checks it before calling the repository.
 */
package usecase2

import app.model.PlayerOverview
import app.venue.NbaDataApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

/**
 * Obtain PlayerOverview for a player and season
 *
 * @see PlayerOverview
 */

class GetPlayerOverview @Inject constructor(private val nbaRepository: NbaDataApi,
                                          postExecutionThread: ValueSource) : SingleUseCase<PlayerOverview, GetPlayerOverview.Params>(postExecutionThread) {

    public override fun buildSingle(params: Params?): Single<PlayerOverview> {
        // A null params, a null playerID or a null season each throws here, so the repository is
        // never called with missing values.
        if (params?.playerID == null||params?.season == null) throw IllegalArgumentException("Parameters of PlayerOverview can't be null!")
        return nbaRepository.getPlayerAdvancedStats(params.playerID,params.season)
    }

    data class Params(val playerID: Int?,val season:String?) {
        companion object {
            fun create(playerID: Int?,season:String?) = Params(playerID,season)
        }
    }
}
