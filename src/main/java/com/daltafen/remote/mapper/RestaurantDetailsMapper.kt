/*
 * Maps a non-null RestaurantDetailsResponse into a RestaurantDetailsEntity, with stringOrEmpty
 * turning each absent text field into an empty string. The data under content, taken as a
 * JsonObject, becomes JSON text for the injected ModuleMapper.mapCarousel, with emptyDetails as
 * the fallback. The district location and each arena location pass through mapLocation.
 */
package com.daltafen.remote.mapper

import com.daltafen.remote.model.Location
import com.daltafen.remote.model.RestaurantDetailsResponse
import com.daltafen.remote.utils.booleanOrFalse
import com.daltafen.remote.utils.listOrEmpty
import com.daltafen.remote.utils.stringOrEmpty
import app.model2.CarouselModuleEntity
import app.model2.RestaurantDetailsEntity
import javax.inject.Inject
import arrow.core.getOrElse

/**
 * ModuleMapper is used here only to build the content carousel.
 */
class RestaurantDetailsMapper @Inject constructor(private val moduleMapper: ModuleMapper) {

    /**
     * When content or its data is null, Kotlin's null.toString() passes the text "null" to
     * mapCarousel. When mapCarousel yields nothing, getOrElse substitutes emptyDetails(). A null
     * arenaLocations maps to an empty list.
     */
    fun mapFromModel(model: RestaurantDetailsResponse) = RestaurantDetailsEntity(
        businessId = model.businessId.stringOrEmpty(),
        title = model.title.stringOrEmpty(),
        description = model.description.stringOrEmpty(),
        category = model.category.stringOrEmpty(),
        website = model.website.stringOrEmpty(),
        hours_0 = model.hours_0.stringOrEmpty(),
        hours_1 = model.hours_1.stringOrEmpty(),
        hours_2 = model.hours_2.stringOrEmpty(),
        hours_3 = model.hours_3.stringOrEmpty(),
        hours_4 = model.hours_4.stringOrEmpty(),
        hours_5 = model.hours_5.stringOrEmpty(),
        hours_6 = model.hours_6.stringOrEmpty(),
        heroImage = model.heroImage.stringOrEmpty(),
        nutritionFactsFile = model.nutritionFactsFile.stringOrEmpty(),
        mapImage = model.mapImage.stringOrEmpty(),
        location = model.location.stringOrEmpty(),
        locationType = model.locationType.stringOrEmpty(),
        content = moduleMapper.mapCarousel(model.content?.getData()?.asJsonObject.toString()).getOrElse { emptyDetails() },
        shareUrl = model.shareUrl.stringOrEmpty(),
        districtLocation = mapLocation(model.districtLocation?.data),
        arenaLocations = model.arenaLocations.listOrEmpty().map { mapLocation(it.data) },
        webHomePreviewText = model.webHomePreviewText.stringOrEmpty(),
        websiteUrl = model.websiteUrl.stringOrEmpty(),
        logo = model.logo.stringOrEmpty()
    )

    /**
     * Accepts a null Location, so a missing districtLocation or arena entry still yields a
     * Location2 with all strings empty and supportsMobileOrders false. A Location with only phone
     * set keeps that phone and empties the rest.
     */
    private fun mapLocation(data: Location?) = RestaurantDetailsEntity.Location2(
        locationDescription = data?.locationDescription.stringOrEmpty(),
        reservationUrl = data?.reservationUrl.stringOrEmpty(),
        phone = data?.phone.stringOrEmpty(),
        id = data?.id.stringOrEmpty(),
        status = data?.status.stringOrEmpty(),
        locationName = data?.locationName.stringOrEmpty(),
        mapImage = data?.mapImage.stringOrEmpty(),
        supportsMobileOrders = data?.supportsMobileOrders.booleanOrFalse()
    )

    /**
     * Blank carousel substituted when mapCarousel yields nothing, with every text field empty and
     * an empty content list; RetailStoreDetailsMapper builds the same value.
     */
    private fun emptyDetails() = CarouselModuleEntity(
        filter = "",
        date = "",
        description = "",
        name = "",
        sponsorshipLogoImage = "",
        subTitle = "",
        title = "",
        type = "",
        content = emptyList()
    )
}
