/*
 * Fetches event groups for an event ID and begin date via the repository.
 */
package app.usecase2

import app.model.EventGroups
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetEventSchedule @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<EventGroups, GetEventSchedule.Params>(postExecutionThread) {

    override fun buildSingle(params: Params?): Single<EventGroups> {
        return when {
            // Null params, or either field null, throws; short-circuit || means params.beginDate
            // is read only after params is known non-null, so the !! below cannot fail.
            params?.eventID == null || params.beginDate == null -> throw IllegalArgumentException("Params can't be null!")
            else -> userRepository.getEventSchedule(params.eventID!!, params.beginDate!!)
        }
    }

    data class Params(val eventID: String?, val beginDate: String?) {
        companion object
    }
}
