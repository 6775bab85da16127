/*
 * Fetches a TeamRosterObject for a season through nbaRepository.getSeasonSchedule, using
 * Params.create to wrap the nullable season number.
 */
package usecase2

import app.model.TeamRosterObject
import app.venue.NbaDataApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetSeasonSchedule @Inject constructor(private val nbaRepository: NbaDataApi,
                                            postExecutionThread: ValueSource) : SingleUseCase<TeamRosterObject, GetSeasonSchedule.Params>(postExecutionThread) {

    public override fun buildSingle(params: Params?): Single<TeamRosterObject> {
        // A null params or a null season each throws IllegalArgumentException before the
        // repository is reached. Zero or negative seasons pass unchecked.
        if (params?.season == null) throw IllegalArgumentException("Parameter season can't be null!")
        return nbaRepository.getSeasonSchedule(params.season)
    }

    data class Params(val season: Int?) {
        companion object {
            fun create(season: Int?) = Params(season)
        }
    }
}
