/*
 * Use case that loads one article's content as a Single. buildSingle checks that an article id is
 * present and then hands the fetch to the injected repository, while postExecutionThread only goes
 * to the SingleUseCase base.
 */
package usecase2

import app.model.ArticleContent
import app.venue.NbaDataApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class ArticleUseCase @Inject constructor( private val nbaRepository: NbaDataApi, postExecutionThread: ValueSource) : SingleUseCase<ArticleContent, ArticleUseCase.Params>(postExecutionThread) {

    override fun buildSingle(params: Params?): Single<ArticleContent> {
        // A null Params and a null id both throw here, synchronously, before any Single is built.
        // After this check the id is smart-cast to non-null for getArticle.
        if (params == null || params.articleId == null) {
            throw IllegalArgumentException("Parameter articleId can't be null!")
        }
        return nbaRepository.getArticle(params.articleId)
    }

    data class Params(val articleId: String?) {
        companion object {
            fun create(articleId: String?): Params {
                return Params(articleId)
            }
        }
    }

}
