/*
 * Converts an article list entity into an ArticlesResult by copying five fields of each article
 * into a search item, keeping the list order; an empty list gives an empty result.
 */
package app.mapper2

import app.model.ArticlesResult
import app.model.SearchObject
import app.model2.ArticleListEntity
import javax.inject.Inject

class ArticleSearchMapper @Inject constructor() {
    fun map(entity: ArticleListEntity): ArticlesResult {
        return ArticlesResult(
            articles = entity.articles.map {
                SearchObject.ArticleSearchObjectItem(
                    contentId = it.contentId,
                    dataType = it.dataType,
                    date = it.date,
                    heroImage = it.heroImage,
                    title = it.title
                )
            }
        )
    }
}
