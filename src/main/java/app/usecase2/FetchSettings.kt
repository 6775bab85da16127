/*
 * Parameterless use case that returns the result of getParkingInfo on the injected DaltaFenApi as
 * a Single of MediaMemberContent.
 */
package app.usecase2

import app.model.MediaMemberContent
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class FetchSettings @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<MediaMemberContent, Void>(postExecutionThread) {


    /**
     * The Void argument is ignored, so every call goes straight to getParkingInfo with nothing to
     * check.
     */
    override fun buildSingle(params: Void?): Single<MediaMemberContent> {
        return userRepository.getParkingInfo()
    }

}
