/*
 * Turns a gallery JSON string into an optional PhotoGalleryModuleEntity. parseGallery deserializes
 * the string with Gson, mapGallery checks the result and copies its fields, and mapImage converts
 * each image. Missing or empty gallery content yields EmptyItem and a report to Crashlytics. A
 * single image without data or a source only yields EmptyItem for that entry.
 */
package com.daltafen.remote.mapper

import com.daltafen.remote.model.PhotoGalleryModule
import com.daltafen.remote.utils.collectNonNull
import com.daltafen.remote.utils.numberOrZero
import com.daltafen.remote.utils.stringOrEmpty
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.model2.PhotoGalleryModuleEntity
import javax.inject.Inject
import arrow.core.None as EmptyItem
import arrow.core.Option as MapperItem
import arrow.core.some

class PhotoGalleryMapper @Inject constructor() {
    /**
     * Fetched once when the mapper is constructed, so the default Firebase app must already be set
     * up by the time this class is injected.
     */
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    private class PhotoGalleryTypeToken : TypeToken<PhotoGalleryModule>()

    private fun mapGallery(imageContentResponse: PhotoGalleryModule?): MapperItem<PhotoGalleryModuleEntity> {
        // Every branch inside let returns from mapGallery directly, so the run block below only
        // runs when the parsed response itself is null.
        imageContentResponse?.let { response ->
            with(response.content) {
                // A list such as [null, null] counts as empty here and takes the error path.
                if (this != null && this.filterNotNull().isNotEmpty()) {
                    // Normalized once and passed to every image, so all items share the gallery's
                    // filter.
                    val homeFeedFilters = response.homeFeedFilter.stringOrEmpty()
                    return PhotoGalleryModuleEntity(
                        filter = homeFeedFilters,
                        title = response.title.stringOrEmpty(),
                        subtitle = response.subtitle.stringOrEmpty(),
                        eventId = response.eventId.stringOrEmpty(),
                        shareUrl = response.shareUrl.stringOrEmpty(),
                        content = filterNotNull().map { mapImage(homeFeedFilters, it) }
                            .collectNonNull(),
                        weight = response.weight.numberOrZero(),
                        tags = response.tags.orEmpty(),
                        sponsorLogoImage = response.sponsorLogoImage.stringOrEmpty()
                    ).some()
                } else {
                    crashlytics.recordException(Exception("Gallery Content Source is not available"))
                    return EmptyItem
                }
            }
        } ?: run {
            crashlytics.recordException(Exception("Gallery Content Source is not available"))
            return EmptyItem
        }
    }

    fun parseGallery(model: String): MapperItem<PhotoGalleryModuleEntity> {
        val typeToken: java.lang.reflect.Type = PhotoGalleryTypeToken().type
        // Malformed JSON makes Gson throw, and nothing here catches it; a null result goes to
        // mapGallery's null path.
        val response = Gson().fromJson<PhotoGalleryModule>(model, typeToken)
        return mapGallery(response)
    }

    // An image without a source is mapped to an empty item
    fun mapImage(
        filter: String?,
        image: PhotoGalleryModule.ImageItem,
    ): MapperItem<PhotoGalleryModuleEntity.PhotoGalleryItem> {
        // A null data field returns EmptyItem through the elvis below without looking at the
        // source.
        image.data?.let { data ->
            return data.src?.let { src ->
                val item = PhotoGalleryModuleEntity.PhotoGalleryItem(
                    filter = filter.stringOrEmpty(),
                    src = src,
                    caption = data.caption.stringOrEmpty(),
                    date = data.date.stringOrEmpty(),
                    photoCredit = data.photoCredit.stringOrEmpty(),
                )
                item.some()
            } ?: EmptyItem
        }
            ?: return EmptyItem
    }
}
