package com.daltafen.remote.mapper

import com.daltafen.remote.model.Location
import com.daltafen.remote.model.RestaurantDetailsResponse
import com.daltafen.remote.utils.booleanOrFalse
import com.daltafen.remote.utils.listOrEmpty
import com.daltafen.remote.utils.stringOrEmpty
import app.model2.CarouselModuleEntity
import app.model2.RestaurantDetailsEntity
import javax.inject.Inject
import option.orDefault

/**
 * Maps a restaurant response to its entity; absent strings become "", absent flags false, absent
 * lists empty.
 */
class RestaurantDetailsMapper @Inject constructor(private val moduleMapper: ModuleMapper) {

    /**
     * When content or its data is null, Kotlin's null.toString() passes the text "null" to
     * mapCarousel. When mapCarousel yields nothing, orDefault substitutes emptyDetails(). A null
     * arenaLocations maps to an empty list.
     */
    fun mapFromModel(model: RestaurantDetailsResponse) = RestaurantDetailsEntity(
        businessId = stringOrEmpty(model.businessId),
        title = stringOrEmpty(model.title),
        description = stringOrEmpty(model.description),
        category = stringOrEmpty(model.category),
        website = stringOrEmpty(model.website),
        hours0 = stringOrEmpty(model.hours_0),
        hours1 = stringOrEmpty(model.hours_1),
        hours2 = stringOrEmpty(model.hours_2),
        hours3 = stringOrEmpty(model.hours_3),
        hours4 = stringOrEmpty(model.hours_4),
        hours5 = stringOrEmpty(model.hours_5),
        hours6 = stringOrEmpty(model.hours_6),
        heroImage = stringOrEmpty(model.heroImage),
        nutritionFactsFile = stringOrEmpty(model.nutritionFactsFile),
        mapImage = stringOrEmpty(model.mapImage),
        location = stringOrEmpty(model.location),
        locationType = stringOrEmpty(model.locationType),
        content = moduleMapper.mapCarousel(model.content?.data?.asJsonObject.toString()).orDefault { emptyDetails() },
        shareUrl = stringOrEmpty(model.shareUrl),
        districtLocation = mapLocation(model.districtLocation?.data),
        arenaLocations = listOrEmpty(model.arenaLocations).map { mapLocation(it.data) },
        webHomePreviewText = stringOrEmpty(model.webHomePreviewText),
        websiteUrl = stringOrEmpty(model.websiteUrl),
        logo = stringOrEmpty(model.logo)
    )

    /**
     * Null data still yields a Location2, with every string blank and supportsMobileOrders false.
     */
    private fun mapLocation(data: Location?) = RestaurantDetailsEntity.Location2(
        locationDescription = stringOrEmpty(data?.locationDescription),
        reservationUrl = stringOrEmpty(data?.reservationUrl),
        phone = stringOrEmpty(data?.phone),
        id = stringOrEmpty(data?.id),
        status = stringOrEmpty(data?.status),
        locationName = stringOrEmpty(data?.locationName),
        mapImage = stringOrEmpty(data?.mapImage),
        supportsMobileOrders = booleanOrFalse(data?.supportsMobileOrders)
    )

    /**
     * Placeholder carousel used when content cannot be mapped.
     */
    private fun emptyDetails() = CarouselModuleEntity(
        html = "",
        defaultModule = "",
        title = "",
        date = "",
        displayVariant = "",
        campaignIdTag = "",
        categoryTags = "",
        image = "",
        articleResources = emptyList()
    )
}
