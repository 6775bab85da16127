/*
 * Parameterless Single use case that returns the PrideDonationsObject from the repository's
 * getSurvey call; the params argument is never read, so null is expected.
 */
package app.usecase2

import app.model.PrideDonationsObject
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetUserProfile @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<PrideDonationsObject, Void?>(postExecutionThread) {

    override fun buildSingle(params: Void?): Single<PrideDonationsObject> =
            userRepository.getSurvey()

}
