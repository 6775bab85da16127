/*
 * Builds an image gallery from a photo gallery entity. map fixes the gallery as not minimized,
 * while toGallery lets the caller choose. toPhoto converts each photo with the gallery's share
 * URL.
 */
package app.mapper2

import app.model.ImageGalleryModuleObject
import app.model.ImageModule
import app.model2.PhotoGalleryModuleEntity
import app.util.formatGameDateLong
import javax.inject.Inject

class PhotoGalleryMapper @Inject constructor() {
    fun map(entity: PhotoGalleryModuleEntity): ImageGalleryModuleObject {
        return toGallery(entity, false)
    }

    fun toGallery(
        entity: PhotoGalleryModuleEntity,
        useMinimized: Boolean
    ): ImageGalleryModuleObject {
        with(entity) {
            return ImageGalleryModuleObject(
                filter = filter,
                imagesData = content.map { photo -> toPhoto(photo, shareUrl) },
                imageTitle = title,
                openingImage = content.firstOrNull()?.src.orEmpty(),
                isMinimized = useMinimized,
                sponsorLogoImage = sponsorLogoImage
            )
        }
    }

    fun toPhoto(photo: PhotoGalleryModuleEntity.PhotoGalleryItem, shareUrl: String): ImageModule {
        with(photo) {
            return ImageModule(
                filter = filter,
                src = src,
                date = formatGameDateLong(this.date, false),
                shareUrl = shareUrl,
                caption = caption,
                photoCredit = photoCredit,
                title = caption
            )
        }
    }
}
