/*
 * Loads a ParkingGaragesObject for a time window by passing the start and end strings of Params,
 * in that order, to the repository's getScheduleBetween.
 */
package app.usecase2

import app.model.ParkingGaragesObject
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetHistory @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<ParkingGaragesObject, GetHistory.Params>(postExecutionThread) {

    override fun buildSingle(params: Params?): Single<ParkingGaragesObject> {
        return when (params) {
            // Null params throws synchronously; the strings themselves are not checked or parsed
            // here.
            null -> throw IllegalArgumentException("Params can't be null")
            else -> userRepository.getScheduleBetween(params.startDateTime, params.endDateTime)
        }
    }

    data class Params(val startDateTime: String, val endDateTime: String)
}
