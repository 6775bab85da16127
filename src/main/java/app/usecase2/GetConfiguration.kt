/*
 * Parameterless Single use case that returns the UserObject from the repository's getLoggedInUser
 * call; the params argument is never read, so null is expected.
 */
package app.usecase2

import app.model.UserObject
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetConfiguration @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<UserObject, Void?>(postExecutionThread) {

    override fun buildSingle(params: Void?): Single<UserObject> =
            userRepository.getLoggedInUser()

}
