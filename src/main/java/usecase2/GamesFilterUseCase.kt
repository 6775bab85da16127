/*
 * Use case that loads grouped events between two bounds from the injected user API. buildSingle
 * validates the range and filters, then forwards forceRefresh, the bounds, the filter list and the
 * home flag to getEventsInRange.
 */
package usecase2

import app.model.EventGroups
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GamesFilterUseCase @Inject
constructor(private val userRepository: DaltaFenApi, postExecutionThread: ValueSource) : SingleUseCase<EventGroups, GamesFilterUseCase.Params>(postExecutionThread) {

    override fun buildSingle(params: Params?): Single<EventGroups> {
        // A missing filter list is passed on; only an empty one is rejected
        if (params == null || params.from == null || params.to == null || params.filters?.isEmpty() == true ) {
            throw IllegalArgumentException("Parameters from|to can't be null!")
        }
        // orEmpty makes a null filter list arrive as an empty list. For example, filters=null
        // reaches the API as emptyList(), while filters=[] already threw above. filterHome stays
        // nullable and is passed through unchanged.
        return userRepository.getEventsInRange(params.forceRefresh, params.from,  params.to, params.filters.orEmpty(), params.filterHome)
    }

    data class Params(val forceRefresh: Boolean, val from: String?, val to: String?, val filters: List<String>?, val filterHome: Boolean?) {
        companion object {
            fun create(forceRefresh: Boolean, from: String?, to: String?, filters: List<String>?, filterHome: Boolean?): Params {
                return Params(forceRefresh, from, to, filters, filterHome)
            }
        }
    }

}
