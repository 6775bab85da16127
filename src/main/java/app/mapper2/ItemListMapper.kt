/*
 * Converts a ContentModule into a DesignatedDriverObject. Its six text and image fields are
 * copied, and each call-to-action entry is rebuilt as a DesignatedDriverObject.CTA with its
 * Android, iOS and image values, in list order.
 */
package app.mapper2

import app.model.DesignatedDriverObject
import app.model2.ContentModule
import javax.inject.Inject

class ItemListMapper @Inject constructor(

) {
    fun toDomain(entity: ContentModule): DesignatedDriverObject = DesignatedDriverObject(
        title = entity.title,
        subtitle = entity.subtitle,
        body = entity.body,
        subBody = entity.subBody,
        content = entity.content,
        sponsorLogoImage = entity.sponsorLogoImage,
        cta = entity.cta.map {
            DesignatedDriverObject.CTA(
                title = it.title,
                ctaAndroid = it.ctaAndroid,
                ctaIos = it.ctaIos,
                ctaImage = it.ctaImage
            )
        }
    )
}
