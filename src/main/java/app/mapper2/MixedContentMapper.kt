/*
 * Maps a collections module to a CollectionsObject, copying its metadata and mapping each content
 * entry by type. Videos go through the time mapper and article modules go through the game summary
 * mapper.
 */
package app.mapper2

import app.model.CollectionsObject
import app.model2.ArticleModuleEntity
import app.model2.CollectionsModuleEntity
import app.model2.EmptyPlaceholder
import app.model2.VideoEntity
import javax.inject.Inject

class MixedContentMapper @Inject constructor(
    private val videoMapper : TimeMapper,
    private val articleModuleMapper : GameSummaryMapper,
)
{
// Map First Section
    fun mapModule(
        entity : CollectionsModuleEntity
    ): CollectionsObject {
        return CollectionsObject(
            contentId = entity.contentId,
            content = entity.content.map { mapMixedData(it) },
            sponsorLogoImage = entity.sponsorshipLogoImage,
            sponsorName = entity.sponsorName,
            weight = entity.weight,
            homeFeedFilter = entity.homeFeedFilter,
            tags = entity.tags
        )
    }

// Map Video Listing
    private fun mapMixedData(
        entity : EmptyPlaceholder
    ): Any? {
        return when (entity)  {
            is VideoEntity -> videoMapper.toDomain(entity = entity)
            is ArticleModuleEntity -> articleModuleMapper.map(entity = entity)
            else -> null
        }
    }
}
