/*
 * Use case that fetches a game recap as a BoxScore for a game id and season. Only a null Params is
 * rejected, because both fields are non-null by type and need no further check.
 */
package usecase2

import app.model.BoxScore
import app.venue.NbaDataApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GameUseCase @Inject
constructor(private val nbaRepository: NbaDataApi, postExecutionThread: ValueSource) : SingleUseCase<BoxScore, GameUseCase.Params>(postExecutionThread) {

    override fun buildSingle(params: GameUseCase.Params?): Single<BoxScore> {
        if (params == null) {
            throw IllegalArgumentException("Params can't be null!")
        }
        return nbaRepository.getGameRecap(params.gameId, params.season)
    }

    data class Params(val gameId: String, val season: String)

}
