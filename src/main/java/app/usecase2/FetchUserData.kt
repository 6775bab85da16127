/*
 * Use case with no parameters: buildSingle delegates to a private helper that returns the
 * repository's getAlerts Single, typed ArenaMenuFields.
 */
package app.usecase2

import app.model.ArenaMenuFields
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class FetchUserData @Inject constructor(private val repository: DaltaFenApi,
                                        postExecutionThread: ValueSource) : SingleUseCase<ArenaMenuFields, Void?>(postExecutionThread) {

    override fun buildSingle(params: Void?): Single<ArenaMenuFields> {
        return fetchData(params)
    }

    /**
     * Nothing is mapped or caught, so repository errors reach the caller directly.
     */
    private fun fetchData(params: Void?): Single<ArenaMenuFields> {
        return repository.getAlerts()
    }
}
