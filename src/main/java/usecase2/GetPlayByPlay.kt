/*
 * Builds a Single of PlayByPlayObject by requiring a game id and passing it, with the season
 * string, to nbaRepository.getPlayByPlay.
 */
package usecase2

import com.daltafen.domain.model.PlayByPlayObject
import app.venue.NbaDataApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetPlayByPlay @Inject constructor(private val nbaRepository: NbaDataApi,
                                        postExecutionThread: ValueSource) : SingleUseCase<PlayByPlayObject, GetPlayByPlay.Params>(postExecutionThread) {

    public override fun buildSingle(params: Params?): Single<PlayByPlayObject> {
        // Only gameId is checked, because season is non-null by type. A null params also throws
        // here.
        if (params?.gameId == null) throw IllegalArgumentException("Parameter gameId can't be null!")
        return nbaRepository.getPlayByPlay(params.gameId,params.season)
    }

    data class Params(val gameId: String?,val season:String) {
        companion object
    }
}
