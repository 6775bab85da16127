/*
 * Single use case with no parameters that returns the MarchByCityObject from the repository's
 * getProfileMenu call, passing that Single through without mapping.
 */
package app.usecase2

import app.model.MarchByCityObject
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetAccountStatus @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<MarchByCityObject, Void?>(postExecutionThread) {

    override fun buildSingle(params: Void?): Single<MarchByCityObject> =
            userRepository.getProfileMenu()

}
