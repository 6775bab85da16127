package app.usecase2

import app.model.MediaMemberContent
import app.venue.UserRepository
import datasource.ValueSource
import em.w
import javax.inject.Inject
import usecase.SingleUseCase

class FetchSettings @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
) : SingleUseCase<MediaMemberContent, Void>(postExecutionThread) {


    /**
     * No parameters are used; the result is exactly the Single returned by getParkingInfo.
     */
    override fun buildSingle(params: Void?): w<MediaMemberContent> {
        return userRepository.getParkingInfo()
    }

}
