/*
 * Copies an image module entity into an ImageModule, passing all nine fields through unchanged;
 * unlike PhotoGalleryMapper.toPhoto, the date is passed through raw rather than formatted.
 */
package app.mapper2

import app.model.ImageModule
import app.model2.ImageModuleEntity
import javax.inject.Inject

class MediaItemMapper @Inject constructor() {
    fun map(entity: ImageModuleEntity): ImageModule {
        return with(entity) {
            ImageModule(
                filter=filter,
                src=src,
                date=date,
                sponsorshipLogoImg =sponsorshipLogoImg,
                eventId=eventId,
                caption=caption,
                photoCredit= photoCredit,
                shareUrl=shareUrl,
                title=title
            )
        }
    }
}
