package app.usecase2

import app.model.UserObject
import app.venue.UserRepository
import datasource.ValueSource
import em.w
import javax.inject.Inject
import usecase.SingleUseCase

class GetConfiguration @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
) : SingleUseCase<UserObject, Void?>(postExecutionThread) {

    /**
     * params is never read, so callers may pass null. The repository's Single is returned as is.
     */
    override fun buildSingle(params: Void?): w<UserObject> =
            userRepository.getLoggedInUser()

}
