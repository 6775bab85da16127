package com.daltafen.remote.mapper

import com.daltafen.remote.model.RetailStoreDetailsResponse
import com.daltafen.remote.utils.stringOrEmpty
import app.model2.CarouselModuleEntity
import app.model2.RetailStoreDetailsEntity
import javax.inject.Inject
import option.orDefault

/**
 * Maps a retail store response to its entity, defaulting every absent value.
 */
class RetailStoreDetailsMapper @Inject constructor(private val moduleMapper: ModuleMapper) {

    /**
     * A null model is accepted and yields an entity with every field blank. Phone, mapImage and
     * locationDescription come from districtLocation data. Null content is passed to mapCarousel
     * as the text "null".
     */
    fun mapFromModel(model: RetailStoreDetailsResponse?) = with(model) { RetailStoreDetailsEntity(
        businessId = stringOrEmpty(this?.businessId),
        title = stringOrEmpty(this?.title),
        subtitle = stringOrEmpty(this?.subtitle),
        category = stringOrEmpty(this?.category),
        description = stringOrEmpty(this?.description),
        locationDescription = stringOrEmpty(this?.districtLocation?.data?.locationDescription),
        logo = stringOrEmpty(this?.logo),
        phone = stringOrEmpty(this?.districtLocation?.data?.phone),
        website = stringOrEmpty(this?.website),
        heroImage = stringOrEmpty(this?.heroImage),
        mapImage = stringOrEmpty(this?.districtLocation?.data?.mapImage),
        location = stringOrEmpty(this?.location),
        locationType = stringOrEmpty(this?.locationType),
        hours0 = stringOrEmpty(this?.hours0),
        hours1 = stringOrEmpty(this?.hours1),
        hours2 = stringOrEmpty(this?.hours2),
        hours3 = stringOrEmpty(this?.hours3),
        hours4 = stringOrEmpty(this?.hours4),
        hours5 = stringOrEmpty(this?.hours5),
        hours6 = stringOrEmpty(this?.hours6),
        content = moduleMapper.mapCarousel(this?.content?.data?.asJsonObject.toString()).orDefault { emptyDetails() },
        shareUrl = stringOrEmpty(this?.shareUrl),
        contentId = stringOrEmpty(this?.contentId),
        webHomePreviewText = stringOrEmpty(this?.webHomePreviewText)
    ) }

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
