/*
 * Exposes the repository's getProfile result as a single use case emitting an ExploreThriveCity.
 * It takes no parameters, so callers can only pass null.
 */
package app.usecase2

import app.model.ExploreThriveCity
import app.venue.DaltaFenApi
import datasource.ValueSource
import javax.inject.Inject
import usecase.SingleUseCase

class FetchAccounts @Inject constructor(
    private val repository: DaltaFenApi,
    postExecutionThread: ValueSource
) : SingleUseCase<ExploreThriveCity, Nothing?>(postExecutionThread) {
    override fun buildSingle(params: Nothing?) = repository.getProfile()
}
