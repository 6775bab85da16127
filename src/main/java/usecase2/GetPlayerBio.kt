/*
 * Fetches a PlayerBioObject through nbaRepository.getPlayerProfile once both the player id and the
 * season are present. Callers build Params with Params.of and hand them to buildSingle.
 */
package usecase2

import app.model.PlayerBioObject
import app.venue.NbaDataApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

/**
 * Obtain PlayerBio for a player and season
 *
 * @see PlayerBioObject
 */
class GetPlayerBio @Inject constructor(private val nbaRepository: NbaDataApi,
                                       postExecutionThread: ValueSource) : SingleUseCase<PlayerBioObject, GetPlayerBio.Params>(postExecutionThread) {

    public override fun buildSingle(params: Params?): Single<PlayerBioObject> {
        // A missing params, id or season each throws IllegalArgumentException. After this check,
        // smart casts let playerID and season pass to the repository as non-null.
        if (params?.playerID == null||params?.season == null) throw IllegalArgumentException("Parameters of PlayerBio can't be null!")
        return nbaRepository.getPlayerProfile(params.playerID,params.season)
    }

    data class Params(val playerID: Int?,val season:String?) {
        companion object {
            fun of(playerID: Int?,season:String?) = Params(playerID,season)
        }
    }
}
