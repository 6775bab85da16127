/*
 * Returns a PlayerSpritesObject for a player and season by passing the string player id and the
 * integer season to nbaRepository.getPlayerBio.
 */
package usecase2

import app.model.PlayerSpritesObject
import app.venue.NbaDataApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

/**
 * Obtain [PlayerSpritesObject] for a player and season
 *
 * @see PlayerSpritesObject
 */
class GetPlayerTotals @Inject constructor(private val nbaRepository: NbaDataApi,
                                          postExecutionThread: ValueSource) : SingleUseCase<PlayerSpritesObject, GetPlayerTotals.Params>(postExecutionThread) {

    public override fun buildSingle(params: Params?): Single<PlayerSpritesObject> {
        // Both fields are non-null by type, so rejecting a null params is the only check before
        // the call.
        if (params == null) throw IllegalArgumentException("Params can't be null")
        return nbaRepository.getPlayerBio(params.playerId,params.season)
    }

    data class Params(val playerId: String,val season:Int) {

    }
}
