package app.usecase2

import com.daltafen.domain.model.SeatSectionObject
import app.venue.UserRepository
import datasource.ValueSource
import em.w
import javax.inject.Inject
import usecase.SingleUseCase

class GetSeatSections @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
): SingleUseCase<SeatSectionObject, Unit>(postExecutionThread) {

    /**
     * The parameter type is Unit, not Void?. The value is ignored, and null is accepted.
     */
    override fun buildSingle(params: Unit?): w<SeatSectionObject> = userRepository.getSelectedSeat()

}
