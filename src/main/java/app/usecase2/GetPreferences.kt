package app.usecase2

import app.model.StreamingTokenObject
import app.venue.UserRepository
import datasource.ValueSource
import em.w
import javax.inject.Inject
import usecase.SingleUseCase

class GetPreferences @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
) : SingleUseCase<StreamingTokenObject, Void?>(postExecutionThread) {

    /**
     * params is ignored, so callers may pass null. The result comes straight from the repository.
     */
    override fun buildSingle(params: Void?): w<StreamingTokenObject> =
            userRepository.getSettings()

}
