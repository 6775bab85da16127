package app.usecase2

import app.model.PrideDonationsObject
import app.venue.UserRepository
import datasource.ValueSource
import em.w
import javax.inject.Inject
import usecase.SingleUseCase

class GetUserProfile @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
) : SingleUseCase<PrideDonationsObject, Void?>(postExecutionThread) {

    /**
     * This use case reads no parameters, so null is a valid argument.
     */
    override fun buildSingle(params: Void?): w<PrideDonationsObject> =
            userRepository.getSurvey()

}
