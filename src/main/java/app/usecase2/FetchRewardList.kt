package app.usecase2

import app.model.VimeoVideoModuleObject
import app.venue.UserRepository
import datasource.ValueSource
import em.Observable2
import javax.inject.Inject
import usecase.SingleUseCase

class FetchRewardList @Inject constructor(private val repository: UserRepository,
                                          postExecutionThread: ValueSource) : SingleUseCase<List<VimeoVideoModuleObject>, Void?>(postExecutionThread) {

    /**
     * params is never read. The VimeoVideoModuleObject list is exactly what repository.getOffers
     * emits, without filtering.
     */
    override fun buildSingle(params: Void?): Observable2<List<VimeoVideoModuleObject>> {
        return fetchRewards(params)

    }

    private fun fetchRewards(params: Void?) : Observable2<List<VimeoVideoModuleObject>> {
        return repository.getOffers()

    }
}
