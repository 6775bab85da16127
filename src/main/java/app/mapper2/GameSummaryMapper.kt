package app.mapper2

import app.model.ArticleModuleObject
import app.model2.ArticleModuleEntity
import javax.inject.Inject

class GameSummaryMapper @Inject constructor() {

    /**
     * isEvent is always false and items is always empty here. The remaining fields are copied from
     * the entity as they are.
     */
    fun map(entity: ArticleModuleEntity): ArticleModuleObject {
        return ArticleModuleObject(
            filter = entity.filter,
            contentId = entity.contentId,
            sponsorshipLogoImg = entity.sponsorshipLogoImg,
            heroImgUrl = entity.heroImgUrl,
            date = entity.date,
            title = entity.title,
            subTitle = entity.subTitle,
            eventId = entity.eventId,
            shareUrl = entity.shareUrl,
            isEvent = false,
            author = entity.author,
            items = emptyList()
        )
    }
}
