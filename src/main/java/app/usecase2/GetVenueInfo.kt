/*
 * Use case with no parameters: buildSingle delegates to a private helper that returns the
 * repository's getVenueInfo Single, typed ArticleObject.
 */
package app.usecase2

import app.model.ArticleObject
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetVenueInfo @Inject constructor(private val repository: DaltaFenApi,
                                       postExecutionThread: ValueSource) : SingleUseCase<ArticleObject, Void?>(postExecutionThread) {

    override fun buildSingle(params: Void?): Single<ArticleObject> {
        return fetchConfig(params)
    }

    /**
     * Returned unchanged, so emissions and errors from the repository pass straight to the caller.
     */
    private fun fetchConfig(params: Void?): Single<ArticleObject> {
        return repository.getVenueInfo()
    }
}
