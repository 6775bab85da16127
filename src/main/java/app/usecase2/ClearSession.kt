/*
 * Completable use case that asks the injected DaltaFenApi to clear its cache; it takes no
 * parameters, so callers pass null.
 */
package app.usecase2

import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Completable
import javax.inject.Inject
import usecase.CompletableUseCase

class ClearSession @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : CompletableUseCase<Void?>(postExecutionThread) {

    override fun buildCompletable(params: Void?): Completable =
            userRepository.clearCache()

}
