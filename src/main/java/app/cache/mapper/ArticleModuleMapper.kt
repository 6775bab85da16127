package app.cache.mapper

import app.cache.entity.ArticleCacheContentModuleEntity
import app.model2.ArticleModuleEntity
import javax.inject.Inject

/**
 * Maps an article module to and from its cached form. Related content items are delegated to the
 * home feed module mapper, so each item keeps the cache shape that mapper defines. The remaining
 * fields are copied as they are.
 */
class ArticleModuleMapper @Inject constructor(
    private val homeFeedModuleMapper: com.daltafen.cache.mapper.HomeFeedModuleMapper,
) {

    fun toDomain(cacheEntity: ArticleCacheContentModuleEntity): ArticleModuleEntity = ArticleModuleEntity(
        filter = cacheEntity.filter,
        contentId = cacheEntity.contentId,
        sponsorshipLogoImg = cacheEntity.sponsorshipLogoImg,
        heroImgUrl = cacheEntity.heroImgUrl,
        author = cacheEntity.author,
        date = cacheEntity.date,
        title = cacheEntity.title,
        subTitle = cacheEntity.subTitle,
        eventId = cacheEntity.eventId,
        shareUrl = cacheEntity.shareUrl,
        relatedContent = cacheEntity.relatedContent.map {
            // map keeps the order of related content, and an empty list stays empty.
            homeFeedModuleMapper.toEntity(it)
        },
    )

    fun toCache(entity: ArticleModuleEntity): ArticleCacheContentModuleEntity = ArticleCacheContentModuleEntity(
        filter = entity.filter,
        contentId = entity.contentId,
        sponsorshipLogoImg = entity.sponsorshipLogoImg,
        heroImgUrl = entity.heroImgUrl,
        author = entity.author,
        date = entity.date,
        title = entity.title,
        subTitle = entity.subTitle,
        eventId = entity.eventId,
        shareUrl = entity.shareUrl,
        relatedContent = entity.relatedContent.map { homeFeedModuleMapper.toCacheEntity(it) },
    )

}
