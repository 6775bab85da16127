/*
 * Maps a possibly null RetailStoreDetailsResponse into a RetailStoreDetailsEntity whose text
 * fields default to empty strings. Phone, map image and location description come from the nested
 * districtLocation data rather than from top-level fields. Content becomes JSON text for the
 * injected ModuleMapper.mapCarousel, with emptyDetails as the fallback.
 */
package com.daltafen.remote.mapper

import com.daltafen.remote.model.RetailStoreDetailsResponse
import com.daltafen.remote.utils.stringOrEmpty
import app.model2.CarouselModuleEntity
import app.model2.RetailStoreDetailsEntity
import javax.inject.Inject
import arrow.core.getOrElse

class RetailStoreDetailsMapper @Inject constructor(private val moduleMapper: ModuleMapper) {

    /**
     * A null model still yields a full entity: every text field is empty, and mapCarousel receives
     * the text "null", so the result rests on the blank carousel whenever mapCarousel yields
     * nothing for it.
     */
    fun mapFromModel(model: RetailStoreDetailsResponse?) = with(model) { RetailStoreDetailsEntity(
        businessId = this?.businessId.stringOrEmpty(),
        title = this?.title.stringOrEmpty(),
        subtitle = this?.subtitle.stringOrEmpty(),
        category = this?.category.stringOrEmpty(),
        description = this?.description.stringOrEmpty(),
        locationDescription = this?.districtLocation?.data?.locationDescription.stringOrEmpty(),
        logo = this?.logo.stringOrEmpty(),
        phone = this?.districtLocation?.data?.phone.stringOrEmpty(),
        website = this?.website.stringOrEmpty(),
        heroImage = this?.heroImage.stringOrEmpty(),
        mapImage = this?.districtLocation?.data?.mapImage.stringOrEmpty(),
        location = this?.location.stringOrEmpty(),
        locationType = this?.locationType.stringOrEmpty(),
        hours_0 = this?.hours_0.stringOrEmpty(),
        hours_1 = this?.hours_1.stringOrEmpty(),
        hours_2 = this?.hours_2.stringOrEmpty(),
        hours_3 = this?.hours_3.stringOrEmpty(),
        hours_4 = this?.hours_4.stringOrEmpty(),
        hours_5 = this?.hours_5.stringOrEmpty(),
        hours_6 = this?.hours_6.stringOrEmpty(),
        content = moduleMapper.mapCarousel(this?.content?.getData()?.asJsonObject.toString()).getOrElse { emptyDetails() },
        shareUrl = this?.shareUrl.stringOrEmpty(),
        contentId = this?.contentId.stringOrEmpty(),
        webHomePreviewText = this?.webHomePreviewText.stringOrEmpty()
    ) }

    /**
     * Blank carousel for an absent or unmappable content block, so content always gets a
     * CarouselModuleEntity.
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
