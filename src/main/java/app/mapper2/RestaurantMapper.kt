/*
 * Maps restaurant details from the entity to RestaurantDetailsObject. Plain fields, including the
 * seven values hours_0 to hours_6, are copied unchanged. The content goes to the injected
 * ContentItemMapper's mapEvent, and every location goes through toDetailItem. All of this happens
 * in one constructor call, so a failure in mapEvent or toDetailItem yields no partial result.
 */
package app.mapper2

import com.daltafen.data.mapper.ContentItemMapper
import com.daltafen.domain.model.RestaurantDetailsObject
import app.model2.RestaurantDetailsEntity
import javax.inject.Inject

class RestaurantMapper @Inject constructor(
    private val moduleMapper: ContentItemMapper
) {
    /**
     * Used for both arenaLocations and districtLocation, so both share the VenueLocation shape.
     * The entity's id is copied as is.
     */
    private fun toDetailItem(
        data: RestaurantDetailsEntity.Location2
    ): RestaurantDetailsObject.VenueLocation = RestaurantDetailsObject.VenueLocation(
        id = data.id,
        locationName = data.locationName,
        locationDescription = data.locationDescription,
        mapImage = data.mapImage,
        supportsMobileOrders = data.supportsMobileOrders,
        reservationUrl = data.reservationUrl,
        phone = data.phone,
        status = data.status
    )

    /**
     * The arena locations list keeps its order and size, and an empty list maps to an empty list.
     * The district location is a single object passed through let, so it is mapped exactly once
     * rather than as a list.
     */
    fun toDomain(entity: RestaurantDetailsEntity): RestaurantDetailsObject = RestaurantDetailsObject(
        businessId = entity.businessId,
        title = entity.title,
        description = entity.description,
        category = entity.category,
        website = entity.website,
        hours_0 = entity.hours_0,
        hours_1 = entity.hours_1,
        hours_2 = entity.hours_2,
        hours_3 = entity.hours_3,
        hours_4 = entity.hours_4,
        hours_5 = entity.hours_5,
        hours_6 = entity.hours_6,
        heroImage = entity.heroImage,
        nutritionFactsFile = entity.nutritionFactsFile,
        mapImage = entity.mapImage,
        location = entity.location,
        locationType = entity.locationType,
        arenaLocations = entity.arenaLocations.map(::toDetailItem),
        content = entity.content.let(moduleMapper::mapEvent),
        shareUrl = entity.shareUrl,
        webHomePreviewText = entity.webHomePreviewText,
        websiteUrl = entity.websiteUrl,
        logo = entity.logo,
        districtLocation = entity.districtLocation.let(::toDetailItem)
    )
}
