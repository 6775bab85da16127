/*
 * Builds a LiveUpdate Single. buildSingle requires a game id and a season year, then passes them,
 * along with max and after, to nbaRepository.getGameEvents.
 */
package usecase2

import app.model.LiveUpdate
import app.venue.NbaDataApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetGameEvents @Inject constructor(private val nbaRepository: NbaDataApi,
                                        postExecutionThread: ValueSource) : SingleUseCase<LiveUpdate, GetGameEvents.Params>(postExecutionThread) {

    public override fun buildSingle(params: Params?): Single<LiveUpdate> {
        // This throws before any Single exists. max and after may stay null and are passed on
        // unchecked.
        if (params?.gameId == null || params.seasonYear==null) throw IllegalArgumentException("Parameter gameId can't be null!")
        return nbaRepository.getGameEvents(params.gameId,params.seasonYear,params.max,params.after)
    }

    data class Params(val gameId: String?, val seasonYear: Int?, val max: Int?,val after:Int?) {

    }
}
