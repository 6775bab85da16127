/*
 * Parameterless Single use case returning the StreamingTokenObject from the repository's
 * getSettings call; params are never read, so callers pass null.
 */
package app.usecase2

import app.model.StreamingTokenObject
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetPreferences @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<StreamingTokenObject, Void?>(postExecutionThread) {

    override fun buildSingle(params: Void?): Single<StreamingTokenObject> =
            userRepository.getSettings()

}
