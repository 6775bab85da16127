/*
 * Parameterless Single use case that returns the list of Discount objects from the repository's
 * getCauses call, with no mapping applied.
 */
package app.usecase2

import app.model.Discount
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetAllUsers @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<List<Discount>, Void?>(postExecutionThread) {

    override fun buildSingle(params: Void?): Single<List<Discount>> =
            userRepository.getCauses()
}
