package app.cache.mapper

import app.cache.entity.CarouselCacheContentModuleEntity
import app.model2.CarouselModuleEntity
import javax.inject.Inject

/**
 * Only the content list is converted, item by item through the home feed module mapper; every
 * other field is copied as is. ContentCardMapper uses this for the carousel nested in a live game
 * module.
 */
class CarouselCacheContentMapper @Inject constructor(
    private val homeFeedModuleMapper: com.daltafen.cache.mapper.HomeFeedModuleMapper
) {

    /**
     * Content order is preserved, and a carousel with no items maps to an empty list.
     */
    fun toDomain(cacheEntity: CarouselCacheContentModuleEntity): CarouselModuleEntity = with(cacheEntity) {
        CarouselModuleEntity(
            filter = filter,
            date = date,
            description = description,
            name = name,
            sponsorshipLogoImage = sponsorshipLogoImage,
            subTitle = subtitle,
            title = title,
            type = type,
            content = content.map { homeFeedModuleMapper.toEntity(it) }
        )
    }

    fun toCache(entity: CarouselModuleEntity): CarouselCacheContentModuleEntity = with(entity) {
        CarouselCacheContentModuleEntity(
            filter = filter,
            date = date,
            description = description,
            name = name,
            sponsorshipLogoImage = sponsorshipLogoImage,
            subtitle = subTitle,
            title = title,
            type = type,
            content = content.map { homeFeedModuleMapper.toCacheEntity(it) }
        )
    }

}
