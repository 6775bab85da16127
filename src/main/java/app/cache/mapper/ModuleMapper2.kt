package app.cache.mapper

import app.cache.entity.CollectionCacheModuleEntity
import app.model2.CollectionsModuleEntity
import javax.inject.Inject

/**
 * Collection module mapper. Contents go through the home feed module mapper, while weight, tags
 * and the filter are copied unchanged.
 */
class ModuleMapper2 @Inject constructor(
    private val homeFeedModuleMapper: com.daltafen.cache.mapper.HomeFeedModuleMapper,
) {

    /**
     * The cache field sponsorshipLogo pairs with the domain's sponsorshipLogoImage. Keep this
     * pairing in step with toCache below.
     */
    fun toDomain(cacheEntity: CollectionCacheModuleEntity): CollectionsModuleEntity {
        return with(cacheEntity) {
            CollectionsModuleEntity(
                contentId = contentId,
                contents = contents.map { homeFeedModuleMapper.toDomain(it) },
                sponsorshipLogoImage = sponsorshipLogo,
                sponsorName = sponsorName,
                weight = weight,
                homeFeedFilter = homeFeedFilter,
                tags = tags,
            )
        }
    }

    fun toCache(entity: CollectionsModuleEntity): CollectionCacheModuleEntity = with(entity) {
        CollectionCacheModuleEntity(
            contentId = contentId,
            content = contents.map { homeFeedModuleMapper.toCache(it) },
            content = sponsorshipLogoImage,
            sponsorName = sponsorName,
            weight = weight,
            homeFeedFilter = homeFeedFilter,
            tags = tags,
        )
    }

}
