/*
 * Use case that loads a game's streaming options as a Single. It validates only that Params
 * exists, then calls getGameDetail with year, gameId and area in that order.
 */
package usecase2

import app.model.StreamingOptionsObject
import app.venue.NbaDataApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GameYearUseCase @Inject constructor(private val nbaRepository: NbaDataApi, postExecutionThread: ValueSource) : SingleUseCase<StreamingOptionsObject, GameYearUseCase.GameYearParams>(postExecutionThread) {

    override fun buildSingle(params: GameYearParams?): Single<StreamingOptionsObject> {
        if (params == null) {
            throw IllegalArgumentException("Params can't be null")
        }
        return nbaRepository.getGameDetail(params.year, params.gameId, params.area)
    }

    /**
     * area may be null and is forwarded as is. year accepts any Number subtype, such as an Int or
     * a Long.
     */
    data class GameYearParams(val gameId: String, val year: Number, val area: String?)

}
