/*
 * Single use case returning the SeatSectionObject from the repository's getSelectedSeat call. Its
 * parameter type is Unit rather than Void?, and the value is never read.
 */
package app.usecase2

import com.daltafen.domain.model.SeatSectionObject
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetSeatSections @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
): SingleUseCase<SeatSectionObject, Unit>(postExecutionThread) {

    override fun buildSingle(params: Unit?): Single<SeatSectionObject> = userRepository.getSelectedSeat()

}
