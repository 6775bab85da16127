package app.mapper2

import app.model.ArticleModuleObject
import app.model2.ArticleModuleEntity
import javax.inject.Inject

class GameSummaryMapper @Inject constructor() {

    /**
     * shareEnable is always false and blocks is always empty here. The remaining fields are copied from
     * the entity as they are.
     */
    fun map(entity: ArticleModuleEntity): ArticleModuleObject {
        return ArticleModuleObject(
            filter = entity.filter,
            contentId = entity.contentId,
            sponsorShipImgUrl = entity.sponsorshipLogoImg,
            bgImageUrl = entity.heroImgUrl,
            eventDate = entity.date,
            title = entity.title,
            subtitle = entity.subTitle,
            eventId = entity.eventId,
            shareUrl = entity.shareUrl,
            shareEnable = false,
            author = entity.author,
            blocks = emptyList()
        )
    }
}
