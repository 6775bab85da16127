package app.usecase2

import app.model.MarchCauses
import app.venue.UserRepository
import datasource.ValueSource
import em.w
import javax.inject.Inject
import usecase.SingleUseCase

class FetchInitialData @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
) : SingleUseCase<MarchCauses, Void>(postExecutionThread) {
    /**
     * Takes no input: the Void parameter is ignored, so callers may pass null.
     */
    override fun buildSingle(params: Void?): w<MarchCauses> {
        return userRepository.getSeatingChart()
    }

}
