/*
 * Completable use case with no input: buildCompletable ignores its Void argument and returns
 * whatever Completable acceptTerms on the injected DaltaFenApi produces.
 */
package app.usecase2

import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Completable
import javax.inject.Inject
import usecase.CompletableUseCase

class FetchConfig @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : CompletableUseCase<Void>(postExecutionThread) {
    override fun buildCompletable(params: Void?): Completable {
        return  userRepository.acceptTerms()
    }

}
