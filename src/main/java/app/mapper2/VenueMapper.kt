/*
 * Copies every field of a VimeoVideoModuleEntity into a VimeoVideoModuleObject under the same
 * name, including start and end times, the live flag, tags and weight, without conversion or
 * checks.
 */
package app.mapper2

import app.model.VimeoVideoModuleObject
import app.model2.VimeoVideoModuleEntity
import javax.inject.Inject

class VenueMapper @Inject constructor(
) {
    fun toDomain(entity: VimeoVideoModuleEntity): VimeoVideoModuleObject {
        return VimeoVideoModuleObject(
            endTime = entity.endTime,
            eventId = entity.eventId,
            heroImage = entity.heroImage,
            isLive = entity.isLive,
            startTime = entity.startTime,
            subtitle = entity.subtitle,
            tags = entity.tags,
            title = entity.title,
            updatedAt = entity.updatedAt,
            url = entity.url,
            weight = entity.weight
        )
    }
}
