/*
 * Turns classification responses into DiscoveryClassification models, one per entry, and hands
 * each sub-item to ClassificationMapper. mapClassifications returns null for a null list and keeps
 * the input order.
 */
package app.mapping

import app.discovery.model.DiscoveryClassificationResponse
import com.dranotix.discoveryapi.models.DiscoveryClassification

class DiscoveryClassificationMapper(
    private val discoveryClassificationItemMapper: ClassificationMapper
) {
    fun mapClassifications(classifications: List<DiscoveryClassificationResponse>?): List<DiscoveryClassification>? {
        return classifications?.map { classification ->
            mapClassification(classification)
        }
    }

    /**
     * genre uses toGenreItem, segment and subGenre use toClassificationItem, and subType and type
     * use toSegmentItem. These let blocks do no null check, so each field's value goes straight to
     * its item mapper.
     */
    private fun mapClassification(classification: DiscoveryClassificationResponse): DiscoveryClassification {
        return DiscoveryClassification(
            genre = classification.genre.let {
                discoveryClassificationItemMapper.toGenreItem(
                    it
                )
            },
            segment = classification.segment.let {
                discoveryClassificationItemMapper.toClassificationItem(
                    it
                )
            },
            subGenre = classification.subGenre.let {
                discoveryClassificationItemMapper.toClassificationItem(
                    it
                )
            },
            subType = classification.subType.let {
                discoveryClassificationItemMapper.toSegmentItem(
                    it
                )
            },
            type = classification.type.let { discoveryClassificationItemMapper.toSegmentItem(it) },
            isPrimary = classification.primary
        )
    }
}
