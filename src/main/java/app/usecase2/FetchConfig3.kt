/*
 * Exposes the repository's getNotifications result as a single use case emitting
 * SupportContactInfo. It has no parameters, so the only argument it accepts is null.
 */
package app.usecase2

import app.model.SupportContactInfo
import app.venue.DaltaFenApi
import datasource.ValueSource
import javax.inject.Inject
import usecase.SingleUseCase

class FetchConfig3 @Inject constructor(
    private val repository: DaltaFenApi,
    postExecutionThread: ValueSource
) : SingleUseCase<SupportContactInfo, Nothing?>(postExecutionThread) {
    override fun buildSingle(params: Nothing?) = repository.getNotifications()
}
