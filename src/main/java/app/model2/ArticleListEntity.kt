/*
 * Holds article items; not a data class, so equality is identity.
 */
package app.model2

class ArticleListEntity(
        val articles: List<MediaCollectionEntity.ArticleItem> )
