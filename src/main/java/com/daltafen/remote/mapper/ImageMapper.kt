package com.daltafen.remote.mapper

import com.daltafen.remote.model.ImageModule
import com.daltafen.remote.utils.booleanOrFalse
import com.daltafen.remote.utils.numberOrZero
import com.daltafen.remote.utils.stringOrEmpty
import com.google.gson.Gson
import app.model2.ImageModuleEntity
import javax.inject.Inject
import option.EmptyItem
import option.MapperItem
import option.some

class ImageMapper @Inject constructor() {

    /**
     * A missing src means there is no image to show. In that case EmptyItem is returned instead of
     * an entity.
     */
    fun mapImage(data: String): MapperItem<ImageModuleEntity> =
        with(Gson().fromJson<ImageModule>(data, ImageTypeToken().type)) {
            // Other fields default when absent: null tags become an empty list, weight 0,
            // blurImage false.
            if (this?.src == null) EmptyItem else some(
                ImageModuleEntity(
                    homeFeedFilter = stringOrEmpty(this?.homeFeedFilter),
                    src = this?.src,
                    date = stringOrEmpty(this?.date),
                    sponsorshipLogoImg = stringOrEmpty(this?.sponsorshipLogoImg),
                    eventId = stringOrEmpty(this?.eventId),
                    caption = stringOrEmpty(this?.caption),
                    photoCredit = stringOrEmpty(this?.photoCredit),
                    shareUrl = stringOrEmpty(this?.shareUrl),
                    tags = this?.tags.orEmpty(),
                    weight = numberOrZero(this?.weight),
                    blurImage = booleanOrFalse(this?.blurImage),
                    title = stringOrEmpty(this?.title)
                )
            )
        }
}
