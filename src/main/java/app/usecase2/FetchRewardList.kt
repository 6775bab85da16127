/*
 * Use case with no parameters: buildSingle delegates to a private helper that returns the
 * repository's getOffers Single, typed as a list of VimeoVideoModuleObject.
 */
package app.usecase2

import app.model.VimeoVideoModuleObject
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class FetchRewardList @Inject constructor(private val repository: DaltaFenApi,
                                          postExecutionThread: ValueSource) : SingleUseCase<List<VimeoVideoModuleObject>, Void?>(postExecutionThread) {

    override fun buildSingle(params: Void?): Single<List<VimeoVideoModuleObject>> {
        return fetchRewards(params)

    }

    /**
     * The repository Single is returned unchanged, so its errors pass straight to the caller.
     */
    private fun fetchRewards(params: Void?) : Single<List<VimeoVideoModuleObject>> {
        return repository.getOffers()

    }
}
