package usecase2

import app.model.TeamAboutObject
import app.venue.NbaDataApi
import datasource.ValueSource
import reactive.Observable2
import javax.inject.Inject
import usecase.SingleUseCase

class CurrentSeasonUseCase @Inject
constructor(private val nbaRepository: NbaDataApi, postExecutionThread: ValueSource) : SingleUseCase<TeamAboutObject, Void>(postExecutionThread) {

    // The Void argument is ignored. getCurrentSeason forwards to the repository's getPlayerList
    // with no arguments.
    override fun buildSingle(params: Void?): Observable2<TeamAboutObject> {
        return getCurrentSeason(params)
    }

    fun getCurrentSeason(params: Void?): Observable2<TeamAboutObject> {
        return nbaRepository.getPlayerList()
    }
}
