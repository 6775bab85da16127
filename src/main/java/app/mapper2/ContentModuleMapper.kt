/*
 * Builds a retail store details object from its entity. Most fields are copied unchanged under the
 * same name. The seven hours_N fields land in hoursN. The content goes through ContentItemMapper,
 * and its result fills moduleIncludedInMobile.
 */
package app.mapper2

import app.model.RetailStoreDetailsObject
import app.model2.RetailStoreDetailsEntity
import com.daltafen.data.mapper.ContentItemMapper
import javax.inject.Inject

class ContentModuleMapper @Inject constructor(
    private val moduleMapper: ContentItemMapper
) {
    fun map(entity: RetailStoreDetailsEntity): RetailStoreDetailsObject {
        with(entity) {
            return RetailStoreDetailsObject(
                businessId = businessId,
                title = title,
                subtitle = subtitle,
                category = category,
                description = description,
                locationDescription = locationDescription,
                logo = logo,
                phone = phone,
                website = website,
                heroImage = heroImage,
                mapImage = mapImage,
                location = location,
                locationType = locationType,
                hours0 = hours_0,
                hours1 = hours_1,
                hours2 = hours_2,
                hours3 = hours_3,
                hours4 = hours_4,
                hours5 = hours_5,
                hours6 = hours_6,
                moduleIncludedInMobile = moduleMapper.mapEvent(content),
                shareUrl = shareUrl,
                contentId = contentId,
                webHomePreviewText = webHomePreviewText
            )
        }
    }
}
