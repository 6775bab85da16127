/*
 * Converts a media member content response into its entity. The content modules are handed to the
 * injected ModuleMapper, and the tags are flattened to non-null strings.
 */
package app.mapper

import com.daltafen.remote.mapper.ModuleMapper
import com.daltafen.remote.model.MediaMemberContentResponse
import com.daltafen.remote.utils.listOrEmpty
import com.daltafen.remote.utils.stringOrEmpty
import app.model2.MediaMemberContentEntity
import javax.inject.Inject

class MediaMemberContentMapper @Inject constructor(
    private val moduleMapper: ModuleMapper
) {
    /**
     * Null modules are dropped before ModuleMapper sees them. Null tags are kept as helper
     * results, so the number of tags matches the input.
     */
    fun mapMediaMemberContent(model: MediaMemberContentResponse): MediaMemberContentEntity =
        MediaMemberContentEntity(
            contentId = model.contentId.stringOrEmpty(),
            title = model.title.stringOrEmpty(),
            subtitle = model.subtitle.stringOrEmpty(),
            heroImage = model.heroImage.stringOrEmpty(),
            content = moduleMapper.mapModules(model.content.listOrEmpty().filterNotNull()),
            tags = mapStrings(model.tags)
        )

    private fun mapStrings(list: List<String?>?): List<String> {
        val items = mutableListOf<String>()
        list?.forEach { tag ->
            items.add(tag.stringOrEmpty())
        }
        return items
    }
}
