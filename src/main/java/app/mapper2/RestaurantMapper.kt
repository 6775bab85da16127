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
     * The entity's id becomes locationId.
     */
    private fun toDetailItem(
        data: RestaurantDetailsEntity.Location2
    ): RestaurantDetailsObject.VenueLocation = RestaurantDetailsObject.VenueLocation(
        locationId = data.id,
        locationName = data.locationName,
        locationDescription = data.locationDescription,
        mapImage = data.mapImage,
        isSupportsMobileOrders = data.isSupportsMobileOrders,
        reservationUrl = data.reservationUrl,
        phone = data.phone,
        status = data.status
    )

    /**
     * hours0 to hours6 pass through unchanged, one per slot. Content is mapped with mapEvent, not
     * with the mapContent used by the other mappers.
     */
    fun toDomain(entity: RestaurantDetailsEntity): RestaurantDetailsObject = RestaurantDetailsObject(
        businessId = entity.businessId,
        title = entity.title,
        description = entity.description,
        category = entity.category,
        website = entity.website,
        hours0 = entity.hours0,
        hours1 = entity.hours1,
        hours2 = entity.hours2,
        hours3 = entity.hours3,
        hours4 = entity.hours4,
        hours5 = entity.hours5,
        hours6 = entity.hours6,
        heroImage = entity.heroImage,
        nutritionFactsFile = entity.nutritionFactsFile,
        mapImage = entity.mapImage,
        location = entity.location,
        locationType = entity.locationType,
        venueLocations = entity.arenaLocations.map(::toDetailItem),
        content = entity.content.let(moduleMapper::mapEvent),
        shareUrl = entity.shareUrl,
        webHomePreviewText = entity.webHomePreviewText,
        websiteUrl = entity.websiteUrl,
        logo = entity.logo,
        districtLocation = entity.districtLocation.let(::toDetailItem)
    )
}
