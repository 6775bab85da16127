/*
 * Builds a Single of GameDetailsObject by passing a game id, season and area to
 * nbaRepository.getGamePacket. Params.create builds the input.
 */
package usecase2

import app.model.GameDetailsObject
import app.venue.NbaDataApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetScoreboard @Inject constructor(private val nbaRepository: NbaDataApi,
                                        postExecutionThread: ValueSource) : SingleUseCase<GameDetailsObject, GetScoreboard.Params>(postExecutionThread) {

    public override fun buildSingle(params: Params?): Single<GameDetailsObject> {
        if (params?.gameID == null) throw IllegalArgumentException("Params can't be null!")
        // The second argument is fixed at 0. Only gameID is nullable, so after the check above all
        // four arguments are non-null.
        return nbaRepository.getGamePacket(params.gameID,0,params.season,params.area)
    }

    data class Params(val gameID: String?, val season: String, val area: String) {
        companion object {
            fun create(gameID: String?, season: String, area: String) = Params(gameID,season, area)
        }
    }
}
