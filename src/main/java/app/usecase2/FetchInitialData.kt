/*
 * Parameterless use case that returns getSeatingChart from the injected DaltaFenApi as a Single of
 * MarchCauses.
 */
package app.usecase2

import app.model.MarchCauses
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class FetchInitialData @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<MarchCauses, Void>(postExecutionThread) {
    /**
     * The Void argument is never read, so passing null or anything else gives the same call.
     */
    override fun buildSingle(params: Void?): Single<MarchCauses> {
        return userRepository.getSeatingChart()
    }

}
