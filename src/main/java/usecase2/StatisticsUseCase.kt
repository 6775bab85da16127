/*
 * Use case that fetches season leaders as a GameSummary. buildSingle requires a season and then
 * delegates to getSeasonLeaders.
 */
package usecase2

import app.model.GameSummary
import app.venue.NbaDataApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class StatisticsUseCase @Inject
constructor(private val nbaRepository: NbaDataApi, postExecutionThread: ValueSource) : SingleUseCase<GameSummary, StatisticsUseCase.Params>(postExecutionThread) {

    override fun buildSingle(params: Params?): Single<GameSummary> {
        // A null Params or a null season throws synchronously. Otherwise season is smart-cast to a
        // non-null Number, so any numeric type such as Int or Long is passed through unchanged.
        if (params == null || params.season == null) {
            throw IllegalArgumentException("Parameters of Statistics can't be null!")
        }
        return nbaRepository.getSeasonLeaders(params.season)
    }

    data class Params(val season: Number?) {
        companion object {
            fun create(season: Number?): Params {
                return Params(season)
            }
        }
    }


}
