/*
 * Builds an ArticleListEntity from an article search response, with one ArticleItem for each entry
 * whose data has a non-empty content id, kept in response order. A null response or a null article
 * list gives an empty list.
 */
package app.mapper

import app.model2.ArticleListEntity
import app.model2.MediaCollectionEntity
import com.daltafen.remote.model.ArticleSearchResultResponse
import com.daltafen.remote.utils.stringOrEmpty
import javax.inject.Inject

class ArticleSearchResultMapper @Inject constructor() {

    fun map(model: ArticleSearchResultResponse?): ArticleListEntity {
        return ArticleListEntity(
            model?.articles?.mapNotNull {
                // A null entry gives a null article and so a null contentId, which the check below
                // drops. dataType comes from the wrapper entry, and every other field comes from
                // its data.
                val article = it?.data
                // Articles without a content id are skipped.
                if (!article?.contentId.isNullOrEmpty()) {
                    MediaCollectionEntity.ArticleItem(
                        contentId = article?.contentId.stringOrEmpty(),
                        dataType = it?.dataType.stringOrEmpty(),
                        date = article?.date.stringOrEmpty(),
                        heroImage = article?.heroImgUrl.stringOrEmpty(),
                        title = article?.title.stringOrEmpty(),
                    )
                } else {
                    null
                }
            } ?: emptyList()
        )
    }

}
