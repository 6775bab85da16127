/*
 * Copies an image link-out module entity into its ImageLinkOutModule form field by field, passing
 * all nine values through unchanged; a field added to both types needs a matching line here.
 */
package app.mapper2

import app.model.ImageLinkOutModule
import app.model2.ImageLinkOutModuleEntity
import javax.inject.Inject

class EventDetailMapper @Inject constructor() {
    fun map(entity: ImageLinkOutModuleEntity): ImageLinkOutModule {
        return ImageLinkOutModule(
            filter=entity.filter,
            src=entity.src,
            sponsorshipLogoImg=entity.sponsorshipLogoImg,
            eventId=entity.eventId,
            extUrl=entity.extUrl,
            tags=entity.tags,
            weight=entity.weight,
            enableVirtualPrideMarch=entity.enableVirtualPrideMarch,
            secondScreen=entity.secondScreen
        )
    }
}
