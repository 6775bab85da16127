/*
 * Converts an ArticleEntity into ArticleContent, copying its metadata and running its content list
 * through mapContent.
 */
package app.mapper2

import app.model.ArticleContent
import app.model.ImageGalleryModuleObject
import app.model.VideoModule
import com.daltafen.data.mapper.ContentItemMapper
import app.model2.ArticleEntity
import app.model2.EmptyPlaceholder
import javax.inject.Inject

class PageMapper @Inject constructor(
    private val moduleMapper: ContentItemMapper
) {
    /**
     * Changes the mapped modules in place: videos get isUseMinimized set to true and image
     * galleries get isMinimized set to true. Every other module passes through unchanged, and the
     * order is kept.
     */
    fun mapContent(entityContent:List<EmptyPlaceholder>):List<Any> = moduleMapper.mapContent(entityContent).map {
        if(it is VideoModule) {
            it.isUseMinimized = true
        }
        if (it is ImageGalleryModuleObject)
            it.isMinimized = true
        return@map it
    }

    /**
     * The entity's id becomes eventId.
     */
    fun map(entity: ArticleEntity): ArticleContent {
        return ArticleContent(
            eventId = entity.id,
            contentId = entity.contentId,
            data = mapContent(entity.content),
            relatedArticles = entity.relatedArticles,
            title = entity.title,
            subTitle = entity.subTitle,
            date = entity.date,
            heroImgUrl = entity.heroImgUrl,
            author = entity.author,
            shareUrl = entity.shareUrl,
            sponsorshipLogoImg = entity.sponsorshipLogoImg
        )
    }
}
