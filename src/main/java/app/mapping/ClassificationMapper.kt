package app.mapping

import app.discovery.model.ClassificationGenre
import app.discovery.model.ClassificationItem
import app.discovery.model.ClassificationType
import com.dranotix.discoveryapi.models.DiscoveryClassificationItem

/** Maps each classification level of a discovery response to its id and name. */
class ClassificationMapper {
    fun toGenreItem(genre: ClassificationGenre?): DiscoveryClassificationItem? =
        genre?.let { DiscoveryClassificationItem(it.id, it.name) }

    fun toClassificationItem(item: ClassificationItem?): DiscoveryClassificationItem? =
        item?.let { DiscoveryClassificationItem(it.id, it.name) }

    fun toSegmentItem(type: ClassificationType?): DiscoveryClassificationItem? =
        type?.let { DiscoveryClassificationItem(it.id, it.name) }
}
