/*
 * Wraps the repository's clearAllData call as a completable use case that takes no parameters and
 * passes the injected ValueSource to the base class.
 */
package app.usecase2

import app.venue.DaltaFenApi
import datasource.ValueSource
import javax.inject.Inject
import usecase.CompletableUseCase

class ClearAllData @Inject constructor(
    private val repository: DaltaFenApi,
    postExecutionThread: ValueSource
) : CompletableUseCase<Unit>(postExecutionThread) {
    override fun buildCompletable(params: Unit?) = repository.clearAllData()
}
