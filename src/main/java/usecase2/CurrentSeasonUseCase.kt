/*
 * Parameterless use case (typed Void) whose Single comes straight from the repository's
 * getPlayerList call. buildSingle forwards to getCurrentSeason, which ignores its argument, so
 * null is the only value ever passed.
 */
package usecase2

import app.model.TeamAboutObject
import app.venue.NbaDataApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class CurrentSeasonUseCase @Inject
constructor(private val nbaRepository: NbaDataApi, postExecutionThread: ValueSource) : SingleUseCase<TeamAboutObject, Void>(postExecutionThread) {

    override fun buildSingle(params: Void?): Single<TeamAboutObject> {
        return getCurrentSeason(params)
    }

    fun getCurrentSeason(params: Void?): Single<TeamAboutObject> {
        return nbaRepository.getPlayerList()
    }
}
