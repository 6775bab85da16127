package app.usecase2

import app.model.ArenaMenuFields
import app.venue.UserRepository
import datasource.ValueSource
import em.Observable2
import javax.inject.Inject
import usecase.SingleUseCase

class FetchUserData @Inject constructor(private val repository: UserRepository,
                                        postExecutionThread: ValueSource) : SingleUseCase<ArenaMenuFields, Void?>(postExecutionThread) {

    /**
     * No input is used. params is ignored, and the ArenaMenuFields comes straight from
     * repository.getAlerts.
     */
    override fun buildSingle(params: Void?): Observable2<ArenaMenuFields> {
        return fetchData(params)
    }

    private fun fetchData(params: Void?): Observable2<ArenaMenuFields> {
        return repository.getAlerts()
    }
}
