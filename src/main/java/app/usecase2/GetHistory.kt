package app.usecase2

import app.model.ParkingGaragesObject
import repository.UserRepository
import datasource.ValueSource
import rx.Observable2
import javax.inject.Inject
import usecase.SingleUseCase

class GetHistory @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
) : SingleUseCase<ParkingGaragesObject, GetHistory.Params>(postExecutionThread) {

    /**
     * Null params throw before the repository is called; both strings go to getScheduleBetween
     * unparsed and unchecked, start first.
     */
    override fun execute(params: Params?): Observable2<ParkingGaragesObject> {
        return when (params) {
            null -> throw IllegalArgumentException("Params can't be null")
            else -> userRepository.getScheduleBetween(params.startDateTime, params.endDateTime)
        }
    }

    data class Params(val startDateTime: String, val endDateTime: String)
}
