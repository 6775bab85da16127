/*
 * Parses image-module JSON with Gson into ImageModule and maps it to an ImageModuleEntity wrapped
 * in an arrow Option. A missing src, or a null parse result, yields None. Every other absent field
 * falls back to an empty string, empty list, zero or false.
 */
package com.daltafen.remote.mapper

import com.daltafen.remote.model.ImageModule
import com.daltafen.remote.utils.booleanOrFalse
import com.daltafen.remote.utils.numberOrZero
import com.daltafen.remote.utils.stringOrEmpty
import com.google.gson.Gson
import app.model2.ImageModuleEntity
import javax.inject.Inject
import arrow.core.None as EmptyItem
import arrow.core.Option as MapperItem
import arrow.core.Some

class ImageMapper @Inject constructor() {

    fun mapImage(data: String): MapperItem<ImageModuleEntity> =
        with(Gson().fromJson<ImageModule>(data, ImageTypeToken().type)) {
            // src alone decides presence, so an image with src but nothing else still maps; for
            // example, null tags become an empty list.
            if (this?.src == null) EmptyItem else Some(
                ImageModuleEntity(
                    filter = this?.homeFeedFilter.stringOrEmpty(),
                    src = this?.src,
                    date = this?.date.stringOrEmpty(),
                    sponsorshipLogoImg = this?.sponsorshipLogoImg.stringOrEmpty(),
                    eventId = this?.eventId.stringOrEmpty(),
                    caption = this?.caption.stringOrEmpty(),
                    photoCredit = this?.photoCredit.stringOrEmpty(),
                    shareUrl = this?.shareUrl.stringOrEmpty(),
                    tags = this?.tags.orEmpty(),
                    weight = this?.weight.numberOrZero(),
                    blurImage = this?.blurImage.booleanOrFalse(),
                    title = this?.title.stringOrEmpty()
                )
            )
        }
}
