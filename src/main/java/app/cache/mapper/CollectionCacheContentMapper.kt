/*
 * Converts a collections module between its cached and domain forms. Only the content list is
 * transformed, through the home feed module mapper; id, sponsor, weight, filter and tags are
 * passed by name.
 */
package app.cache.mapper

import app.cache.entity.CollectionCacheModuleEntity
import app.model2.CollectionsModuleEntity
import com.daltafen.cache.mapper.HomeFeedModuleMapper
import javax.inject.Inject

class CollectionCacheContentMapper @Inject constructor(
    private val homeFeedModuleMapper: HomeFeedModuleMapper,
) {

    /**
     * The contents go through the home feed module mapper one by one; the other fields are copied.
     * Keep this in step with toCache below.
     */
    fun toDomain(cacheEntity: CollectionCacheModuleEntity): CollectionsModuleEntity {
        return with(cacheEntity) {
            CollectionsModuleEntity(
                contentId = contentId,
                content = content.map { homeFeedModuleMapper.toEntity(it) },
                sponsorshipLogoImage = sponsorshipLogoImage,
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
            content = content.map { homeFeedModuleMapper.toCacheEntity(it) },
            sponsorshipLogoImage = sponsorshipLogoImage,
            sponsorName = sponsorName,
            weight = weight,
            homeFeedFilter = homeFeedFilter,
            tags = tags,
        )
    }

}
