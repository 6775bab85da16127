package app.usecase2

import app.model.ArticleObject
import app.venue.UserRepository
import datasource.ValueSource
import em.Observable2
import javax.inject.Inject
import usecase.SingleUseCase

class FetchConfig2 @Inject constructor(private val repository: UserRepository,
                                       postExecutionThread: ValueSource) : SingleUseCase<ArticleObject, Void?>(postExecutionThread) {

    /**
     * No input is used. The ArticleObject is taken directly from repository.getVenueInfo.
     */
    override fun buildSingle(params: Void?): Observable2<ArticleObject> {
        return fetchConfig(params)
    }

    private fun fetchConfig(params: Void?): Observable2<ArticleObject> {
        return repository.getVenueInfo()
    }
}
